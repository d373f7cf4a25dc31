package app.core;

/**
 * Declares no members; it only narrows Deferred to a named type.
 */
public interface ControlSurface extends Deferred {
}
