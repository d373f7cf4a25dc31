package app.core;

import kotlinx.coroutines.Deferred;

/**
 * Declares no members; it only narrows Deferred to a named type.
 */
public interface ControlSurface extends Deferred {
}
