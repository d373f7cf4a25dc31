/*
 * Every hook defaults to an empty body; NO_OP_LOGGER is one shared constant, created once.
 */
package app.core;

public interface PlayerListener {
    NoOpLogger NO_OP_LOGGER = new NoOpLogger();

    default void onEvent(PlayerEvent event) {
    }

    default void onReset() {
    }

    default void onStart() {
    }

    default void onStop() {
    }
}
