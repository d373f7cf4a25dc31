package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

// Kotlin's sequence builders (kotlin.sequences.SequencesKt) under the obfuscated name the files call: j is generateSequence(seed, next).
public final class BK0 {
    private BK0() {
    }

    public static Sequence j(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }
}
