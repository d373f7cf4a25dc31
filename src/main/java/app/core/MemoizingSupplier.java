/*
 * Wraps a Guava Supplier so the delegate runs at most once per instance; the first get stores the
 * result, and later calls return it without taking the lock.
 */
package app.core;

import com.google.common.base.Supplier;
import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public final transient Object lock = new Object();
    /**
     * Volatile and written after value, so a thread that reads true here also sees the stored
     * value.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    /**
     * Deserialization returns a new wrapper around the delegate, because the transient lock, flag
     * and value come back as defaults and the lock would be null.
     */
    private Object readResolve() {
        return new MemoizingSupplier(this.delegate);
    }

    @Override // Supplier
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                // Checked again under the lock so that a thread that waited here does not call the
                // delegate a second time.
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object obj = this.delegate;
        if (this.initialized) {
            StringBuilder sb2 = new StringBuilder("<supplier that returned ");
            sb2.append(this.value);
            sb2.append(">");
            obj = sb2.toString();
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
