/*
 * Serializes boolean arrays one element at a time on top of the primitive-array serializer base.
 * writeContent encodes the first i elements, each preceded by its index in the array descriptor.
 * Decoding goes through a growable BooleanArrayBuilder: toBuilder seeds it with an existing array
 * and readElement appends one decoded value per call. empty supplies the zero-length array.
 */
package app.core;

public final class BooleanArraySerializer extends PrimitiveArraySerializerBase {
    /**
     * Shared instance built around BooleanSerializer.instance as the element serializer.
     */
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanSerializer.instance);

    @Override
    public final int collectionSize(Object obj) {
        boolean[] zArr = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(zArr, "<this>");
        return zArr.length;
    }

    @Override
    public final void readElement(DecoderLike decoderLike, int i, Object obj) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        boolean n = decoderLike.decodeBoolean();
        // Capacity is ensured before the write so that buffer[position] is in range. Position then
        // advances by one, so consecutive calls fill slots 0, 1, 2 in order.
        BuilderUtils.ensureCapacityDefault(builder);
        boolean[] zArr = builder.buffer;
        int i2 = builder.position;
        builder.position = i2 + 1;
        zArr[i2] = n;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] zArr = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(zArr, "<this>");
        BooleanArrayBuilder builder = new BooleanArrayBuilder();
        builder.buffer = zArr;
        // Position starts at the array's length, so appends land after the existing elements
        // instead of overwriting them.
        builder.position = zArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }

    @Override
    public final void writeContent(EncoderLike encoderLike, Object obj, int i) {
        boolean[] zArr = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(encoderLike, "encoder");
        Intrinsics.checkNotNullParameter(zArr, "content");
        // Only the first i elements are written. For example, with i = 2 and an array of four, the
        // encoder receives indices 0 and 1 only.
        for (int i2 = 0; i2 < i; i2++) {
            boolean z = zArr[i2];
            ArrayDescriptor arrayDescriptor = this.descriptor;
            Intrinsics.checkNotNullParameter(arrayDescriptor, "descriptor");
            encoderLike.encodeElement(arrayDescriptor, i2);
            encoderLike.encodeBoolean(z);
        }
    }

    public BooleanArraySerializer(ValueProvider3 valueProvider3) {
        super(valueProvider3);
    }
}
