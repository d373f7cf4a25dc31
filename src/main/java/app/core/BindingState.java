package app.core;

/**
 * An agent's binding as it announces it: not yet bound to an account, bound, or not told.
 */
public enum BindingState {
    UNBOUND,
    BOUND,
    UNKNOWN
}
