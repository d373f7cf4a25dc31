/*
 * kotlinx.serialization serializer that writes an UnsignedLong as a plain long and reads it back,
 * described as an inline primitive over LongSerializer. Only the raw long is written, so decoding
 * returns an UnsignedLong holding exactly the encoded value. A shared INSTANCE is provided.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.LongSerializer;

public final class LongValueSerializer implements ValueProvider3 {

   public static final LongValueSerializer INSTANCE = new LongValueSerializer();
   public static final SerialDescriptor DESCRIPTOR = InlineClassDescriptorKt.InlinePrimitiveDescriptor("x.H11", LongSerializer.INSTANCE);

   @Override
   public final Object deserialize(Decoder decoder) {
      ProfileInstallerUtils.checkNotNullParameter(DESCRIPTOR, "descriptor");
      long value = decoder.decodeLong();
      return new UnsignedLong(value);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // A value that is not an UnsignedLong fails this cast with a ClassCastException.
      long raw = ((UnsignedLong)value).value;
      ProfileInstallerUtils.checkNotNullParameter(DESCRIPTOR, "descriptor");
      encoder.encodeLong(raw);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }
}
