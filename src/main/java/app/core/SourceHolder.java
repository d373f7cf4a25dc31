/*
 * Wraps a Segment, returns it from getConstraints and always reports itself as not enabled.
 */
package app.core;

import okio.Segment;

public final class SourceHolder implements Constrainable {
    public final Segment source;
    public SourceHolder(Segment scale) {
        this.source = scale;
    }
    @Override
    public final Segment getConstraints() { return this.source; }
    @Override
    public final boolean isEnabled() { return false; }
}
