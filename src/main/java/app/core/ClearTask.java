package app.core;

import kotlin.jvm.functions.Function1;

// Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under the name the files use; apply is a call form of invoke.
// It is the same type as Callback, so a ClearTask passes where a Callback (or a BR) is taken.
public interface ClearTask extends Callback {
    default Object apply(Object value) {
        return invoke(value);
    }

    /** The same one-argument function as a ClearTask: itself when it is one, else a view calling its invoke. */
    @SuppressWarnings("unchecked")
    static ClearTask of(Object function) {
        return function == null || function instanceof ClearTask ? (ClearTask) function : ((kotlin.jvm.functions.Function1<Object, ?>) function)::invoke;
    }
}
