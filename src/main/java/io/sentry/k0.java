// The app's own merged record class (an R8 class group under this package name): an int h and an object i
// (a map edit's node and size change, a grid line's first index and spans), or with kind 7 a bounded object pool.
package io.sentry;

public final class k0 {
    public final int h;
    public final Object i;
    public Object[] pooled;
    public int pooledCount;

    public k0(int h, Object i) {
        this.h = h;
        this.i = i;
    }

    /** Kind 7: a pool holding at most capacity released objects. */
    public k0(int capacity, int kind) {
        this.h = kind;
        this.i = null;
        if (kind == 7) {
            this.pooled = new Object[capacity];
        }
    }

    /** Takes the most recently released object, or null when the pool is empty. */
    public final Object e() {
        if (this.pooledCount == 0) {
            return null;
        }
        int last = --this.pooledCount;
        Object value = this.pooled[last];
        this.pooled[last] = null;
        return value;
    }

    /** Gives an object back; it is dropped when the pool is full. */
    public final boolean f(Object value) {
        if (this.pooledCount == this.pooled.length) {
            return false;
        }
        this.pooled[this.pooledCount++] = value;
        return true;
    }
}
