/*
 * Combining with Fd0.a through d() returns this unchanged; any other pair is wrapped in an As.
 */
package app.core;

public interface Id0 {
    boolean a(BR predicate);

    Object b(Object initial, FR operation);

    default Id0 d(Id0 other) {
        if (other == Fd0.a) {
            return this;
        }
        return new As(this, other);
    }
}
