/*
 * Layout measure step that measures its single child and reports a size that can drop to zero
 * during lookahead.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

public final class CellOffsetMeasure extends LambdaBase implements BodyContent {

    public final Callback callback;
    public final ViewState viewState;

    public CellOffsetMeasure(Callback callback, ViewState viewState) {
        super(3);
        this.callback = callback;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        MeasureHost scope = (MeasureHost) object;
        MeasureTarget target = (MeasureTarget) object2;
        Placeable box = target.measure(((ConstraintsHolder) object3).value);
        long j = 0;
        // In lookahead the callback, given viewState's current value, chooses between the child's
        // size and 0 by 0; outside lookahead the child's size is used.
        if (scope.isLookahead()) {
            Object prefetch = this.viewState.state.getValue();
            if (!((Boolean) this.callback.invoke(prefetch)).booleanValue()) {
                j = 0;
            } else {
                // Width goes in the high 32 bits and height in the low 32: width 100, height 40
                // packs to (100 << 32) | 40 and unpacks to layout(100, 40).
                j = (((long) box.getWidth()) << 32) | (0xffffffffL & box.getHeight());
            }
        } else {
            j = (((long) box.getWidth()) << 32) | (0xffffffffL & box.getHeight());
        }
        return scope.layout((int) (j >> 32), (int) (0xffffffffL & j), EmptyMapHolder.EMPTY, new PlacementLambda(box, 2));
    }
}
