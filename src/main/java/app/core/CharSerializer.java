package app.core;

/**
 * Serializer for single characters. It is shared as one INSTANCE, and its descriptor carries the
 * name kotlin.Char.
 */
public final class CharSerializer implements ValueSerializer {

    public static final CharSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new CharSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Char", PlaceholderKey.READY);
    }

    @Override
    public final Object deserialize(DecoderLike decoderLike) {
        return decoderLike.decodeChar();
    }

    /**
     * obj must be a Character; anything else fails the cast.
     */
    @Override
    public final void serialize(EncoderLike encoderLike, Object obj) {
        encoderLike.encodeChar((Character) obj);
    }

    @Override
    public final NamedElement getDescriptor() {
        return descriptor;
    }
}
