// Compose's TextRange packing (androidx.compose.ui.text.TextRangeKt.TextRange(start, end), a range as a long with start
// in the high 32 bits) under the name the files call, merged in the compiled code with Kotlin's sequence iterator builder.
package app.core;

import androidx.compose.ui.text.TextRangeKt;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class PackedPair {
    private PackedPair() {
    }

    /** TextRange(start, end) as its packed long. */
    public static long pack(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** Same as pack. */
    public static long of(int start, int end) {
        return pack(start, end);
    }

    /** kotlin.sequences.iterator: an iterator whose elements the suspending block yields. */
    public static Iterator collectFlow(Function2 block) {
        return SequencesKt.iterator(block);
    }
}
