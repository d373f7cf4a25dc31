/*
 * Holds a width and a height as two float bit patterns in one long, with the width in the high
 * half and the height in the low half. The static helpers read those halves without allocating.
 */
package app.core;

public final class PackedSize {
   public final long packedValue;

   public PackedSize(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final boolean equalsPacked(long first, long second) {
      return first == second;
   }

   public static final float getHeight(long packed) {
      return Float.intBitsToFloat((int)(packed & 4294967295L));
   }

   public static final float getMinDimension(long packed) {
      // Masking with 2147483647 clears each half's sign bit, so the result is the smaller of the
      // absolute width and height.
      return Math.min(Float.intBitsToFloat((int)(packed >> 32 & 2147483647L)), Float.intBitsToFloat((int)(packed & 2147483647L)));
   }

   public static final float getWidth(long packed) {
      return Float.intBitsToFloat((int)(packed >> 32));
   }

   // 9205357640488583168L is the packed value of an unspecified size
   public static final boolean isEmpty(long packed) {
      // The non-short-circuit | evaluates all three tests, and any one being true makes the size
      // empty. A width of 0.0 or a negative height therefore counts as empty.
      return packed == 9205357640488583168L | Float.intBitsToFloat((int)(packed >> 32)) <= 0.0F
              | Float.intBitsToFloat((int)(packed & 4294967295L)) <= 0.0F;
   }

   public static String formatSize(long packed) {
      // Coroutines.formatFloat formats the width and height only for a specified size.
      if (packed != 9205357640488583168L) {
         float width = Float.intBitsToFloat((int)(packed >> 32));
         return "Size(" + Coroutines.formatFloat(width) + ", " + Coroutines.formatFloat(Float.intBitsToFloat((int)(packed & 4294967295L))) + ")";
      } else {
         return "Size.Unspecified";
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if (other instanceof PackedSize) {
         long otherValue = ((PackedSize)other).packedValue;
         boolean equal = result;
         if (this.packedValue == otherValue) {
            equal = true;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public String toString() {
      return formatSize(this.packedValue);
   }
}
