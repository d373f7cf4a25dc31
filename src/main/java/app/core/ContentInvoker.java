/*
 * Captures a string, a flag, a float and a provider; invoke resolves the composer from its first
 * argument and forwards all four values to h11.v with changed flags built from 1.
 */
package app.core;

import kotlin.Unit;

public final class ContentInvoker implements ComposeContentAction {
    public final String enabled;
    public final boolean label;
    public final float elevation;
    public final ValueProvider modifier;

    public ContentInvoker(String str, boolean z, float f, ValueProvider valueProvider, int i) {
        this.enabled = str;
        this.label = z;
        this.elevation = f;
        this.modifier = valueProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).intValue();
        h11.v(this.enabled, this.label, this.elevation, this.modifier, composer, CommonUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
