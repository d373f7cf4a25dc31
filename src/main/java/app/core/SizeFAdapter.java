/*
 * Serializer for android.util.SizeF that works only with Bundle-backed inputs and outputs. decode
 * reads getSizeF at the source's key, and encode writes putSizeF at the encoder's key. Any other
 * decoder or encoder type gets an IllegalArgumentException whose message is built from the
 * descriptor's serial name.
 */
package app.core;

import android.os.Bundle;
import android.util.SizeF;

// ValueAdapter for SizeF.
public final class SizeFAdapter implements ValueProvider3 {

    /**
     * Single shared instance; the adapter keeps no state of its own.
     */
    public static final SizeFAdapter INSTANCE = new SizeFAdapter();

    /**
     * The descriptor has the serial name "android.util.SizeF" and no elements.
     */
    public static final Descriptor DESCRIPTOR = DescriptorFactory.createDescriptor("android.util.SizeF", new NamedElement[0]);

    @Override
    public final Object decode(DecoderLike decoder) {
        if (decoder instanceof BundleSource) {
            BundleSource bundleSource = (BundleSource)decoder;
            Bundle bundleSourceBundle = bundleSource.bundle;
            ProfileInstallerUtils.checkNotNullParameter(bundleSourceBundle, "source");
            String key = bundleSource.key;
            ProfileInstallerUtils.checkNotNullParameter(key, "key");
            SizeF value = bundleSourceBundle.getSizeF(key);
            // getSizeF returns null both for a missing key and for a stored null. That case goes
            // to MG0.h with the key, and the throw after it makes the branch end without returning
            // a value.
            if (value != null) {
                return value;
            }
            MG0.h(key);
            throw null;
        }
        // Decoders that are not BundleSource are rejected with a message naming the expected
        // serial name.
        String message = DecoderLike.unexpectedInput(DESCRIPTOR.serialName, decoder);
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public final void encode(EncoderLike encoder, Object value) {
        SizeF sizeF = (SizeF)value;
        // Null values are rejected before any bundle is touched.
        ProfileInstallerUtils.checkNotNullParameter(sizeF, "value");
        if (encoder instanceof EncoderLike) {
            EncoderLike encoderLike = (EncoderLike)encoder;
            Bundle bundle = encoderLike.bundle;
            String key = encoderLike.key;
            ProfileInstallerUtils.checkNotNullParameter(key, "key");
            bundle.putSizeF(key, sizeF);
            return;
        }
        String message = DecoderLike.unexpectedOutput(DESCRIPTOR.serialName, encoder);
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public final NamedElement getDescriptor() {
        return DESCRIPTOR;
    }
}
