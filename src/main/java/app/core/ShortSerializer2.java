package app.core;

public final class ShortSerializer2 implements ValueProvider3 {
    public static final ShortSerializer2 INSTANCE = new ShortSerializer2();
    /**
     * One shared descriptor named "kotlin.Short" serves every use of INSTANCE.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PlaceholderKey.COLLAPSED);

    @Override
    public final Object deserialize(DecoderLike decoder) {
        return Short.valueOf(decoder.decodeShort());
    }

    @Override
    public final void serialize(EncoderLike encoder, Object obj) {
        // Any Number is accepted and narrowed to a short. For example, 70000 wraps to 4464.
        short shortValue = ((Number) obj).shortValue();
        encoder.encodeShort(shortValue);
    }

    @Override
    public final NamedElement getDescriptor() {
        return descriptor;
    }
}
