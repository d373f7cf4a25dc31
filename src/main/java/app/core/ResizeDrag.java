// A drag step of a card's resize handle in the control grid's edit mode (DashboardContent2): resizes the drag state's preview.
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class ResizeDrag implements ClearTask {
    public final float horizontalStride;
    public final float verticalStride;
    public final int columns;
    public final List list;
    public final MutableState dragState;

    public ResizeDrag(float horizontalStride, float verticalStride, int columns, List list, MutableState dragState) {
        this.horizontalStride = horizontalStride;
        this.verticalStride = verticalStride;
        this.columns = columns;
        this.list = list;
        this.dragState = dragState;
    }

    /**
     * Adds the drag amount (a PackedOffset in pixels) to the drag state's offset and its pointer position, then snaps the size
     * (DashboardContent2.resizeCard), as a move's step does (ConfigUpdate). With no drag state nothing changes.
     */
    @Override
    public final Object invoke(Object value) {
        PackedOffset amount = (PackedOffset) value;
        DashboardDragState state = (DashboardDragState) this.dragState.getValue();
        if (state != null) {
            long offset = PackedOffset.plus(state.offsetPx, amount.packedValue);
            Float previousY = state.pointerYInViewport;
            Float pointerY = previousY != null ? Float.valueOf(Float.intBitsToFloat((int) (amount.packedValue & 4294967295L)) + previousY.floatValue()) : null;
            this.dragState.setValue(DashboardContent2.resizeCard(this.horizontalStride, this.verticalStride, this.columns, offset, this.list,
                    DashboardDragState.copy$default(state, 0L, null, null, false, null, pointerY, 127)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
