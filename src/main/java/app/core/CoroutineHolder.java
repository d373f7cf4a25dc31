package app.core;

/**
 * Joins a task scope with cancellation and declares no members of its own.
 */
public interface CoroutineHolder extends TaskScope, Cancellable {
}
