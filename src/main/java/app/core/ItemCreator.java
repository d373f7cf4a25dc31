/*
 * Single-method factory that produces a SuspendFunction from an IntCounter argument.
 */
package app.core;

public interface ItemCreator {
    public SuspendFunction create(IntCounter MobileWorkPoolShutdown);
}
