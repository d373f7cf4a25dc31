package app.core;

/**
 * ColorProducer that returns the value given at construction on every call.
 */
public final class FixedLongSource extends ColorProducerBase {
   public final long value;

   public FixedLongSource(long value) {
          this.value = value;
      }

    @Override
    public final long colorValue() {
           return value;
       }
}
