/*
 * Composable lambda that passes its captured id, label, callback, enabled flag, minimum and
 * maximum width, weight, modifier and icon to ComposeHelpers.showTemperature. p1 is only cast to
 * Integer, so a non-Integer argument throws ClassCastException. The changed flags come from the
 * captured flags rather than from p1.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class TextFieldLambda2 implements ComposeContentAction {
    public final int id;
    public final String label;
    public final SyncCallback type;
    public final boolean enabled;
    public final float minWidth;
    public final float maxWidth;
    public final float weight;
    public final Modifier colors;
    public final ValueProvider icon;
    public final int flags;

    public TextFieldLambda2(int id, String label, SyncCallback type, boolean enabled, float minWidth,
            float maxWidth, float weight, Modifier colors, ValueProvider icon, int flags) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.enabled = enabled;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.weight = weight;
        this.colors = colors;
        this.icon = icon;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object p, Object p1) {
        int id = this.id;
        String label = this.label;
        SyncCallback type = this.type;
        boolean enabled = this.enabled;
        float minWidth = this.minWidth;
        float maxWidth = this.maxWidth;
        float weight = this.weight;
        Modifier colors = this.colors;
        ValueProvider icon = this.icon;
        UiComposer composer = UiComposer.of(p);
        ((Integer) p1).getClass();
        // flags | 1 sets the low bit before mixBits; for example, flags 6 becomes 7 and 7 stays 7.
        ComposeHelpers.showTemperature(id, label, type, enabled, minWidth, maxWidth, weight, colors, icon, composer, CommonUtilsKt.mixBits(this.flags | 1));
        return Unit.INSTANCE;
    }
}
