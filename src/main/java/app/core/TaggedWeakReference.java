/*
 * A weak reference to an OkHttp RealCall that also holds an extra payload. The payload is held
 * strongly, so it stays reachable after the call itself is collected.
 */
package app.core;

import java.lang.ref.WeakReference;
import okhttp3.internal.connection.RealCall;

public final class TaggedWeakReference extends WeakReference<RealCall> {
    public final Object payload;

    public TaggedWeakReference(RealCall referent, Object payload) {
        super(referent);
        // The referent must be non-null; the check runs after the reference is constructed.
        Intrinsics.checkNotNullParameter(referent, "referent");
        this.payload = payload;
    }
}
