/*
 * Exposes the shared UiDefaultsImpl instance as a constant for implementers and callers.
 */
package app.core;

public interface UiDefaults {
    public static final UiDefaultsImpl defaults = UiDefaultsImpl.defaults;

}
