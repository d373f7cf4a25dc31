/*
 * A single shared coroutine scope whose context is empty, so coroutines started in it take no job,
 * dispatcher or other element from the scope.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineScopeHolder2 implements CoroutineScope {
    public static final CoroutineScopeHolder2 INSTANCE = new CoroutineScopeHolder2();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
