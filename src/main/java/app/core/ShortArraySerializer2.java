/*
 * Serializer for short[] built on PrimitiveArraySerializer. Encoding writes each element as an
 * indexed short, and decoding appends shorts into a ShortArrayBuilder whose buffer and position
 * track the growing array. SERIALIZER is a shared instance that uses ShortSerializer2.INSTANCE for
 * the elements.
 */
package app.core;

public final class ShortArraySerializer2 extends PrimitiveArraySerializer {
    public static final ShortArraySerializer2 SERIALIZER;

    static {
        SERIALIZER = new ShortArraySerializer2(ShortSerializer2.INSTANCE);
    }

    public ShortArraySerializer2(ValueProvider3 primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int collectionSize(Object array) {
        short[] collectionSize = (short[]) array;
        Intrinsics.checkNotNullParameter(collectionSize, "<this>");
        return collectionSize.length;
    }

    @Override
    public final void readElement(DecoderLike decoder, int index, Object builderObject) {
        ShortArrayBuilder builder = (ShortArrayBuilder) builderObject;
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(this.descriptor, "descriptor");
        short decoded = decoder.decodeShort();
        ArrayBuilderBase.ensureCapacity(builder);
        short[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = decoded;
    }

    @Override
    public final Object toBuilder(Object array) {
        short[] toBuilder = (short[]) array;
        Intrinsics.checkNotNullParameter(toBuilder, "<this>");
        ShortArrayBuilder builder = new ShortArrayBuilder();
        builder.buffer = toBuilder;
        builder.position = toBuilder.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void writeContent(EncoderLike encoder, Object contentObject, int size) {
        short[] content = (short[]) contentObject;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        for (int index = 0; index < size; index++) {
            short elem = content[index];
            Intrinsics.checkNotNullParameter(this.descriptor, "descriptor");
            encoder.encodeElement(this.descriptor, index);
            encoder.encodeShort(elem);
        }
    }
}
