package app.core;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.foundation.gestures.Orientation;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

/**
 * Four callbacks picked by variant. Variant 0 draws a line chart of counts, 1 prunes observed
 * entries, 2 places a scrolled child, and the default lays out and places an overlay body.
 */
public final class CanvasRenderer implements Callback {
    public final int variant;
    public final Object first;
    public final int number;
    public final Object second;

    public CanvasRenderer(Object obj, int i, Object obj2, int i2) {
        this.variant = i2;
        this.first = obj;
        this.number = i;
        this.second = obj2;
    }

    /**
     * Same fields as the other constructor, taking the arguments in a different order.
     */
    public CanvasRenderer(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.number = i;
    }

    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        ViewportSnapshot viewportSnapshot;
        Unit unit = UnitValue.INSTANCE;
        int i = this.number;
        Object obj2 = this.second;
        Object obj3 = this.first;
        int i2 = 0;
        switch (this.variant) {
            case 0:
                PaintScope paintScope = (PaintScope) obj;
                ProfileInstallerUtils.checkNotNullParameter(paintScope, "$this$Canvas");
                // sizes and points are packed as two float bit patterns: high half x, low half y
                float b = Float.intBitsToFloat((int) (paintScope.getSize() >> 32)) / (((ArrayList) obj3).size() - 1);
                // The baseline sits 5 above the bottom, and never higher than y = 5. f2 is the
                // drawable range above it with a 5 top margin. For example height 105 gives
                // baseline 100 and f2 95.
                float height = Float.intBitsToFloat((int) (paintScope.getSize() & 0xffffffffL)) - 5.0f;
                if (height < 5.0f) {
                    height = 5.0f;
                }
                float f2 = height - 5.0f;
                ThemeColors themeColors = (ThemeColors) obj2;
                // Dashed baseline, 6 on and 6 off, across the full width at the baseline height.
                long baselineStart = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
                long baselineEnd = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (paintScope.getSize() >> 32))) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
                StrokeDash dashPathEffect = SingletonKind.createDashPathEffect(new float[]{6.0f, 6.0f});
                PaintScope.drawLineDefault(paintScope, themeColors.gridColor, baselineStart, baselineEnd, 1.0f, 0, dashPathEffect, 464);
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault((ArrayList) obj3, 10));
                for (Object obj4 : (ArrayList) obj3) {
                    int i3 = i2 + 1;
                    // Index overflow guard for lists longer than Integer.MAX_VALUE.
                    if (i2 < 0) {
                        ListIndexes.throwIndexOverflow();
                        throw null;
                    }
                    // A count equal to number plots at the top margin and 0 plots on the baseline;
                    // in the example above that is y = 5 and y = 100.
                    float fraction = (float) ((DailyCount) obj4).count / i;
                    long x = Float.floatToRawIntBits(i2 * b);
                    arrayList.add(new PackedPoint((Float.floatToRawIntBits(height - fraction * f2) & 0xffffffffL) | (x << 32)));
                    i2 = i3;
                }
                // Joins consecutive points; fewer than two points draw no line.
                int lastIndex = ListIndexes.getLastIndex(arrayList);
                int i4 = 0;
                while (i4 < lastIndex) {
                    PaintScope.drawLineDefault(paintScope, themeColors.accentColor, ((PackedPoint) arrayList.get(i4)).packedValue, ((PackedPoint) arrayList.get(i4 + 1)).packedValue, 2.5f, 1, null, 480);
                    i4++;
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    long j = ((PackedPoint) it.next()).packedValue;
                    // The surface-coloured radius-5 circle goes first, so the accent radius-4 dot
                    // on top leaves a 1-pixel ring.
                    PaintScope.drawCircleDefault(paintScope, themeColors.surfaceColor, 5.0f, j, null, 120);
                    PaintScope.drawCircleDefault(paintScope, themeColors.accentColor, 4.0f, j, null, 120);
                }
                return unit;
            case 1:
                DrawSurface drawSurface = (DrawSurface) obj;
                StateObserverNode stateObserverNode = (StateObserverNode) obj3;
                // Prunes only when the node's count equals number and the table is the node's own
                // dependencies.
                if (stateObserverNode.count == i) {
                    KeyedIntTable dependencies = stateObserverNode.dependencies;
                    KeyedIntTable table = (KeyedIntTable) obj2;
                    if (ProfileInstallerUtils.areEqual(table, dependencies) && (drawSurface instanceof RenderPass)) {
                        // walk the occupied slots of the table, group by group of eight
                        long[] jArr = table.metadata;
                        // Metadata holds eight one-byte slot markers per long. A byte below 128
                        // marks an occupied slot, and groups that fail the bit test are skipped
                        // whole.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i5 = 0;
                            while (true) {
                                long j2 = jArr[i5];
                                if (((((~j2) << 7) & j2) & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Every group before the last checks 8 slots; the last checks
                                    // 7. For example, with length 2, groups 0 and 1 give 8 and
                                    // group 2 gives 7.
                                    int i6 = 8 - ((~(i5 - length)) >>> 31);
                                    for (int i7 = 0; i7 < i6; i7++) {
                                        if ((255 & j2) < 128) {
                                            // Slot index is group times 8 plus the byte position.
                                            int i8 = (i5 << 3) + i7;
                                            Object obj5 = table.keys[i8];
                                            // Entries whose stored value differs from number go
                                            // through the scope and dirty maps and are then
                                            // removed from the table.
                                            boolean z = table.values[i8] != i;
                                            if (z) {
                                                RenderPass renderPass = (RenderPass) drawSurface;
                                                ScopeMaps.observeEntry(renderPass.scopeMap, obj5, stateObserverNode);
                                                if (obj5 instanceof ShaderState) {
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
                                        j2 >>= 8;
                                    }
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
                int offset = scrollState.scrollPosition.offsetState.getIntValue();
                if (offset < 0) {
                    offset = 0;
                }
                // The scroll offset is clamped to 0..number and negated; for example offset 150
                // with number 100 places the child at -100 on the scroll axis only.
                int i9 = -(offset <= i ? offset : i);
                boolean z2 = scrollState.vertical;
                // inPlacement is true only for the placeChild call.
                placementScope.inPlacement = true;
                Placeable measureBox = (Placeable) obj2;
                LayoutPlacer.placeChild(placementScope, measureBox, z2 ? 0 : i9, z2 ? i9 : 0);
                placementScope.inPlacement = false;
                return unit;
            default:
                LayoutPlacer placementScope2 = (LayoutPlacer) obj;
                OverlayState overlayState = (OverlayState) obj3;
                // With no layout mapper yet, the measure gets a null viewport snapshot.
                ViewportMapper viewportMapper = (ViewportMapper) overlayState.layoutRef.getValue();
                if (viewportMapper != null) {
                    viewportSnapshot = viewportMapper.value;
                } else {
                    viewportSnapshot = null;
                }
                Placeable measureBox2 = (Placeable) obj2;
                Rect3 measureRect = ScopeRenderer.measureRect(placementScope2, overlayState.cursorState, overlayState.transformation, viewportSnapshot, false, measureBox2.getWidth());
                overlayState.scroller.layout(Orientation.Vertical, measureRect, i, measureBox2.getHeight());
                // The body moves up by the rounded scroll offset; for example 12.6 gives y = -13.
                LayoutPlacer.placeBody(placementScope2, measureBox2, 0, Math.round(-overlayState.scroller.offset.getFloatValue()));
                return unit;
        }
    }
}
