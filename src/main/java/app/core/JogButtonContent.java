// A bar jog button's content (MotionBarsLayout.jogButtons): the signed step (JogControls.JogStepLabel).
package app.core;

import kotlin.Unit;

public final class JogButtonContent implements ComposeContentAction {
    public final double distance;
    public final boolean enabled;
    public final ThemeColors colors;
    public final boolean compact;
    public final boolean shortHeight;
    /**
     * This packs a TextUnit. JogStepLabel reads the low 32 bits as the float size and the bits
     * under 0xFF00000000 as the unit type.
     */
    public final long labelSize;

    public JogButtonContent(double distance, boolean enabled, ThemeColors colors, boolean compact, boolean shortHeight, long labelSize) {
        this.distance = distance;
        this.enabled = enabled;
        this.colors = colors;
        this.compact = compact;
        this.shortHeight = shortHeight;
        this.labelSize = labelSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // Skipping needs both conditions. The low two flag bits must equal 2 (nothing changed, not
        // forced), and the composer must allow skipping. For example, flags 2 skip, while 3 (force
        // bit set) draws the label again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing 0 as the changed flags leaves JogStepLabel to compare its arguments itself.
            JogControls.JogStepLabel(this.distance, this.enabled, this.colors, this.labelSize, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
