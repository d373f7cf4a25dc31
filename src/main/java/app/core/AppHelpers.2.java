// The rest of class AppHelpers: the members whose names are not joined yet. Each moves back into AppHelpers.java
// once what it uses is in the build.
package app.core;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.graphics.SolidColor;

import android.content.Context;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract class used only as a holder of static helpers; nothing here creates an instance of it.
 */
public abstract class AppHelpers {

    /**
     * Refreshes the set's backing map before reading its size, so the emptiness check sees the map
     * after that refresh. It returns the set itself while the map has entries, and the shared
     * MapKeySet.EMPTY once it has none.
     */
    public static MapKeySet keySetOrEmpty(MapKeySet set) {
        CardMap map = set.map;
        map.refresh();
        return map.size > 0 ? set : MapKeySet.EMPTY;
    }

    /**
     * Measures the children from startIndex up to endIndex in two passes. Children without weight
     * get the space still left, and weighted children then share what remains in proportion to
     * their weights. Placeables already present in the array are reused rather than measured
     * again.
     */
    public static final MeasureResult measureLine(LinearMeasurePolicy policy, int mainAxisMin, int crossAxisMin,
            int mainAxisMax, int crossAxisMax, int spacing, LayoutScope scope,
            List<? extends MeasurableItem> measurables, Placeable[] placeables, int startIndex, int endIndex,
            int[] crossAxisOffsets, int lineIndex) {
        // Widened to long so the product with the number of gaps between weighted children is
        // computed without int overflow.
        long spacingLong = spacing;
        int count = endIndex - startIndex;
        int[] mainAxisSizes = new int[count];
        int crossAxisSize = 0;
        int weightedCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0f;
        // First pass: measure children without weight
        for (int index = startIndex; index < endIndex; index++) {
            MeasurableItem child = measurables.get(index);
            float weight = LayoutWeights.weightOf(LayoutWeights.parentDataOf(child));
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
            } else {
                // Space not yet taken by fixed children and their gaps; it goes negative once
                // those overflow mainAxisMax.
                int remaining = mainAxisMax - fixedSpace;
                Placeable placeable = placeables[index];
                if (placeable == null) {
                    int maxSize;
                    // An unbounded main axis stays unbounded; a bounded one never offers a child a
                    // negative maximum.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxSize = Integer.MAX_VALUE;
                    } else {
                        maxSize = remaining < 0 ? 0 : remaining;
                    }
                    placeable = child.measure(policy.createConstraints(0, maxSize, crossAxisMax, false));
                }
                int mainSize = policy.mainAxisSize(placeable);
                int crossSize = policy.crossAxisSize(placeable);
                mainAxisSizes[index - startIndex] = mainSize;
                int spaceLeft = remaining - mainSize;
                if (spaceLeft < 0) {
                    spaceLeft = 0;
                }
                // The gap after a child is capped at the space still left. For example, with
                // mainAxisMax 100, a 95 px child and spacing 10, the gap is 5.
                lastSpacing = Math.min(spacing, spaceLeft);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSize = Math.max(crossAxisSize, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        if (weightedCount == 0) {
            // With no weighted child, the trailing gap after the last fixed child is dropped.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Second pass: share the remaining space between weighted children
            long totalSpacing = (weightedCount - 1) * spacingLong;
            // On an unbounded axis the weighted children share mainAxisMin instead of the maximum.
            long remainingSpace = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
            if (remainingSpace < 0L) {
                remainingSpace = 0L;
            }
            // Pixels per unit of weight. The loop below subtracts every child's rounded share, so
            // remainingSpace ends up holding only the rounding leftover. For example, 10 px over
            // three weights of 1 gives shares of 3 each and a leftover of 1.
            float weightUnit = remainingSpace / totalWeight;
            for (int index = startIndex; index < endIndex; index++) {
                remainingSpace -= (long) Math.round(LayoutWeights.weightOf(LayoutWeights.parentDataOf(measurables.get(index))) * weightUnit);
            }
            int weightedMainSize = 0;
            for (int index = startIndex; index < endIndex; index++) {
                if (placeables[index] == null) {
                    MeasurableItem child = measurables.get(index);
                    WeightData parentData = LayoutWeights.parentDataOf(child);
                    float weight = LayoutWeights.weightOf(parentData);
                    if (!(weight > 0.0f)) {
                        LayoutChecks.fail("All weights <= 0 should have placeables");
                    }
                    // Hands out the leftover one pixel at a time to the first weighted children.
                    // In the example above, the first child gets 4 and the others 3.
                    int remainder = Long.signum(remainingSpace);
                    int size = Math.round(weight * weightUnit) + remainder;
                    remainingSpace -= (long) remainder;
                    int childSize = Math.max(0, size);
                    // The minimum equals the share when fill is set, which is the default when the
                    // child has no parent data; otherwise it is 0, so the child may be smaller.
                    Placeable placeable = child.measure(policy.createConstraints(
                            (parentData != null ? parentData.fill : true) && childSize != Integer.MAX_VALUE ? childSize : 0,
                            childSize, crossAxisMax, true));
                    int mainSize = policy.mainAxisSize(placeable);
                    int crossSize = policy.crossAxisSize(placeable);
                    mainAxisSizes[index - startIndex] = mainSize;
                    weightedMainSize += mainSize;
                    crossAxisSize = Math.max(crossAxisSize, crossSize);
                    placeables[index] = placeable;
                }
            }
            // The measured weighted sizes plus the gaps between them, clamped to at most the space
            // the fixed children left.
            weightedSpace = (int) (weightedMainSize + totalSpacing);
            int available = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > available) {
                weightedSpace = available;
            }
        }
        int totalMainSize = weightedSpace + fixedSpace;
        // The line is at least mainAxisMin long, and at least as thick as its thickest child and
        // crossAxisMin.
        int mainAxisLayoutSize = Math.max(totalMainSize < 0 ? 0 : totalMainSize, mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSize, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[count];
        // Fills mainAxisPositions from the sizes before the result is built around the placeables.
        policy.arrange(mainAxisLayoutSize, mainAxisSizes, mainAxisPositions, scope);
        return policy.buildResult(placeables, scope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize,
                crossAxisOffsets, lineIndex, startIndex, endIndex);
    }
}
