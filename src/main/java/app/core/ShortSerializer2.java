/*
 * kotlinx.serialization serializer for Short values, shared through INSTANCE, with a primitive
 * SHORT descriptor named kotlin.Short.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ShortSerializer2 implements ValueProvider3 {
    public static final ShortSerializer2 INSTANCE = new ShortSerializer2();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded primitive is boxed as a Short.
        return Short.valueOf(decoder.decodeShort());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed, so an Integer 70000 is written as 4464; a
        // non-Number throws ClassCastException.
        short shortValue = ((Number) obj).shortValue();
        encoder.encodeShort(shortValue);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
