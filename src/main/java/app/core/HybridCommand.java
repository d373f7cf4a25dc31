package app.core;

/**
 * The command that a HybridAction request routes over the local or cloud path.
 */
public interface HybridCommand {
}
