/*
 * An immutable snapshot of a dashboard card being dragged or resized. It holds the card id, a
 * packed pixel offset, the target grid cell and size, two flags, the preview card list and an
 * optional pointer Y. Updates are made through copy$default, which returns a new snapshot. The
 * offset is compared and printed through PackedOffset rather than as a plain long.
 */
package app.core;

import java.util.List;

public final class DashboardDragState {
    public final String instanceId;
    /**
     * A packed offset value. Compare it with PackedOffset.areEqual and print it with
     * PackedOffset.format.
     */
    public final long offsetPx;
    public final GridPosition target;
    public final DashboardSize targetSize;
    public final boolean resizing;
    public final boolean canApply;
    public final List previewCards;
    /**
     * May be null; a null value adds 0 to the hash.
     */
    public final Float pointerYInViewport;

    /**
     * instanceId, target, targetSize and previewCards are checked as non-null. pointerYInViewport
     * is the only nullable argument.
     */
    public DashboardDragState(String instanceId, long offsetPx, GridPosition target, DashboardSize targetSize, boolean resizing, boolean canApply, List previewCards, Float pointerYInViewport) {
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(targetSize, "targetSize");
        Intrinsics.checkNotNullParameter(previewCards, "previewCards");
        this.instanceId = instanceId;
        this.offsetPx = offsetPx;
        this.target = target;
        this.targetSize = targetSize;
        this.resizing = resizing;
        this.canApply = canApply;
        this.previewCards = previewCards;
        this.pointerYInViewport = pointerYInViewport;
    }

    /**
     * A set bit in mask keeps the source's value and ignores the argument: 2 for offset, 4 for
     * target, 8 for size, 32 for canApply, 64 for cards and 128 for pointer Y. For example, mask
     * 234 (2+8+32+64+128) replaces only target. instanceId and resizing have no parameters and are
     * always copied from the source.
     */
    public static DashboardDragState copy$default(DashboardDragState dashboardDragState, long offsetPx, GridPosition target, DashboardSize dashboardSize, boolean canApply, List previewCards, Float pointerY, int mask) {
        long newOffset = (mask & 2) != 0 ? dashboardDragState.offsetPx : offsetPx;
        GridPosition gridPosition = (mask & 4) != 0 ? dashboardDragState.target : target;
        DashboardSize newSize = (mask & 8) != 0 ? dashboardDragState.targetSize : dashboardSize;
        boolean newCanApply = (mask & 32) != 0 ? dashboardDragState.canApply : canApply;
        List newCards = (mask & 64) != 0 ? dashboardDragState.previewCards : previewCards;
        Float newPointerY = (mask & 128) != 0 ? dashboardDragState.pointerYInViewport : pointerY;
        String instanceId = dashboardDragState.instanceId;
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        Intrinsics.checkNotNullParameter(gridPosition, "target");
        Intrinsics.checkNotNullParameter(newSize, "targetSize");
        Intrinsics.checkNotNullParameter(newCards, "previewCards");
        // resizing is carried over unchanged, so a copy never switches between dragging and
        // resizing.
        return new DashboardDragState(instanceId, newOffset, gridPosition, newSize, dashboardDragState.resizing, newCanApply, newCards, newPointerY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardDragState)) {
            return false;
        }
        DashboardDragState dashboardDragState = (DashboardDragState) obj;
        // Compares all eight fields; the offset goes through PackedOffset.areEqual.
        return Intrinsics.safeEquals(this.instanceId, dashboardDragState.instanceId) && PackedOffset.areEqual(this.offsetPx, dashboardDragState.offsetPx) && Intrinsics.safeEquals(this.target, dashboardDragState.target) && Intrinsics.safeEquals(this.targetSize, dashboardDragState.targetSize) && this.resizing == dashboardDragState.resizing && this.canApply == dashboardDragState.canApply && Intrinsics.safeEquals(this.previewCards, dashboardDragState.previewCards) && Intrinsics.safeEquals(this.pointerYInViewport, dashboardDragState.pointerYInViewport);
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declaration order, multiplying by 31 at each step, so equal
        // snapshots hash equally. The nullable pointer Y is added last as 0 when absent.
        int c = Checks.hashLong(this.instanceId.hashCode() * 31, 31, this.offsetPx);
        Float pointerY = this.pointerYInViewport;
        return HashUtils.hashList(HashUtils.hashBoolean(HashUtils.hashBoolean((this.targetSize.hashCode() + ((this.target.hashCode() + c) * 31)) * 31, 31, this.resizing), 31, this.canApply), 31, this.previewCards) + (pointerY == null ? 0 : pointerY.hashCode());
    }

    @Override
    public final String toString() {
        // The packed offset is formatted through PackedOffset, not printed as a raw long.
        String describe = PackedOffset.format(this.offsetPx);
        StringBuilder sb = new StringBuilder("DashboardDragState(instanceId=");
        Checks.appendAll(sb, this.instanceId, ", offsetPx=", describe, ", target=");
        sb.append(this.target);
        sb.append(", targetSize=");
        sb.append(this.targetSize);
        sb.append(", resizing=");
        sb.append(this.resizing);
        sb.append(", canApply=");
        sb.append(this.canApply);
        sb.append(", previewCards=");
        sb.append(this.previewCards);
        sb.append(", pointerYInViewport=");
        sb.append(this.pointerYInViewport);
        sb.append(")");
        return sb.toString();
    }
}
