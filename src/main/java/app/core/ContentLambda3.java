/*
 * Holds the arguments of one ExtruderControlsKt.ValueSlider call and replays them whenever it is
 * invoked with a composer, always returning Unit.
 */
package app.core;

import kotlin.Unit;

public final class ContentLambda3 implements FR {
    public final String title;
    public final String subtitle;
    public final float scale;
    public final BR style;
    public final FloatRangeBounds modifier;
    public final boolean enabled;
    public final int count;
    public final AR action;
    public final int padding;
    public final int maxLines;

    public ContentLambda3(String title, String subtitle, float scale, BR style,
                          FloatRangeBounds modifier, boolean enabled, int count,
                          AR action, int padding, int maxLines) {
        this.title = title;
        this.subtitle = subtitle;
        this.scale = scale;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.count = count;
        this.action = action;
        this.padding = padding;
        this.maxLines = maxLines;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        UiComposer composer2 = UiComposer.of(composer);
        // getClass() throws NullPointerException on a null changed, even though the value is
        // otherwise unused.
        changed.getClass();
        // Bit 0 is forced on, e.g. padding 6 becomes 7, and the result goes through Mo.B into the
        // argument after the composer.
        int i = (this.padding | 1);
        ExtruderControlsKt.ValueSlider(this.title, this.subtitle, this.scale, this.style, this.modifier, this.enabled, this.count, this.action, composer2, Mo.B(i), this.maxLines);
        return Unit.INSTANCE;
    }
}
