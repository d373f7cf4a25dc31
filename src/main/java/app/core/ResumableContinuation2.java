/*
 * Continuation shape: the coroutine context plus a resume call that takes the result.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ResumableContinuation2 {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
