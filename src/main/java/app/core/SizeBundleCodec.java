/*
 * Singleton serializer that stores android.util.Size values in an Android Bundle and reads them
 * back, under the key held by the encoder or decoder. It describes itself with a primitive
 * descriptor named android.util.Size.
 */
package app.core;

import android.os.Bundle;
import android.util.Size;

public final class SizeBundleCodec implements ValueProvider3 {
    public static final SizeBundleCodec INSTANCE = new SizeBundleCodec();
    public static final PrimitiveDescriptor descriptor = Descriptors.primitive("android.util.Size", new NamedElement[0]);

    @Override
    public final NamedElement getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object read(DecoderLike decoder) {
        // Only a BundleDecoder carries a bundle and a key; any other decoder gets an
        // IllegalArgumentException that names the serial name.
        if (!(decoder instanceof BundleDecoder)) {
            String message = DecoderLike.unsupportedDecoderMessage(descriptor.serialName, decoder);
            throw new IllegalArgumentException(message.toString());
        }
        BundleDecoder bundleDecoder = (BundleDecoder) decoder;
        Bundle bundle = bundleDecoder.bundle;
        Intrinsics.checkNotNullParameter(bundle, "source");
        String key = bundleDecoder.key;
        Intrinsics.checkNotNullParameter(key, "key");
        Size size = bundle.getSize(key);
        // A missing entry is never returned as null; Formatter.throwMissingKey reports the key
        // instead.
        if (size == null) {
            Formatter.throwMissingKey(key);
            throw null;
        }
        return size;
    }

    @Override
    public final void write(EncoderLike encoder, Object value) {
        Size size = (Size) value;
        Intrinsics.checkNotNullParameter(size, "value");
        if (!(encoder instanceof EncoderLike)) {
            String message = DecoderLike.unsupportedEncoderMessage(descriptor.serialName, encoder);
            throw new IllegalArgumentException(message.toString());
        }
        Bundle bundle = encoder.bundle;
        String key = encoder.key;
        Intrinsics.checkNotNullParameter(key, "key");
        // As with any Bundle put, an existing entry under the same key is replaced.
        bundle.putSize(key, size);
    }
}
