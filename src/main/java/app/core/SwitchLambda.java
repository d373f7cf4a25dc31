/*
 * A composable lambda that calls MotionControls.LevelingAction again with the captured state,
 * config, callback, modifier, enabled and visible flags and call flags.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class SwitchLambda implements ComposeContentAction {
    public final ControlUiState state;
    /**
     * Selects the branch taken in invoke.
     */
    public final /* synthetic */ int kind;
    public final MotionControlAvailability config;
    public final Callback callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    public final int extraFlags;

    public SwitchLambda(ControlUiState state, MotionControlAvailability config, Callback callback, Modifier modifier, boolean z, boolean z2, int i, int i2, int i3) {
        this.kind = i3;
        this.state = state;
        this.config = config;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = z;
        this.visible = z2;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        // Every kind value, 0 or any other, runs the same call with the same arguments.
        switch (this.kind) {
            case 0:
                // The Integer argument is touched only through getClass, so a null throws, but its
                // value is otherwise ignored.
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // Setting bit 0 before CommonUtilsKt.mixBits forces the low flag on. For example,
                // flags 6 become 7 before mixing.
                int updatedFlags = CommonUtilsKt.mixBits(this.flags | 1);
                MotionControlAvailability config = this.config;
                boolean z = this.visible;
                int i = this.extraFlags;
                MotionControls.LevelingAction(this.state, config, this.callback, this.modifier, this.enabled, z, composer, updatedFlags, i);
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                int updatedFlags2 = CommonUtilsKt.mixBits(this.flags | 1);
                MotionControlAvailability config2 = this.config;
                boolean z2 = this.visible;
                int i2 = this.extraFlags;
                MotionControls.LevelingAction(this.state, config2, this.callback, this.modifier, this.enabled, z2, composer2, updatedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
