/*
 * Serializes UShortReadOnlyList values as arrays of short, with the shared INSTANCE using
 * ShortSerializer for elements. collectionSize and writeContent read the backing storage. Decoding
 * fills a UShortArrayBuilder one decoded short at a time through readElement.
 */
package app.core;

public final class ShortArraySerializer extends PrimitiveArrayCodec {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortSerializer.INSTANCE);

    public ShortArraySerializer(ValueProvider3 valueProvider3) {
        super(valueProvider3);
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] storage = ((UShortReadOnlyList) obj).storage;
        ProfileInstallerUtils.checkNotNullParameter(storage, "$this$collectionSize");
        return storage.length;
    }

    @Override
    public final void readElement(DecoderLike decoderLike, int i, Object obj) {
        UShortArrayBuilder builder = (UShortArrayBuilder) obj;
        ProfileInstallerUtils.checkNotNullParameter(builder, "builder");
        ElementDescriptor descriptor = this.descriptor;
        ProfileInstallerUtils.checkNotNullParameter(descriptor, "descriptor");
        ProfileInstallerUtils.checkNotNullParameter(descriptor.elementAt(i), "descriptor");
        short value = decoderLike.decodeShort();
        // Capacity is ensured before the write so buffer[position] is in range; position then
        // moves past the new element.
        ArrayBuilderSupport.ensureCapacityDefault(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] storage = ((UShortReadOnlyList) obj).storage;
        ProfileInstallerUtils.checkNotNullParameter(storage, "$this$toBuilder");
        UShortArrayBuilder builder = new UShortArrayBuilder();
        // The builder starts from the storage array at its full length, so elements read later are
        // appended after the existing ones.
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        // Returns a list backed by a new zero-length array.
        short[] storage = new short[0];
        return new UShortReadOnlyList(storage);
    }

    @Override
    public final void writeContent(EncoderLike encoderLike, Object obj, int size) {
        short[] content = ((UShortReadOnlyList) obj).storage;
        ProfileInstallerUtils.checkNotNullParameter(encoderLike, "encoder");
        // Writes only the first size elements, each announced by its index through encodeElementAt
        // before its value. A size larger than the storage length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoderLike.encodeElementAt(this.descriptor, index);
            encoderLike.encodeShort(content[index]);
        }
    }
}
