/*
 * Layout provider that also exposes its current state as a SecureStore.
 */
package app.core;

public interface StateSource extends LayoutProvider2 {
    SecureStore getState();
}
