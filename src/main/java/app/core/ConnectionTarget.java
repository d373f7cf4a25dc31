package app.core;

/**
 * The target of a connect (kept across suspensions by Connection.connectWithAgent); its value is what DelegateContinuation hands its delegate.
 */
public interface ConnectionTarget {
    Object getValue();
}
