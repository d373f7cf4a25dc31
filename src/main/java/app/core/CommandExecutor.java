package app.core;

/**
 * Executes the command of a HybridAction request.
 */
public interface CommandExecutor {
}
