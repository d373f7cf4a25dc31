/*
 * Exposes one shared zero-length float array, created once when the class loads, so callers can
 * reuse it instead of allocating their own.
 */
package app.core;

import androidx.collection.ScatterMapKt;

public abstract class EmptyFloats {
   public static final float[] empty;

   static {
      long[] groups = ScatterMapKt.EmptyGroup;
      int initialCapacity = ScatterMapKt.unloadedCapacity(0);
      int capacity;
      // The result of unloadedCapacity(0) decides the size. A positive result gives a capacity of
      // at least 7; otherwise the capacity is zero and the shared EmptyGroup array is kept.
      if (initialCapacity > 0) {
         capacity = Math.max(7, ScatterMapKt.normalizeCapacity(initialCapacity));
      } else {
         capacity = 0;
      }

      if (capacity != 0) {
         groups = new long[(capacity + 15 & -8) >> 3];
         ByteUtil.fill(groups, -9187201950435737472L);
      }

      int index = capacity >> 3;
      int shift = (capacity & 7) << 3;
      groups[index] = groups[index] & ~(255L << shift) | 255L << shift;
      float[] values = new float[capacity];
      float[] none = new float[0];
      empty = none;
   }
}
