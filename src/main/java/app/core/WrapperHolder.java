/*
 * Holds one WrappedTarget reference in a final field, assigned once by the constructor.
 */
package app.core;

public final class WrapperHolder {
    public final WrappedTarget delegate;

    public WrapperHolder(WrappedTarget target) {
        this.delegate = target;
    }
}
