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
    /** An extruder object name: "extruder" or "extruder" and an index with no leading zero (as MessageValidator). */
    public static boolean isValidExtruderName(String name) {
        return java.util.regex.Pattern.compile("extruder(?:[1-9][0-9]*)?").matcher(name).matches();
    }

    /** A name sent as one G-code parameter value (an excluded object): 1 to 128 characters, none blank or a control. */
    public static boolean isValidObjectName(String name) {
        return isGcodeParameterValue(name);
    }

    /** A bed mesh profile name, sent as one G-code parameter value: the same rule as isValidObjectName. */
    public static boolean isValidProfileName(String name) {
        return isGcodeParameterValue(name);
    }

    // One value of a G-code line's parameter: whitespace would end it and a line break would start another command.
    private static boolean isGcodeParameterValue(String value) {
        int length = value.length();
        if (length < 1 || length > 128) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c <= ' ' || c == 127 || Character.isWhitespace(c) || Character.isISOControl(c)) {
                return false;
            }
        }
        return true;
    }

    /** An extruder's object name: "extruder" itself or "extruder" followed by a positive number ("extruder1"). */
    public static boolean isExtruderName(String name) {
        if (name == null || !name.startsWith("extruder")) {
            return false;
        }
        if (name.equals("extruder")) {
            return true;
        }
        Integer index = TextUtils2.parseIntOrNull(name.substring("extruder".length()));
        return index != null && index.intValue() > 0;
    }

    /** A copy in the same iteration order, so later changes to the map don't reach it. */
    public static LinkedHashMap snapshot(LinkedHashMap map) {
        return new LinkedHashMap(map);
    }

    /** toMap over a list of pairs (Pair2): later pairs replace earlier ones with the same key. */
    public static Map fromPairs(java.util.List pairs) {
        return toMap((Iterable) pairs);
    }

    /** The initial capacity for a hash map that is to hold expectedSize entries. */
    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    /** kotlin.io's InputStream.copyTo: copies input to output through a bufferSize buffer; returns the bytes copied. */
    public static long copyStream(java.io.InputStream input, java.io.OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
