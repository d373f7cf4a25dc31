/*
 * Holds a single constant, DEFAULT_INDEX, which the static initializer sets to 0 when the class is
 * first loaded.
 */
package app.core;

public abstract class ThreadLocalPool {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] buckets = new ThreadLocal[4];
        for (int index = 0; index < 4; index++) {
            ThreadLocal tl = new ThreadLocal();
            buckets[index] = tl;
        }
    }
}
