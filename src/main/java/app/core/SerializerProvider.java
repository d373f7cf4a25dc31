/*
 * Returns the serializer held lazily in AccountSection.serializerLazy, creating it on the first
 * call.
 */
package app.core;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AccountSection.serializerLazy).getValue();
    }
}
