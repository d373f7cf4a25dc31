/*
 * Stores a CharSequence in an Android Bundle, and reads it back, under the key carried by a
 * Bundle-backed encoder or decoder, using the serial name kotlin.CharSequence. The interface
 * methods encode and decode only cast and delegate to the static helpers. The helpers take the
 * bundle and key from that encoder or decoder. A decoder of any other type is rejected with an
 * IllegalArgumentException that names the serial name.
 */
package app.core;

import android.os.Bundle;

public final class CharSequenceSerializer implements ValueProvider3 {
   public static final CharSequenceSerializer INSTANCE = new CharSequenceSerializer();
   public static final NamedDescriptor descriptor;

   static {
      // The descriptor has no elements, so the value is written as one flat entry rather than a
      // structure.
      descriptor = DescriptorFactory.create("kotlin.CharSequence", new NamedElement[0]);
   }

   @Override
   public void encode(EncoderLike encoder, Object value) {
      writeCharSequence(encoder, (CharSequence)value);
   }

   public static void writeCharSequence(EncoderLike encoder, CharSequence value) {
      ProfileInstallerUtils.checkNotNullParameter(value, "value");
      if (encoder instanceof EncoderLike) {
         Bundle bundle = encoder.bundle;
         String key = encoder.key;
         ProfileInstallerUtils.checkNotNullParameter(key, "key");
         bundle.putCharSequence(key, value);
      } else {
         throw new IllegalArgumentException(DecoderLike.unexpectedEncoderType(descriptor.serialName, encoder).toString());
      }
   }

   @Override
   public Object decode(DecoderLike decoder) {
      return readCharSequence(decoder);
   }

   public static CharSequence readCharSequence(DecoderLike decoder) {
      if (decoder instanceof BundleDecoder) {
         BundleDecoder bundleDecoder = (BundleDecoder)decoder;
         Bundle bundle = bundleDecoder.bundle;
         ProfileInstallerUtils.checkNotNullParameter(bundle, "source");
         String key = bundleDecoder.key;
         ProfileInstallerUtils.checkNotNullParameter(key, "key");
         // Bundle.getCharSequence returns null both for an absent key and for a stored null, and
         // either case is reported as a missing key instead of being returned.
         CharSequence value = bundle.getCharSequence(key);
         if (value == null) {
            KeyErrors.missingKey(key);
            throw null;
         }
         return value;
      } else {
         throw new IllegalArgumentException(DecoderLike.unexpectedType(descriptor.serialName, decoder).toString());
      }
   }

   @Override
   public NamedElement getDescriptor() {
      return descriptor;
   }
}
