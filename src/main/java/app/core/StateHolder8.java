/*
 * Exposes one method that returns the current state as a TaskFuture.
 */
package app.core;

public interface StateHolder8 {
   TaskFuture currentState();
}
