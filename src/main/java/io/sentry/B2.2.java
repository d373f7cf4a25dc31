// The rest of class B2: the kinds whose classes are not in the build yet. Each moves back into B2.java once what it
// uses is in the build.
package io.sentry;

import app.core.BufferedDecoder;
import app.core.OutputEntry;

public final class B2 {
    public final int kind;
    public final Object h;

    public B2(int kind, Object h) {
        this.kind = kind;
        this.h = h;
    }

    /** Kind 15: a decoder output buffer handed back to its decoder, cleared for reuse. */
    public final void releaseOutputBuffer(OutputEntry output) {
        BufferedDecoder decoder = (BufferedDecoder) this.h;
        output.clear();
        decoder.outputs.add(output);
    }
}
