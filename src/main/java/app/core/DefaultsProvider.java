/*
 * Applies fixed defaults by casting the provider to DefaultsHandler, so any other implementation
 * throws ClassCastException.
 */
package app.core;

public interface DefaultsProvider {
    static void applyDefaults(DefaultsProvider defaultsProvider) {
        ((DefaultsHandler) defaultsProvider).configure(8, false, true);
    }
}
