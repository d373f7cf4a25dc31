package app.core;

import kotlin.jvm.functions.Function0;

// Kotlin's no-argument function type (kotlin.jvm.functions.Function0) under the name the files use; it is the
// same type as ValueProvider, so a ClearCallback passes where a ValueProvider is taken.
public interface ClearCallback extends Function0, ValueProvider {
    /** The same no-argument function as a ClearCallback: itself when it is one, else a view calling its invoke. */
    static ClearCallback of(Object function) {
        return function == null || function instanceof ClearCallback ? (ClearCallback) function : ((Function0<?>) function)::invoke;
    }
}
