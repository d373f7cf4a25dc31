package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Joins a task scope with cancellation and declares no members of its own.
 */
public interface CoroutineHolder extends CoroutineScope, Cancellable {
}
