/*
 * Composable bodies for SettingsWorkbenchGroup, chosen by kind. Kind 0 shows the motion control
 * mode selector through mL0.al, kind 1 the emergency stop mode selector, and any other kind a
 * "管理摄像头" row whose subtitle is built from the webcam count. Each body remembers a
 * WorkbenchStateSetter over the callbacks state, with code 0, 1 or 3. Each case skips its work
 * when the flag test and composer.ag() say nothing changed, and calls A() instead.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import app.core.AR;
import app.core.GR;
import app.core.UG0;
import app.core.mL0;
import app.core.ns;
import app.core.q00;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Bodies of the three SettingsWorkbenchGroup sections, selected by {@code kind}.
 */
public final class SettingsWorkbenchContent implements GR {
    /**
     * Only 0 and 1 have their own cases; every other value shows the camera row.
     */
    public final int kind;
    public final SettingsPrinterUiState model;
    /**
     * Handed to every WorkbenchStateSetter this class creates.
     */
    public final MutableState callbacks;

    public SettingsWorkbenchContent(SettingsPrinterUiState model, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.callbacks = state;
    }

    @Override
    public final Object h(Object content, Object composer, Object state) {
        switch (kind) {
            case 0 -> {
                androidx.compose.foundation.layout.ColumnScope SettingsWorkbenchGroup = (androidx.compose.foundation.layout.ColumnScope) content;
                UiComposer composer2 = UiComposer.of(composer);
                int i = ((Number) state).intValue();
                q00.t(SettingsWorkbenchGroup, "$this$SettingsWorkbenchGroup");
                if ((i & 17) != 16 || !composer2.ag()) {
                    MotionControlMode motionControlMode = model.motionControlMode;
                    composer2.G(422142461);
                    Object objRememberedValue = composer2.as();
                    // Built only when the slot is empty. Unlike the camera case, this case does
                    // not check callbacks for changes.
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new WorkbenchStateSetter(callbacks, 0);
                        composer2.Q(objRememberedValue);
                    }
                    AR valueProvider = (AR) objRememberedValue;
                    composer2.r(false);
                    // Takes the current mode from model with the setter as the value provider and
                    // flag value 48.
                    mL0.al(motionControlMode, valueProvider, composer2, 48);
                } else {
                    composer2.A();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                androidx.compose.foundation.layout.ColumnScope SettingsWorkbenchGroup2 = (androidx.compose.foundation.layout.ColumnScope) content;
                UiComposer composer3 = UiComposer.of(composer);
                int i2 = ((Number) state).intValue();
                q00.t(SettingsWorkbenchGroup2, "$this$SettingsWorkbenchGroup");
                // Same skip test as in the other cases, written with the branches swapped.
                if ((i2 & 17) == 16 && composer3.ag()) {
                    composer3.A();
                } else {
                    EmergencyStopButtonMode emergencyStopButtonMode = model.emergencyStopButtonMode;
                    composer3.G(422169053);
                    Object objRememberedValue2 = composer3.as();
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new WorkbenchStateSetter(callbacks, 1);
                        composer3.Q(objRememberedValue2);
                    }
                    AR valueProvider2 = (AR) objRememberedValue2;
                    composer3.r(false);
                    AgentSettingsPanels.emergencyStopModeSelector(emergencyStopButtonMode, valueProvider2, composer3, 48);
                }
                return Unit.INSTANCE;
            }
            default -> {
                androidx.compose.foundation.layout.ColumnScope SettingsWorkbenchGroup3 = (androidx.compose.foundation.layout.ColumnScope) content;
                UiComposer composer4 = UiComposer.of(composer);
                int i3 = ((Number) state).intValue();
                q00.t(SettingsWorkbenchGroup3, "$this$SettingsWorkbenchGroup");
                if ((i3 & 17) != 16 || !composer4.ag()) {
                    // Subtitle built from the webcam count and a fixed suffix, so it follows
                    // model.webcams on each recomposition.
                    String strC = Utils.prefixWithInt(model.webcams.size(), " 个画面 · 手动添加 / 自动发现");
                    androidx.compose.ui.graphics.vector.ImageVector image = UG0.c();
                    composer4.G(421839313);
                    MutableState state2 = callbacks;
                    // Here a changed callbacks state also rebuilds the setter, not only an empty
                    // slot.
                    boolean zChanged = composer4.g(state2);
                    Object objRememberedValue3 = composer4.as();
                    if (zChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new WorkbenchStateSetter(state2, 3);
                        composer4.Q(objRememberedValue3);
                    }
                    AR valueProvider3 = (AR) objRememberedValue3;
                    composer4.r(false);
                    // The setter is wrapped by ClearCallback.of. The fixed strings "管理摄像头" and
                    // "cameras", the image, true and flag value 27654 go to openActionRow.
                    AgentSettingsPanels.openActionRow("管理摄像头", strC, image, true, "cameras", ClearCallback.of(valueProvider3), composer4, 27654);
                } else {
                    composer4.A();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
