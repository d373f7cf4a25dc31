// The rest of class AppHelpers: the members whose names are not joined yet. Each moves back into AppHelpers.java
// once what it uses is in the build.
package app.core;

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

public abstract class AppHelpers {

    public static VectorSpec searchIcon;
    public static VectorSpec thermostatIcon;
    public static VectorSpec warningIcon;

    /**
     * The set must be non-null. The backing map is refreshed before its size is read, so a stale
     * size cannot choose the result. A map with no entries yields the shared MapKeySet.EMPTY
     * instead of the given set.
     */
    public static MapKeySet keySetOrEmpty(MapKeySet set) {
        CardMap map = set.map;
        map.refresh();
        return map.size > 0 ? set : MapKeySet.EMPTY;
    }

    /**
     * Builds the icon once and caches it in searchIcon. There is no locking, so concurrent first
     * calls may each build an icon, and the field keeps whichever was written last.
     */
    public static final VectorSpec getSearchIcon() {
        VectorSpec vectorSpec = searchIcon;
        if (vectorSpec != null) {
            return vectorSpec;
        }
        // Viewport and default size are both 24 by 24, so the path coordinates below are in that
        // 24-unit space.
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidColor solidColor = ColorValue.solid(ColorValue.defaultColor);
        VectorPathBuilder pathBuilder = new VectorPathBuilder(1);
        pathBuilder.lineTo(15.5f, 14.0f);
        pathBuilder.horizontalRelative(-0.79f);
        pathBuilder.lineRelative(-0.28f, -0.27f);
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        pathBuilder.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        pathBuilder.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        pathBuilder.curveRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder.lineRelative(0.27f, 0.28f);
        pathBuilder.verticalRelative(0.79f);
        pathBuilder.lineRelative(5.0f, 4.99f);
        pathBuilder.moveTo(20.49f, 19.0f);
        pathBuilder.lineRelative(-4.99f, -5.0f);
        pathBuilder.close();
        pathBuilder.lineTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        // The path is filled with the default solid color, and it must be added before build() is
        // called.
        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
        VectorSpec icon = vectorBuilder.build();
        searchIcon = icon;
        return icon;
    }

    /**
     * Same lazy build-and-cache pattern as getSearchIcon, using thermostatIcon as the cache.
     */
    public static final VectorSpec getThermostatIcon() {
        VectorSpec vectorSpec = thermostatIcon;
        if (vectorSpec != null) {
            return vectorSpec;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Thermostat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidColor solidColor = ColorValue.solid(ColorValue.defaultColor);
        VectorPathBuilder pathBuilder = new VectorPathBuilder(1);
        pathBuilder.lineTo(15.0f, 13.0f);
        pathBuilder.verticalTo(5.0f);
        pathBuilder.curveRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.smoothCurveTo(9.0f, 3.34f, 9.0f, 5.0f);
        pathBuilder.verticalRelative(8.0f);
        pathBuilder.curveRelative(-1.21f, 0.91f, -2.0f, 2.37f, -2.0f, 4.0f);
        pathBuilder.curveRelative(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f);
        pathBuilder.smoothCurveRelative(5.0f, -2.24f, 5.0f, -5.0f);
        pathBuilder.curveTo(17.0f, 15.37f, 16.21f, 13.91f, 15.0f, 13.0f);
        pathBuilder.close();
        pathBuilder.lineTo(11.0f, 11.0f);
        pathBuilder.verticalTo(5.0f);
        pathBuilder.curveRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        pathBuilder.smoothCurveRelative(1.0f, 0.45f, 1.0f, 1.0f);
        pathBuilder.verticalRelative(1.0f);
        pathBuilder.horizontalRelative(-1.0f);
        pathBuilder.verticalRelative(1.0f);
        pathBuilder.horizontalRelative(1.0f);
        pathBuilder.verticalRelative(1.0f);
        pathBuilder.verticalRelative(1.0f);
        pathBuilder.horizontalRelative(-1.0f);
        pathBuilder.verticalRelative(1.0f);
        pathBuilder.horizontalRelative(1.0f);
        pathBuilder.verticalRelative(1.0f);
        pathBuilder.horizontalTo(11.0f);
        pathBuilder.close();
        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
        VectorSpec icon = vectorBuilder.build();
        thermostatIcon = icon;
        return icon;
    }

    /**
     * Same lazy build-and-cache pattern as getSearchIcon, using warningIcon as the cache.
     */
    public static final VectorSpec getWarningIcon() {
        VectorSpec vectorSpec = warningIcon;
        if (vectorSpec != null) {
            return vectorSpec;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidColor solidColor = ColorValue.solid(ColorValue.defaultColor);
        VectorPathBuilder pathBuilder = new VectorPathBuilder(1);
        pathBuilder.lineTo(1.0f, 21.0f);
        pathBuilder.horizontalRelative(22.0f);
        pathBuilder.moveTo(12.0f, 2.0f);
        pathBuilder.moveTo(1.0f, 21.0f);
        pathBuilder.close();
        pathBuilder.lineTo(13.0f, 18.0f);
        pathBuilder.horizontalRelative(-2.0f);
        pathBuilder.verticalRelative(-2.0f);
        pathBuilder.horizontalRelative(2.0f);
        pathBuilder.verticalRelative(2.0f);
        pathBuilder.close();
        PathShortcuts.moveThenStep(pathBuilder, 13.0f, 14.0f, -2.0f, -4.0f);
        pathBuilder.horizontalRelative(2.0f);
        pathBuilder.verticalRelative(4.0f);
        pathBuilder.close();
        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
        VectorSpec icon = vectorBuilder.build();
        warningIcon = icon;
        return icon;
    }

    /**
     * Measures the children in [startIndex, endIndex) of one line. Unweighted children go first,
     * then weighted children share what is left. placeables uses absolute indices and
     * mainAxisSizes uses index - startIndex. Non-null entries already in placeables are reused
     * without measuring again.
     */
    public static final TextLayout measureLine(LinearMeasurePolicy policy, int mainAxisMin, int crossAxisMin,
            int mainAxisMax, int crossAxisMax, int spacing, LayoutScope scope,
            List<? extends MeasurableItem> measurables, MeasureBox[] placeables, int startIndex, int endIndex,
            int[] crossAxisOffsets, int lineIndex) {
        // Widened to long so that (weightedCount - 1) * spacing cannot overflow int.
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
                // Goes negative once the fixed children exceed the maximum. It is clamped to 0
                // before being used as a constraint.
                int remaining = mainAxisMax - fixedSpace;
                MeasureBox placeable = placeables[index];
                if (placeable == null) {
                    int maxSize;
                    // An unbounded main axis stays unbounded instead of becoming MAX_VALUE minus
                    // the space already used.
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
                // The gap is cut to the space left. Example: max 100, 90 used, child 8, spacing 4
                // gives remaining 10, spaceLeft 2 and gap 2.
                lastSpacing = Math.min(spacing, spaceLeft);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSize = Math.max(crossAxisSize, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        if (weightedCount == 0) {
            // With no weighted children, the gap after the last fixed child is removed.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Second pass: share the remaining space between weighted children
            long totalSpacing = (weightedCount - 1) * spacingLong;
            // When the main axis is unbounded, the weighted children share mainAxisMin instead. A
            // negative result is clamped to 0.
            long remainingSpace = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
            if (remainingSpace < 0L) {
                remainingSpace = 0L;
            }
            // Example: 10 px shared by three weight-1 children gives a unit of 3.33, so each
            // rounded share is 3.
            float weightUnit = remainingSpace / totalWeight;
            // Subtracting every rounded share leaves only the rounding leftover; 1 in the example
            // above.
            for (int index = startIndex; index < endIndex; index++) {
                remainingSpace -= (long) Math.round(LayoutWeights.weightOf(LayoutWeights.parentDataOf(measurables.get(index))) * weightUnit);
            }
            int weightedMainSize = 0;
            for (int index = startIndex; index < endIndex; index++) {
                if (placeables[index] == null) {
                    MeasurableItem child = measurables.get(index);
                    WeightData parentData = LayoutWeights.parentDataOf(child);
                    float weight = LayoutWeights.weightOf(parentData);
                    // The first pass filled every unweighted slot, so a null slot here must belong
                    // to a weighted child.
                    if (!(weight > 0.0f)) {
                        LayoutChecks.fail("All weights <= 0 should have placeables");
                    }
                    // The leftover is handed out one unit at a time, in child order, carrying its
                    // sign. With 1 left over the sizes become 4, 3, 3.
                    int remainder = Long.signum(remainingSpace);
                    int size = Math.round(weight * weightUnit) + remainder;
                    remainingSpace -= (long) remainder;
                    int childSize = Math.max(0, size);
                    // With fill, which is the default when there is no parent data, the minimum
                    // equals the share. Otherwise the child may be smaller. An infinite share
                    // never becomes a minimum.
                    MeasureBox placeable = child.measure(policy.createConstraints(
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
            // The measured weighted sizes plus the gaps between them, clamped to [0, mainAxisMax -
            // fixedSpace].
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
        // The line is at least mainAxisMin long. Its cross size is at least crossAxisMin and never
        // negative.
        int mainAxisLayoutSize = Math.max(totalMainSize < 0 ? 0 : totalMainSize, mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSize, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[count];
        policy.arrange(mainAxisLayoutSize, mainAxisSizes, mainAxisPositions, scope);
        return policy.buildResult(placeables, scope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize,
                crossAxisOffsets, lineIndex, startIndex, endIndex);
    }

    /**
     * A snapshot for a different sourceKey leaves state unchanged. Only the first 18 keys of set,
     * in its iteration order, are kept, and histories for any other key are dropped.
     */
    public static final PressureAdvanceValue mergeTemperatureHistory(PressureAdvanceValue state, String sourceKey, Set set, TemperatureHistorySnapshot snapshot) {
        ProfileInstallerUtils.checkNotNullParameter(sourceKey, "sourceKey");
        ProfileInstallerUtils.checkNotNullParameter(snapshot, "snapshot");
        if (!ProfileInstallerUtils.safeEquals(state.sourceKey, sourceKey)) {
            return state;
        }
        Set keys = ListUtils.toSet(ListUtils.take((Iterable) set, 18));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map histories = state.histories;
        for (Object entryObject : histories.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            if (keys.contains((String) entry.getKey())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap merged = MapUtils.toLinkedMap(linkedHashMap);
        for (Object entryObject : snapshot.series.entrySet()) {
            Map.Entry entry2 = (Map.Entry) entryObject;
            String key = (String) entry2.getKey();
            TemperatureHistorySeries value = (TemperatureHistorySeries) entry2.getValue();
            if (keys.contains(key)) {
                // Samples are taken to be 1 s apart, with the last one at capturedAtMillis.
                // Example: three samples captured at 10000 get timestamps 8000, 9000 and 10000.
                long stepMillis = ((Number) 1000L).longValue();
                List targets = value.targets;
                List temperatures = value.temperatures;
                ArrayList points = new ArrayList(CollectionUtils.collectionSizeOrDefault(temperatures, 10));
                int index = 0;
                for (Object obj : temperatures) {
                    int nextIndex = index + 1;
                    // index only goes negative after int overflow.
                    if (index < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    // targets may be null or shorter than temperatures. A missing target is stored
                    // as null.
                    points.add(new TemperatureHistoryPoint(snapshot.capturedAtMillis - (stepMillis * (Lists.lastIndex(temperatures) - index)), (Double) obj, targets != null ? (Double) ListUtils.getOrNull(index, targets) : null));
                    index = nextIndex;
                }
                ToolCalibrationResult toolCalibrationResult = (ToolCalibrationResult) histories.get(key);
                Iterable previousPoints = toolCalibrationResult != null ? toolCalibrationResult.points : null;
                if (previousPoints == null) {
                    previousPoints = EmptyListHolder.instance;
                }
                // Old points at or before the capture time are replaced by the snapshot. Only
                // points newer than it survive.
                ArrayList newerPoints = new ArrayList();
                for (Object obj2 : previousPoints) {
                    if (((TemperatureHistoryPoint) obj2).timestampMillis > snapshot.capturedAtMillis) {
                        newerPoints.add(obj2);
                    }
                }
                // Keys in the snapshot get a rebuilt history. Kept keys absent from the snapshot
                // keep their previous value.
                merged.put(key, new ToolCalibrationResult(key, mergePoints(points, newerPoints)));
            }
        }
        return PressureAdvanceValue.copy(state, merged, keys, false, null, null, 33);
    }

    /**
     * Mask bit 2 discards expectedSize. Mask bit 4 lowers the floor from 0 to -273.15. A null
     * array gives an empty list even when expectedSize is set. A negative count keeps no entries.
     */
    public static List parseBoundedDoubles$default(JSONArray array, int count, Integer expectedSize, int mask) {
        if ((mask & 2) != 0) {
            expectedSize = null;
        }
        double minValue = (mask & 4) != 0 ? -273.15d : 0.0d;
        if (array == null) {
            return EmptyListHolder.instance;
        }
        // Only the last count entries are read. Example: length 5 and count 3 start at index 2.
        int start = array.length() - (count < 0 ? 0 : count);
        if (start < 0) {
            start = 0;
        }
        int available = array.length() - start;
        ArrayList rawValues = new ArrayList(available);
        for (int index = 0; index < available; index++) {
            Object value = array.opt(start + index);
            // JSON null becomes Java null, so its position is kept.
            if (ProfileInstallerUtils.safeEquals(value, JSONObject.NULL)) {
                value = null;
            }
            rawValues.add(value);
        }
        Iterable lastValues = ListUtils.takeLast(count < 0 ? 0 : count, rawValues);
        ArrayList parsed = new ArrayList(CollectionUtils.collectionSizeOrDefault(lastValues, 10));
        for (Object next : lastValues) {
            Number number;
            if (next == null) {
                number = null;
            } else if (next instanceof Number) {
                number = Double.valueOf(((Number) next).doubleValue());
            } else {
                number = StringParsing.toDoubleOrNull(next.toString());
            }
            // Drop values that are not finite or lie outside [minValue, 2000]
            double doubleValue;
            // A rejected value stays in the list as null, so positions line up with the source
            // array.
            if (number == null || Double.isInfinite(doubleValue = number.doubleValue()) || Double.isNaN(doubleValue)
                    || !(minValue <= doubleValue) || !(doubleValue <= 2000.0d)) {
                number = null;
            }
            parsed.add(number);
        }
        // A longer list keeps its last expectedSize values. A shorter one is padded with nulls at
        // the front. Example: 5.0 with expectedSize 3 becomes null, null, 5.0.
        if (expectedSize != null) {
            int size = expectedSize.intValue();
            if (parsed.size() != size) {
                if (parsed.size() > size) {
                    return ListUtils.takeLast(size, parsed);
                }
                int missing = size - parsed.size();
                ArrayList padding = new ArrayList(missing);
                for (int index = 0; index < missing; index++) {
                    padding.add(null);
                }
                return ListUtils.plus(padding, parsed);
            }
        }
        return parsed;
    }
}
