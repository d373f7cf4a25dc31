/*
 * Holds one SourceEntry reference, set once at construction.
 */
package app.core;

public final class SourceWrapper {
    public final SourceEntry source;

    public SourceWrapper(SourceEntry source) {
        this.source = source;
    }
}
