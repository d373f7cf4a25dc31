/*
 * Serializes a single-byte inline value. serialize takes the raw byte from UnsignedBoxes.ubyteBits
 * and writes it with encodeByte, and deserialize reads one byte back and boxes it with
 * UnsignedBoxes.ubyteOf.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.ByteSerializer;

public final class WrapperCodec implements ValueProvider3 {
    public static final WrapperCodec INSTANCE = new WrapperCodec();

    /**
     * One static descriptor, built once at class load over ByteSerializer, is returned by every
     * call and shared by INSTANCE.
     */
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("x.w11", ByteSerializer.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        byte g = UnsignedBoxes.ubyteBits(obj);
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encoder.encodeByte(g);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        byte o = decoder.decodeByte();
        return UnsignedBoxes.ubyteOf(o);
    }
}
