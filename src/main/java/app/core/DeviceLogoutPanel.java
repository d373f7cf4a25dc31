/*
 * Fills a side panel with a confirmation view for unlinking a login method or signing devices out.
 * The logout state chooses the title, description and confirm label. The checked flag is read from
 * its state. Two actions are remembered across recompositions: cancel, which works only on the
 * dialog state, and confirm, a StateWatcher that receives every captured value and state. The
 * texts, the flag and both actions then go to LazyUtils.confirmPanel. The panel receives all its
 * states from whoever builds it and passes them on to the confirm action.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds every value the confirm action needs; invoke takes the column scope, two padding values,
 * the composer and the change flags.
 */
public final class DeviceLogoutPanel implements PentaFunction {
    public final String printerId;
    public final String deviceName;
    /**
     * Selects which of five kinds of action the panel confirms; any other kind makes invoke throw.
     */
    public final Marker5 logoutState;
    public final DocumentInfo documentInfo;
    public final CloudSessionManager sessionManager;
    public final CoroutineScope scope;
    public final ValueProvider actionProvider;
    public final MutableState resultState;
    public final MutableState statusState;
    public final MutableState busyState;
    public final MutableState errorState;
    public final MutableState progressState;
    public final MutableState visibleState;
    public final MutableState enabledState;
    public final MutableState loadingState;
    public final MutableState dialogState;
    public final MutableState checkedState;
    public final AiDiagnosisManager diagnosisManager;

    /**
     * Only stores references; nothing is read until invoke runs.
     */
    public DeviceLogoutPanel(String printerId, String deviceName, Marker5 logoutState,
                             AiDiagnosisManager diagnosisManager, DocumentInfo documentInfo,
                             CloudSessionManager sessionManager, CoroutineScope scope,
                             ValueProvider actionProvider, MutableState dialogState,
                             MutableState checkedState, MutableState resultState,
                             MutableState statusState, MutableState busyState,
                             MutableState errorState, MutableState progressState,
                             MutableState visibleState, MutableState enabledState,
                             MutableState loadingState) {
        this.logoutState = logoutState;
        this.dialogState = dialogState;
        this.sessionManager = sessionManager;
        this.printerId = printerId;
        this.deviceName = deviceName;
        this.scope = scope;
        this.checkedState = checkedState;
        this.actionProvider = actionProvider;
        this.resultState = resultState;
        this.diagnosisManager = diagnosisManager;
        this.statusState = statusState;
        this.busyState = busyState;
        this.errorState = errorState;
        this.progressState = progressState;
        this.visibleState = visibleState;
        this.enabledState = enabledState;
        this.loadingState = loadingState;
        this.documentInfo = documentInfo;
    }

    @Override
    public final Object invoke(Object colScope, Object topPadding, Object bottomPadding, Object composer, Object changed) {
        ColumnScope DeckSidePanel = (ColumnScope) colScope;
        float innerPadding = ((zH) topPadding).g;
        float outerPadding = ((zH) bottomPadding).g;
        UiComposer $composer = UiComposer.of(composer);
        int $changed = ((Number) changed).intValue();
        // The column scope must not be null, because it is the receiver that confirmPanel draws
        // into.
        ProfileInstallerUtils.checkNotNullParameter(DeckSidePanel, "$this$DeckSidePanel");
        // If the caller gave no change bits for the scope, they are taken from the composer; when
        // the masked flags show nothing changed and skipping is allowed, the earlier output is
        // kept.
        if (((($changed & 6) == 0 ? $changed | ($composer.changed(DeckSidePanel) ? 4 : 2) : $changed) & 0x403) == 1026
                && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The three chains below test the state in the same order (unlink, revoke, then the
            // three single-instance logouts), so each kind gets a matching title, description and
            // label.
            Marker5 state = this.logoutState;
            String title;
            // The unlink title appends the provider's label, so each login provider gets its own
            // title.
            if (state instanceof UnlinkAction) {
                title = "解绑".concat(((UnlinkAction) state).provider.label);
            } else if (state instanceof RevokeSession) {
                title = "退出登录设备";
            } else if (state.equals(LogoutCurrentDevice.INSTANCE)) {
                title = "退出当前设备";
            } else if (state.equals(LogoutOtherDevices.INSTANCE)) {
                title = "退出其他设备";
            } else if (state.equals(LogoutAllDevices.INSTANCE)) {
                title = "退出全部设备";
            } else {
                // A state of any other kind has no texts, so a RetryException is thrown.
                throw new RetryException(0);
            }
            String description;
            if (state instanceof UnlinkAction) {
                description = "解绑后将不能再使用该方式登录当前账户。";
            } else if (state instanceof RevokeSession) {
                // The revoke description starts with the targeted session's name, so the text says
                // which device loses access.
                description = ((RevokeSession) state).session.name.concat(" 将立即失去 Cloud 访问权限。");
            } else if (state.equals(LogoutCurrentDevice.INSTANCE)) {
                description = "当前设备需要重新使用微信或QQ登录。";
            } else if (state.equals(LogoutOtherDevices.INSTANCE)) {
                description = "除当前设备外，所有设备都将立即失去 Cloud 访问权限。";
            } else if (state.equals(LogoutAllDevices.INSTANCE)) {
                description = "所有设备都需要重新登录。";
            } else {
                throw new RetryException(0);
            }
            String clickLabel;
            if (state instanceof UnlinkAction) {
                clickLabel = "确认解绑";
            } else if (state instanceof RevokeSession) {
                clickLabel = "退出该设备";
            } else if (state.equals(LogoutCurrentDevice.INSTANCE)) {
                clickLabel = "退出当前设备";
            } else if (state.equals(LogoutOtherDevices.INSTANCE)) {
                clickLabel = "退出其他设备";
            } else if (state.equals(LogoutAllDevices.INSTANCE)) {
                clickLabel = "退出全部设备";
            } else {
                throw new RetryException(0);
            }
            // The checked value is read during composition, so a change to this state leads to
            // recomposition.
            boolean checked = (Boolean) this.checkedState.getValue();
            $composer.startGroup(-1240105521);
            boolean invalidCheck = $composer.changed(this.dialogState);
            Object cancelAction = $composer.rememberedValue();
            // DefaultLayoutSpec.DEFAULT marks an empty slot, so the cancel action is created on
            // first use and rebuilt only when the dialog state object changes; otherwise the same
            // instance is reused.
            if (invalidCheck || cancelAction == DefaultLayoutSpec.DEFAULT) {
                cancelAction = new StateSetterAction(this.dialogState, 8);
                $composer.updateRememberedValue(cancelAction);
            }
            ValueProvider cancelActionProvider = (ValueProvider) cancelAction;
            $composer.endGroup(false);
            $composer.startGroup(-1240103529);
            // The confirm action is rebuilt when any captured value, state holder or the logout
            // state changes, so it never holds stale inputs; otherwise the remembered instance is
            // reused.
            boolean invalidCheck2 = $composer.changedInstance(this.sessionManager) | $composer.changed(this.printerId);
            boolean invalidCheck3 = invalidCheck2 | $composer.changed(this.deviceName) | $composer.changedInstance(this.scope) | $composer.changed(this.checkedState) | $composer.changed(this.dialogState) | $composer.changed(this.actionProvider) | $composer.changed(this.resultState) | $composer.changedInstance(this.diagnosisManager);
            boolean invalidCheck4 = invalidCheck3 | $composer.changed(this.statusState) | $composer.changed(this.busyState) | $composer.changed(this.errorState) | $composer.changed(this.progressState) | $composer.changed(this.visibleState) | $composer.changed(this.enabledState) | $composer.changed(this.loadingState) | $composer.changed(false) | $composer.changedInstance(this.documentInfo) | $composer.changedInstance(state);
            Object confirmAction = $composer.rememberedValue();
            if (invalidCheck4 || confirmAction == DefaultLayoutSpec.DEFAULT) {
                // The argument order here is StateWatcher's own and differs from this class's
                // constructor, so keep the two in step when changing either.
                confirmAction = new StateWatcher(this.printerId, this.deviceName, state, this.diagnosisManager,
                        this.documentInfo, this.sessionManager, this.scope, this.actionProvider,
                        this.checkedState, this.dialogState, this.resultState, this.statusState,
                        this.busyState, this.errorState, this.progressState, this.visibleState,
                        this.enabledState, this.loadingState);
                $composer.updateRememberedValue(confirmAction);
            }
            ValueProvider confirmActionProvider = (ValueProvider) confirmAction;
            $composer.endGroup(false);
            // The confirm panel is drawn inside this column scope with the three texts, the
            // checked flag and both actions.
            LazyUtils.confirmPanel(DeckSidePanel, title, description, clickLabel, checked, cancelActionProvider, confirmActionProvider, $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
