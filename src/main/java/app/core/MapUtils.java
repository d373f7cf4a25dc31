package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

// Kotlin's map extensions (kotlin.collections.MapsKt) under the names the files call; getValue and minusKey take
// the key first, toLinkedHashMap and toLinkedMap copy into a LinkedHashMap.
public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static Map minusKey(Object key, Map map) {
        return MapsKt.minus(map, key);
    }

    public static LinkedHashMap toLinkedHashMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static LinkedHashMap toLinkedMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static SortedMap toSortedMap(Map map) {
        return MapsKt.toSortedMap(map);
    }

    public static boolean isNotBlank(CharSequence text) {
        return !StringsKt.isBlank(text);
    }

    /** mapOf(vararg pairs): the same over an array of pairs. */
    public static Map toMap(Object[] pairs) {
        return toMap(java.util.Arrays.asList(pairs));
    }

    /** toMap over pairs: later pairs replace earlier ones with the same first value (Pair2 is the files' kotlin.Pair). */
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            Pair2 p = (Pair2) pair;
            map.put(p.first, p.second);
        }
        return map;
    }
}
