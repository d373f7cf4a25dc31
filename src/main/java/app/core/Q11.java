/*
 * Serializes a ushort as a plain short under an inline descriptor named x.M11 built on
 * ShortSerializer. deserialize decodes a short and boxes it with UnsignedBoxes.ushortOf. serialize
 * takes the bits with ushortBits and encodes them, so both directions use the same 16-bit form.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.ShortSerializer;

public final class Q11 implements ValueProvider3 {
    /**
     * a is the shared instance, and b is the single descriptor that getDescriptor returns.
     */
    public static final Q11 a = new Q11();
    public static final SerialDescriptor b = InlineClassDescriptorKt.InlinePrimitiveDescriptor("x.M11", ShortSerializer.INSTANCE);

    @Override
    public final Object deserialize(final Decoder decoder) {
        q00.t(b, "descriptor");
        final short value = decoder.decodeShort();
        return UnsignedBoxes.ushortOf(value);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // The bits are taken before the descriptor check, so an argument ushortBits cannot handle
        // fails before anything is encoded.
        final short value = UnsignedBoxes.ushortBits(o);
        q00.t(b, "descriptor");
        encoder.encodeShort(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return b;
    }
}
