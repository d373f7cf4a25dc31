/*
 * Wraps a Throwable with a handled flag stored as a volatile int, 1 or 0, that the static updater
 * b can change atomically. toString prints the runtime class name and the throwable in brackets.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class Pt {
    /**
     * The updater is bound to the field by name, so renaming _handled$volatile makes class
     * initialization throw.
     */
    public static final AtomicIntegerFieldUpdater b = AtomicIntegerFieldUpdater.newUpdater(Pt.class, "_handled$volatile");
    public final Throwable a;
    private volatile int _handled$volatile;

    public Pt(Throwable a, boolean handled) {
        this.a = a;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "[" + this.a + ']';
    }
}
