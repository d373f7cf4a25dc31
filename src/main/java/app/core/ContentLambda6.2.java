// The rest of class ContentLambda6: ids 0 and 1 (the content panel's bodies), whose names are not joined yet. They move
// back into ContentLambda6.java once what they use is in the build.
package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import app.core.Mo;

/**
 * Holds the arguments of ContentPanel.render and, when invoked with a composer and a changed-flags
 * value, forwards them to it; the id set by the chosen constructor picks which of two bodies runs.
 * Body 0 may skip rendering, depending on the flags and the composer, while body 1 always renders.
 * Both return Unit.
 */
public abstract class ContentLambda6 {
    public final int id;
    public final Modifier slot;
    public final DualState border;
    public final MutableState colors;
    public final Shape shapes;
    public final SizeSpec sizing;
    public final long spacing;
    public final float elevation;
    public final float padding;
    public final ComposableContent2 alignment;

    public ContentLambda6(Modifier id0, DualState dualState, MutableState state, Shape shapeSpec, SizeSpec sizeSpec, long j, float f, float f2, ComposableContent2 composableContent2) {
        super(2);
        // Id 0 selects the first body of invoke, which can skip rendering.
        this.id = 0;
        this.slot = id0;
        this.border = dualState;
        this.colors = state;
        this.shapes = shapeSpec;
        this.sizing = sizeSpec;
        this.spacing = j;
        this.elevation = f;
        this.padding = f2;
        this.alignment = composableContent2;
    }

    // The trailing int only selects this variant.
    public ContentLambda6(Modifier id0, DualState dualState, MutableState state, Shape shapeSpec, SizeSpec sizeSpec, long j, float f, float f2, ComposableContent2 composableContent2, int i) {
        super(2);
        // Id 1 sends invoke past the switch to the body that always renders.
        this.id = 1;
        this.slot = id0;
        this.border = dualState;
        this.colors = state;
        this.shapes = shapeSpec;
        this.sizing = sizeSpec;
        this.spacing = j;
        this.elevation = f;
        this.padding = f2;
        this.alignment = composableContent2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only case 0 is listed, so any other id, here only 1, falls through to the code after the
        // switch.
        switch (this.id) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                // Rendering is skipped only when the flags' low two bits equal 2 and composer.ag()
                // is true; for example flags 2 give 2 & 3 = 2, while flags 3 give 3, which
                // renders.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.ag()) {
                    ComposableContent2 composableContent2 = this.alignment;
                    // Body 0 passes the fixed changed value 384, not the incoming flags.
                    ContentPanel.render(this.slot, this.border, this.colors, this.shapes, this.sizing, this.spacing, this.elevation, this.padding, composableContent2, composer, 384);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
        }
        UiComposer composer2 = UiComposer.of(obj);
        ((Number) obj2).intValue();
        // Body 1 takes its flags from Mo.B(385) whatever obj2 holds.
        int changed = Mo.B(385);
        ComposableContent2 composableContent22 = this.alignment;
        ContentPanel.render(this.slot, this.border, this.colors, this.shapes, this.sizing, this.spacing, this.elevation, this.padding, composableContent22, composer2, changed);
        return Unit.INSTANCE;
    }
}
