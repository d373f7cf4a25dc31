// A bar's home button content (MotionBarsLayout): the axis in its homing colour (JogControls.AxisHomeLabel).
package app.core;

import kotlin.Unit;

/**
 * Captured state for one axis's home button, invoked as a two-argument composable lambda with the
 * composer and the change flags.
 */
public final class HomeButtonContent implements ComposeContentAction {
    public final MotionControlAvailability availability;
    public final long axisColor;
    public final ThemeColors colors;
    public final boolean narrow;
    public final String axis;
    public final boolean compact;
    public final float barHeight;

    public HomeButtonContent(MotionControlAvailability availability, long axisColor, ThemeColors colors, boolean narrow, String axis, boolean compact, float barHeight) {
        this.availability = availability;
        this.axisColor = axisColor;
        this.colors = colors;
        this.narrow = narrow;
        this.axis = axis;
        this.compact = compact;
        this.barHeight = barHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // Low change bits equal to 2 mean the caller reports no change, so a skipping composer can
        // jump to the group end without redrawing the label.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the availability's enabled flag is read from availability. The label is
            // composed with a changed mask of 0.
            JogControls.AxisHomeLabel(this.availability.enabled, this.axisColor, this.narrow, this.axis, this.compact, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
