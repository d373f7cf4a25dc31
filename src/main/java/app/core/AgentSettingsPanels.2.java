// The rest of class AgentSettingsPanels: the members whose names are not joined yet. Each moves back into AgentSettingsPanels.java
// once what it uses is in the build.
package app.core;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.foundation.shape.CornerBasedShape;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;
import android.app.Activity;
import android.content.Context;
import androidx.compose.ui.Modifier;
import com.evdavia.R;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Job;

/**
 * Holds static composable functions for the agent and printer settings screens. Each one draws
 * through the composer it is given, records which arguments changed, and keeps its callbacks and
 * state holders in remembered slots.
 */
public abstract class AgentSettingsPanels {

    /**
     * Draws one printer summary row through SettingItem: a styled title, a detail line, and
     * trailing content that receives contentInset and onOpenPrinters. The caller's changed word is
     * merged with this method's own checks, so the whole row can be skipped when nothing moved.
     */
    public static final void printerSummaryRow(String primary, String detail, float contentInset,
            ClearCallback onOpenPrinters, UiComposer composer, int changed) {
        // The restart group opened here is closed by endRestartGroup below on both the skip path
        // and the draw path, so the two calls must stay paired.
        composer.startRestartGroup(-1619756803);
        // Each argument owns a three-bit slot in the flag word: 4 when the composer reports a
        // change, 2 when it does not. primary uses bits 1-3, detail bits 4-6 (16/32), contentInset
        // bits 7-9 (128/256) and onOpenPrinters bits 10-12 (1024/2048).
        int dirty = changed | (composer.changed(primary) ? 4 : 2);
        String detailText = detail;
        int dirtyAll = dirty | (composer.changed(detail) ? 32 : 16) | (composer.changed(contentInset) ? 256 : 128)
                | (composer.changedInstance(onOpenPrinters) ? 2048 : 1024);
        // Skipping needs every checked slot to read "unchanged" and bit 0 to be clear. Example:
        // all four unchanged gives 2|16|128|1024 = 1170 (0x492), so the masked test passes if the
        // caller left bit 0 clear. If primary changed, its slot holds 4, the masked value becomes
        // 0x494 and the row is drawn again.
        if ((dirtyAll & 0x493) == 1170 && composer.skipping()) {
            // On a skip, the row drawn on the previous pass is kept and none of the drawing code
            // below runs.
            composer.skipToGroupEnd();
        } else {
            // The theme comes from the composition local, and the cast expects the provided value
            // to be DeckWorkbenchTokens; its colors and type scale feed the title.
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.CURRENT_THEME);
            ThemeColors colors = theme.colors;
            // The title style is built from one entry of the theme's type scale, not from a fixed
            // size.
            TextStyle primaryText = TextStyleFactory.create(theme.typeScale.corner);
            // A blank detail is replaced by a fixed fallback text, so the second line of the row
            // is not left empty.
            String shownDetail = StringUtils.isBlank(detail) ? "\u672a\u914d\u7f6e Moonraker \u76f4\u8fde" : detailText;
            float buttonWidth = 40;
            // The test tag is attached to the modifier handed to SettingItem, so the row can be
            // found by that tag.
            Modifier testTag = Base.testTag(Modifier.Companion, "settings-workbench-row-printer-summary");
            // The title and the trailing content are lambda objects wrapped by
            // rememberRetainedHandle under fixed keys. The flag argument forwards only primary's
            // change slot (dirtyAll & 0xe) and adds the fixed bits 0x30000180, so SettingItem
            // learns whether its first argument moved.
            SettingsSectionsKt.SettingItem(primary, shownDetail,
                    NodeViews.rememberRetainedHandle(-1153568330, new TitleContent(11, colors, primaryText), composer),
                    testTag, false, null, null, 0L, 0L, buttonWidth,
                    NodeViews.rememberRetainedHandle(-8154519, new ContentLambdaC(contentInset, onOpenPrinters, 3),
                            composer),
                    composer, dirtyAll & 0xe | 0x30000180, 496);
        }
        // endRestartGroup may return null; a block is attached only when a scope comes back.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps the same four inputs plus the original changed word, not dirtyAll,
            // so a later re-run performs the change checks again from the caller's bits.
            scope.block = new DeferredAction4(primary, detail, contentInset, onOpenPrinters, changed);
        }
    }

    // Shows the full workbench when the agent is unlocked, otherwise only the cloud account panel.
    public static final void workbenchSettings(AgentInfo agentInfo, boolean cloudConfigured, CloudAccount account,
            JobsResult cloudPlan, boolean passwordChanging, CloudState cloudQuota, ClearCallback onUpgrade,
            DiagnosisClient diagnosisClient, SyncStatus syncStatus, WorkbenchState workbenchState,
            ProfileSettings profileSettings, List panels, AgentOperation panelLayout, boolean primaryToggle,
            boolean secondaryToggle, boolean tertiaryToggle, boolean extraToggle, String primaryLabel,
            String secondaryLabel, PrinterHub printerHub, PanelStore panelStore, PanelSync panelSync,
            PanelEditor panelEditor, WorkbenchController workbenchController, ClearCallback onSettingsChanged,
            MutableState dialogState, ClearCallback onConfirm, MutableState diagnosisRunningState,
            MutableState diagnosisResultState, MutableState diagnosisErrorState, BiCallback onDiagnosisResult,
            MutableState sheetState, MutableState accountDialogState, MutableState accountLoadingState,
            MutableState selectionState, MutableState panelSettingsState, MutableState panelOverridesState,
            MutableState panelLabelsState, MutableState panelOrderState, MutableState panelNameState,
            MutableState savingState, MutableState resettingState, MutableState syncingState, MutableState confirmState,
            MutableState editingState, MutableState savedState, MutableState saveErrorState,
            MutableState saveMessageState, MutableState pendingState, MutableState pendingTargetState,
            CoroutineScope taskScope, Modifier modifier, boolean wideLayout, float contentInset,
            ClearCallback onAccountAction, UiComposer composer, int changed) {
        // This replaceable group is closed by the last end(false) at the bottom. The unlocked and
        // locked branches each open an inner group with a different key, which keeps their
        // remembered slots apart when the lock state flips.
        composer.startReplaceableGroup(-822208873);
        // A null agentInfo counts as unlocked, so the full workbench appears before any agent info
        // has arrived.
        boolean unlocked = agentInfo != null ? Base.isUnlocked(agentInfo) : true;
        // EMPTY is what rememberedValue returns for a slot that has never been written. Each
        // remember block below compares against it to decide whether to build its object for the
        // first time.
        Object empty = DefaultLayoutSpec.EMPTY;
        if (unlocked) {
            composer.startReplaceableGroup(384567566);
            composer.startReplaceableGroup(-1373074642);
            // The cloud account section is drawn above the workbench only when cloud is not
            // configured or there is no account. The group keyed -1373074642 is opened and closed
            // either way, so the slot layout after it does not depend on this choice.
            if (!cloudConfigured || account == null) {
                composer.startReplaceableGroup(-1373060206);
                // The checks are joined with | rather than ||, so both run on every pass and the
                // composer sees the same sequence of change calls; a short-circuit could drop the
                // second one.
                boolean accountChanged = composer.changedInstance(account) | composer.changed(onAccountAction);
                Object remembered = composer.rememberedValue();
                // The account callback is rebuilt when account or onAccountAction changes, or on
                // the first pass. The dialog and loading state holders it captures are not part of
                // this check.
                if (accountChanged || remembered == empty) {
                    // The trailing 0 here and the 1 in the locked branch are the only difference
                    // between the AccountAction objects the two branches build.
                    AccountAction accountAction = new AccountAction(account, onAccountAction, accountDialogState,
                            accountLoadingState, 0);
                    composer.updateRememberedValue(accountAction);
                    remembered = accountAction;
                }
                ClearCallback accountCallback = (ClearCallback) remembered;
                composer.end(false);
                // Here no modifier is passed (null), unlike the locked branch, and the flag words
                // 905969664 and 128 are fixed rather than derived from changed.
                renderCloudSection(account, cloudPlan, passwordChanging, cloudQuota, onUpgrade, contentInset,
                        accountCallback, null, false, true, composer, 905969664, 128);
            }
            // Closes the group keyed -1373074642, whether or not the cloud section was drawn
            // inside it.
            composer.end(false);
            // These values are read from MutableState during composition, so a later write to any
            // of these holders causes this part of the UI to be composed again with the new value.
            AgentRelease selection = (AgentRelease) selectionState.getValue();
            Map panelSettings = (Map) panelSettingsState.getValue();
            Map panelOverrides = (Map) panelOverridesState.getValue();
            Map panelLabels = (Map) panelLabelsState.getValue();
            Map panelOrder = (Map) panelOrderState.getValue();
            String panelName = (String) panelNameState.getValue();
            // accountReady and diagnosisAvailable both need a configured cloud and an account.
            // Diagnosis also needs a diagnosisClient and a plan accepted by
            // CloudPlans.includesDiagnosis. Example: configured, signed in, client present, plan
            // without diagnosis gives accountReady true and diagnosisAvailable false.
            boolean accountReady = account != null && cloudConfigured;
            boolean diagnosisAvailable = diagnosisClient != null && cloudConfigured && account != null
                    && CloudPlans.includesDiagnosis(cloudPlan);
            boolean syncBusy = syncStatus.busy;
            boolean syncFailed;
            // syncFailed depends only on whether an error object is present; a sync that is busy
            // while an old error remains still counts as failed.
            if (syncStatus.error != null) {
                syncFailed = true;
            } else {
                syncFailed = false;
            }
            boolean workbenchEnabled = workbenchState.enabled;
            // The settings UI is busy while any of four flags is true: saving, diagnosis running,
            // resetting or syncing. The casts unbox Boolean values, so each of these holders must
            // contain a non-null Boolean.
            boolean busy = (Boolean) savingState.getValue() || (Boolean) diagnosisRunningState.getValue()
                    || (Boolean) resettingState.getValue() || (Boolean) syncingState.getValue();
            String diagnosisResult = (String) diagnosisResultState.getValue();
            String diagnosisError = (String) diagnosisErrorState.getValue();
            boolean confirming = (Boolean) confirmState.getValue();
            // This group holds three remembered callbacks: the editing toggle, the save action and
            // the pending-state action.
            composer.startReplaceableGroup(-1372994449);
            Object editingToggle = composer.rememberedValue();
            // The editing toggle is built only when the slot is empty. No input is checked, so
            // later passes keep the instance created first.
            if (editingToggle == empty) {
                editingToggle = new StateToggleAction(editingState, 25);
                composer.updateRememberedValue(editingToggle);
            }
            ClearCallback onToggleEditing = (ClearCallback) editingToggle;
            // The save action depends on printerHub, panelStore, panelSync and cloudConfigured.
            // The first check goes through ComposeSupport.nextGroupChangedInstance with key
            // -1372988800, and the rest are ORed in with | so that all of them run.
            boolean saveChanged = ComposeSupport.nextGroupChangedInstance(composer, false, -1372988800, printerHub)
                    | composer.changedInstance(panelStore) | composer.changedInstance(panelSync)
                    | composer.changed(cloudConfigured);
            Object saveRemembered = composer.rememberedValue();
            if (saveChanged || saveRemembered == empty) {
                // The save action also captures eight state holders, such as selection, editing
                // and the save message. None of them are part of the rebuild check above.
                WorkbenchSaveAction saveAction = new WorkbenchSaveAction(printerHub, panelNameState, panelStore,
                        panelSync, cloudConfigured, selectionState, editingState, savedState, saveErrorState,
                        saveMessageState, panelOverridesState);
                composer.updateRememberedValue(saveAction);
                saveRemembered = saveAction;
            }
            // onSave is cast to ClearTask rather than ClearCallback, which is the type
            // renderAgentSettings takes in that position.
            ClearTask onSave = (ClearTask) saveRemembered;
            // The pending-state action is created once per slot; neither of its two state holders
            // is checked for change.
            Object pendingRemembered = ComposeGroups.nextRemembered(-1372923073, composer, false);
            if (pendingRemembered == empty) {
                pendingRemembered = new PairStateAction(pendingState, pendingTargetState, 25);
                composer.updateRememberedValue(pendingRemembered);
            }
            ClearCallback onClearPending = (ClearCallback) pendingRemembered;
            composer.end(false);
            composer.startReplaceableGroup(-1372917780);
            // The reset action is rebuilt when the panel editor, workbench controller, workbench
            // state, printer hub or onSettingsChanged changes.
            boolean resetChanged = composer.changedInstance(panelEditor) | composer.changedInstance(workbenchController)
                    | composer.changedInstance(workbenchState) | composer.changedInstance(printerHub)
                    | composer.changed(onSettingsChanged);
            Object resetRemembered = composer.rememberedValue();
            if (resetChanged || resetRemembered == empty) {
                resetRemembered = new WorkbenchResetAction(panelEditor, workbenchController, workbenchState, printerHub,
                        onSettingsChanged, 12);
                composer.updateRememberedValue(resetRemembered);
            }
            ClearCallback onReset = (ClearCallback) resetRemembered;
            // The dialog toggle is rebuilt only when the dialogState holder itself changes.
            boolean dialogChanged = ComposeSupport.nextGroupChanged(composer, false, -1372904431, dialogState);
            Object dialogRemembered = composer.rememberedValue();
            if (dialogChanged || dialogRemembered == empty) {
                dialogRemembered = new StateToggleAction(dialogState, 26);
                composer.updateRememberedValue(dialogRemembered);
            }
            ClearCallback onToggleDialog = (ClearCallback) dialogRemembered;
            composer.end(false);
            composer.startReplaceableGroup(-1372894431);
            // The confirm action is rebuilt when onConfirm changes; confirmState is captured but
            // not checked.
            boolean confirmChanged = composer.changed(onConfirm);
            Object confirmRemembered = composer.rememberedValue();
            if (confirmChanged || confirmRemembered == empty) {
                confirmRemembered = new ConfirmAction(onConfirm, confirmState, 11);
                composer.updateRememberedValue(confirmRemembered);
            }
            ClearCallback onConfirmAction = (ClearCallback) confirmRemembered;
            composer.end(false);
            composer.startReplaceableGroup(-1372887471);
            // Nine inputs decide whether the diagnostics action is rebuilt. taskScope is captured
            // but is not among them, so a new scope alone keeps the earlier action.
            boolean diagnosisChanged = composer.changedInstance(diagnosisClient) | composer.changedInstance(printerHub)
                    | composer.changed(diagnosisRunningState) | composer.changed(diagnosisResultState)
                    | composer.changed(diagnosisErrorState) | composer.changedInstance(workbenchController)
                    | composer.changed(onDiagnosisResult) | composer.changedInstance(workbenchState)
                    | composer.changed(onSettingsChanged);
            Object diagnosisRemembered = composer.rememberedValue();
            if (diagnosisChanged || diagnosisRemembered == empty) {
                diagnosisRemembered = new DiagnosticsAction(diagnosisClient, printerHub, diagnosisRunningState,
                        diagnosisResultState, diagnosisErrorState, taskScope, workbenchController, onDiagnosisResult,
                        workbenchState, onSettingsChanged);
                composer.updateRememberedValue(diagnosisRemembered);
            }
            ClearTask onDiagnose = (ClearTask) diagnosisRemembered;
            // The sheet toggle is rebuilt when sheetState changes, and its group is closed right
            // after.
            boolean sheetChanged = ComposeSupport.nextGroupChanged(composer, false, -1372822460, sheetState);
            Object sheetRemembered = composer.rememberedValue();
            if (sheetChanged || sheetRemembered == empty) {
                sheetRemembered = new StateToggleAction(sheetState, 27);
                composer.updateRememberedValue(sheetRemembered);
            }
            ClearCallback onToggleSheet = (ClearCallback) sheetRemembered;
            composer.end(false);
            // The derived flags, state snapshots and remembered callbacks are all handed to
            // renderAgentSettings, whose third argument is fixed to true. changed<<24 & 0xe000000
            // moves the caller's first slot (bits 1-3) into bits 25-27. For example, a 4 there
            // becomes 0x4000000.
            renderAgentSettings(contentInset, wideLayout, true, panels, panelLayout, selection, panelSettings,
                    panelOverrides, panelLabels, panelOrder, panelName, accountReady, diagnosisAvailable, syncBusy,
                    syncFailed, primaryToggle, secondaryToggle, workbenchEnabled, workbenchState.primaryValue,
                    tertiaryToggle, extraToggle, primaryLabel, secondaryLabel, busy, diagnosisResult, diagnosisError,
                    workbenchState.secondaryValue, onToggleEditing, onSave, onClearPending, onReset, onToggleDialog,
                    onSettingsChanged, profileSettings.value, confirming, onConfirmAction, onDiagnose, onToggleSheet,
                    modifier, composer, 432, changed << 24 & 0xe000000);
            // Closes the unlocked branch's group keyed 384567566.
            composer.end(false);
        } else {
            // In the locked branch only the cloud account section is drawn, under group keys of
            // its own.
            composer.startReplaceableGroup(392272399);
            composer.startReplaceableGroup(-1372803627);
            // The rebuild rule matches the unlocked branch: account or onAccountAction changed, or
            // the slot is still empty.
            boolean accountChanged = composer.changedInstance(account) | composer.changed(onAccountAction);
            Object remembered = composer.rememberedValue();
            if (accountChanged || remembered == empty) {
                remembered = new AccountAction(account, onAccountAction, accountDialogState, accountLoadingState, 1);
                composer.updateRememberedValue(remembered);
            }
            ClearCallback accountCallback = (ClearCallback) remembered;
            composer.end(false);
            // Here the caller's modifier is passed on, and changed<<21 & 0x1c00000 moves bits 1-3
            // to bits 22-24. For example, 2 becomes 0x400000, which is then combined with the
            // fixed bits 0x36000000.
            renderCloudSection(account, cloudPlan, passwordChanging, cloudQuota, onUpgrade, contentInset,
                    accountCallback, modifier, false, true, composer, changed << 21 & 0x1c00000 | 0x36000000, 0);
            composer.end(false);
        }
        // Closes the outer group keyed -822208873 for both branches.
        composer.end(false);
    }

    /**
     * Shows a dialog through DeckComponents.sizedDialog with content built from all five inputs.
     * The restart group lets the composer run this again later with the same arguments.
     */
    public static final void showSizedDialog(SizedDialogModel s, SizedDialogState thresholdPx, boolean detailStatus, ValueProvider scrollToEnd, ValueProvider onClose, UiComposer g, int i) {
        g.startRestartGroup(153697335);
        // Four arguments are checked: s (4/2), thresholdPx (32/16), detailStatus (256/128) and
        // onClose (16384/8192); scrollToEnd's slot (bits 10-12) is not. The target 9362 (0x2492)
        // includes 1024, so a skip also needs the caller to have set scrollToEnd's unchanged bit
        // in i. Bit 0 of i must be clear and skipping() must be true.
        if (((i | (g.changedInstance(s) ? 4 : 2) | (g.changedInstance(thresholdPx) ? 32 : 16) | (g.changedBoolean(detailStatus) ? 256 : 128) | (g.changedInstance(onClose) ? 16384 : 8192)) & 9363) != 9362 || !g.skipping()) {
            // The dialog's second argument is the negation of detailStatus; for example,
            // detailStatus true passes false.
            boolean z = !detailStatus;
            // scrollToEnd is passed both as the dialog's first argument and into the content
            // object. 0.44F, 400 and 600 are fixed numeric arguments, and the content is wrapped
            // with rememberRetainedHandle under a fixed key.
            DeckComponents.sizedDialog(scrollToEnd, z, 0.44F, 400, 600, 0L, CommonUtilsKt.rememberRetainedHandle(-2134781072, new SizedDialogContent(s, detailStatus, thresholdPx, scrollToEnd, onClose), g), g, 1600902, 32);
        } else {
            g.skipToGroupEnd();
        }
        // endRestartGroup can return null; only a returned scope gets a restart object holding the
        // same inputs and the original i.
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            // The trailing 4 is a constant argument of SizedDialogRestart, not a change flag.
            scope.block = new SizedDialogRestart(s, thresholdPx, detailStatus, scrollToEnd, onClose, i, 4);
        }
    }

	/**
	 * Builds the printer settings screen. It checks 27 of its 28 value arguments into three flag
	 * words. Unless it can skip, it collects cloud-session, agent and diagnosis streams and
	 * derives access, binding and backup/restore availability. It then remembers the dialog and
	 * login state holders, starts keyed effects, draws a scrollable column through
	 * PrinterContentBody, and draws whichever dialogs are flagged visible.
	 */
	public static final void PrinterContent(final SettingsPrinterUiState printerState, final PrinterActions printerActions,
			final LoginManager loginCoordinator, final CloudSessionManager cloudSession, final CloudClient cloudClient,
			final AgentClient agentClient, final ComposeContentAction onNfcSettingsRequest,
			final CloudPrinterCatalogState printerCatalog, final ValueProvider loadResult,
			final AgentConnection agentConnection, final AccessState refreshHandler, final ValueProvider agentListState,
			final AgentListState refreshTrigger, final ValueProvider onLoginRequired,
			final Callback loginPanelInitialTab, final Callback setupDialogCallback,
			final ComposeContentAction onPrinterSelected, final ValueProvider onPrinterSettingsSaved,
			final ValueProvider onAgentSettingsRequested, final AiDiagnosisManager aiDiagnosisManager,
			final boolean monitorText, final boolean cameraFrozen, final Callback onCameraFrozenChanged,
			final ThemeMode saveResult, final Callback onThemeModeChanged,
			final ScreenOrientation saveSettingsAndDismissEntry, final Callback onPrinterDialogRequested,
			final Callback onAgentDialogRequested, UiComposer composer, final int changed) {
		// Paired with finishRestartGroup near the end, which runs on both the skip path and the
		// draw path.
		composer.beginRestartGroup(-618139294);
		// The first flag word covers the first ten arguments, three bits each starting at bit 1,
		// and is the only one seeded with the caller's changed bits. Example: agentConnection sits
		// in bits 28-30, reading 268435456 when unchanged and 536870912 when changed.
		int dirty = changed | (composer.instanceChanged(printerState) ? 4 : 2);
		dirty |= (composer.instanceChanged(printerActions) ? 32 : 16);
		dirty |= (composer.instanceChanged(loginCoordinator) ? 256 : 128);
		dirty |= (composer.instanceChanged(cloudSession) ? 2048 : 1024);
		dirty |= (composer.instanceChanged(cloudClient) ? 16384 : 8192);
		dirty |= (composer.instanceChanged(agentClient) ? 131072 : 65536);
		dirty |= (composer.instanceChanged(onNfcSettingsRequest) ? 1048576 : 524288);
		dirty |= (composer.instanceChanged(printerCatalog) ? 8388608 : 4194304);
		dirty |= (composer.instanceChanged(loadResult) ? 67108864 : 33554432);
		dirty |= (composer.instanceChanged(agentConnection) ? 536870912 : 268435456);
		// The second word covers the next ten arguments in the same layout but starts from zero.
		// refreshHandler is compared with valueChanged, while most of the others use
		// instanceChanged.
		int dirty1 = (composer.valueChanged(refreshHandler) ? 4 : 2)
				| (composer.instanceChanged(agentListState) ? 32 : 16)
				| (composer.instanceChanged(refreshTrigger) ? 256 : 128)
				| (composer.instanceChanged(onLoginRequired) ? 2048 : 1024)
				| (composer.instanceChanged(loginPanelInitialTab) ? 16384 : 8192)
				| (composer.instanceChanged(setupDialogCallback) ? 131072 : 65536)
				| (composer.instanceChanged(onPrinterSelected) ? 1048576 : 524288)
				| (composer.instanceChanged(onPrinterSettingsSaved) ? 8388608 : 4194304)
				| (composer.instanceChanged(onAgentSettingsRequested) ? 67108864 : 33554432)
				| (composer.instanceChanged(aiDiagnosisManager) ? 536870912 : 268435456);
		// The third word covers monitorText through onPrinterDialogRequested. 0xc00000 presets
		// bits 22-23, the slot of onAgentDialogRequested. Since bit 22 is one the skip test
		// expects, that unchecked argument never prevents a skip. The two ternaries written with !
		// still give the unchanged value (2 or 65536) when the composer reports no change.
		int dirty2 = 0xc00000 | (!composer.booleanChanged(monitorText) ? 2 : 4)
				| (composer.booleanChanged(cameraFrozen) ? 32 : 16)
				| (composer.instanceChanged(onCameraFrozenChanged) ? 256 : 128)
				| (composer.valueChanged(saveResult) ? 2048 : 1024)
				| (composer.instanceChanged(onThemeModeChanged) ? 16384 : 8192)
				| (!composer.valueChanged(saveSettingsAndDismissEntry) ? 65536 : 131072)
				| (composer.instanceChanged(onPrinterDialogRequested) ? 1048576 : 524288);
		// Recompose unless every argument is unchanged and the composer allows skipping.
		if ((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
				|| (0x492493 & dirty2) != 4793490 || !composer.isSkipping()) {
			// In the defaults section, when bit 0 of changed is set and the composer reports
			// defaults still valid, it skips to the end of this small group. No defaults are
			// computed between start and end in either case.
			composer.startDefaults();
			Object empty = SlotDefaults.EMPTY;
			if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
				composer.skipToGroupEnd();
			}
			composer.endDefaults();
			// Window padding is read once and used both for the column's padding and inside the
			// body lambda.
			WindowPadding windowPadding = ((PaddingProvider) composer.consume(PaddingLocals.current())).padding();
			// Five saveable values follow, each made by a DefaultValueFactory whose constructor
			// index runs 0 to 4. The factories are remembered once, and rememberSaveable gets an
			// empty inputs array, so no input key resets them.
			composer.beginReplaceGroup(-306087535);
			Object remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = new DefaultValueFactory(0);
				composer.writeRemembered(remembered);
			}
			ValueProvider firstFactory = (ValueProvider) remembered;
			composer.finishReplaceGroup();
			ObservableState firstSavedState = (ObservableState) ComposeHelpers.rememberSaveable(new Object[0],
					firstFactory, composer, 48);
			composer.beginReplaceGroup(-306084362);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = new DefaultValueFactory(1);
				composer.writeRemembered(remembered);
			}
			ValueProvider secondFactory = (ValueProvider) remembered;
			composer.finishReplaceGroup();
			ObservableState secondSavedState = (ObservableState) ComposeHelpers.rememberSaveable(new Object[0],
					secondFactory, composer, 48);
			composer.beginReplaceGroup(-306081962);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = new DefaultValueFactory(2);
				composer.writeRemembered(remembered);
			}
			ValueProvider thirdFactory = (ValueProvider) remembered;
			composer.finishReplaceGroup();
			ObservableState thirdSavedState = (ObservableState) ComposeHelpers.rememberSaveable(new Object[0],
					thirdFactory, composer, 48);
			composer.beginReplaceGroup(-306079737);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = new DefaultValueFactory(3);
				composer.writeRemembered(remembered);
			}
			ValueProvider fourthFactory = (ValueProvider) remembered;
			composer.finishReplaceGroup();
			ObservableState fourthSavedState = (ObservableState) ComposeHelpers.rememberSaveable(new Object[0],
					fourthFactory, composer, 48);
			composer.beginReplaceGroup(-306076715);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = new DefaultValueFactory(4);
				composer.writeRemembered(remembered);
			}
			ValueProvider counterFactory = (ValueProvider) remembered;
			composer.finishReplaceGroup();
			// The fifth saveable is cast to IntState, unlike the four before it.
			IntState savedCounter = (IntState) ComposeHelpers.rememberSaveable(new Object[0], counterFactory,
					composer, 48);
			composer.beginReplaceGroup(-306074774);
			// agentScopedFlag is set back to false each time agentConnection changes, so each new
			// connection starts with the flag cleared.
			boolean agentChanged = composer.valueChanged(agentConnection);
			remembered = composer.readRemembered();
			if (agentChanged || remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState agentScopedFlag = (ObservableState) remembered;
			composer.finishReplaceGroup();
			// onAgentDialogRequested is wrapped in a state object. The effect callback below is
			// built over that object and rebuilt only if the object itself changes.
			ObservableState latestAgentDialogCallback = States.rememberLatest(onAgentDialogRequested, composer);
			Unit unit = UnitValue.INSTANCE;
			composer.beginReplaceGroup(-306069705);
			boolean callbackChanged = composer.valueChanged(latestAgentDialogCallback);
			remembered = composer.readRemembered();
			if (callbackChanged || remembered == empty) {
				remembered = new ValueCallback(latestAgentDialogCallback, 12);
				composer.writeRemembered(remembered);
			}
			Callback agentDialogEffect = (Callback) remembered;
			composer.finishReplaceGroup();
			// The disposable effect is keyed on the Unit instance, a value that is the same on
			// every pass, so recomposition alone does not restart it.
			Effects.disposable(unit, agentDialogEffect, composer);
			// Without a cloud session the stream is null and nothing is collected. The collect
			// call stays inside group -306066163 whether or not the stream exists.
			StateFlow syncMarkerStream = cloudSession != null ? cloudSession.syncMarkerStream() : null;
			composer.beginReplaceGroup(-306066163);
			State syncMarkerState = syncMarkerStream == null ? null
					: States.collect(syncMarkerStream, composer, 0);
			composer.finishReplaceGroup();
			// syncMarker is null when there is no session or the collected value is null.
			SyncMarker syncMarker = syncMarkerState != null ? (SyncMarker) syncMarkerState.getValue() : null;
			// Everything from here to endGroup sits in a movable group keyed on the sync marker's
			// key and version. When either changes, the group is treated as new and the holders
			// remembered inside it are created again with their initial values. Example: a version
			// going from 3 to 4 reopens the screen with every remembered flag reset.
			composer.beginMovableGroup(-305980323, composer.joinKey(syncMarker != null ? syncMarker.key() : null,
					syncMarker != null ? Long.valueOf(syncMarker.version()) : null));
			// The action wrapper is rebuilt when the request built from printerState changes or
			// printerActions changes. buildRequest is called again inside the block, and that
			// second result is the one stored.
			PrinterOperationContext operation = printerState.buildRequest();
			composer.beginReplaceGroup(-306059663);
			boolean printerActionsChanged = composer.valueChanged(printerActions);
			boolean actionsStale = composer.valueChanged(operation) | printerActionsChanged;
			remembered = composer.readRemembered();
			if (actionsStale || remembered == empty) {
				PrinterOperationContext currentOperation = printerState.buildRequest();
				// Only the repository is taken from printerActions; the request comes from
				// printerState.
				remembered = new PrinterActions(printerActions.repository, currentOperation);
				composer.writeRemembered(remembered);
			}
			PrinterActions actions = (PrinterActions) remembered;
			composer.finishReplaceGroup();
			PrinterSnapshot snapshot = printerState.getSnapshot();
			remembered = composer.readRemembered();
			// The UI scope is created once and shared by the dialog actions and effects below.
			if (remembered == empty) {
				remembered = Effects.rememberScope(composer);
				composer.writeRemembered(remembered);
			}
			UiScope scope = (UiScope) remembered;
			Context context = (Context) composer.consume(AndroidLocals.context());
			String activePrinterId = printerState.getActivePrinterId();
			// actionsDialogVisible is reset to false whenever the active printer id or the camera
			// selection generation changes.
			long selectionGeneration = printerState.getCameraSelectionGeneration();
			composer.beginReplaceGroup(-306050683);
			boolean printerChanged = composer.valueChanged(activePrinterId) | composer.longChanged(selectionGeneration);
			remembered = composer.readRemembered();
			if (printerChanged || remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState actionsDialogVisible = (ObservableState) remembered;
			composer.finishReplaceGroup();
			// The details dialog's visible, loading and error holders each sit in their own group
			// with a fresh buildRequest call. Each one resets to false or null when that request
			// is reported changed, so a new request closes and clears the details dialog.
			PrinterOperationContext operation1 = printerState.buildRequest();
			composer.beginReplaceGroup(-306046306);
			boolean operationChanged = composer.valueChanged(operation1);
			remembered = composer.readRemembered();
			if (operationChanged || remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState detailsDialogVisible = (ObservableState) remembered;
			composer.finishReplaceGroup();
			PrinterOperationContext operation2 = printerState.buildRequest();
			composer.beginReplaceGroup(-306043202);
			operationChanged = composer.valueChanged(operation2);
			remembered = composer.readRemembered();
			if (operationChanged || remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState detailsLoading = (ObservableState) remembered;
			composer.finishReplaceGroup();
			PrinterOperationContext operation3 = printerState.buildRequest();
			composer.beginReplaceGroup(-306040058);
			operationChanged = composer.valueChanged(operation3);
			remembered = composer.readRemembered();
			if (operationChanged || remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState detailsError = (ObservableState) remembered;
			// From here, each GroupSteps.nextGroup call moves to the next keyed slot. These
			// holders are created once and are not reset by request changes; only the movable
			// group's key resets them.
			remembered = GroupSteps.nextGroup(-306036545, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState messageDialogShown = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-306034433, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState messageDialogBusy = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-306032281, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState messageDialogMessage = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-306029990, composer);
			// The shared empty list seeds discoveredAgents, and it also stands in for the cloud
			// agents further down when control is not enabled.
			EmptyListValue emptyList = EmptyListValue.INSTANCE;
			if (remembered == empty) {
				remembered = States.mutableOf(emptyList);
				composer.writeRemembered(remembered);
			}
			ObservableState discoveredAgents = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-306026817, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState agentListRefreshing = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-306024737, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState loginSheetVisible = (ObservableState) remembered;
			composer.finishReplaceGroup();
			// resetResult, printerMessage, resetInProgress, resetDialogVisible and
			// restorePromptVisible follow the same rule as the details holders: each resets when
			// buildRequest's result is reported changed.
			PrinterOperationContext operation4 = printerState.buildRequest();
			composer.beginReplaceGroup(-306022618);
			operationChanged = composer.valueChanged(operation4);
			remembered = composer.readRemembered();
			if (operationChanged || remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState resetResult = (ObservableState) remembered;
			composer.finishReplaceGroup();
			PrinterOperationContext operation5 = printerState.buildRequest();
			composer.beginReplaceGroup(-306019258);
			operationChanged = composer.valueChanged(operation5);
			remembered = composer.readRemembered();
			if (operationChanged || remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState printerMessage = (ObservableState) remembered;
			composer.finishReplaceGroup();
			PrinterOperationContext operation6 = printerState.buildRequest();
			composer.beginReplaceGroup(-306016034);
			operationChanged = composer.valueChanged(operation6);
			remembered = composer.readRemembered();
			if (operationChanged || remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState resetInProgress = (ObservableState) remembered;
			composer.finishReplaceGroup();
			PrinterOperationContext operation7 = printerState.buildRequest();
			composer.beginReplaceGroup(-306012706);
			operationChanged = composer.valueChanged(operation7);
			remembered = composer.readRemembered();
			if (operationChanged || remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState resetDialogVisible = (ObservableState) remembered;
			composer.finishReplaceGroup();
			PrinterOperationContext operation8 = printerState.buildRequest();
			composer.beginReplaceGroup(-306009346);
			operationChanged = composer.valueChanged(operation8);
			remembered = composer.readRemembered();
			if (operationChanged || remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState restorePromptVisible = (ObservableState) remembered;
			// The login holders (message, busy, challenge, waiting, link, polling, confirming,
			// job) are created once. LoginSheetDismiss and LoginSheetContent receive them.
			remembered = GroupSteps.nextGroup(-306006361, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState loginMessage = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-306004193, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState loginBusy = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-306001841, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState loginChallenge = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305999329, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState loginWaiting = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305997270, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState loginLink = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305994817, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState loginPolling = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305992545, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState loginConfirming = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305990684, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState loginJob = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305988296, composer);
			if (remembered == empty) {
				// loginGeneration is a plain AtomicLong starting at 0, not a state holder.
				// ScopedCallback, LoginSheetDismiss and LoginSheetContent share it, and
				// onLoginResult drops results whose request generation no longer matches a counter
				// like this.
				remembered = new AtomicLong(0L);
				composer.writeRemembered(remembered);
			}
			AtomicLong loginGeneration = (AtomicLong) remembered;
			// Visibility flags for the release-source, diagnosis, emergency-stop, motion-control
			// and mode dialogs each start at false.
			remembered = GroupSteps.nextGroup(-305986209, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState releaseSourceDialogVisible = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305983969, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState diagnosisDialogVisible = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305981473, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState emergencyStopDialogVisible = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305978977, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState motionControlDialogVisible = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305976737, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState modeDialogVisible = (ObservableState) remembered;
			composer.finishReplaceGroup();
			// The orientation dialog flag is saveable like the first five values and is made by
			// DefaultValueFactory index 5.
			composer.beginReplaceGroup(-305973770);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = new DefaultValueFactory(5);
				composer.writeRemembered(remembered);
			}
			ValueProvider orientationFactory = (ValueProvider) remembered;
			composer.finishReplaceGroup();
			ObservableState orientationDialogVisible = (ObservableState) ComposeHelpers.rememberSaveable(
					new Object[0], orientationFactory, composer, 48);
			// The release holders track loading, the selected and pending release agents, the
			// installing agent id and the dialog error. All of them start empty or false.
			composer.beginReplaceGroup(-305971809);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState releaseLoading = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305969454, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState selectedReleaseAgent = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305966521, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState installingAgentId = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305963996, composer);
			// Four maps start from the shared empty map, and busyAgents starts from the empty set.
			// AgentStatusSyncTask receives all five, while ReleaseInstallAction receives the four
			// maps.
			EmptyMapValue emptyMap = EmptyMapValue.INSTANCE;
			if (remembered == empty) {
				remembered = States.mutableOf(emptyMap);
				composer.writeRemembered(remembered);
			}
			ObservableState agentInfoMap = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305960647, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(emptyMap);
				composer.writeRemembered(remembered);
			}
			ObservableState agentStateMap = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305957563, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(emptyMap);
				composer.writeRemembered(remembered);
			}
			ObservableState agentReleaseMap = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305953856, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(emptyMap);
				composer.writeRemembered(remembered);
			}
			ObservableState agentNoteMap = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305949455, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(EmptySetValue.INSTANCE);
				composer.writeRemembered(remembered);
			}
			ObservableState busyAgents = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305946669, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState latestRelease = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305943854, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState pendingReleaseAgent = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305941049, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState releaseDialogError = (ObservableState) remembered;
			composer.finishReplaceGroup();
			composer.beginReplaceGroup(-305938667);
			// The update manager is rebuilt when context or agentConnection changes. With no
			// connection it is null and that null is written to the slot, so later passes read
			// null rather than EMPTY and keep it until one of the two inputs changes.
			boolean managerStale = composer.valueChanged(context) | composer.valueChanged(agentConnection);
			remembered = composer.readRemembered();
			if (managerStale || remembered == empty) {
				AgentUpdateManager manager;
				if (agentConnection != null) {
					manager = new AgentUpdateManager(context, agentConnection);
				} else {
					manager = null;
				}
				composer.writeRemembered(manager);
				remembered = manager;
			}
			AgentUpdateManager updateManager = (AgentUpdateManager) remembered;
			// The restore flag, restore note and the IntState counter starting at 0 go to
			// CloudRestoreTask and LoginSheetContent, and the counter is also a key of the restore
			// effect.
			remembered = GroupSteps.nextGroup(-305934689, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState sessionRestoreFlag = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305932441, composer);
			if (remembered == empty) {
				remembered = States.mutableOf(null);
				composer.writeRemembered(remembered);
			}
			ObservableState sessionRestoreNote = (ObservableState) remembered;
			remembered = GroupSteps.nextGroup(-305929890, composer);
			if (remembered == empty) {
				remembered = new IntState(0);
				composer.writeRemembered(remembered);
			}
			IntState sessionCounter = (IntState) remembered;
			composer.finishReplaceGroup();
			// Each stream below is collected only when its source object exists; a missing source
			// or a null value leaves the derived value null.
			StateFlow accountStream = cloudSession != null ? cloudSession.accountStream() : null;
			State accountState = accountStream == null ? null : States.collect(accountStream, composer, 0);
			CloudAccount account = accountState != null ? (CloudAccount) accountState.getValue() : null;
			StateFlow statusStream = cloudSession != null ? cloudSession.sessionStatusStream() : null;
			State statusState = statusStream == null ? null : States.collect(statusStream, composer, 0);
			// restoring is true only when the status equals RESTORING; a null status counts as not
			// restoring.
			boolean restoring = (statusState != null ? (SessionStatus) statusState.getValue() : null)
					== SessionStatus.RESTORING;
			StateFlow entitlementStream = cloudSession != null ? cloudSession.entitlementStream() : null;
			State entitlementState = entitlementStream == null ? null
					: States.collect(entitlementStream, composer, 0);
			CloudEntitlement entitlement = entitlementState != null
					? (CloudEntitlement) entitlementState.getValue() : null;
			// The control and notification entitlements are checked separately from the same
			// entitlement, which may still be null here.
			boolean controlEntitled = EntitlementChecks.hasControlEntitlement(entitlement);
			boolean notificationEntitled = EntitlementChecks.hasNotificationEntitlement(entitlement);
			StateFlow detailsStream = cloudSession != null ? cloudSession.detailsStream() : null;
			State detailsState = detailsStream == null ? null : States.collect(detailsStream, composer, 0);
			SessionDetails sessionDetails = detailsState != null ? (SessionDetails) detailsState.getValue() : null;
			StateFlow agentInfoStream = agentConnection != null ? agentConnection.agentInfoStream() : null;
			State agentInfoState = agentInfoStream == null ? null
					: States.collect(agentInfoStream, composer, 0);
			AgentInfo agentInfo = agentInfoState != null ? (AgentInfo) agentInfoState.getValue() : null;
			StateFlow providerStream = aiDiagnosisManager != null ? aiDiagnosisManager.providerStream() : null;
			State providerState = providerStream == null ? null
					: States.collect(providerStream, composer, 0);
			ProviderInfo provider = providerState != null ? (ProviderInfo) providerState.getValue() : null;
			StateFlow cloudStatusStream = aiDiagnosisManager != null ? aiDiagnosisManager.statusStream() : null;
			State cloudStatusState = cloudStatusStream == null ? null
					: States.collect(cloudStatusStream, composer, 0);
			CloudStatus cloudStatus = cloudStatusState != null ? (CloudStatus) cloudStatusState.getValue() : null;
			// Without an explicit refreshHandler, access comes from the agent. OfflineState gives
			// ACCESS_OFFLINE; a connection whose info is not ActiveState, including null info,
			// gives Checking; anything else gives Granted. Example: connection present and info
			// null gives Checking, while no connection and info null gives Granted.
			AccessState accessState;
			if (refreshHandler == null) {
				if (agentInfo instanceof OfflineState) {
					accessState = new AccessUnavailable(UnavailableReason.ACCESS_OFFLINE);
				} else if (agentConnection != null && !(agentInfo instanceof ActiveState)) {
					accessState = AccessChecking.INSTANCE;
				} else {
					accessState = AccessGranted.INSTANCE;
				}
			} else {
				// A non-null refreshHandler overrides all of the derivation above.
				accessState = refreshHandler;
			}
			boolean accessGranted = accessState instanceof AccessGranted;
			boolean offline = agentInfo instanceof OfflineState;
			// Control needs both the entitlement and granted access. It gates the cloud agent list
			// and the request factory, and it is a key of several effects.
			boolean controlEnabled = controlEntitled && accessGranted;
			StateFlow workflowStream = agentConnection != null ? agentConnection.workflowStream() : null;
			State workflowState = workflowStream == null ? null
					: States.collect(workflowStream, composer, 0);
			WorkflowState workflow = workflowState != null ? (WorkflowState) workflowState.getValue() : null;
			StateFlow releaseStream = agentConnection != null ? agentConnection.releaseStream() : null;
			State releaseState = releaseStream == null ? null : States.collect(releaseStream, composer, 0);
			ReleaseInfo releaseInfo = releaseState != null ? (ReleaseInfo) releaseState.getValue() : null;
			ReleaseVersion releaseVersion = releaseInfo != null ? releaseInfo.release() : null;
			// The activity found from the context is passed to the login sheet content.
			Activity activity = findActivity(context);
			// Reads the active printer's boundAgentId, so the active printer must be non-null
			// here.
			boolean hasBoundAgent = printerState.getActivePrinter().boundAgentId != null;
			composer.beginReplaceGroup(-305864925);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				// The runner and its handle are remembered once. The handle wraps the runner in an
				// SdkHolder built with the constant 27 and is given to BoundAgentSyncTask and
				// MessageDialogAction.
				remembered = new BlockingRunner();
				composer.writeRemembered(remembered);
			}
			BlockingRunner runner = (BlockingRunner) remembered;
			remembered = GroupSteps.nextGroup(-305862633, composer);
			if (remembered == empty) {
				remembered = new RunnerHandle(new SdkHolder(27, runner));
				composer.writeRemembered(remembered);
			}
			RunnerHandle runnerHandle = (RunnerHandle) remembered;
			composer.finishReplaceGroup();
			List knownAgents = refreshTrigger.agents;
			List discovered = (List) discoveredAgents.getValue();
			composer.beginReplaceGroup(-305852499);
			// The deduplicated list is rebuilt when either the known agents or the discovered list
			// changes.
			boolean agentsStale = composer.valueChanged(knownAgents) | composer.valueChanged(discovered);
			remembered = composer.readRemembered();
			if (agentsStale || remembered == empty) {
				ArrayList merged = ListUtils.plus(knownAgents, (List) discoveredAgents.getValue());
				HashSet<String> seen = new HashSet<>();
				ArrayList<Object> unique = new ArrayList<>();
				// remembered points at the result list before the loop fills it, so the list
				// written to the slot is the filled one.
				remembered = unique;
				// Keep the first endpoint for each host:port pair.
				for (Object item : merged) {
					AgentEndpoint endpoint = (AgentEndpoint) item;
					if (seen.add(endpoint.host() + ":" + endpoint.port())) {
						unique.add(item);
					}
				}
				composer.writeRemembered(remembered);
			}
			List uniqueAgents = (List) remembered;
			composer.finishReplaceGroup();
			composer.beginReplaceGroup(-305846834);
			boolean factoryStale = composer.valueChanged(context) | composer.valueChanged(cloudClient)
					| composer.booleanChanged(controlEnabled);
			remembered = composer.readRemembered();
			if (factoryStale || remembered == empty) {
				// The request factory is rebuilt when context, cloudClient or controlEnabled
				// changes.
				remembered = RequestFactories.create(context, cloudClient, controlEnabled);
				composer.writeRemembered(remembered);
			}
			RequestFactory requestFactory = (RequestFactory) remembered;
			composer.finishReplaceGroup();
			// mergeAgents combines the cloud agents (the empty list unless control is enabled),
			// the deduplicated endpoints and the active printer.
			List agentItems = AppUtils.mergeAgents(controlEnabled ? printerCatalog.cloudAgents : emptyList,
					uniqueAgents, printerState.getActivePrinter());
			// The update action is computed from the merged items and the latest known release on
			// every pass.
			UpdateAction updateAction = AppUtils.determineUpdateAction(agentItems,
					(AgentRelease) latestRelease.getValue());
			// The loop stops at the first item that is available and whose agentId equals the
			// active printer's boundAgentId. If the iterator runs out first, match is null.
			Iterator iterator = agentItems.iterator();
			Object match;
			AgentSettingsItem candidate;
			do {
				if (!iterator.hasNext()) {
					match = null;
					break;
				}
				match = iterator.next();
				candidate = (AgentSettingsItem) match;
			} while (!candidate.available
					|| !Checks.areEqual(candidate.agentId(), printerState.getActivePrinter().boundAgentId));
			AgentSettingsItem boundItem = (AgentSettingsItem) match;
			AgentEndpoint boundEndpoint;
			// boundEndpoint is kept only when an item matched, it has an endpoint, and that
			// endpoint's binding state is BOUND; in every other case it is null.
			if (boundItem == null || (boundEndpoint = boundItem.endpoint) == null
					|| Bindings.bindingStateOf(boundEndpoint) != BindingState.BOUND) {
				boundEndpoint = null;
			}
			EntitlementDetails details;
			boolean entitlementActive;
			// entitlementActive needs an entitlement, its details, and details.active() to be
			// true.
			if (entitlement != null && (details = entitlement.details()) != null && details.active()) {
				entitlementActive = true;
			} else {
				entitlementActive = false;
			}
			boolean printerActive = AppUtils.isPrinterActive(printerState.getActivePrinter(), entitlementActive);
			boolean backingUp = printerState.backupInProgress;
			boolean restoringConfig = printerState.restoreInProgress;
			boolean configActionsReady;
			// Config actions need all of these: the agent is not offline, the printer is active,
			// there is a bound endpoint, a non-null agent identity that is not flagged invalid,
			// and no backup or restore in progress.
			if (!offline && printerActive && boundEndpoint != null
					&& printerState.getActivePrinter().agentIdentity != null
					&& !printerState.getActivePrinter().identityInvalid && !backingUp && !restoringConfig) {
				configActionsReady = true;
			} else {
				configActionsReady = false;
			}
			CloudBackup backup = printerState.cloudBackup;
			boolean restoreReady;
			// Restore also needs a backup whose backupId is not blank.
			if (configActionsReady && backup != null && !StringUtils.isBlank(backup.backupId)) {
				restoreReady = true;
			} else {
				restoreReady = false;
			}
			String configDisabledReason;
			// The reason text comes from the first matching case, in order: offline, backing up,
			// restoring, no bound endpoint, invalid identity, missing identity. Each case has a
			// fixed text, and null means none of them applies.
			if (offline) {
				configDisabledReason = "Cloud \u79bb\u7ebf\u65f6\u4e0d\u53ef\u7528";
			} else if (backingUp) {
				configDisabledReason = "\u6b63\u5728\u5907\u4efd\u914d\u7f6e";
			} else if (restoringConfig) {
				configDisabledReason = "\u6b63\u5728\u6062\u590d\u914d\u7f6e\uff0c\u8bf7\u7a0d\u5019";
			} else if (boundEndpoint == null) {
				configDisabledReason = "\u9700\u8fde\u63a5\u5230\u540c\u4e00\u5c40\u57df\u7f51\u7684 Agent";
			} else if (printerState.getActivePrinter().identityInvalid) {
				configDisabledReason = "Agent \u8eab\u4efd\u5f02\u5e38";
			} else if (printerState.getActivePrinter().agentIdentity == null) {
				configDisabledReason = "\u9700\u91cd\u65b0\u9a8c\u8bc1 Agent \u8eab\u4efd";
			} else {
				configDisabledReason = null;
			}
			String restoreDisabledReason;
			// Restore reuses the config reason when one exists; otherwise it gives its own fixed
			// text only when the backup id is null or blank.
			if (configDisabledReason == null) {
				String backupId = backup != null ? backup.backupId : null;
				if (backupId != null && !StringUtils.isBlank(backupId)) {
					restoreDisabledReason = null;
				} else {
					restoreDisabledReason = "\u5c1a\u65e0\u53ef\u6062\u590d\u7684\u4e91\u7aef\u5907\u4efd";
				}
			} else {
				restoreDisabledReason = configDisabledReason;
			}
			// The refresh effect restarts when the account id, controlEnabled, refreshTrigger's
			// refresh key, or whether its agent list is empty changes. The task object is rebuilt
			// when agentInfo or refreshTrigger changes.
			Object[] agentListKeys = { account != null ? account.id() : null, controlEnabled,
					refreshTrigger.refreshKey(), refreshTrigger.agents.isEmpty() };
			composer.beginReplaceGroup(-305776809);
			boolean refreshStale = composer.instanceChanged(agentInfo) | composer.instanceChanged(refreshTrigger);
			remembered = composer.readRemembered();
			if (refreshStale || remembered == empty) {
				remembered = new AgentListRefreshTask(agentInfo, refreshTrigger, agentListRefreshing, null);
				composer.writeRemembered(remembered);
			}
			ComposeContentAction refreshTask = (ComposeContentAction) remembered;
			composer.finishReplaceGroup();
			// Launches the refresh task under those four keys; the task receives
			// agentListRefreshing.
			Effects.launched(agentListKeys, refreshTask, composer);
			// The bound-agent sync restarts on the account id, controlEnabled, the bound agent id
			// or the printer's address key. Its task, rebuilt on agentInfo, printerState or
			// runnerHandle changes, receives discoveredAgents.
			Object[] boundAgentKeys = { account != null ? account.id() : null, controlEnabled,
					printerState.getActivePrinter().boundAgentId, printerState.getActivePrinter().addressKey() };
			composer.beginReplaceGroup(-305754661);
			boolean syncStale = composer.instanceChanged(agentInfo) | composer.instanceChanged(printerState)
					| composer.instanceChanged(runnerHandle);
			remembered = composer.readRemembered();
			if (syncStale || remembered == empty) {
				remembered = new BoundAgentSyncTask(agentInfo, printerState, runnerHandle, discoveredAgents, null);
				composer.writeRemembered(remembered);
			}
			ComposeContentAction boundAgentTask = (ComposeContentAction) remembered;
			composer.finishReplaceGroup();
			Effects.launched(boundAgentKeys, boundAgentTask, composer);
			// The release check restarts when the account, control, request factory or current
			// release tag changes, and its task receives latestRelease.
			Object[] releaseKeys = { account != null ? account.id() : null, controlEnabled, requestFactory,
					releaseVersion != null ? releaseVersion.tag() : null };
			composer.beginReplaceGroup(-305730729);
			boolean releaseStale = composer.instanceChanged(requestFactory);
			remembered = composer.readRemembered();
			if (releaseStale || remembered == empty) {
				remembered = new ReleaseCheckTask(requestFactory, latestRelease, null);
				composer.writeRemembered(remembered);
			}
			ComposeContentAction releaseTask = (ComposeContentAction) remembered;
			composer.finishReplaceGroup();
			Effects.launched(releaseKeys, releaseTask, composer);
			// Both key formatters are remembered once, with constants 17 and 18.
			composer.beginReplaceGroup(-305725747);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = new KeyFormatter(17);
				composer.writeRemembered(remembered);
			}
			Callback agentKeyFormatter = (Callback) remembered;
			composer.finishReplaceGroup();
			// agentKey joins the items with "|" through the formatter. This gives the status
			// effect a key that changes when the formatted content changes, not only when a new
			// list object appears.
			String agentKey = ListUtils.joinToString(agentItems, "|", null, null, agentKeyFormatter, 30);
			// releaseKey does the same for the current entries of agentReleaseMap, so new release
			// data restarts the status effect.
			Iterable releaseEntries = (Iterable) getAgentReleaseMap(agentReleaseMap).entrySet();
			composer.beginReplaceGroup(-305719486);
			remembered = composer.readRemembered();
			if (remembered == empty) {
				remembered = new KeyFormatter(18);
				composer.writeRemembered(remembered);
			}
			Callback releaseKeyFormatter = (Callback) remembered;
			composer.finishReplaceGroup();
			String releaseKey = ListUtils.joinToString(releaseEntries, "|", null, null, releaseKeyFormatter, 30);
			Object[] statusKeys = { account != null ? account.id() : null, controlEnabled, agentKey, releaseKey };
			composer.beginReplaceGroup(-305704359);
			boolean statusStale = composer.instanceChanged(agentInfo) | composer.instanceChanged(agentClient)
					| composer.instanceChanged(agentItems) | composer.instanceChanged(updateManager)
					| composer.booleanChanged(controlEnabled);
			// loadResultBits holds loadResult's slot in the first word (bits 25-27), where
			// 67108864 means changed. (dirty1 & 0x1c00) == 2048 is the same test for
			// onLoginRequired. Both reuse the earlier checks instead of comparing again.
			int loadResultBits = dirty & 0xe000000;
			statusStale = statusStale | loadResultBits == 67108864 | (dirty1 & 0x1c00) == 2048;
			remembered = composer.readRemembered();
			// The status task is rebuilt on any of these changes. It receives the maps, the busy
			// set, the installing id, the manager, the latest release and both callbacks.
			if (statusStale || remembered == empty) {
				remembered = new AgentStatusSyncTask(agentInfo, agentClient, agentItems, agentInfoMap, agentStateMap,
						agentReleaseMap, agentNoteMap, updateManager, controlEnabled, latestRelease, loadResult,
						onLoginRequired, busyAgents, installingAgentId, null);
				composer.writeRemembered(remembered);
			}
			ComposeContentAction statusTask = (ComposeContentAction) remembered;
			composer.finishReplaceGroup();
			Effects.launched(statusKeys, statusTask, composer);
			String accountId = account != null ? account.id() : null;
			Boolean controlFlag = controlEnabled;
			composer.beginReplaceGroup(-305534119);
			boolean accessStale = composer.instanceChanged(account) | composer.booleanChanged(accessGranted)
					| composer.instanceChanged(cloudSession) | composer.booleanChanged(controlEnabled);
			remembered = composer.readRemembered();
			if (accessStale || remembered == empty) {
				remembered = new CloudAccessTask(account, accessGranted, controlEnabled, cloudSession,
						loginSheetVisible, null);
				composer.writeRemembered(remembered);
			}
			ComposeContentAction accessTask = (ComposeContentAction) remembered;
			composer.finishReplaceGroup();
			// The access effect is keyed on the account id and controlEnabled. Its task is also
			// rebuilt when accessGranted or cloudSession changes, and it receives
			// loginSheetVisible.
			Effects.launchedPair(accountId, controlFlag, accessTask, composer);
			String accountKey = account != null ? account.id() : null;
			composer.beginReplaceGroup(-305520811);
			// notificationPermissionNeeded resets to false whenever the account id changes, so
			// each account starts without the permission note.
			boolean accountChanged = composer.valueChanged(accountKey);
			remembered = composer.readRemembered();
			if (accountChanged || remembered == empty) {
				remembered = States.mutableOf(Boolean.FALSE);
				composer.writeRemembered(remembered);
			}
			ObservableState notificationPermissionNeeded = (ObservableState) remembered;
			composer.finishReplaceGroup();
			// A new ResultContract(2) is built on every pass. The result callback is rebuilt when
			// its holder changes or when onCameraFrozenChanged's slot in dirty2 (bits 7-9) reads
			// 256, meaning changed.
			ResultContract permissionContract = new ResultContract(2);
			composer.beginReplaceGroup(-305514216);
			boolean permissionStale = composer.valueChanged(notificationPermissionNeeded)
					| (dirty2 & 0x380) == 256;
			remembered = composer.readRemembered();
			if (permissionStale || remembered == empty) {
				remembered = new ModeSwitchCallback(onCameraFrozenChanged, notificationPermissionNeeded, 1);
				composer.writeRemembered(remembered);
			}
			Callback permissionResult = (Callback) remembered;
			composer.finishReplaceGroup();
			Launcher permissionLauncher = Launchers.rememberLauncher(permissionContract, permissionResult, composer);
			// The agent launcher's callback is rebuilt only when agentConnection changes.
			ResultContract agentContract = new ResultContract(2);
			composer.beginReplaceGroup(-305505416);
			boolean agentLauncherStale = composer.instanceChanged(agentConnection);
			remembered = composer.readRemembered();
			if (agentLauncherStale || remembered == empty) {
				remembered = new ClickCallback(agentConnection, 1);
				composer.writeRemembered(remembered);
			}
			Callback agentResult = (Callback) remembered;
			composer.finishReplaceGroup();
			Launcher agentLauncher = Launchers.rememberLauncher(agentContract, agentResult, composer);
			// The status text comes from the first matching case: offline, no account, entitlement
			// still null, not entitled, system permission needed; otherwise cameraFrozen chooses
			// between the last two texts. Example: online, signed in, entitled, permission not
			// needed and cameraFrozen true gives the second-to-last text.
			String notificationStatus = offline ? "Cloud \u79bb\u7ebf"
					: account == null ? "\u767b\u5f55\u540e\u53ef\u7528"
					: entitlement == null ? "\u6b63\u5728\u8bfb\u53d6 Cloud \u6743\u76ca"
					: !notificationEntitled ? "\u9700\u8981\u6709\u6548\u7684 Cloud \u901a\u77e5\u6743\u76ca"
					: ((Boolean) notificationPermissionNeeded.getValue()).booleanValue()
							? "\u9700\u8981\u7cfb\u7edf\u901a\u77e5\u6743\u9650"
					: cameraFrozen ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed";
			// The restore effect is keyed on sheet visibility, cloudSession and the session
			// counter, so a new counter value re-runs it even when the other two stay the same.
			Boolean loginSheetShown = (Boolean) loginSheetVisible.getValue();
			Integer counter = getCounter(sessionCounter);
			composer.beginReplaceGroup(-305457795);
			// booleanChanged(false) compares a constant, so in practice the task is rebuilt by a
			// cloudSession change or an empty slot.
			boolean restoreStale = composer.instanceChanged(cloudSession) | composer.booleanChanged(false);
			remembered = composer.readRemembered();
			if (restoreStale || remembered == empty) {
				remembered = new CloudRestoreTask(cloudSession, loginSheetVisible, sessionRestoreFlag,
						sessionRestoreNote, null);
				composer.writeRemembered(remembered);
			}
			ComposeContentAction restoreTask = (ComposeContentAction) remembered;
			composer.finishReplaceGroup();
			Effects.launchedTriple(loginSheetShown, cloudSession, counter, restoreTask, composer);
			// The disposable effect is keyed on loginCoordinator. Its callback, rebuilt when the
			// generation counter or coordinator changes, captures loginJob.
			composer.beginReplaceGroup(-305266574);
			boolean loginEffectStale = composer.instanceChanged(loginGeneration)
					| composer.instanceChanged(loginCoordinator);
			remembered = composer.readRemembered();
			if (loginEffectStale || remembered == empty) {
				remembered = new ScopedCallback(loginGeneration, loginCoordinator, loginJob, 21);
				composer.writeRemembered(remembered);
			}
			Callback loginEffect = (Callback) remembered;
			composer.finishReplaceGroup();
			Effects.disposable(loginCoordinator, loginEffect, composer);
			Modifier fillModifier = androidx.compose.foundation.layout.b.d(Modifier.Companion);
			// The window padding is applied to the fill modifier before the scroll setup wraps it.
			Modifier contentModifier = Layouts.scrollable(0, 1, composer,
					ComposeHelpers.padded(windowPadding.values, fillModifier));
			// enabled stays true; it is used only in the reset confirm check further down.
			boolean enabled = true;
			// The body lambda receives nearly every value and holder derived above; 3072 and 6 are
			// fixed flags for Panels.column.
			Panels.column(contentModifier, null, false,
					Panels.composableLambda(-1233291521,
					new PrinterContentBody(latestAgentDialogCallback, firstSavedState, thirdSavedState,
					secondSavedState, agentConnection, agentScopedFlag, windowPadding, printerState, snapshot, offline,
					accessState, account, controlEntitled, entitlement, printerCatalog, agentItems, restoring,
					setupDialogCallback, fourthSavedState, savedCounter, accessGranted, loginCoordinator, cloudSession,
					onPrinterSelected, aiDiagnosisManager, detailsDialogVisible, actionsDialogVisible,
					onPrinterSettingsSaved, onAgentSettingsRequested, agentInfo, controlEnabled, agentListState,
					cloudClient, refreshTrigger, updateAction, hasBoundAgent, printerActive, configActionsReady,
					restoreReady, configDisabledReason, restoreDisabledReason, scope, requestFactory, updateManager,
					boundEndpoint, actions, loadResult, restorePromptVisible, onLoginRequired, resetInProgress,
					printerMessage, resetResult, onNfcSettingsRequest, resetDialogVisible, loginMessage,
					loginSheetVisible, latestRelease, agentInfoMap, agentStateMap, agentReleaseMap, agentNoteMap,
					installingAgentId, loginBusy, releaseLoading, messageDialogBusy, agentListRefreshing,
					releaseSourceDialogVisible, pendingReleaseAgent, releaseDialogError, selectedReleaseAgent,
					messageDialogMessage, messageDialogShown, runner, saveResult, saveSettingsAndDismissEntry,
					orientationDialogVisible, modeDialogVisible, motionControlDialogVisible,
					emergencyStopDialogVisible, cameraFrozen, notificationEntitled, notificationStatus,
					notificationPermissionNeeded, onCameraFrozenChanged, context, permissionLauncher, releaseInfo,
					workflow, agentLauncher, cloudStatus, monitorText, provider, diagnosisDialogVisible), composer),
					composer, 3072, 6);
			// The dialogs after the column are drawn only while their flag is true. Their dismiss
			// callbacks are built once, and the confirm callback is rebuilt when actions changes.
			if (isPromptShown(motionControlDialogVisible)) {
				MotionControlMode motionMode = printerState.getMotionControlMode();
				composer.beginReplaceGroup(-304148572);
				remembered = composer.readRemembered();
				if (remembered == empty) {
					remembered = new IndexedCallback(motionControlDialogVisible, 18);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-304146291);
				boolean stale = composer.instanceChanged(actions);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new ModeSelectAction(actions, motionControlDialogVisible, 0);
					composer.writeRemembered(remembered);
				}
				Callback confirm = (Callback) remembered;
				composer.finishReplaceGroup();
				MotionDialogs.motionControlDialog(motionMode, dismiss, confirm, composer, 48);
			}
			// The orientation dialog's dismiss callback is rebuilt if its saveable flag holder
			// changes.
			if (isOrientationDialogShown(orientationDialogVisible)) {
				composer.beginReplaceGroup(-304135998);
				boolean stale = composer.valueChanged(orientationDialogVisible);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new IndexedCallback(orientationDialogVisible, 19);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-304133792);
				// The confirm callback is rebuilt when the flag holder changes or
				// onPrinterDialogRequested's slot (bits 19-21) reads 1048576, meaning changed.
				boolean confirmStale = composer.valueChanged(orientationDialogVisible)
						| (dirty2 & 0x380000) == 1048576;
				remembered = composer.readRemembered();
				if (confirmStale || remembered == empty) {
					remembered = new ModeSwitchCallback(onPrinterDialogRequested, orientationDialogVisible, 2);
					composer.writeRemembered(remembered);
				}
				Callback confirm = (Callback) remembered;
				composer.finishReplaceGroup();
				// dirty2 >> 15 & 0xe moves saveSettingsAndDismissEntry's slot (bits 16-18) to bits
				// 1-3, the dialog's first argument; for example, 131072 (changed) becomes 4.
				OrientationDialogs.orientationDialog(saveSettingsAndDismissEntry, dismiss, confirm, composer,
						dirty2 >> 15 & 0xe);
			}
			if (isModeDialogShown(modeDialogVisible)) {
				composer.beginReplaceGroup(-304124484);
				remembered = composer.readRemembered();
				if (remembered == empty) {
					remembered = new IndexedCallback(modeDialogVisible, 20);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-304122476);
				// Only onThemeModeChanged's slot is tested here: bits 13-15 equal to 16384 mean it
				// changed.
				boolean stale = (dirty2 & 0xe000) == 16384;
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new ModeSwitchCallback(onThemeModeChanged, modeDialogVisible, 3);
					composer.writeRemembered(remembered);
				}
				Callback confirm = (Callback) remembered;
				composer.finishReplaceGroup();
				// dirty2 >> 9 & 0xe moves saveResult's slot (bits 10-12) to bits 1-3, so 2048
				// becomes 4, and 0x30 sets a fixed value for the second argument's slot.
				showModeSelector(saveResult, dismiss, confirm, composer, dirty2 >> 9 & 0xe | 0x30);
			}
			// The emergency-stop dialog uses the same dismiss-once and confirm-on-actions-change
			// pattern as the motion dialog, with constant 1 instead of 0.
			if (isSelectorShown(emergencyStopDialogVisible)) {
				EmergencyStopMode stopMode = printerState.getEmergencyStopMode();
				composer.beginReplaceGroup(-304112060);
				remembered = composer.readRemembered();
				if (remembered == empty) {
					remembered = new IndexedCallback(emergencyStopDialogVisible, 21);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-304109773);
				boolean stale = composer.instanceChanged(actions);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new ModeSelectAction(actions, emergencyStopDialogVisible, 1);
					composer.writeRemembered(remembered);
				}
				Callback confirm = (Callback) remembered;
				composer.finishReplaceGroup();
				emergencyStopDialog(stopMode, dismiss, confirm, composer, 48);
			}
			if (isActionsDialogShown(actionsDialogVisible)) {
				composer.beginReplaceGroup(-304100808);
				boolean stale = composer.valueChanged(actionsDialogVisible);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new IndexedCallback(actionsDialogVisible, 22);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				// dirty & 0x7e passes the first two slots through unchanged, because printerState
				// and printerActions are also the dialog's first two arguments.
				PrinterDialogs.printerActionsDialog(printerState, printerActions, dismiss, composer, dirty & 0x7e);
			}
			if (isDetailsDialogShown(detailsDialogVisible)) {
				ActivePrinter activePrinter = printerState.getActivePrinter();
				String printerName = activePrinter.name;
				// The title falls back to printerState.printerName when the active printer's name
				// is blank, and the subtitle is empty when there is no address.
				String title = StringUtils.isBlank(printerName) ? printerState.printerName : printerName;
				String address = activePrinter.address;
				String subtitle = address == null ? "" : address;
				boolean cloudPrinter = activePrinter.source() == PrinterSource.CLOUD;
				boolean loading = (Boolean) detailsLoading.getValue();
				String error = getDetailsError(detailsError);
				composer.beginReplaceGroup(-304084364);
				// The dismiss callback is rebuilt when any of its three holders changes.
				boolean stale = composer.valueChanged(detailsLoading) | composer.valueChanged(detailsError)
						| composer.valueChanged(detailsDialogVisible);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new DialogDismissLambda(detailsLoading, detailsError, detailsDialogVisible, 4);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-304076735);
				// The save action is rebuilt when the scope, the holders, the active printer, the
				// cloud client, actions, loadResult's slot or the visibility holder changes.
				boolean saveStale = composer.instanceChanged(scope) | composer.valueChanged(detailsLoading)
						| composer.valueChanged(detailsError) | composer.instanceChanged(activePrinter)
						| composer.instanceChanged(cloudClient) | composer.instanceChanged(actions)
						| loadResultBits == 67108864 | composer.valueChanged(detailsDialogVisible);
				remembered = composer.readRemembered();
				if (saveStale || remembered == empty) {
					remembered = new AgentDetailsAction(scope, detailsLoading, detailsError, activePrinter,
							cloudClient, actions, loadResult, detailsDialogVisible);
					composer.writeRemembered(remembered);
				}
				ComposeContentAction save = (ComposeContentAction) remembered;
				composer.finishReplaceGroup();
				AppUtils.agentDetailsDialog(title, subtitle, cloudPrinter, loading, error, dismiss, save, composer, 0);
			}
			// The diagnosis sheet needs both its flag and a diagnosis manager; with a null manager
			// a set flag draws nothing.
			if (isSheetShown(diagnosisDialogVisible) && aiDiagnosisManager != null) {
				composer.beginReplaceGroup(-304034468);
				remembered = composer.readRemembered();
				if (remembered == empty) {
					remembered = new IndexedCallback(diagnosisDialogVisible, 23);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				// The flags send aiDiagnosisManager's slot (dirty1 bits 28-30, shifted right 27)
				// to bits 1-3 and monitorText's slot (dirty2 bits 1-3, shifted left 3) to bits
				// 4-6, plus a fixed 0x180. Example: manager changed gives 536870912 >> 27 = 4.
				UiTasks.diagnosisDialog(aiDiagnosisManager, monitorText, dismiss, composer,
						dirty1 >> 27 & 0xe | 0x180 | dirty2 << 3 & 0x70);
			}
			if (isMessageDialogShown(messageDialogShown)) {
				// The message dialog reads its loading flag and text from the holders remembered
				// earlier.
				boolean loading = (Boolean) messageDialogBusy.getValue();
				String message = getMessageText(messageDialogMessage);
				composer.beginReplaceGroup(-304026312);
				remembered = composer.readRemembered();
				if (remembered == empty) {
					remembered = new DialogDismissLambda(messageDialogBusy, messageDialogMessage, messageDialogShown, 5);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-304018627);
				// The confirm action is rebuilt when the scope, runner handle or printerState
				// changes, and it also receives discoveredAgents.
				boolean stale = composer.instanceChanged(scope) | composer.instanceChanged(runnerHandle)
						| composer.instanceChanged(printerState);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					MessageDialogAction action = new MessageDialogAction(scope, messageDialogBusy,
							messageDialogMessage, runnerHandle, printerState, discoveredAgents, messageDialogShown, 4);
					composer.writeRemembered(action);
					remembered = action;
				}
				Callback confirm = (Callback) remembered;
				composer.finishReplaceGroup();
				ComposeHelpers.messageDialog(loading, message, dismiss, confirm, composer, 384);
			}
			// The login sheet shows while its flag is set and no session restore is running.
			// During a restore it stays hidden without the flag being cleared.
			if ((Boolean) loginSheetVisible.getValue() && !restoring) {
				composer.beginReplaceGroup(-303983358);
				boolean stale = composer.instanceChanged(loginGeneration) | composer.instanceChanged(loginCoordinator);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					LoginSheetDismiss sheetDismiss = new LoginSheetDismiss(loginGeneration, loginCoordinator, loginJob,
							loginBusy, loginChallenge, loginWaiting, loginLink, loginPolling, loginConfirming,
							loginMessage, loginSheetVisible, 0);
					composer.writeRemembered(sheetDismiss);
					remembered = sheetDismiss;
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				// The second argument is true when login is not busy, or when it is busy but
				// waiting and not confirming. Example: busy, waiting and not confirming gives
				// true; busy and not waiting gives false.
				Layouts.bottomSheet(dismiss,
						!(Boolean) loginBusy.getValue()
								|| (Boolean) loginWaiting.getValue() && !(Boolean) loginConfirming.getValue(),
						0.0F, 0.0F, 0.0F, 0L,
						Panels.composableLambda(-82925629,
						new LoginSheetContent(loginGeneration, loginCoordinator, accessGranted, cloudSession, activity,
						sessionDetails, scope, loginWaiting, loginLink, loginPolling, loginBusy, loginConfirming,
						loginMessage, loginJob, loginChallenge, loginSheetVisible, sessionRestoreFlag,
						sessionRestoreNote, sessionCounter), composer), composer, 1572864, 60);
			}
			// A pending release agent opens the confirm dialog.
			AgentSettingsItem pending = getPendingReleaseAgent(pendingReleaseAgent);
			if (pending != null) {
				// installing is true when any agent id is being installed, not only the pending
				// one.
				boolean installing = installingAgentId.getValue() != null;
				String error = getReleaseError(releaseDialogError);
				composer.beginReplaceGroup(1691161403);
				remembered = composer.readRemembered();
				if (remembered == empty) {
					remembered = new PairCallback(installingAgentId, pendingReleaseAgent, 22);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(1691164775);
				// The confirm task is rebuilt when the scope, the pending item or the update
				// manager changes.
				boolean stale = composer.instanceChanged(scope) | composer.instanceChanged(pending)
						| composer.instanceChanged(updateManager);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new AgentReleaseAction(scope, pending, installingAgentId, updateManager,
							pendingReleaseAgent, selectedReleaseAgent, releaseDialogError);
					composer.writeRemembered(remembered);
				}
				ComposeContentAction confirm = (ComposeContentAction) remembered;
				composer.finishReplaceGroup();
				releaseConfirmDialog(installing, error, dismiss, confirm, composer, 384);
			}
			// For the release-source dialog, the requestFactory loader is rebuilt with the factory
			// and the cloudClient loader with the client; the loading callback and dismiss are
			// built once.
			if (isDialogShown(releaseSourceDialogVisible)) {
				composer.beginReplaceGroup(-303652754);
				boolean stale = composer.instanceChanged(requestFactory);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					// The trailing 7 here and 8 below are constant arguments of LoaderTask.
					remembered = new LoaderTask(requestFactory, null, 7);
					composer.writeRemembered(remembered);
				}
				Callback loadRelease = (Callback) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-303649876);
				boolean installStale = composer.instanceChanged(cloudClient);
				remembered = composer.readRemembered();
				if (installStale || remembered == empty) {
					remembered = new LoaderTask(cloudClient, null, 8);
					composer.writeRemembered(remembered);
				}
				Callback createInstall = (Callback) remembered;
				remembered = GroupSteps.nextGroup(-303647207, composer);
				if (remembered == empty) {
					remembered = new ValueCallback(releaseLoading, 10);
					composer.writeRemembered(remembered);
				}
				Callback onLoading = (Callback) remembered;
				remembered = GroupSteps.nextGroup(-303645310, composer);
				if (remembered == empty) {
					remembered = new IndexedCallback(releaseSourceDialogVisible, 24);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				releaseSourceDialog(controlEnabled, loadRelease, createInstall, onLoading, dismiss, composer, 27648);
			}
			// A selected release agent opens the release dialog together with the latest release.
			AgentSettingsItem selected = getSelectedReleaseAgent(selectedReleaseAgent);
			if (selected != null) {
				AgentRelease release = (AgentRelease) latestRelease.getValue();
				// installingThis compares the installing id with this agent's id, so an install
				// running for another agent does not mark this one.
				boolean installingThis = Checks.areEqual(installingAgentId.getValue(), selected.agentId());
				composer.beginReplaceGroup(1691205636);
				remembered = composer.readRemembered();
				if (remembered == empty) {
					remembered = new PairCallback(installingAgentId, selectedReleaseAgent, 23);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(1691213851);
				// The install action is rebuilt when the item, scope, manager, either client or
				// loadResult's slot changes, and it writes back into the release and info maps.
				boolean stale = composer.instanceChanged(selected) | composer.instanceChanged(scope)
						| composer.instanceChanged(updateManager) | composer.instanceChanged(cloudClient)
						| composer.instanceChanged(agentClient) | loadResultBits == 67108864;
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					ReleaseInstallAction install = new ReleaseInstallAction(selected, scope, latestRelease,
							agentStateMap, selectedReleaseAgent, agentReleaseMap, agentInfoMap, agentNoteMap,
							installingAgentId, updateManager, cloudClient, agentClient, loadResult,
							pendingReleaseAgent, releaseDialogError);
					composer.writeRemembered(install);
					remembered = install;
				}
				ValueProvider confirm = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				agentReleaseDialog(selected, release, installingThis, dismiss, confirm, composer, 3072);
			}
			// The restore prompt's dismiss is rebuilt on printerState or flag holder changes. Its
			// confirm is also rebuilt on endpoint, actions, scope and loadResult's slot changes.
			if (isRestorePromptShown(restorePromptVisible)) {
				composer.beginReplaceGroup(-303495505);
				boolean stale = composer.instanceChanged(printerState) | composer.valueChanged(restorePromptVisible);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new PromptDismiss(25, printerState, restorePromptVisible);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-303490579);
				boolean confirmStale = composer.instanceChanged(boundEndpoint) | composer.instanceChanged(actions)
						| composer.instanceChanged(printerState) | composer.instanceChanged(scope)
						| loadResultBits == 67108864 | composer.valueChanged(restorePromptVisible);
				remembered = composer.readRemembered();
				if (confirmStale || remembered == empty) {
					BackupRestoreAction restore = new BackupRestoreAction(boundEndpoint, actions, printerState, scope,
							loadResult, restorePromptVisible);
					composer.writeRemembered(restore);
					remembered = restore;
				}
				ValueProvider confirm = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				// restoringConfig is passed as the first argument of the action dialog.
				showActionDialog(restoringConfig, dismiss, confirm, composer, 0);
			}
			// For the reset dialog, busy is read from resetInProgress on each pass.
			if (isResetDialogShown(resetDialogVisible)) {
				boolean busy = (Boolean) resetInProgress.getValue();
				composer.beginReplaceGroup(-303471823);
				boolean stale = composer.valueChanged(resetInProgress) | composer.valueChanged(resetDialogVisible);
				remembered = composer.readRemembered();
				if (stale || remembered == empty) {
					remembered = new PairCallback(resetInProgress, resetDialogVisible, 24);
					composer.writeRemembered(remembered);
				}
				ValueProvider dismiss = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				composer.beginReplaceGroup(-303468424);
				// loginPanelInitialTab's slot is bits 13-15 of dirty1. With 16384 (changed), the
				// (dirty1 & 0x6000) == 16384 test is true. With 8192 (unchanged), 8192 ^ 0x6000 =
				// 16384 is not greater than 16384, so the term is false. Because enabled is true,
				// the loadResult term reduces to loadResultBits == 67108864.
				boolean confirmStale = composer.instanceChanged(printerState) | composer.instanceChanged(scope)
						| composer.valueChanged(resetInProgress) | composer.instanceChanged(cloudClient)
						| composer.instanceChanged(actions)
						| (((dirty1 & 0xe000) ^ 0x6000) > 16384 && composer.valueChanged(loginPanelInitialTab)
								|| (dirty1 & 0x6000) == 16384)
						| composer.valueChanged(resetResult) | (loadResultBits != 67108864 ? false : enabled)
						| composer.valueChanged(resetDialogVisible);
				remembered = composer.readRemembered();
				if (confirmStale || remembered == empty) {
					ResetConfigAction reset = new ResetConfigAction(printerState, scope, resetInProgress, cloudClient,
							actions, loginPanelInitialTab, loadResult, resetResult, resetDialogVisible);
					composer.writeRemembered(reset);
					remembered = reset;
				}
				ValueProvider confirm = (ValueProvider) remembered;
				composer.finishReplaceGroup();
				showConfirmDialog(busy, dismiss, confirm, composer, 0);
			}
			// Closes the movable group opened with the sync-marker key.
			composer.endGroup(false);
		} else {
			// On a skip, the output from the previous pass stays in place.
			composer.skipToGroupEnd();
		}
		// A non-null restart scope gets a restart object holding all 28 value arguments and the
		// original changed word.
		RestartScope restartScope = composer.finishRestartGroup();
		if (restartScope != null) {
			restartScope.updateScope(new PrinterContentRestart(printerState, printerActions, loginCoordinator,
					cloudSession, cloudClient, agentClient, onNfcSettingsRequest, printerCatalog, loadResult,
					agentConnection, refreshHandler, agentListState, refreshTrigger, onLoginRequired,
					loginPanelInitialTab, setupDialogCallback, onPrinterSelected, onPrinterSettingsSaved,
					onAgentSettingsRequested, aiDiagnosisManager, monitorText, cameraFrozen, onCameraFrozenChanged,
					saveResult, onThemeModeChanged, saveSettingsAndDismissEntry, onPrinterDialogRequested,
					onAgentDialogRequested, changed));
		}
	}

	/**
	 * Receives the outcome of one login request started at requestGeneration. The result is either
	 * a LoginPayload or a Failure.
	 */
	public static final void onLoginResult(AtomicLong generation, UiScope scope, ObservableState inProgress,
			SessionDetails sessionDetails, ObservableState accountState, ObservableState pollingState,
			ObservableState linkState, ObservableState waitingState, ObservableState messageState,
			ObservableState busyState, ObservableState pendingState, ObservableState jobState, Object result,
			CloudSessionManager cloudSession, long requestGeneration) {
		// Results from an outdated login attempt are ignored.
		if (generation.get() == requestGeneration) {
			// On success, the in-progress flag is set, a LoginCompletionTask holding all the
			// holders is launched in scope, and its job is stored in jobState.
			if (!(result instanceof Failure)) {
				LoginPayload payload = (LoginPayload) result;
				setFlag(inProgress, true);
				jobState.setValue(UiTasks.launch(scope, null, null,
						new LoginCompletionTask(sessionDetails, generation, requestGeneration, cloudSession, payload,
								accountState, pollingState, linkState, waitingState, messageState, busyState,
								inProgress, pendingState, jobState, null),
						3));
			}
			// exceptionOf gives null for a success, so only failures enter the block below, and
			// the generation is checked again before any failure state is written.
			Throwable error = ResultKt.exceptionOf(result);
			if (error != null && generation.get() == requestGeneration) {
				// The message is a fixed prefix formatted together with the error.
				messageState.setValue(ErrorMessages.format("\u767b\u5f55\u5931\u8d25", error));
				// The link is cleared only while polling; otherwise it keeps its current value.
				if ((Boolean) pollingState.getValue()) {
					linkState.setValue(null);
				}
				// Busy, in-progress and pending are all cleared, so the sheet returns to idle and
				// a new attempt can start.
				busyState.setValue(Boolean.FALSE);
				setFlag(inProgress, false);
				pendingState.setValue(null);
			}
		}
	}


}
