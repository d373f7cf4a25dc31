/*
 * Holds bit flags in an AtomicInteger: hasFlag reports whether any given bit is set, and addFlag
 * ORs bits in through a compare-and-set retry loop.
 */
package app.core;

public abstract class AtomicFlags implements TransferHandler {
    public final java.util.concurrent.atomic.AtomicInteger flags = new java.util.concurrent.atomic.AtomicInteger(0);

    public final boolean hasFlag(int i) {
        return (i & flags.get()) != 0;
    }

    public final void addFlag(int i) {
        int i2;
        do {
            i2 = flags.get();
            if ((i2 & i) != 0) {
                return;
            }
        } while (!flags.compareAndSet(i2, i2 | i));
    }
}
