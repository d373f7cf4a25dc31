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

/**
 * Static helpers. The three icon fields are caches, each filled the first time its getter is
 * called.
 */
public abstract class AppHelpers {
    /**
     * Returns an empty string while appContext is unset, and the context's package name once it is
     * set.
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
     * Starting from -1, nextSpanTransition returns the first start or end of a span of cls, or the
     * text length when there is none. Empty text therefore always gives false.
     */
    public static final boolean hasSpan(Spanned spanned, Class<? extends Object> cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    /**
     * Keeps at most the last 1200 points. When one side is empty, the other is trimmed without
     * de-duplication or re-sorting.
     */
    public static final List mergePoints(List list, List list2) {
        if (list.isEmpty()) {
            return ListUtils.takeLast(1200, list2);
        }
        if (list2.isEmpty()) {
            return ListUtils.takeLast(1200, list);
        }
        ArrayList combined = ListUtils.plus(list, list2);
        // Map capacity never goes below 16.
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(combined, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Later points replace earlier ones with the same timestamp
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : combined) {
            // When two points share a timestamp, the one from list2 replaces the one from list.
            // The insertion position does not matter, because the values are sorted afterwards.
            linkedHashMap.put(Long.valueOf(((TemperatureHistoryPoint) obj).timestampMillis), obj);
        }
        return ListUtils.takeLast(1200, ListUtils.sortedWith((Iterable) linkedHashMap.values(), new ComparatorLambda(10)));
    }

    /**
     * Returns an ordered copy of set without the first element equal to obj. If obj is absent, the
     * result is a full copy.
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
     * Always returns a new set. An empty iterable gives a plain copy. When the iterable is a Set,
     * its own contains decides membership; otherwise removeAll is used on a LinkedHashSet copy.
     */
    public static Set subtract(Set set, Iterable iterable) {
        Collection collection;
        ProfileInstallerUtils.checkNotNullParameter(set, "<this>");
        if (iterable instanceof Collection) {
            collection = (Collection) iterable;
        } else {
            collection = ListUtils.toList(iterable);
        }
        if (collection.isEmpty()) {
            return ListUtils.toSet((Iterable) set);
        }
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
     * Elements of set come first, then new elements from iterable, and duplicates are dropped. The
     * capacity is the exact sum for a Collection; otherwise it is a guess of twice the set size.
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
     * If obj is already present, the order and size stay as in set.
     */
    public static LinkedHashSet plusElement(Set set, Object obj) {
        ProfileInstallerUtils.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    /**
     * The returned set is immutable.
     */
    public static Set singletonSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        ProfileInstallerUtils.requireNonNullNamed(singleton, "singleton(...)");
        return singleton;
    }

    /**
     * Zero elements return the shared empty set and one returns an immutable singleton. More than
     * one returns a mutable LinkedHashSet that keeps first-occurrence order and drops duplicates.
     * Callers should not mutate the result, because its type varies.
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
     * Uses natural ordering, so the elements must be mutually Comparable. TreeSet throws
     * ClassCastException otherwise.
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
        // The high part has at most 53 bits, so it converts exactly and the multiply is exact;
        // only the final add can round. Example: -1L gives about 1.8446744073709552E19.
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
        if (set.isEmpty()) {
            return Collections.emptySet();
        }
        if (set.size() == 1) {
            return Collections.singleton(set.iterator().next());
        }
        return set;
    }
}
