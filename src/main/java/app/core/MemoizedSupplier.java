/*
 * get reads the volatile delegate without locking. Only while delegate is not yet UNSET does a
 * caller take the lock, re-check it and run it; after that, every call returns value directly.
 * toString shows either the pending supplier or the stored result.
 */
package app.core;

import com.google.common.base.Supplier;

/**
 * Guava's NonSerializableMemoizingSupplier (Suppliers.memoize). Computes the delegate's value at most once, across threads. A null result is cached too.
 */
public final class MemoizedSupplier implements Supplier {
    public static final Supplier UNSET;
    public volatile Supplier delegate;
    public final Object lock;
    public Object value;

    static {
        // Guava's SUCCESSFULLY_COMPUTED marker: a supplier that must never be called.
        UNSET = () -> {
            throw new IllegalStateException();
        };
    }

    public MemoizedSupplier(final Supplier supplier) {
        this.lock = new Object();
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        final Supplier delegate = this.delegate;
        final Supplier unset = MemoizedSupplier.UNSET;
        if (delegate != unset) {
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have finished the
                // computation between the first read and acquiring lock.
                if (this.delegate != unset) {
                    final Object value = this.delegate.get();
                    this.value = value;
                    // delegate is written after value, so a thread that sees UNSET through the
                    // volatile read also sees value. If delegate.get throws, delegate stays in
                    // place and the next get tries again.
                    this.delegate = unset;
                    return value;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        final Object delegate = this.delegate;
        final StringBuilder append = new StringBuilder().append("Suppliers.memoize(");
        Object value;
        if (delegate == MemoizedSupplier.UNSET) {
            value = "<supplier that returned " + this.value + ">";
        }
        else {
            value = delegate;
        }
        return append.append(value).append(")").toString();
    }
}
