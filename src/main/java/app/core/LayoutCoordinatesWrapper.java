/*
 * Presents a LookaheadNode as a LayoutCoordinateSpace. Most queries forward to the node's
 * coordinator, with local offsets shifted by windowOffset, the gap between the lookahead position
 * and the current layout position relative to the node's last ancestor. positionIn handles two
 * cases: between two wrappers it works through their common ancestor's lookahead offsets, and for
 * any other space it goes through the last node's coordinators. Offsets are packed into a long,
 * with x in the high 32 bits and y in the low 32. Integer offsets are converted to float bits
 * component by component before they are returned.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

public final class LayoutCoordinatesWrapper implements LayoutCoordinateSpace {
    public final LookaheadNode coordinates;

    public LayoutCoordinatesWrapper(LookaheadNode lookaheadNode) {
        this.coordinates = lookaheadNode;
    }

    /**
     * The result is the position of the last node's lookahead origin in this space minus the
     * position of that node's coordinator in this coordinator, i.e. how far lookahead placement
     * differs from the current layout.
     */
    public final long windowOffset() {
        LookaheadNode lookaheadNode = this.coordinates;
        LookaheadNode lastNode = ProfileInstallerUtils.findLastNode(lookaheadNode);
        long jPositionIn = positionIn(lastNode.lookaheadPlacement, 0L);
        Coordinates coordinates = lastNode.nodeCoordinator;
        long j = lookaheadNode.nodeCoordinator.positionIn(coordinates, 0L);
        return PackedOffset.minus(jPositionIn, j);
    }

    @Override // app.core.LayoutCoordinateSpace
    public final long windowToLocal(long relativeToWindow) {
        // The coordinator's window-to-local result is shifted by windowOffset, so the position is
        // expressed in lookahead terms.
        return PackedOffset.plus(this.coordinates.nodeCoordinator.windowToLocal(relativeToWindow), windowOffset());
    }

    @Override // app.core.LayoutCoordinateSpace
    public final boolean isAttached() {
        // Attachment follows the head node of the coordinator chain.
        return this.coordinates.nodeCoordinator.headNode().attached;
    }

    @Override // app.core.LayoutCoordinateSpace
    public final void writeToMatrix(float[] matrix) {
        this.coordinates.nodeCoordinator.writeToMatrix(matrix);
    }

    @Override // app.core.LayoutCoordinateSpace
    public final long size() {
        Placeable measureBox = this.coordinates;
        // Width goes in the high 32 bits and height in the low 32, e.g. 100x40 packs as (100 <<
        // 32) | 40.
        return (long) measureBox.getWidth() << 32 | measureBox.getHeight() & 4294967295L;
    }

    @Override // app.core.LayoutCoordinateSpace
    public final long localToRoot(long relativeToLocal) {
        // Each local-to-X conversion adds windowOffset to the input before forwarding, so callers
        // can pass lookahead-local positions.
        return this.coordinates.nodeCoordinator.localToRoot(PackedOffset.plus(relativeToLocal, windowOffset()));
    }

    @Override // app.core.LayoutCoordinateSpace
    public final Rect3 boundsIn(LayoutCoordinateSpace sourceCoordinates, boolean clipBounds) {
        // Bounds and matrix queries are forwarded without any windowOffset shift.
        return this.coordinates.nodeCoordinator.boundsIn(sourceCoordinates, clipBounds);
    }

    @Override // app.core.LayoutCoordinateSpace
    public final long localPosition(long relativeToLocal) {
        return this.coordinates.nodeCoordinator.localPosition(PackedOffset.plus(relativeToLocal, windowOffset()));
    }

    @Override // app.core.LayoutCoordinateSpace
    public final long localToWindow(long relativeToLocal) {
        return this.coordinates.nodeCoordinator.localToWindow(PackedOffset.plus(relativeToLocal, windowOffset()));
    }

    @Override // app.core.LayoutCoordinateSpace
    public final void transformFrom(LayoutCoordinateSpace sourceCoordinates, float[] matrix) {
        this.coordinates.nodeCoordinator.transformFrom(sourceCoordinates, matrix);
    }

    @Override // app.core.LayoutCoordinateSpace
    public final long localToOffset(long relativeToLocal) {
        return this.coordinates.nodeCoordinator.localToOffset(PackedOffset.plus(relativeToLocal, windowOffset()));
    }

    @Override // app.core.LayoutCoordinateSpace
    public final LayoutCoordinateSpace parent() {
        if (!isAttached()) {
            // Throws when detached; this check runs before any parent lookup.
            ErrorThrower.failIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is whatever wraps the layout node's outer coordinator; null comes back when
        // nothing wraps it or the wrapper has no lookahead.
        Coordinates coordinates = ((Coordinates) this.coordinates.nodeCoordinator.layoutNode.nodes.outerCoordinator).wrappedBy;
        if (coordinates != null) {
            LookaheadNode lookahead = coordinates.lookahead();
            if (lookahead != null) {
                return lookahead.lookaheadPlacement;
            }
        }
        return null;
    }

    @Override // app.core.LayoutCoordinateSpace
    public final long localPositionOf(LayoutCoordinateSpace sourceCoordinates, long relativeToSource) {
        // Same as positionIn; both names share one implementation.
        return positionIn(sourceCoordinates, relativeToSource);
    }

    @Override // app.core.LayoutCoordinateSpace
    public final long positionIn(LayoutCoordinateSpace sourceCoordinates, long relativeToSource) {
        boolean z = sourceCoordinates instanceof LayoutCoordinatesWrapper;
        LookaheadNode lookaheadNode = this.coordinates;
        if (!z) {
            // For a source that is not a wrapper, the position is found through the last node of
            // this lookahead chain.
            LookaheadNode lastNode = ProfileInstallerUtils.findLastNode(lookaheadNode);
            long jPositionIn = positionIn(lastNode.lookaheadPlacement, relativeToSource);
            long j = lastNode.position;
            // The last node's integer position becomes a float-packed offset per component, e.g.
            // (3, -2) becomes the bits of 3.0f and -2.0f, and is then subtracted.
            long j2 = PackedOffset.minus(jPositionIn, (((long) Float.floatToRawIntBits((int) (j >> 32))) << 32) | (((long) Float.floatToRawIntBits((int) (j & 4294967295L))) & 4294967295L));
            Coordinates coordinates = lastNode.nodeCoordinator;
            // The last node's coordinator must be attached, otherwise this throws before any
            // position is read.
            if (!coordinates.headNode().attached) {
                ErrorThrower.failIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
            }
            coordinates.onCoordinatesUsed();
            Coordinates coordinates2 = coordinates.wrappedBy;
            // The source position is measured from the coordinator that wraps the last node, or
            // from that coordinator itself when nothing wraps it.
            return PackedOffset.plus(j2, (coordinates2 != null ? coordinates2 : coordinates).positionIn(sourceCoordinates, 0L));
        }
        LookaheadNode lookaheadNode2 = ((LayoutCoordinatesWrapper) sourceCoordinates).coordinates;
        lookaheadNode2.nodeCoordinator.onCoordinatesUsed();
        // Both wrappers are related through their closest shared coordinator; if it has a
        // lookahead node, offsets to it are compared directly.
        Coordinates commonAncestor = lookaheadNode.nodeCoordinator.findCommonAncestor(lookaheadNode2.nodeCoordinator);
        LookaheadNode commonLookahead = commonAncestor.lookahead();
        if (commonLookahead != null) {
            // Example: source offset (10, 5), this offset (4, 1) and relativeToSource (2, 0) give
            // (10+2-4, 5+0-1) = (8, 4); the input is rounded, so any fractional part is lost.
            long j3 = IntOffsetMath.minus(IntOffsetMath.plus(lookaheadNode2.calculateOffset(commonLookahead, false), OffsetRounding.round(relativeToSource)), lookaheadNode.calculateOffset(commonLookahead, false));
            return (((long) Float.floatToRawIntBits((int) (j3 >> 32))) << 32) | (((long) Float.floatToRawIntBits((int) (j3 & 4294967295L))) & 4294967295L);
        }
        LookaheadNode lastNode2 = ProfileInstallerUtils.findLastNode(lookaheadNode2);
        // Without a common lookahead, each side is measured to its own last node plus that node's
        // position, and the difference is taken.
        long jPlus = IntOffsetMath.plus(IntOffsetMath.plus(lookaheadNode2.calculateOffset(lastNode2, false), lastNode2.position), OffsetRounding.round(relativeToSource));
        LookaheadNode lastNode3 = ProfileInstallerUtils.findLastNode(lookaheadNode);
        long diff = IntOffsetMath.minus(jPlus, IntOffsetMath.plus(lookaheadNode.calculateOffset(lastNode3, false), lastNode3.position));
        long fp = (((long) Float.floatToRawIntBits((int) (diff >> 32))) << 32) | (4294967295L & ((long) Float.floatToRawIntBits((int) (diff & 4294967295L))));
        Coordinates coordinates3 = lastNode3.nodeCoordinator.wrappedBy;
        // Both last nodes must be wrapped by a coordinator; checkNotNull rejects a missing one.
        ProfileInstallerUtils.checkNotNull(coordinates3);
        Coordinates coordinates4 = lastNode2.nodeCoordinator.wrappedBy;
        ProfileInstallerUtils.checkNotNull(coordinates4);
        // The lookahead difference is then mapped between the coordinators that wrap the two last
        // nodes.
        return coordinates3.positionIn(coordinates4, fp);
    }
}
