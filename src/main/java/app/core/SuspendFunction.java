package app.core;

import kotlin.coroutines.Continuation;

/**
 * Single-method callable that takes a Collector and a Continuation and returns an Object.
 */
public interface SuspendFunction {
    Object invoke(Collector p0, Continuation p1);
}
