/*
 * Singleton kotlinx serializer for Long values, described as the primitive kind kotlin.Long, with
 * a holding the instance and b the shared descriptor.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class C80 implements ValueProvider3 {
    public static final C80 a = new C80();
    public static final SerialDescriptor b = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed, so an Integer 7 writes 7L and a Double 2.9 writes
        // 2.
        encoder.encodeLong(((Number) obj).longValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return b;
    }
}
