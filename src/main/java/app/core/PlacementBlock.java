// The layout nodes' merged placement block (an R8 lambda group of Placeable.PlacementScope -> Unit bodies); kind selects the body.
package app.core;

import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    public final int kind;
    public final Object first;
    public final int x;
    public final int y;

    public PlacementBlock(Object first, int x, int y, int kind) {
        this.kind = kind;
        this.first = first;
        this.x = x;
        this.y = y;
    }

    public PlacementBlock(Object first, int kind) {
        this(first, 0, 0, kind);
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        switch (this.kind) {
            case 1:
                // The padding node: the child inset by the start and top padding, mirrored in right-to-left.
                scope.placeRelative((Placeable) this.first, this.x, this.y, 0.0f);
                return kotlin.Unit.INSTANCE;
            case 3:
                // The content-constraints node (intrinsic size): the child at the origin, mirrored in right-to-left.
                scope.placeRelative((Placeable) this.first, 0, 0, 0.0f);
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("PlacementBlock kind " + this.kind);
        }
    }
}
