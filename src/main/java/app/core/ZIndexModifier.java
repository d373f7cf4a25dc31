/*
 * Layout node that measures its child with the incoming constraints unchanged and reports the
 * child's width and height with the EMPTY map. It places the child through a block built from the
 * placeable and this node, which carries zIndex.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

public final class ZIndexModifier extends PackedLayoutNode {
    public float zIndex;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        Placeable placeable = Measurables.measure(measurable, constraints);
        return scope.layout(placeable.getWidth(), placeable.getHeight(), EmptyMapHolder.EMPTY, new io.sentry.android.replay.capture.e(20, placeable, this));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZIndexModifier(zIndex=");
        return Utils.appendFloatChar(sb, this.zIndex, ')');
    }
}
