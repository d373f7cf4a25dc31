/*
 * Serializes double[] on top of ArraySerializerBase. Encoding writes each element as a
 * beginElement call followed by encodeDouble. Decoding appends into a growable DoubleBuffer, made
 * by toBuilder or started empty, one readElement call at a time. A shared instance is built with
 * DoubleElementSerializer.INSTANCE as its element serializer.
 */
package app.core;

public final class DoubleArraySerializer extends ArraySerializerBase {
    public static final DoubleArraySerializer instance = new DoubleArraySerializer(DoubleElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        double[] dArr = (double[]) obj;
        Intrinsics.checkNotNullParameter(dArr, "<this>");
        return dArr.length;
    }

    @Override
    public final void readElement(DecoderLike decoderLike, int index, Object obj) {
        DoubleBuffer buffer = (DoubleBuffer) obj;
        Intrinsics.checkNotNullParameter(buffer, "builder");
        Intrinsics.checkNotNullParameter(this.descriptor, "descriptor");
        double value = decoderLike.decodeDouble();
        // Room is ensured before the write, so values has a free slot at index size.
        ArrayBuilders.ensureRoom(buffer);
        double[] dArr = buffer.values;
        int position = buffer.size;
        // Appends the value: it is written at the old size, and size is advanced by one.
        buffer.size = position + 1;
        dArr[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] dArr = (double[]) obj;
        Intrinsics.checkNotNullParameter(dArr, "<this>");
        // The buffer starts with the given array as its storage and the array's full length as its
        // size. Later readElement calls append after the existing elements.
        DoubleBuffer buffer = new DoubleBuffer();
        buffer.values = dArr;
        buffer.size = dArr.length;
        buffer.ensureCapacity(10);
        return buffer;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void serializeContent(EncoderLike encoderLike, Object obj, int size) {
        double[] dArr = (double[]) obj;
        Intrinsics.checkNotNullParameter(encoderLike, "encoder");
        Intrinsics.checkNotNullParameter(dArr, "content");
        // Writes only the first size elements, passing each one's index to beginElement before
        // encoding its value.
        for (int index = 0; index < size; index++) {
            double d = dArr[index];
            ElementDescriptor descriptor = this.descriptor;
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            encoderLike.beginElement(descriptor, index);
            encoderLike.encodeDouble(d);
        }
    }

    public DoubleArraySerializer(ValueProvider3 valueProvider3) {
        super(valueProvider3);
    }
}
