/*
 * Stores every argument of one ControlCardUi.SettingsRow call. When invoked with a composer, it
 * makes that call again with the same values.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class TextContent implements ComposeContentAction {
    public final boolean enabled;
    public final int flags;
    public final boolean highlighted;
    public final SelectMode keyboardOptions;
    public final String label;
    public final ImageVector filamentSpec;
    public final ValueProvider onChange;
    /**
     * changed and flags are composer bit masks supplied by the caller and kept for the replayed
     * call.
     */
    public final int changed;
    public final boolean singleLine;
    public final String value;
    public final float weight;

    public TextContent(String str, String str2, boolean z, boolean z2, float f, ValueProvider valueProvider, boolean z3, ImageVector filamentSpec, SelectMode selectMode, int i, int i2) {
        this.value = str;
        this.label = str2;
        this.highlighted = z;
        this.enabled = z2;
        this.weight = f;
        this.onChange = valueProvider;
        this.singleLine = z3;
        this.filamentSpec = filamentSpec;
        this.keyboardOptions = selectMode;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit is set on changed before mixBits, and flags is passed through as given.
        ControlCardUi.SettingsRow(this.value, this.label, this.highlighted, this.enabled, this.weight, this.onChange, this.singleLine, this.filamentSpec, this.keyboardOptions, UiComposer.of(obj), CommonUtilsKt.mixBits(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
