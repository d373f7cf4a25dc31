package app.core;

/**
 * The payload that HandlerTask passes to its handler.
 */
public interface MediaDef {
}
