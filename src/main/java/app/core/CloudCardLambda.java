// Restart block of CloudCardUi.CloudCard: the runtime calls it to recompose that function with the same arguments.
package app.core;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Captures the arguments of one CloudCard call, so that recomposition can replay that call exactly
 * when the runtime restarts its scope.
 */
public final class CloudCardLambda implements ComposeContentAction {
    public final boolean selected;
    public final ValueProvider onClick;
    public final ComposableContent2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final CloudCardColors colors;
    public final Insets6 elevation;
    public final BorderSpec border;
    /**
     * There is a single changed mask, because CloudCard's nine parameters fit the bits of one int.
     */
    public final int changed;

    public CloudCardLambda(boolean selected, ValueProvider onClick, ComposableContent2 label, Modifier modifier, boolean enabled, Shape shape, CloudCardColors colors, Insets6 elevation, BorderSpec border, int changed) {
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 of the mask is set so the replayed CloudCard call recomposes rather than being
        // skipped as unchanged.
        CloudCardUi.CloudCard(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
