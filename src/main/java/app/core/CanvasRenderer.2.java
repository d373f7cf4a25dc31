// The rest of class CanvasRenderer: kinds 1, 2 and the default (compose-library internals the decompiler merged here:
// a snapshot observer's pruning, a scrolled child's placement, a text overlay's placement). Each moves back into
// CanvasRenderer.java once what it uses is joined.
package app.core;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.foundation.gestures.Orientation;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

/**
 * Each call switches on variant; first, second and number carry that kind's inputs, and obj is the
 * receiver the kind casts it to.
 */
public final class CanvasRenderer implements ClearTask {
    @Override
    public final Object invoke(Object obj) {
        ViewportSnapshot viewportSnapshot;
        Unit unit = UnitValue.INSTANCE;
        // number is the current pass count for kind 1, the largest scroll for kind 2 and the
        // length given to the scroller in the default kind.
        int i = this.number;
        Object obj2 = this.second;
        Object obj3 = this.first;
        int i2 = 0;
        switch (this.variant) {
            case 1:
                DrawSurface drawSurface = (DrawSurface) obj;
                StateObserverNode stateObserverNode = (StateObserverNode) obj3;
                // Pruning runs only when the node's count still equals number, the given table
                // equals the node's own dependencies and the surface is a RenderPass.
                if (stateObserverNode.count == i) {
                    KeyedIntTable dependencies = stateObserverNode.dependencies;
                    KeyedIntTable table = (KeyedIntTable) obj2;
                    if (ProfileInstallerUtils.areEqual(table, dependencies) && (drawSurface instanceof RenderPass)) {
                        // walk the occupied slots of the table, group by group of eight
                        long[] jArr = table.metadata;
                        // length is the index of the last metadata group walked; an array of fewer
                        // than two entries leaves nothing to walk.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i5 = 0;
                            while (true) {
                                long j2 = jArr[i5];
                                if (((((~j2) << 7) & j2) & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Slots to read in this group: 8 for each group before the
                                    // last and 7 for the last, since (~(i5 - length)) >>> 31 is 1
                                    // only when i5 equals length.
                                    int i6 = 8 - ((~(i5 - length)) >>> 31);
                                    for (int i7 = 0; i7 < i6; i7++) {
                                        // A low byte below 128 marks a slot in use; its index is
                                        // the group times eight plus the position within the
                                        // group.
                                        if ((255 & j2) < 128) {
                                            int i8 = (i5 << 3) + i7;
                                            Object obj5 = table.keys[i8];
                                            // An entry whose stored count differs from number was
                                            // not read in this pass, so it is dropped from the
                                            // scope map and then from the table.
                                            boolean z = table.values[i8] != i;
                                            if (z) {
                                                RenderPass renderPass = (RenderPass) drawSurface;
                                                ScopeMaps.observeEntry(renderPass.scopeMap, obj5, stateObserverNode);
                                                if (obj5 instanceof ShaderState) {
                                                    // A state that the scope map no longer holds is
                                                    // marked dirty, and any ripple entry kept for it is
                                                    // removed.
                                                    if (!renderPass.scopeMap.containsState((ShaderState) obj5)) {
                                                        ScopeMaps.markDirty(renderPass.dirtyMap, (ShaderState) obj5);
                                                    }
                                                    RippleStateMap rippleStateMap = stateObserverNode.rippleStates;
                                                    if (rippleStateMap != null) {
                                                        rippleStateMap.removeEntry(obj5);
                                                    }
                                                }
                                            }
                                            if (z) {
                                                table.removeAt(i8);
                                            }
                                        }
                                        // Moves the next slot's byte into the low eight bits.
                                        j2 >>= 8;
                                    }
                                    // A group of fewer than eight slots is the last, so the walk
                                    // ends here.
                                    if (i6 != 8) {
                                        return unit;
                                    }
                                }
                                if (i5 == length) {
                                    return unit;
                                }
                                i5++;
                            }
                        }
                    }
                }
                return unit;
            case 2:
                LayoutPlacer placementScope = (LayoutPlacer) obj;
                ScrollHolder scrollState = (ScrollHolder) obj3;
                // The offset is clamped to 0..number; for example an offset of 150 with number 100
                // places the child at -100, on y when vertical and on x otherwise.
                int offset = scrollState.scrollPosition.offsetState.getIntValue();
                if (offset < 0) {
                    offset = 0;
                }
                int i9 = -(offset <= i ? offset : i);
                boolean z2 = scrollState.vertical;
                // inPlacement is set only around the child's placement and cleared right after it.
                placementScope.inPlacement = true;
                Placeable measureBox = (Placeable) obj2;
                LayoutPlacer.placeChild(placementScope, measureBox, z2 ? 0 : i9, z2 ? i9 : 0);
                placementScope.inPlacement = false;
                return unit;
            default:
                LayoutPlacer placementScope2 = (LayoutPlacer) obj;
                OverlayState overlayState = (OverlayState) obj3;
                // With no viewport mapper yet, the cursor rectangle is measured without a viewport
                // snapshot.
                ViewportMapper viewportMapper = (ViewportMapper) overlayState.layoutRef.getValue();
                if (viewportMapper != null) {
                    viewportSnapshot = viewportMapper.value;
                } else {
                    viewportSnapshot = null;
                }
                Placeable measureBox2 = (Placeable) obj2;
                Rect3 measureRect = ScopeRenderer.measureRect(placementScope2, overlayState.cursorState, overlayState.transformation, viewportSnapshot, false, measureBox2.getWidth());
                // The scroller is laid out vertically from the cursor rectangle, number and the
                // box height; the body is then moved up by its offset rounded, so 12.6 places it
                // at y = -13.
                overlayState.scroller.layout(Orientation.Vertical, measureRect, i, measureBox2.getHeight());
                LayoutPlacer.placeBody(placementScope2, measureBox2, 0, Math.round(-overlayState.scroller.offset.getFloatValue()));
                return unit;
        }
    }
}
