/*
 * Treats the newest slot of a ring-buffer flow as an int counter. Both methods lock the flow and
 * find that slot by masking with buffer.length - 1, so the buffer length must be a power of two.
 */
package app.core;

import kotlinx.coroutines.channels.BufferOverflow;

public final class IntCounter extends RingBufferFlow implements ValueHolder5 {
   @Override
   public final Object getValue() {
      Integer value;
      synchronized(this) {
         Object[] buffer = this.buffer;
         Intrinsics.checkNotNull(buffer);
         value = ((Number) buffer[(int) (this.head + (int) (getEnd() + this.tail - this.head) - 1L) & buffer.length - 1]).intValue();
      }

      return value;
   }

   public final void add(int delta) {
      synchronized(this) {
         Object[] buffer = this.buffer;
         Intrinsics.checkNotNull(buffer);
         // The read and the setLast call happen under one lock, so concurrent adds are not lost.
         this.setLast(((Number) buffer[(int) (this.head + (int) (getEnd() + this.tail - this.head) - 1L) & buffer.length - 1]).intValue() + delta);
      }
   }

   public IntCounter(int bufferSize, int capacity, BufferOverflow onOverflow) {
      super(bufferSize, capacity, onOverflow);
   }
}
