package app.core;

import java.lang.ref.WeakReference;

/**
 * Weak reference that also carries a payload.
 */
public final class TaggedWeakReference extends WeakReference<WeakTarget> {
    public final Object payload;

    /**
     * The payload is held strongly and stays reachable after the referent is collected.
     */
    public TaggedWeakReference(WeakTarget referent, Object payload) {
        super(referent);
        Intrinsics.checkNotNullParameter(referent, "referent");
        this.payload = payload;
    }
}
