/*
 * Subclass of ValueSpec whose shared DEFAULT instance carries the value 3.
 */
package app.core;

public final class FixedLimitDispatcher extends ValueSpec {
    public static final FixedLimitDispatcher DEFAULT = new FixedLimitDispatcher(3);

    public FixedLimitDispatcher(int value) {
        super(value);
    }
}
