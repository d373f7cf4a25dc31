package app.core;

/**
 * Base type of the listeners; EventHandler extends it with onEvent.
 */
public interface BaseListener {
}
