/*
 * Draws the button row of a camera panel as a Compose content lambda: first a back or close
 * button, then buttons picked by the ordinal of the CameraPanelMode held in modeState. Each click
 * handler is an action object kept in the composer's remembered slots and rebuilt only when its
 * keys change. The handlers get the shared MutableState objects, so they read and write panel
 * state when clicked instead of capturing values. Enabled flags combine the enabled field,
 * settings.cameraNotice and the value PrintDeckHelpers.readLoading reads from errorState.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import androidx.compose.foundation.layout.ColumnScope;

public final class ScanScreen implements ComposeContentAction {
    public final ValueProvider navigator;
    public final CoroutineScope coroutineScope;
    public final Repository viewModel;
    public final CameraOperationContext actions;
    public final Context context;
    public final boolean enabled;
    public final CameraDialogState settings;
    public final MutableState modeState;
    public final MutableState listState;
    public final Counter2 callbacks;
    public final MutableState selectedState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState deviceState;
    public final MutableState pageState;
    public final MutableState videoState;
    public final MutableState scanState;
    public final MutableState resultState;
    public final MutableState streamState;
    public final MutableState countState;
    public final MutableState filterState;
    public final MutableState sortState;

    public ScanScreen(ValueProvider navigator, CoroutineScope coroutineScope, Repository viewModel, CameraOperationContext actions, Context context, boolean enabled, CameraDialogState settings, ColumnScope contentScope, MutableState modeState, MutableState listState, Counter2 callbacks, MutableState selectedState, MutableState errorState, MutableState loadingState, MutableState deviceState, MutableState pageState, MutableState videoState, MutableState scanState, MutableState resultState, MutableState streamState, MutableState countState, MutableState filterState, MutableState sortState) {
        this.navigator = navigator;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.actions = actions;
        this.context = context;
        this.enabled = enabled;
        this.settings = settings;
        this.modeState = modeState;
        this.listState = listState;
        this.callbacks = callbacks;
        this.selectedState = selectedState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.deviceState = deviceState;
        this.pageState = pageState;
        this.videoState = videoState;
        this.scanState = scanState;
        this.resultState = resultState;
        this.streamState = streamState;
        this.countState = countState;
        this.filterState = filterState;
        this.sortState = sortState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        MutableState videoState = this.videoState;
        UiComposer composer = UiComposer.of(composerArg);
        Unit unit = Unit.INSTANCE;
        int changedFlags = ((Number) changedArg).intValue();
        // A value of 2 in the low two bits means the changed flags report nothing changed. Only
        // then, and only when the composer allows skipping, is the previous output kept.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            MutableState modeState = this.modeState;
            // The label is "关闭" (close) when the mode is LIST and "返回" (back) otherwise.
            String backLabel = ((CameraPanelMode) modeState.getValue()) == CameraPanelMode.LIST ? "关闭" : "返回";
            composer.startReplaceableGroup(-587799567);
            // Keyed only on navigator, so the action built on first composition keeps the state
            // objects it captured until navigator changes.
            boolean changed = composer.changed(this.navigator);
            Object rememberedValue = composer.rememberedValue();
            Object empty = DefaultLayoutSpec.DEFAULT;
            if (changed || rememberedValue == empty) {
                // Most actions below receive the same callbacks, selected, error, loading, device
                // and page states, so they all work on one shared view of the panel.
                PanelNavigationAction toggleModeAction = new PanelNavigationAction(this.navigator, modeState, this.listState, this.callbacks, this.selectedState, this.errorState, this.loadingState, this.deviceState, this.pageState, 3);
                composer.updateRememberedValue(toggleModeAction);
                rememberedValue = toggleModeAction;
            }
            ValueProvider actionReference = (ValueProvider) rememberedValue;
            composer.end(false);
            // The back button is drawn in every mode with ButtonStyle.GHOST.
            ComposeComponents.ActionButton(backLabel, (ValueProvider) actionReference, null, false, ButtonStyle.GHOST, false, composer, 24576, 44);
            // Ordinals 0 to 3 each draw their own buttons, ordinal 4 draws none, and any other
            // value ends in a throw. Each branch wraps its work in its own replaceable group.
            int ordinal = ((CameraPanelMode) modeState.getValue()).ordinal();
            Context context = this.context;
            boolean enabled = this.enabled;
            CameraOperationContext actions = this.actions;
            Repository viewModel = this.viewModel;
            CoroutineScope coroutineScope = this.coroutineScope;
            MutableState errorState = this.errorState;
            if (ordinal == 0) {
                composer.startReplaceableGroup(-1041771815);
                composer.startReplaceableGroup(-587793601);
                // Rebuilt when the scope, viewModel, actions or context instance changes, or on
                // first composition.
                boolean discoverChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel) | composer.changed(actions) | composer.changedInstance(null) | composer.changedInstance(context);
                Object discoverValue = composer.rememberedValue();
                if (discoverChanged || discoverValue == empty) {
                    AutoDiscoverAction autoDiscoverAction = new AutoDiscoverAction(this.videoState, this.scanState, this.listState, this.resultState, this.callbacks, this.selectedState, this.errorState, this.loadingState, this.deviceState, this.pageState, modeState, this.streamState, this.context, this.viewModel, this.actions, this.coroutineScope);
                    composer.updateRememberedValue(autoDiscoverAction);
                    discoverValue = autoDiscoverAction;
                }
                ValueProvider autoDiscover = (ValueProvider) discoverValue;
                composer.end(false);
                // busy comes from PrintDeckHelpers.readLoading on errorState and gates most
                // buttons below.
                boolean busy = PrintDeckHelpers.readLoading(errorState);
                CameraDialogState settings = this.settings;
                // Auto-discover ("自动发现") needs busy to be false, enabled to be set, and no camera
                // notice in settings.
                ComposeComponents.ActionButton("自动发现", autoDiscover, null, !busy && enabled && settings.cameraNotice == null, ButtonStyle.SECONDARY, false, composer, 24582, 36);
                composer.startReplaceableGroup(-587777401);
                Object manualValue = composer.rememberedValue();
                // No keys: the manual-add action is created once for this slot and reused on every
                // later recomposition.
                if (manualValue == empty) {
                    DeferredAction deferredAction = new DeferredAction(this.videoState, this.scanState, this.listState, this.callbacks, this.selectedState, this.errorState, this.loadingState, this.deviceState, this.pageState, modeState);
                    composer.updateRememberedValue(deferredAction);
                    manualValue = deferredAction;
                }
                ValueProvider manualAdd = (ValueProvider) manualValue;
                composer.end(false);
                // Manual add ("手动添加") checks errorState's Boolean value directly, plus the absence
                // of a camera notice; it ignores enabled.
                ComposeComponents.ActionButton("手动添加", manualAdd, null, !((Boolean) errorState.getValue()).booleanValue() && settings.cameraNotice == null, null, false, composer, 54, 52);
                composer.end(false);
            } else if (ordinal == 1) {
                composer.startReplaceableGroup(-1040843737);
                Object configResult;
                // Validation runs on every recomposition. Any Throwable, not only exceptions,
                // becomes a Result failure, so configFailed is true whenever the current
                // ExternalCameraConfig is rejected.
                try {
                    CommonUtilsKt.validateCameraConfig((ExternalCameraConfig) videoState.getValue());
                    configResult = unit;
                } catch (Throwable th) {
                    configResult = ResultKt.createFailure(th);
                }
                boolean configFailed = configResult instanceof Failure;
                composer.startReplaceableGroup(-587760802);
                Object testFrameValue = composer.rememberedValue();
                // The test-frame action ("测试画面") is also created once, holding videoState,
                // loadingState and deviceState.
                if (testFrameValue == empty) {
                    testFrameValue = new AspectRatioAction(videoState, this.loadingState, this.deviceState, 3);
                    composer.updateRememberedValue(testFrameValue);
                }
                ValueProvider testFrame = (ValueProvider) testFrameValue;
                composer.end(false);
                boolean testFrameEnabled;
                if (!configFailed && !PrintDeckHelpers.readLoading(errorState) && enabled) {
                    testFrameEnabled = true;
                } else {
                    testFrameEnabled = false;
                }
                ComposeComponents.ActionButton("测试画面", testFrame, null, testFrameEnabled, ButtonStyle.SECONDARY, false, composer, 24630, 36);
                composer.startReplaceableGroup(-587751479);
                // The save action ("保存") is rebuilt when the scope, viewModel or actions instance
                // changes.
                boolean saveChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel) | composer.changed(actions);
                Object saveValue = composer.rememberedValue();
                if (saveChanged || saveValue == empty) {
                    SaveAction saveAction = new SaveAction(this.videoState, this.viewModel, this.actions, modeState, this.coroutineScope, this.callbacks, this.selectedState, this.errorState, this.loadingState, this.deviceState, this.pageState);
                    composer.updateRememberedValue(saveAction);
                    saveValue = saveAction;
                }
                ValueProvider save = (ValueProvider) saveValue;
                composer.end(false);
                // Save is enabled for a valid config when not busy, and ignores enabled. The same
                // busy value is also passed as the sixth argument.
                ComposeComponents.ActionButton("保存", save, null, !configFailed && !PrintDeckHelpers.readLoading(errorState), null, PrintDeckHelpers.readLoading(errorState), composer, 6, 20);
                composer.end(false);
            } else if (ordinal == 2) {
                composer.startReplaceableGroup(-587738988);
                composer.startReplaceableGroup(-587738063);
                // Re-search ("重新搜索") uses the same keys as auto-discover, and its button is
                // enabled when not busy and enabled is set.
                boolean rescanChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel) | composer.changed(actions) | composer.changedInstance(null) | composer.changedInstance(context);
                Object rescanValue = composer.rememberedValue();
                if (rescanChanged || rescanValue == empty) {
                    RescanAction rescanAction = new RescanAction(this.streamState, this.context, this.viewModel, this.actions, this.coroutineScope, this.callbacks, this.selectedState, this.errorState, this.loadingState, this.deviceState, this.pageState);
                    composer.updateRememberedValue(rescanAction);
                    rescanValue = rescanAction;
                }
                ValueProvider rescanReference = (ValueProvider) rescanValue;
                composer.end(false);
                ComposeComponents.ActionButton("重新搜索", (ValueProvider) rescanReference, null, !PrintDeckHelpers.readLoading(errorState) && enabled, null, false, composer, 6, 52);
                composer.end(false);
            } else if (ordinal == 3) {
                composer.startReplaceableGroup(-587734304);
                composer.startReplaceableGroup(-587733361);
                // The read-stream action ("读取视频流") is keyed like save. Its button passes
                // errorState's raw Boolean as the sixth argument, where save passes readLoading's
                // result.
                boolean streamChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel) | composer.changed(actions);
                Object streamValue = composer.rememberedValue();
                if (streamChanged || streamValue == empty) {
                    ActionTask2 actionTask2 = new ActionTask2(this.countState, this.videoState, this.viewModel, this.actions, this.listState, this.filterState, this.sortState, modeState, this.coroutineScope, this.callbacks, this.selectedState, this.errorState, this.loadingState, this.deviceState, this.pageState);
                    composer.updateRememberedValue(actionTask2);
                    streamValue = actionTask2;
                }
                ValueProvider readStream = (ValueProvider) streamValue;
                composer.end(false);
                ComposeComponents.ActionButton("读取视频流", readStream, null, !PrintDeckHelpers.readLoading(errorState) && enabled, null, (Boolean) errorState.getValue(), composer, 6, 20);
                composer.end(false);
            } else if (ordinal == 4) {
                // Ordinal 4 opens and closes an empty group, so the slot table shape stays
                // consistent while no extra buttons are drawn.
                composer.startReplaceableGroup(-587705329);
                composer.end(false);
            } else {
                // Any other ordinal throws whatever Utils.createGroupMarker returns.
                throw Utils.createGroupMarker(-587794715, composer, false);
            }
        } else {
            // Skipping reuses the group's previous output, and no remembered action is touched.
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
