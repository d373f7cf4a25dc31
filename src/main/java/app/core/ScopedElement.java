package app.core;

import kotlin.coroutines.CoroutineContext.Element;

/**
 * Adds no members; it only marks a ContextElement as a distinct named type.
 */
public interface ScopedElement extends Element {
}
