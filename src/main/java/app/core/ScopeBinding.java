/*
 * Holds a scope object together with options; both references are set once, at construction.
 */
package app.core;

public final class ScopeBinding {
    public final PrinterUtils options;
    public final io.sentry.B2 scope;

    public ScopeBinding(io.sentry.B2 scope, PrinterUtils options) {
        this.scope = scope;
        this.options = options;
    }
}
