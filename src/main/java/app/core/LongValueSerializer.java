package app.core;

/**
 * Stores an UnsignedLong as its raw 64-bit long. Values above Long.MAX_VALUE are written as
 * negative longs and decode back to the same bits.
 */
public final class LongValueSerializer implements ValueProvider3 {

   public static final LongValueSerializer INSTANCE = new LongValueSerializer();
   public static final CachedEntry DESCRIPTOR = ImageUtils.newCachedEntry("x.H11", LongSerializer.INSTANCE);

   @Override
   public final Object decode(Reader decoder) {
      ProfileInstallerUtils.checkNotNullParameter(DESCRIPTOR, "descriptor");
      long value = decoder.readLong();
      return new UnsignedLong(value);
   }

   @Override
   public final void encode(EncoderLike encoder, Object value) {
      long raw = ((UnsignedLong)value).value;
      ProfileInstallerUtils.checkNotNullParameter(DESCRIPTOR, "descriptor");
      encoder.writeLong(raw);
   }

   @Override
   public final NamedElement getDescriptor() {
      return DESCRIPTOR;
   }
}
