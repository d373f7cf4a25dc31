/*
 * Serializes an int array wrapper element by element. encode writes each int after its index,
 * readElement decodes one int and appends it to a growable builder, and toBuilder and empty give
 * the starting points for decoding.
 */
package app.core;

public final class IntArraySerializer extends PrimitiveArraySerializer {
    /**
     * Shared instance that uses the default int array value provider.
     */
    public static final IntArraySerializer DEFAULT = new IntArraySerializer(IntArrayValueProvider.INSTANCE);

    public IntArraySerializer(ValueProvider3 valueProvider) {
        super(valueProvider);
    }

    @Override
    public final int sizeOf(Object obj) {
        IntArrayValue intArrayValue = (IntArrayValue) obj;
        ProfileInstallerUtils.checkNotNullParameter(((IntArrayValue) obj).values, "$this$collectionSize");
        return intArrayValue.values.length;
    }

    @Override
    public final void readElement(DecoderLike DecoderLike, int i, Object obj) {
        IntArrayBuilder intArrayBuilder = (IntArrayBuilder) obj;
        ProfileInstallerUtils.checkNotNullParameter(intArrayBuilder, "builder");
        SingleChildSpec descriptor = this.descriptor;
        ProfileInstallerUtils.checkNotNullParameter(descriptor, "descriptor");
        ProfileInstallerUtils.checkNotNullParameter(descriptor.childAt(i), "descriptor");
        // Each decoded value is stored at position size after capacity is checked, and size then
        // grows by one.
        int value = DecoderLike.decodeInt();
        PrimitiveArrayBuilder.ensureCapacityDefault(intArrayBuilder);
        intArrayBuilder.values[intArrayBuilder.size++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] iArr = ((IntArrayValue) obj).values;
        ProfileInstallerUtils.checkNotNullParameter(iArr, "$this$toBuilder");
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder starts from the existing values and their count, so newly decoded elements
        // are appended after them.
        intArrayBuilder.values = iArr;
        intArrayBuilder.size = iArr.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new IntArrayValue(new int[0]);
    }

    @Override
    public final void encode(EncoderLike EncoderLike, Object obj, int i) {
        int[] iArr = ((IntArrayValue) obj).values;
        ProfileInstallerUtils.checkNotNullParameter(EncoderLike, "encoder");
        SingleChildSpec descriptor = this.descriptor;
        // i is the number of elements to write. Example: values {7, 9} with i 2 write element 0
        // then 7, and element 1 then 9. An i greater than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            EncoderLike.encodeElement(descriptor, i2);
            EncoderLike.encodeInt(iArr[i2]);
        }
    }
}
