package app.core;

/**
 * A continuation: getContext gives its coroutine context, and resumeWith delivers one result
 * object.
 */
public interface ResumableContinuation2 {
    CoroutineContext2 getContext();

    void resumeWith(Object result);
}
