/*
 * Supplies the body of a settings group for the cloud account. Each invocation builds a status
 * text from the cloud state and remembers two actions in the composer. It passes those actions,
 * the account and the session manager to an account row, and adds a retry button only while the
 * cloud state counts as active. The sync action is rebuilt only when the sync flag, the callback,
 * one of the four state holders or the counter changes, or when nothing is stored yet. The detail
 * action is built once and then reused.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class CloudRetryCard implements BodyContent {
    public final CloudState cloudStatus;
    public final CloudAccount account;
    public final CloudSessionManager sessionManager;
    public final boolean accountEnabled;
    public final boolean syncEnabled;
    public final Callback onSync;
    /**
     * These four state holders are handed to the remembered sync action, and each one also decides
     * whether that action must be rebuilt.
     */
    public final MutableState busyState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState messageState;
    public final Counter2 retryCounter;
    public final boolean compactLayout;
    /**
     * Invoked directly by the retry button, unlike onSync, which is wrapped in a remembered
     * action.
     */
    public final ValueProvider onCloudRetry;
    /**
     * Passed only to the detail action, which is created once, so later references passed here do
     * not reach an action that is already remembered.
     */
    public final MutableState detailVisible;
    public final MutableState detailTarget;

    public CloudRetryCard(CloudState cloudStatus, CloudAccount account, CloudSessionManager sessionManager, boolean accountEnabled, boolean syncEnabled, Callback onSync, MutableState busyState, MutableState errorState, MutableState resultState, MutableState messageState, Counter2 retryCounter, boolean compactLayout, ValueProvider onCloudRetry, MutableState detailVisible, MutableState detailTarget) {
        this.cloudStatus = cloudStatus;
        this.account = account;
        this.sessionManager = sessionManager;
        this.accountEnabled = accountEnabled;
        this.syncEnabled = syncEnabled;
        this.onSync = onSync;
        this.busyState = busyState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.messageState = messageState;
        this.retryCounter = retryCounter;
        this.compactLayout = compactLayout;
        this.onCloudRetry = onCloudRetry;
        this.detailVisible = detailVisible;
        this.detailTarget = detailTarget;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        UiComposer composer = UiComposer.of(composerArg);
        int intValue = ((Number) changedArg).intValue();
        ProfileInstallerUtils.checkNotNullParameter(columnScope, "$this$SettingsWorkbenchGroup");
        // When bits 1 and 16 of changed read as 16 and composer.ag() returns true, only
        // composer.A() runs and nothing is emitted; any other combination runs the full body.
        if ((intValue & 17) == 16 && composer.ag()) {
            composer.A();
        } else {
            CloudState shape = this.cloudStatus;
            String s = ProfileTranscoder.cloudStatusText(shape);
            composer.G(422050174);
            Counter2 counter2 = retryCounter;
            MutableState errorState = this.errorState;
            MutableState resultState = this.resultState;
            Callback callback = onSync;
            MutableState busyState = this.busyState;
            MutableState messageState = this.messageState;
            // The bitwise OR, rather than ||, makes every h/g call run, so none is skipped after
            // an earlier one returns true.
            boolean changedInstance = composer.h(this.syncEnabled) | composer.g(callback) | composer.g(busyState) | composer.g(errorState) | composer.g(resultState) | composer.g(messageState) | composer.g(counter2);
            Object rememberedValue = composer.as();
            // A new SyncRunnable is stored through composer.Q only when an input changed or the
            // slot still holds the default marker; otherwise the stored instance is reused.
            if (changedInstance || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                ValueProvider rememberRetryAction = new SyncRunnable(this.syncEnabled, callback, busyState, errorState, resultState, messageState, counter2, 2);
                composer.Q(rememberRetryAction);
                rememberedValue = rememberRetryAction;
            }
            ValueProvider onRetry = (ValueProvider) rememberedValue;
            // The detail action has no inputs to compare, so it is created only when the slot read
            // here holds the default marker.
            Object rememberedValue3 = ComposeOutlines.switchGroupAndRead(422053360, composer, false);
            if (rememberedValue3 == DefaultLayoutSpec.DEFAULT) {
                ValueProvider onViewDetail = new StatePairAction(detailVisible, detailTarget, 28);
                composer.Q(onViewDetail);
                rememberedValue3 = onViewDetail;
            }
            ValueProvider rememberViewDetailAction = (ValueProvider) rememberedValue3;
            composer.r(false);
            CloudAccount cloudAccount = account;
            CloudSessionManager cloudSessionManager = sessionManager;
            // The status text computed at the top is passed on, so the row text and the
            // retry-button decision come from the same cloudStatus value.
            AgentSettingsPanels.accountRow(cloudAccount, cloudSessionManager, accountEnabled, onRetry, rememberViewDetailAction, compactLayout, s, composer, 196992);
            // The button carries the test tag settings-cloud-retry and calls onCloudRetry when
            // pressed.
            if (ProfileTranscoder.isCloudActive(shape)) {
                Modifier testHook = AgentChecks.testTag(androidx.compose.foundation.layout.b.i(Modifier.Companion, 48, 0.0f, 2), "settings-cloud-retry");
                ComposableContent2 label = RetryButtonContent.label;
                AgentChecks.button(onCloudRetry, testHook, false, null, null, null, label, composer, 805306416, 508);
            }
        }
        return Unit.INSTANCE;
    }
}
