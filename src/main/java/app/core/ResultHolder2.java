/*
 * Pairs a RenderListener with an AtomicReference that starts out holding null.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder2 {
    public final RenderListener source;
    public final AtomicReference pending;

    public ResultHolder2(RenderListener render) {
        this.source = render;
        this.pending = new AtomicReference(null);
    }
}
