/*
 * Lookahead-pass counterpart of a layout coordinator. It borrows density, layout direction, parent
 * data and its outer and inner neighbours from the coordinator it wraps. It keeps its own measured
 * size, position and alignment line cache. applyMeasureResult stores a new measure result, packs
 * its size, and invalidates the lookahead pass's alignment lines only when the line map changed.
 * Placement updates the position, marks the pass dirty on a real move, captures the result, then
 * places children unless skipped. Reading the measure result before one is applied throws.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadDelegate extends PlaceableBase implements MeasureScopeOwner {

    public final Coordinates nodeCoordinator;

    /**
     * Alignment lines copied from an earlier measure result, compared against each new result's
     * line map. It stays null until a result's lines first differ.
     */
    public LinkedHashMap cachedLines;

    public TextLayout measureResult;

    public final LayoutCoordinatesWrapper linesOwner;
    /**
     * Packed IntOffset relative to the outer delegate; it starts at zero.
     */
    public long position = 0;

    public final LayerStore layerStore;

    public LookaheadDelegate(Coordinates coordinates) {
        this.nodeCoordinator = coordinates;
        this.linesOwner = new LayoutCoordinatesWrapper(this);
        LayerStore defaultStore = LayerStoreDefaults.DEFAULT;
        this.layerStore = new LayerStore();
    }

    public static final void applyMeasureResult(LookaheadDelegate lookaheadDelegate, TextLayout textLayout) {
        // For example, width 120 and height 40 pack to (120 << 32) | 40. Masking the height with
        // 0xFFFFFFFF keeps a negative int from filling the high bits.
        if (textLayout != null) {
            // Packs width into the high and height into the low 32 bits.
            lookaheadDelegate.setMeasuredSize((textLayout.getHeight() & 4294967295L) | (((long) textLayout.getWidth()) << 32));
        } else {
            lookaheadDelegate.setMeasuredSize(0L);
        }
        // An equal result skips line bookkeeping. A null result skips it too and just clears
        // measureResult below.
        if (!Intrinsics.areEqual(lookaheadDelegate.measureResult, textLayout) && textLayout != null) {
            Map<Object, Object> map = lookaheadDelegate.cachedLines;
            // If the old and new line maps are both empty, or are equal, the result is stored and
            // the lookahead lines are left valid.
            if ((map == null || map.isEmpty()) && textLayout.getLineMap().isEmpty() || Intrinsics.areEqual(textLayout.getLineMap(), lookaheadDelegate.cachedLines)) {
                lookaheadDelegate.measureResult = textLayout;
                return;
            }
            LookaheadPass lookaheadPass = lookaheadDelegate.nodeCoordinator.layoutNode.layoutState.lookaheadPass;
            // This path requires the layout node to be in a lookahead pass; a null pass throws
            // here.
            Intrinsics.checkNotNull(lookaheadPass);
            lookaheadPass.linesOwner.invalidate();
            LinkedHashMap lines = lookaheadDelegate.cachedLines;
            if (lines == null) {
                lines = new LinkedHashMap();
                lookaheadDelegate.cachedLines = lines;
            }
            // The cached map is refilled with copies of the entries instead of holding the
            // result's map, so later changes to that map do not alter the cache.
            lines.clear();
            lines.putAll(textLayout.getLineMap());
        }
        lookaheadDelegate.measureResult = textLayout;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final void placeAt(long position, float zIndex, LayerBlock layerBlock) {
        updatePosition(position);
        if (this.skipChildren) {
            return;
        }
        placeChildren();
    }

    @Override
    public final void placeAtCurrentPosition() {
        placeAt(getPosition(), 0.0f, null);
    }

    @Override
    public final PlaceableBase getParent() {
        Coordinates coordinates = this.nodeCoordinator.outer;
        if (coordinates != null) {
            return coordinates.getDelegate();
        }
        return null;
    }

    @Override
    public final Object getData() {
        return this.nodeCoordinator.getData();
    }

    @Override
    public final LinesOwner getAlignmentLinesOwner() {
        return this.linesOwner;
    }

    @Override
    public final PlaceableBase getChild() {
        Coordinates coordinates = this.nodeCoordinator.inner;
        if (coordinates != null) {
            return coordinates.getDelegate();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final LayoutTreeNode getLayoutNode() {
        return this.nodeCoordinator.layoutNode;
    }

    @Override
    public final TextLayout getMeasureResult() {
        TextLayout textLayout = this.measureResult;
        if (textLayout != null) {
            return textLayout;
        }
        throw Utils.createNamed("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    public void placeChildren() {
        getMeasureResult().place();
    }

    /**
     * Sums positions from this delegate up through the outer coordinators until ancestor is
     * reached; the ancestor's own position is not added. With includeAnchor true, anchored
     * delegates contribute nothing. The ancestor must lie on the outer chain, or a null check
     * throws at the top. Example: a child at (5,0) under a parent at (10,2) gives (15,2) relative
     * to the grandparent.
     */
    public final long positionIn(LookaheadDelegate ancestor, boolean includeAnchor) {
        LookaheadDelegate lookaheadDelegate = this;
        long offset = 0;
        while (true) {
            if (Intrinsics.areEqual(lookaheadDelegate, ancestor)) {
                break;
            }
            if (!lookaheadDelegate.anchored || !includeAnchor) {
                offset = IntOffset.plus(offset, lookaheadDelegate.position);
            }
            Coordinates outerCoordinates = lookaheadDelegate.nodeCoordinator.outer;
            Intrinsics.checkNotNull(outerCoordinates);
            LookaheadDelegate next = outerCoordinates.getDelegate();
            Intrinsics.checkNotNull(next);
            lookaheadDelegate = next;
        }
        return offset;
    }

    @Override
    public final float getDensity() {
        return this.nodeCoordinator.getDensity();
    }

    @Override
    public final float getScale() {
        return this.nodeCoordinator.getScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.nodeCoordinator.layoutNode.layoutDirection;
    }

    public final void updatePosition(long position) {
        // Only a real move marks the lookahead pass dirty and notifies the coordinator. The
        // capture below runs on every call unless skipCapture is set.
        if (!IntOffset.isEqual(this.position, position)) {
            this.position = position;
            Coordinates coordinates = this.nodeCoordinator;
            LookaheadPass lookaheadPass = coordinates.layoutNode.layoutState.lookaheadPass;
            if (lookaheadPass != null) {
                lookaheadPass.markDirty();
            }
            PlaceableBase.notifyMoved(coordinates);
        }
        if (this.skipCapture) {
            return;
        }
        captureResult(getMeasureResult());
    }

    @Override
    public final boolean isLookahead() {
        return true;
    }
}
