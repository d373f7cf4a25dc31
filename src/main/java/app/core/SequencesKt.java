// Kotlin's sequence functions (kotlin.sequences.SequencesKt) under the renamed members the files call:
// i = Iterator.asSequence, l = mapNotNull, n = toCollection(ArrayList) (toMutableList).
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SequencesKt {
    private SequencesKt() {
    }

    public static Sequence i(Iterator iterator) {
        return kotlin.sequences.SequencesKt.asSequence(iterator);
    }

    public static Sequence l(Sequence sequence, Function1 transform) {
        return kotlin.sequences.SequencesKt.mapNotNull(sequence, transform);
    }

    public static ArrayList n(Sequence sequence) {
        return (ArrayList) kotlin.sequences.SequencesKt.toCollection(sequence, new ArrayList());
    }
}
