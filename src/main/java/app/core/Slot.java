/*
 * Plain holder for a key/value pair, its owning LookupCache, a mutable position and a callback
 * field, with no behaviour of its own.
 */
package app.core;

public final class Slot {
    public ComposableContent2 callback;
    public final LookupCache owner;
    public final Object first;
    public final Object second;
    public int position;

    public Slot(LookupCache cache, int position, Object key, Object value) {
        this.owner = cache;
        this.first = key;
        this.second = value;
        this.position = position;
    }
}
