/*
 * Wraps a scheduler and exposes a function reference to its scheduleFrameEndCallback method
 * through b(). Equality and hashing both delegate to that reference.
 */
package app.core;

import app.core.NR;
import app.core.S40;
import app.core.Vv;
import kotlin.Function;

public final class FrameCallbackReference implements S40, NR {
    public final Vv scheduler;

    public FrameCallbackReference(Vv vv) {
        this.scheduler = vv;
    }

    // Reference to scheduleFrameEndCallback on the wrapped scheduler.
    @Override
    public final Function b() {
        return new FunctionReference(1, 0, Vv.class, this.scheduler, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both S40 and NR; only then are the two b() references
        // compared.
        return (obj instanceof S40) && (obj instanceof NR) && b().equals(((NR) obj).b());
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }
}
