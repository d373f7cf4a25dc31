/*
 * kotlinx.serialization serializer for Boolean, used through its single shared instance. Its
 * descriptor is a primitive BOOLEAN kind named "kotlin.Boolean", and both directions pass straight
 * to the encoder's and decoder's boolean methods.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BooleanSerializer implements ValueProvider3 {
   public static final BooleanSerializer instance;
   public static final SerialDescriptor descriptor;

   static {
      BooleanSerializer serializer = new BooleanSerializer();
      instance = serializer;
      descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);
   }

   public Object deserialize(Decoder decoder) {
      return decoder.decodeBoolean();
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast and unboxing need a non-null Boolean; a null value throws NullPointerException
      // and another type throws ClassCastException.
      encoder.encodeBoolean((Boolean)value);
   }
}
