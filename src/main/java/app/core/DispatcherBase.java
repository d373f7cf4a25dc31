// kotlinx.coroutines' CoroutineDispatcher under the name the files give it; KEY is its context key (CoroutineDispatcher.Key).
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DispatcherBase extends CoroutineDispatcher {
    public static final CoroutineContext.Key KEY = CoroutineDispatcher.Key;
}
