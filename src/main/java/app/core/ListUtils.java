package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

// Kotlin's collection extensions (kotlin.collections.CollectionsKt) under the names the files call; joinToString
// takes Kotlin's default-argument mask, takeLast and chunked take the count first, distinctList is distinct,
// toSetOf is toSet, containsItem is contains, getOrNull takes the index first.
public final class ListUtils {
    private ListUtils() {
    }

    // MPEG audio frame header tables read by MpegFrameHeader (as media3's MpegAudioUtil): MIME type by layer
    // (index 3 - layer bits), MPEG-1 sample rates, and bitrates (bit/s) by bitrate index - 1 for MPEG-1 layer I,
    // MPEG-2/2.5 layer I, MPEG-1 layer II, MPEG-1 layer III and MPEG-2/2.5 layers II and III.
    public static final String[] g = {androidx.media3.common.MimeTypes.AUDIO_MPEG_L1, androidx.media3.common.MimeTypes.AUDIO_MPEG_L2, androidx.media3.common.MimeTypes.AUDIO_MPEG};
    public static final int[] h = {44100, 48000, 32000};
    public static final int[] i = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] j = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] k = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] l = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] m = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    public static ArrayList plus(Collection first, Iterable second) {
        return (ArrayList) CollectionsKt.plus(first, second);
    }

    /** The list with one more element at its end. */
    public static ArrayList plus(Collection first, Object element) {
        return (ArrayList) CollectionsKt.plus(first, element);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List takeLast(int count, List list) {
        return CollectionsKt.takeLast(list, count);
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static java.util.ArrayList chunked(int size, Iterable items) {
        return new java.util.ArrayList(CollectionsKt.chunked(items, size));
    }

    public static List distinctList(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static Set toSetOf(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static Set toMutableSet(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static boolean containsItem(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static Sequence asSequence(Iterable items) {
        return CollectionsKt.asSequence(items);
    }

    public static Comparable maxOrNull(Iterable items) {
        return max(items);
    }

    public static Comparable minOrNull(Iterable items) {
        return min(items);
    }

    private static <T extends Comparable<? super T>> T max(Iterable<T> items) {
        return CollectionsKt.maxOrNull(items);
    }

    private static <T extends Comparable<? super T>> T min(Iterable<T> items) {
        return CollectionsKt.minOrNull(items);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** The last count elements (PrintStateUpdateJob keeps the most recent result ids). */
    public static List limit(int count, List list) {
        return CollectionsKt.takeLast(list, count);
    }

    public static List copyOf(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Object first(Iterable items) {
        return CollectionsKt.first(items);
    }

    /** intersect: the elements of items also in other, in items' order. */
    public static Set intersect(Iterable items, Iterable other) {
        return CollectionsKt.intersect(items, other);
    }

    /** drop, count first. */
    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    /** The list's last index (size - 1). */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** sortedWith under the name the spool list calls. */
    public static List sortedList(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** union: the distinct elements of both, first's order first. */
    public static Set combine(Iterable first, Iterable second) {
        return CollectionsKt.union(first, second);
    }

    /** joinToString (with its default-argument mask) under its obfuscated name. */
    public static String P0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
