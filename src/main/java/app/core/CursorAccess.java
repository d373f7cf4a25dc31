/*
 * Declares a cursor contract of sizes, position, key and per-index lookups, with no behaviour
 * here.
 */
package app.core;

public interface CursorAccess {
    int size();

    boolean isActive();

    void reset();

    int modCount();

    void place(int first, int second, int third);

    int group();

    int getIndex();

    Object getKey();

    long offsetOf(int i);

    Object valueAt(int i);

    int extent();
}
