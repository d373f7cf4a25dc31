/*
 * Serializes float arrays one element at a time through the ArraySerializerBase hooks. On
 * decoding, a FloatArrayBuilder holds a float buffer and a write position; toBuilder wraps an
 * existing array, and append decodes one float and stores it at the position after making room. On
 * encoding, writeContent emits the first i floats, each announced by its index before its value.
 * empty supplies the zero-length array and getSize reports the array length. One shared INSTANCE
 * is built around FloatElementSerializer.
 */
package app.core;

public final class FloatArraySerializer extends ArraySerializerBase {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer(FloatElementSerializer.INSTANCE);

    @Override // app.core.ArraySerializerBase
    public final int getSize(Object obj) {
        float[] fArr = (float[]) obj;
        ProfileInstallerUtils.checkNotNullParameter(fArr, "<this>");
        return fArr.length;
    }

    @Override // app.core.ArraySerializerBase
    public final void append(DecoderLike decoderLike, int i, Object obj) {
        FloatArrayBuilder floatArrayBuilder = (FloatArrayBuilder) obj;
        ProfileInstallerUtils.checkNotNullParameter(floatArrayBuilder, "builder");
        ProfileInstallerUtils.checkNotNullParameter(descriptor, "descriptor");
        float t = decoderLike.decodeFloat();
        // Must run before the write below: after toBuilder the position equals the buffer length,
        // so writing without it could run past the array end.
        ArrayBuilderBase.ensureCapacityForNext(floatArrayBuilder);
        float[] fArr = floatArrayBuilder.buffer;
        int i2 = floatArrayBuilder.position;
        // The old position is the write index and the position then moves on, e.g. position 3
        // stores at index 3 and becomes 4.
        floatArrayBuilder.position = i2 + 1;
        fArr[i2] = t;
    }

    @Override // app.core.ArraySerializerBase
    public final Object toBuilder(Object obj) {
        float[] fArr = (float[]) obj;
        ProfileInstallerUtils.checkNotNullParameter(fArr, "<this>");
        FloatArrayBuilder floatArrayBuilder = new FloatArrayBuilder();
        // The passed array becomes the buffer itself, and with position set to its length, later
        // appends go after the existing elements.
        floatArrayBuilder.buffer = fArr;
        floatArrayBuilder.position = fArr.length;
        floatArrayBuilder.ensureCapacity(10);
        return floatArrayBuilder;
    }

    @Override // app.core.ArraySerializerBase
    public final Object empty() {
        return new float[0];
    }

    @Override // app.core.ArraySerializerBase
    public final void writeContent(EncoderLike encoderLike, Object obj, int i) {
        float[] fArr = (float[]) obj;
        ProfileInstallerUtils.checkNotNullParameter(encoderLike, "encoder");
        ProfileInstallerUtils.checkNotNullParameter(fArr, "content");
        // Only indices 0 to i-1 are written, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            float f = fArr[i2];
            LazySerializer lazySerializer = this.descriptor;
            ProfileInstallerUtils.checkNotNullParameter(lazySerializer, "descriptor");
            // The element index is sent before its float value; the order matters to the encoder.
            encoderLike.encodeElement(lazySerializer, i2);
            encoderLike.encodeFloat(f);
        }
    }

    public FloatArraySerializer(SerializerLike serializerLike) {
        super(serializerLike);
    }
}
