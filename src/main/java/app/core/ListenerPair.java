/*
 * Immutable pair of callbacks, stored exactly as passed with no null checks.
 */
package app.core;

public final class ListenerPair {
    public final Callback first;
    public final Callback second;

    public ListenerPair(Callback first, Callback second) {
        this.first = first;
        this.second = second;
    }
}
