/*
 * Serializes UnsignedLongs through its backing long array using the PrimitiveArrayCodec flow: the
 * size comes from the array length, and each element is written with writeLong under its index. On
 * reading, values are appended one by one into a LongBuilder started from empty() or toBuilder().
 * The stored longs are written as they are, so values travel as their raw signed bits.
 */
package app.core;

public final class UnsignedLongArraySerializer extends PrimitiveArrayCodec {

    public static final UnsignedLongArraySerializer INSTANCE = new UnsignedLongArraySerializer(LongValueSerializer.INSTANCE);

    @Override
    public final void writeContent(StreamEncoder encoder, Object obj, int i) {
        long[] values = ((UnsignedLongs) obj).storage;
        Checks.checkParameter(encoder, "encoder");
        // Writes the first i elements, each preceded by beginElement with its index; i comes from
        // the caller.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.beginElement(this.descriptor, i2);
            encoder.writeLong(values[i2]);
        }
    }

    @Override
    public final int collectionSize(Object obj) {
        long[] values = ((UnsignedLongs) obj).storage;
        Checks.checkParameter(values, "$this$collectionSize");
        return values.length;
    }

    @Override
    public final void readElement(Reader reader, int i, Object obj) {
        LongBuilder builder = (LongBuilder) obj;
        Checks.checkParameter(builder, "builder");
        SingleChildSpec descriptor = this.descriptor;
        Checks.checkParameter(descriptor, "descriptor");
        // Checks that the descriptor yields an element for index i before any value is read.
        Checks.checkParameter(descriptor.getElement(i), "descriptor");
        long value = reader.readLong();
        // Capacity is ensured before each append, then position is bumped and the old slot is
        // filled. For example, position 3 stores the value in buffer[3] and leaves position at 4.
        BuilderUtils.ensureDefaultCapacity(builder);
        long[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] values = ((UnsignedLongs) obj).storage;
        Checks.checkParameter(values, "$this$toBuilder");
        LongBuilder builder = new LongBuilder();
        // The builder starts on the same array with position at its length, and ensureCapacity(10)
        // runs before any append.
        builder.buffer = values;
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        // The empty value wraps a zero-length array.
        long[] values = new long[0];
        return new UnsignedLongs(values);
    }

    public UnsignedLongArraySerializer(ValueProvider3 elementSerializer) {
        super(elementSerializer);
    }
}
