/*
 * Wraps a root node g and a count h. Lookups hash the key, using 0 for null, and query g at depth
 * 0. c returns this when g.u yields null, and otherwise a new instance with the result's i as root
 * and h increased by the result's h.
 */
package app.core;

public class Sn0 extends am implements co0 {
    public static final Sn0 i = new Sn0(O01.e, 0);
    public final O01 g;
    public final int h;

    public Sn0(O01 g, int h) {
        this.g = g;
        this.h = h;
    }

    public Un0 newBuilder() {
        return new Un0(this);
    }

    public final Sn0 c(Object key, B50 value) {
        int hash = key != null ? key.hashCode() : 0;
        io.sentry.k0 result = g.u(key, hash, value, 0);
        if (result == null) {
            return this;
        }
        return new Sn0((O01) result.i, h + result.h);
    }

    @Override
    public boolean containsKey(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return g.d(hash, 0, key);
    }

    @Override
    public bo0 e() {
        return newBuilder();
    }

    @Override
    public Object get(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return g.g(hash, 0, key);
    }
}
