// The minimum-touch-target node's placement block (material3's MinimumInteractiveModifierNode layout block): the child centred in the enlarged size.
package app.core;

import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;

public final class Placement implements Function1 {
    public final int width;
    public final Placeable placeable;
    public final int height;

    public Placement(int width, Placeable placeable, int height) {
        this.width = width;
        this.placeable = placeable;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        // Half of the spare width, rounded: width 48 and child 40 give 4; child 41 gives 3.5,
        // rounded to 4.
        int centerX = Math.round((this.width - this.placeable.getWidth()) / 2.0f);
        // A child larger than the box gets a negative offset: height 40 and child 45 give -2.5,
        // which Math.round makes -2; place, unlike placeRelative, is not mirrored in
        // right-to-left.
        int centerY = Math.round((this.height - this.placeable.getHeight()) / 2.0f);
        ((Placeable.PlacementScope) obj).place(this.placeable, centerX, centerY, 0.0f);
        return kotlin.Unit.INSTANCE;
    }
}
