/*
 * Presents an Sn0 as a map that answers only for LA0 keys and H21 values. Any other key or value
 * gives false, null or the given default without reaching the parent map. b() returns the Qn0
 * cached in m and builds a new one when the node in i is not the one the cache was built from.
 */
package app.core;

public final class Pn0 extends Un0 {
    public Qn0 m;

    public Pn0(Sn0 map) {
        super(map);
    }

    @Override
    public final Qn0 b() {
        // m is read without a null check, so it must already hold a Qn0 before the first call to
        // b().
        O01 node = this.i;
        Qn0 built = this.m;
        // Rebuild only when the underlying node changed since the last build.
        if (node != built.g) {
            h = new yG(29);
            built = new Qn0(this.i, l);
        }
        // m is written on both paths, so after a rebuild the next call compares against the new
        // Qn0's node.
        this.m = built;
        return built;
    }

    @Override
    public final boolean containsKey(Object key) {
        if ((key instanceof LA0)) {
            return super.containsKey((LA0) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if ((value instanceof H21)) {
            return super.containsValue((H21) value);
        }
        return false;
    }

    @Override
    public final Object get(Object key) {
        if ((key instanceof LA0)) {
            return (H21) super.get((LA0) key);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-LA0 key returns defaultValue as is. With an LA0 key, defaultValue is cast to H21,
        // so a default of another type throws ClassCastException.
        return (key instanceof LA0) ? (H21) super.getOrDefault((LA0) key, (H21) defaultValue) : defaultValue;
    }

    @Override
    public final Object remove(Object key) {
        if ((key instanceof LA0)) {
            return (H21) super.remove((LA0) key);
        }
        return null;
    }
}
