// Restart block of SpoolScreensKt.drawTextLabel: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * This keeps every drawTextLabel argument so the runtime can rerun that function unchanged.
 */
public final class TextLabelUpdate implements ComposeContentAction {
    public final String text;
    public final float weight;
    public final long color;
    public final boolean compact;
    public final boolean centered;
    public final int dense;
    public final int changed;
    public final int state;

    public TextLabelUpdate(String text, float weight, long color, boolean compact, boolean centered, int dense, int changed, int state) {
        this.text = text;
        this.weight = weight;
        this.color = color;
        this.compact = compact;
        this.centered = centered;
        this.dense = dense;
        this.changed = changed;
        this.state = state;
    }

    /**
     * obj must be the composer (UiComposer.of wraps it), and the Integer obj2 is not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The stored flags get bit 1 (the force bit) before the rerun, so it does not skip. The
        // state value goes unchanged into the slot after the flags.
        SpoolScreensKt.drawTextLabel(this.text, this.weight, this.color, this.compact, this.centered, this.dense, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.state);
        return Unit.INSTANCE;
    }
}
