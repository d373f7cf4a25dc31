/*
 * Holds the arguments of a list-based print configuration composable and replays them when invoked
 * as a two-argument composable callback. invoke takes the composer from its first argument,
 * type-checks the second as an Integer, and calls h11.w with every stored field, the composer and
 * mixBits(1).
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PrintConfigInvoker implements ComposeContentAction {
    public final ArrayList items;
    public final LazyListState style;
    public final String label;
    public final boolean enabled;
    public final float scale;
    public final float offset;
    public final Modifier alignment;
    public final Callback shape;
    public final ValueProvider colors;

    public PrintConfigInvoker(ArrayList items, LazyListState style, String label, boolean enabled, float scale, float offset, Modifier alignment, Callback shape, ValueProvider colors, int zindex) {
        super();
        this.items = items;
        this.style = style;
        this.label = label;
        this.enabled = enabled;
        this.scale = scale;
        this.offset = offset;
        this.alignment = alignment;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = UiComposer.of(p1);
        ((Integer) p2).getClass();
        int i = CommonUtilsKt.mixBits(1);
        h11.w(items, style, label, enabled, scale, offset, alignment, shape, colors, composer, i);
        return Unit.INSTANCE;
    }
}
