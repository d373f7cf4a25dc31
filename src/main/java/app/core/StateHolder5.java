/*
 * Mutable holder for one HeldState reference, which is null until it is assigned.
 */
package app.core;

public final class StateHolder5 {
    public HeldState state;
}
