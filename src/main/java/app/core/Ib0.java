package app.core;

public interface Ib0 {
    ap0 c();

    long e();

    /**
     * Defaults to false unless an implementation overrides it.
     */
    default boolean a() {
        return false;
    }

    void d(ap0 parameters);
}
