package app.core;

/**
 * Shared singleton registered under the serial name "kotlin.Boolean".
 */
public final class BooleanSerializer implements ValueProvider3 {
   public static final BooleanSerializer instance;
   public static final PrimitiveDescriptor descriptor;

   static {
      BooleanSerializer serializer = new BooleanSerializer();
      instance = serializer;
      descriptor = new PrimitiveDescriptor("kotlin.Boolean", PlaceholderKey.EMPTY);
   }

   public Object deserialize(DecoderLike decoder) {
      return decoder.decodeBoolean();
   }

   public NamedElement getDescriptor() {
      return descriptor;
   }

   /**
    * The value must be a Boolean. Unboxing a null throws NullPointerException.
    */
   public void serialize(EncoderLike encoder, Object value) {
      encoder.encodeBoolean((Boolean)value);
   }
}
