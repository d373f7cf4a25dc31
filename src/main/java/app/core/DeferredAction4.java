/*
 * Stores the arguments of a deferred render so it can be invoked later as a function of the
 * composer. The ImageVector constructor sets kind 0, for which invoke calls
 * DeckComponents.motionHeader with the icon, text, size and modifier. The String constructor sets
 * kind 2, for which invoke throws UnsupportedOperationException.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class DeferredAction4 implements Function2 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final float amount;
    public final Object target;

    /**
     * Here text goes into second and style into first, the reverse of the other constructor's
     * slots. The count argument is not stored.
     */
    public DeferredAction4(String text, String style, float size, ClearCallback modifier, int count) {
        this.kind = 2;
        this.second = text;
        this.first = style;
        this.amount = size;
        this.target = modifier;
    }

    public DeferredAction4(ImageVector spec, String text, float size, Modifier style, int count) {
        this.kind = 0;
        this.first = spec;
        this.second = text;
        this.amount = size;
        this.target = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = UiComposer.of(p1);
                // Only bit 1 is passed as the changed flag, because no changed mask is stored for
                // this kind.
                int flags = NodeViews.updateChangedFlags(1);
                ImageVector filamentSpec = (ImageVector) this.first;
                float num = this.amount;
                Modifier modifier = (Modifier) this.target;
                DeckComponents.motionHeader(filamentSpec, (String) this.second, num, modifier, composer, flags);
                return UnitValue.INSTANCE;
            }
            default:
                // Kinds 1 and 2 wait in DeferredAction4.2.java until their names are joined.
                throw new UnsupportedOperationException("DeferredAction4 kind " + this.kind);
        }
    }
}
