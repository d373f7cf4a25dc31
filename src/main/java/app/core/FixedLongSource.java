package app.core;

/**
 * LongSource that returns the value given at construction on every call.
 */
public final class FixedLongSource implements LongSource {
   public final long value;

   public FixedLongSource(long value) {
          this.value = value;
      }

    @Override
    public final long get() {
           return value;
       }
}
