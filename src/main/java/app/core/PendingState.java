package app.core;

/**
 * The cloud session's sign-in state as CloudSessionManager publishes it: RESTORING while a stored
 * session could not be read yet, SIGNED_IN with a session, SIGNED_OUT without one.
 */
public enum PendingState {
    RESTORING,
    SIGNED_IN,
    SIGNED_OUT
}
