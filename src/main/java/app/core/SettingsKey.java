/*
 * Serializable singleton key printed as Settings whose instances are all equal and share one
 * constant hash, and whose serializer is built lazily on first request.
 */
package app.core;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class SettingsKey implements KeyMarker {
    public static final SettingsKey INSTANCE = new SettingsKey();
    /**
     * PUBLICATION mode lets concurrent first calls each compute a value, but only the first one
     * stored is kept and returned to every caller.
     */
    public static final Object serializerDelegate = mL0.Y(LazyThreadSafetyMode.PUBLICATION, new DefaultKeyStoreProvider(25));

    @Override
    public final boolean equals(Object obj) {
        if (this != obj && !(obj instanceof SettingsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1218811690;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
