/*
 * Builds, once when the class loads, a list holding a single AndroidExceptionPreHandler as a
 * coroutine exception handler, turning any failure while creating it into a
 * ServiceConfigurationError that carries the original message and cause.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class CB {
    public static final List a;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        a = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(iterator));
    }
}
