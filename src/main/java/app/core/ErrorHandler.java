/*
 * A coroutine context element that handles a throwable raised under a given context and may itself
 * throw.
 */
package app.core;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

public interface ErrorHandler extends Element {
	void handle(Throwable exception, CoroutineContext context) throws Throwable;
}
