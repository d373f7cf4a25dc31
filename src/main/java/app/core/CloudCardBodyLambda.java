// Restart block of CloudCardUi.CloudCardBody: the runtime calls it to recompose that function with the same arguments.
package app.core;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds every argument of one CloudCardBody call so that the Compose runtime can rerun that call
 * with identical inputs when its scope is invalidated; all fields are final and set only here.
 */
public final class CloudCardBodyLambda implements ComposeContentAction {
    public final boolean selected;
    public final Modifier modifier;
    public final ValueProvider onClick;
    public final boolean enabled;
    public final ComposableContent2 label;
    public final TextStyle labelTextStyle;
    public final Shape shape;
    public final CloudCardColors colors;
    public final Insets6 elevation;
    public final BorderSpec border;
    public final float minHeight;
    public final PaddingValues padding;
    /**
     * The first changed mask as the original call received it; bit 0 is reserved for the force
     * flag that invoke sets.
     */
    public final int changed;
    /**
     * The second changed mask, for the parameters that no longer fit in the first one's bits; it
     * never carries the force bit.
     */
    public final int changed1;

    public CloudCardBodyLambda(boolean selected, Modifier modifier, ValueProvider onClick, boolean enabled, ComposableContent2 label, TextStyle labelTextStyle, Shape shape, CloudCardColors colors, Insets6 elevation, BorderSpec border, float minHeight, PaddingValues padding, int changed, int changed1) {
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.labelTextStyle = labelTextStyle;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.minHeight = minHeight;
        this.padding = padding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // OR-ing 1 into the first mask forces CloudCardBody to recompose instead of skipping;
        // changed1 passes through updateChangedFlags without the bit, because the force flag lives
        // only in the first mask.
        CloudCardUi.CloudCardBody(this.selected, this.modifier, this.onClick, this.enabled, this.label, this.labelTextStyle, this.shape, this.colors, this.elevation, this.border, this.minHeight, this.padding, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), CommonUtilsKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
