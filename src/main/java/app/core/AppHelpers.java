/*
 * Collects static helpers: Kotlin-style set builders and set arithmetic that keep insertion order,
 * a span check on Spanned text, an unsigned-long to double conversion, and three vector icons
 * built on first use and cached in static fields. It also handles temperature history.
 * parseBoundedDoubles$default turns a JSON array into a list of nullable doubles limited to a
 * range. mergeTemperatureHistory turns a snapshot's series into timestamped points and joins them
 * with kept points through mergePoints, which removes duplicate timestamps and caps each timeline
 * at 1200 points.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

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
    /**
     * Returns the package name of the context held by Global, or an empty string while that
     * context is null.
     */
    public static String getAppPackageName() {
        // The QQ SDK's application context (Global), set once Tencent.createInstance has run.
        Context appContext = com.tencent.open.utils.Global.getContext();
        if ((appContext == null ? null : appContext) == null) {
            return "";
        }
        return (appContext == null ? null : appContext).getPackageName();
    }

    /**
     * nextSpanTransition searches from -1 up to length for the first offset where a span of cls
     * begins or ends, and returns length when there is none. Any span boundary before the end
     * therefore counts, and empty text gives false.
     */
    public static final boolean hasSpan(Spanned spanned, Class<? extends Object> cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    /**
     * Joins two point lists into at most 1200 points, keeping the last ones in
     * ComparatorLambda(10) order. When either list is empty, the other is only trimmed to its last
     * 1200 entries, with no deduplication or sorting.
     */
    public static final List mergePoints(List list, List list2) {
        if (list.isEmpty()) {
            return ListUtils.takeLast(1200, list2);
        }
        if (list2.isEmpty()) {
            return ListUtils.takeLast(1200, list);
        }
        ArrayList combined = ListUtils.plus(list, list2);
        // Sizes the map for the combined count, but never below 16.
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(combined, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Later points replace earlier ones with the same timestamp
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // With list [1000, 2000] and list2 [2000', 3000], the map ends with keys 1000, 2000 and
        // 3000, holding 2000' for key 2000. put keeps a key's first position but takes the newer
        // value.
        for (Object obj : combined) {
            linkedHashMap.put(Long.valueOf(((TemperatureHistoryPoint) obj).timestampMillis), obj);
        }
        // Sorting runs after deduplication and before the 1200 cap, so the cap drops points from
        // the front of the sorted order.
        return ListUtils.takeLast(1200, ListUtils.sortedWith((Iterable) linkedHashMap.values(), new ComparatorLambda(10)));
    }

    /**
     * Copies set in iteration order but leaves out the first element that safeEquals matches with
     * obj. For example, {a, b, c} with b gives {a, c}, and an obj not in the set gives an
     * unchanged copy. The flag z makes sure only one match is skipped.
     */
    public static LinkedHashSet takeElementsBefore(Set set, Object obj) {
        ProfileInstallerUtils.checkNotNullParameter(set, "<this>");
        LinkedHashSet<Object> linkedHashSet = new LinkedHashSet<>(MapUtils.mapCapacity(set.size()));
        boolean z = false;
        for (Object obj2 : set) {
            boolean z2 = true;
            if (!z && ProfileInstallerUtils.safeEquals(obj2, obj)) {
                z = true;
                z2 = false;
            }
            if (z2) {
                linkedHashSet.add(obj2);
            }
        }
        return linkedHashSet;
    }

    /**
     * Returns a new set holding the elements of set that iterable does not contain, in set's
     * order. A non-Collection iterable is first copied to a list.
     */
    public static Set subtract(Set set, Iterable iterable) {
        Collection collection;
        ProfileInstallerUtils.checkNotNullParameter(set, "<this>");
        if (iterable instanceof Collection) {
            collection = (Collection) iterable;
        } else {
            collection = ListUtils.toList(iterable);
        }
        // An empty iterable gives a copy of set made through toSet.
        if (collection.isEmpty()) {
            return ListUtils.toSet((Iterable) set);
        }
        // A Set argument is checked element by element with contains; any other collection goes
        // through removeAll on a LinkedHashSet copy.
        if (collection instanceof Set) {
            Iterable iterable2 = set;
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (Object obj : iterable2) {
                if (!((Set) collection).contains(obj)) {
                    linkedHashSet.add(obj);
                }
            }
            return linkedHashSet;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(set);
        linkedHashSet.removeAll(collection);
        return linkedHashSet;
    }

    /**
     * Builds a new set with set's elements followed by those of iterable that are not already
     * present. The capacity guess is set.size plus the element count when iterable is a
     * Collection, and twice set.size otherwise. For example, 3 elements and a list of 5 give
     * mapCapacity(8).
     */
    public static LinkedHashSet plusAll(Set set, Iterable iterable) {
        Number number;
        ProfileInstallerUtils.checkNotNullParameter(set, "<this>");
        ProfileInstallerUtils.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            number = Integer.valueOf(((Collection) iterable).size());
        } else {
            number = null;
        }
        int capacity;
        if (number != null) {
            int elementCount = number.intValue();
            capacity = set.size() + elementCount;
        } else {
            capacity = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.mapCapacity(capacity));
        linkedHashSet.addAll(set);
        CollectionAdditions.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }

    /**
     * Copies set and appends obj; when obj is already present, the copy equals set. Capacity is
     * sized for one extra element.
     */
    public static LinkedHashSet plusElement(Set set, Object obj) {
        ProfileInstallerUtils.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    /**
     * Collections.singleton yields an immutable one-element set.
     */
    public static Set singletonSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        ProfileInstallerUtils.requireNonNullNamed(singleton, "singleton(...)");
        return singleton;
    }

    /**
     * Picks a set type by argument count. No arguments give the shared EmptySetHolder.instance,
     * and one argument gives singletonSet. More arguments give a LinkedHashSet that keeps
     * first-seen order and collapses duplicates, so setOf(a, b, a) gives {a, b}.
     */
    public static Set setOf(Object... objArr) {
        if (objArr.length == 0) {
            return EmptySetHolder.instance;
        }
        if (objArr.length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.mapCapacity(objArr.length));
            for (Object obj : objArr) {
                linkedHashSet.add(obj);
            }
            return linkedHashSet;
        }
        return singletonSet(objArr[0]);
    }

    /**
     * Uses natural ordering, so the elements must be mutually Comparable. A mismatched type raises
     * ClassCastException and a null raises NullPointerException; no arguments give an empty
     * TreeSet.
     */
    public static TreeSet sortedSetOf(Object... objArr) {
        TreeSet treeSet = new TreeSet();
        for (Object obj : objArr) {
            treeSet.add(obj);
        }
        return treeSet;
    }

    // Converts a long read as unsigned 64-bit value to double.
    public static final double ulongToDouble(long value) {
        // The top 53 bits fit a double's mantissa exactly, so scaling them by 2048 and adding the
        // low 11 bits rebuilds the unsigned value. For example, -1L gives (2^53 - 1) * 2048 +
        // 2047, which rounds to about 1.8447e19 instead of -1.0.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    /** buildSet's end: the set builder, made read-only (kotlin.collections.SetsKt.build). */
    public static Set buildSet(Set builder) {
        return kotlin.collections.SetsKt.build(builder);
    }

    /**
     * A read-only view of a built set, as Kotlin's toSet() leaves it: the shared empty set when it
     * is empty, a one-element set for one element, else the set itself.
     */
    public static Set takeIfNonEmpty(Set set) {
        // An empty set yields Collections.emptySet(), not the EmptySetHolder.instance that setOf
        // returns.
        if (set.isEmpty()) {
            return Collections.emptySet();
        }
        if (set.size() == 1) {
            // One element is copied into a new immutable set; larger sets come back as the same
            // object, not a copy.
            return Collections.singleton(set.iterator().next());
        }
        return set;
    }

    /**
     * Reads the last count entries of array as a list of nullable Double. Bit 2 of mask drops
     * expectedSize, and bit 4 lowers the accepted minimum from 0 to -273.15; the maximum is 2000
     * either way. A null array gives EmptyListHolder.instance whatever expectedSize is. With
     * expectedSize set, the list is cut from the front or padded with leading nulls to that
     * length.
     */
    public static List parseBoundedDoubles$default(JSONArray array, int count, Integer expectedSize, int mask) {
        if ((mask & 2) != 0) {
            expectedSize = null;
        }
        double minValue = (mask & 4) != 0 ? -273.15d : 0.0d;
        if (array == null) {
            return EmptyListHolder.instance;
        }
        // A negative count counts as 0 and yields no entries; a count above the length is clamped
        // so that start stays at 0.
        int start = array.length() - (count < 0 ? 0 : count);
        if (start < 0) {
            start = 0;
        }
        int available = array.length() - start;
        ArrayList rawValues = new ArrayList(available);
        for (int index = 0; index < available; index++) {
            Object value = array.opt(start + index);
            // JSON null becomes a Java null, so it ends up as a null slot below.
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
                number = NumberParsing.toDoubleOrNull(next.toString());
            }
            // Drop values that are not finite or lie outside [minValue, 2000]
            double doubleValue;
            // Rejected values keep their slot as null rather than being removed, so positions line
            // up with the source entries.
            if (number == null || Double.isInfinite(doubleValue = number.doubleValue()) || Double.isNaN(doubleValue)
                    || !(minValue <= doubleValue) || !(doubleValue <= 2000.0d)) {
                number = null;
            }
            parsed.add(number);
        }
        // Example: [15.0, 2500, null, 210.5] with count 3 reads [2500, null, 210.5] and parses to
        // [null, null, 210.5]. expectedSize 2 then gives [null, 210.5], and expectedSize 5 gives
        // [null, null, null, null, 210.5].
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

    /**
     * Caches for the icon getters below; each stays null until its getter first runs.
     */
    public static ImageVector searchIcon;
    public static ImageVector thermostatIcon;
    public static ImageVector warningIcon;

    /**
     * The path is built only on the first call; the result is stored in searchIcon and returned as
     * is on later calls.
     */
    public static final ImageVector getSearchIcon() {
        ImageVector vectorSpec = searchIcon;
        if (vectorSpec != null) {
            return vectorSpec;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = ColorValue.solid(ColorValue.defaultColor);
        IconPathBuilder pathBuilder = new IconPathBuilder(1);
        // The first subpath traces the outer outline from (15.5, 14). The second, starting at
        // (9.5, 14), is an inner contour through (5, 9.5), (9.5, 5) and (14, 9.5).
        pathBuilder.moveTo(15.5f, 14.0f);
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
        pathBuilder.lineTo(20.49f, 19.0f);
        pathBuilder.lineRelative(-4.99f, -5.0f);
        pathBuilder.close();
        pathBuilder.moveTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
        ImageVector icon = vectorBuilder.build();
        searchIcon = icon;
        return icon;
    }

    /**
     * Built only on the first call and then served from thermostatIcon.
     */
    public static final ImageVector getThermostatIcon() {
        ImageVector vectorSpec = thermostatIcon;
        if (vectorSpec != null) {
            return vectorSpec;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Thermostat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = ColorValue.solid(ColorValue.defaultColor);
        IconPathBuilder pathBuilder = new IconPathBuilder(1);
        pathBuilder.moveTo(15.0f, 13.0f);
        pathBuilder.verticalTo(5.0f);
        pathBuilder.curveRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.smoothCurveTo(9.0f, 3.34f, 9.0f, 5.0f);
        pathBuilder.verticalRelative(8.0f);
        pathBuilder.curveRelative(-1.21f, 0.91f, -2.0f, 2.37f, -2.0f, 4.0f);
        pathBuilder.curveRelative(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f);
        pathBuilder.smoothCurveRelative(5.0f, -2.24f, 5.0f, -5.0f);
        pathBuilder.curveTo(17.0f, 15.37f, 16.21f, 13.91f, 15.0f, 13.0f);
        pathBuilder.close();
        // The inner subpath runs up from (11, 11) and back down the right side, stepping left and
        // right by one unit to form notches at y 6 to 7 and 9 to 10.
        pathBuilder.moveTo(11.0f, 11.0f);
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
        ImageVector icon = vectorBuilder.build();
        thermostatIcon = icon;
        return icon;
    }

    /**
     * Built only on the first call and then served from warningIcon.
     */
    public static final ImageVector getWarningIcon() {
        ImageVector vectorSpec = warningIcon;
        if (vectorSpec != null) {
            return vectorSpec;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = ColorValue.solid(ColorValue.defaultColor);
        IconPathBuilder pathBuilder = new IconPathBuilder(1);
        // The first subpath is the triangle (1, 21), (23, 21), (12, 2). The second is the 2 by 2
        // square with corners (11, 16) and (13, 18), and the third starts at (13, 14) through
        // moveThenStep.
        pathBuilder.moveTo(1.0f, 21.0f);
        pathBuilder.horizontalRelative(22.0f);
        pathBuilder.lineTo(12.0f, 2.0f);
        pathBuilder.lineTo(1.0f, 21.0f);
        pathBuilder.close();
        pathBuilder.moveTo(13.0f, 18.0f);
        pathBuilder.horizontalRelative(-2.0f);
        pathBuilder.verticalRelative(-2.0f);
        pathBuilder.horizontalRelative(2.0f);
        pathBuilder.verticalRelative(2.0f);
        pathBuilder.close();
        IconPathBuilder.moveThenStep(pathBuilder, 13.0f, 14.0f, -2.0f, -4.0f);
        pathBuilder.horizontalRelative(2.0f);
        pathBuilder.verticalRelative(4.0f);
        pathBuilder.close();
        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
        ImageVector icon = vectorBuilder.build();
        warningIcon = icon;
        return icon;
    }

    /**
     * Applies a snapshot only when its source matches state.sourceKey; otherwise state comes back
     * unchanged. Only the first 18 keys of set are tracked. Stored timelines for other keys are
     * dropped, and kept keys with no series in the snapshot keep their stored timeline.
     */
    public static final TemperatureHistoryState mergeTemperatureHistory(TemperatureHistoryState state, String sourceKey, Set set, TemperatureHistorySnapshot snapshot) {
        ProfileInstallerUtils.checkNotNullParameter(sourceKey, "sourceKey");
        ProfileInstallerUtils.checkNotNullParameter(snapshot, "snapshot");
        if (!ProfileInstallerUtils.safeEquals(state.sourceKey, sourceKey)) {
            return state;
        }
        // take(18) follows set's iteration order, so which keys survive depends on how set is
        // ordered.
        Set keys = ListUtils.toSet(ListUtils.take((Iterable) set, 18));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map histories = state.timelines;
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
                // Samples are placed one second apart, with the last one at capturedAtMillis. For
                // example, three temperatures with capturedAtMillis 10000 get 8000, 9000 and
                // 10000.
                long stepMillis = ((Number) 1000L).longValue();
                List targets = value.targets;
                List temperatures = value.temperatures;
                ArrayList points = new ArrayList(CollectionUtils.collectionSizeOrDefault(temperatures, 10));
                int index = 0;
                for (Object obj : temperatures) {
                    int nextIndex = index + 1;
                    // Guards against the int counter overflowing.
                    if (index < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    // A target is taken by the same index and is null when targets is null or
                    // shorter than temperatures.
                    points.add(new TemperatureHistoryPoint(snapshot.capturedAtMillis - (stepMillis * (Lists.lastIndex(temperatures) - index)), (Double) obj, targets != null ? (Double) ListUtils.getOrNull(index, targets) : null));
                    index = nextIndex;
                }
                TemperatureTimeline toolCalibrationResult = (TemperatureTimeline) histories.get(key);
                Iterable previousPoints = toolCalibrationResult != null ? toolCalibrationResult.points : null;
                if (previousPoints == null) {
                    previousPoints = EmptyListHolder.instance;
                }
                ArrayList newerPoints = new ArrayList();
                // Only stored points strictly newer than the capture survive; older or equal ones
                // give way to the snapshot's points. A key with no stored timeline yields an empty
                // list, and mergePoints then just trims the new points to 1200.
                for (Object obj2 : previousPoints) {
                    if (((TemperatureHistoryPoint) obj2).timestampMillis > snapshot.capturedAtMillis) {
                        newerPoints.add(obj2);
                    }
                }
                merged.put(key, new TemperatureTimeline(key, mergePoints(points, newerPoints)));
            }
        }
        // Returns a copy of state carrying merged and keys; this method only reads state's own
        // maps.
        return TemperatureHistoryState.copy(state, merged, keys, false, null, null, 33);
    }
}
