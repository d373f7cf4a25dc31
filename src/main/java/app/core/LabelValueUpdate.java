// Restart block of SpoolScreensKt.drawLabelValue: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Keeps one drawLabelValue call's label, value, subtitle flag and change flags so the runtime can
 * repeat the call unchanged.
 */
public final class LabelValueUpdate implements ComposeContentAction {
    public final String label;
    public final String value;
    public final boolean subtitle;
    public final int changed;
    public final int kind;

    public LabelValueUpdate(String label, String value, boolean subtitle, int changed, int kind) {
        this.label = label;
        this.value = value;
        this.subtitle = subtitle;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The first invoke argument becomes the composer, and the second must be an Integer;
        // changed 2 is sent as updateChangedFlags(3).
        SpoolScreensKt.drawLabelValue(this.label, this.value, this.subtitle, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
