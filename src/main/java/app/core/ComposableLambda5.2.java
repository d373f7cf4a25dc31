// The rest of class ComposableLambda5: variant 0 (the motion bars' restart), whose names are not joined yet.
// It moves back into ComposableLambda5.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public abstract class ComposableLambda5 {
    /**
     * Motion bars (variant 0): fourth holds the command callback, fifth the control-event action
     * and sixth the beforeBars content. callbackA, callbackB and callbackC are refresh, advanced
     * and emergency stop. The casts in invoke depend on this mapping.
     */
    public ComposableLambda5(PrinterSnapshot device, ConnectionRoute route, MotionControlAvailability availability, Callback onCommand, ComposeContentAction onControlEvent, Modifier modifier, ValueProvider onRefreshStatus, ValueProvider onOpenAdvanced, ValueProvider onEmergencyStop, ComposableContent2 beforeBars, boolean enabled, boolean loading, boolean active, int changed, int changed1, int changed2) {
        this.variant = 0;
        this.first = device;
        this.second = route;
        this.third = availability;
        this.fourth = onCommand;
        this.fifth = onControlEvent;
        this.modifier = modifier;
        this.callbackA = onRefreshStatus;
        this.callbackB = onOpenAdvanced;
        this.callbackC = onEmergencyStop;
        this.sixth = beforeBars;
        this.enabled = enabled;
        this.loading = loading;
        this.active = active;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer)changedFlags).intValue();
        // Any variant other than 1 lands here; the constructors only ever set 0 or 1.
        MotionControls.MotionBarsControl(((PrinterSnapshot)this.first), ((ConnectionRoute)this.second), ((MotionControlAvailability)this.third), ((Callback)this.fourth), ((ComposeContentAction)this.fifth), this.modifier, this.callbackA, this.callbackB, this.callbackC, ((ComposableContent2)this.sixth), this.enabled, this.loading, this.active, (UiComposer.of(composer)), CommonUtilsKt.mixBits(this.changed | 1), CommonUtilsKt.mixBits(this.changed1), this.changed2);
        return Unit.INSTANCE;
    }
}
