/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * composer and changed flags. Variant 1 calls SettingsSectionsKt.SettingsDetailItem and variant 0
 * calls MotionControls.MotionBarsControl. Both calls share the generic slots first to sixth,
 * callbacks A to C, the modifier, the three booleans and the three changed words. The type each
 * slot holds therefore depends on which constructor set the variant.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposableLambda5 implements ComposeContentAction {
    /**
     * Only the constructors set this: 1 from the settings constructor and 0 from the motion bars
     * one. invoke sends every value other than 1 to the motion bars call.
     */
    public final int variant;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final Object fourth;
    public final ValueProvider callbackA;
    public final Object fifth;
    public final ValueProvider callbackB;
    public final Object sixth;
    public final ValueProvider callbackC;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final boolean active;

    /**
     * Settings item (variant 1): label is paired with callback, label1 with callback1 and label2
     * with callback2. The pairs land in fourth/callbackA, fifth/callbackB and sixth/callbackC, and
     * invoke casts those slots back to String and passes each pair side by side.
     */
    public ComposableLambda5(String entry, String text, ImageVector material, Modifier modifier, boolean enabled, boolean loading, boolean active, String label, ValueProvider callback, String label1, ValueProvider callback1, String label2, ValueProvider callback2, int changed, int changed1, int changed2) {
        this.variant = 1;
        this.first = entry;
        this.second = text;
        this.third = material;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.active = active;
        this.fourth = label;
        this.callbackA = callback;
        this.fifth = label1;
        this.callbackB = callback1;
        this.sixth = label2;
        this.callbackC = callback2;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Motion bars (variant 0): fourth holds the axis homing callback, fifth the jog action and
     * sixth the content of the actions row. callbackA, callbackB and callbackC are home all, home
     * XY and release the motors. The casts in invoke depend on this mapping.
     */
    public ComposableLambda5(PrinterSnapshot device, ConnectionRoute route, MotionControlAvailability availability, Callback onHomeAxis, ComposeContentAction onJog, Modifier modifier, ValueProvider onHomeAll, ValueProvider onHomeXy, ValueProvider onRelease, ComposableContent2 actionsContent, boolean enabled, boolean loading, boolean active, int changed, int changed1, int changed2) {
        this.variant = 0;
        this.first = device;
        this.second = route;
        this.third = availability;
        this.fourth = onHomeAxis;
        this.fifth = onJog;
        this.modifier = modifier;
        this.callbackA = onHomeAll;
        this.callbackB = onHomeXy;
        this.callbackC = onRelease;
        this.sixth = actionsContent;
        this.enabled = enabled;
        this.loading = loading;
        this.active = active;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch(this.variant) {
            case 1: {
                ((Integer)changedFlags).intValue();
                // The first changed word reaches mixBits with its lowest bit forced on, so 6
                // becomes 7 first. The second goes through mixBits as it is, and the third is
                // passed unchanged.
                SettingsSectionsKt.SettingsDetailItem(((String)this.first), ((String)this.second), ((ImageVector)this.third), this.modifier, this.enabled, this.loading, this.active, ((String)this.fourth), this.callbackA, ((String)this.fifth), this.callbackB, ((String)this.sixth), this.callbackC, (UiComposer.of(composer)), CommonUtilsKt.mixBits(this.changed | 1), CommonUtilsKt.mixBits(this.changed1), this.changed2);
                return Unit.INSTANCE;
            }
        }
        ((Integer)changedFlags).intValue();
        // Reached for variant 0. Each slot cast succeeds because the motion bars constructor
        // stored values of exactly these types in those slots.
        MotionControls.MotionBarsControl(((PrinterSnapshot)this.first), ((ConnectionRoute)this.second), ((MotionControlAvailability)this.third), ((Callback)this.fourth), ((ComposeContentAction)this.fifth), this.modifier, this.callbackA, this.callbackB, this.callbackC, ((ComposableContent2)this.sixth), this.enabled, this.loading, this.active, (UiComposer.of(composer)), CommonUtilsKt.mixBits(this.changed | 1), CommonUtilsKt.mixBits(this.changed1), this.changed2);
        return Unit.INSTANCE;
    }
}
