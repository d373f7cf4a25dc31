/*
 * PrintMarker that only holds a NoOpMarker source.
 */
package app.core;

public final class WrappedSource2 implements PrintMarker {
    public final NoOpMarker source;

    public WrappedSource2(NoOpMarker noOpMarker) {
        this.source = noOpMarker;
    }
}
