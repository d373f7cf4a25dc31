package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for single characters. It is shared as one INSTANCE, and its descriptor carries the
 * name kotlin.Char.
 */
public final class CharSerializer implements ValueProvider3 {

    public static final CharSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        INSTANCE = new CharSerializer();
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoderLike) {
        return decoderLike.decodeChar();
    }

    /**
     * obj must be a Character; anything else fails the cast.
     */
    @Override
    public final void serialize(Encoder encoderLike, Object obj) {
        encoderLike.encodeChar((Character) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
