package app.core;

/**
 * Applies defaults through configure; DefaultsProvider.applyDefaults casts its provider to it and passes 8, false, true.
 */
public interface DefaultsHandler {
    void configure(int i, boolean z, boolean z2);
}
