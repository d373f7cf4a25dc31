/*
 * Value type for a positive minimum size. The constructor reports sizes not greater than zero
 * through Preconditions.fail, and equals and hashCode both compare the float.
 */
package app.core;

public final class MinSize {
   public final float minSize;

   public MinSize(float minSize) {
      this.minSize = minSize;
      // Zero and negative sizes, such as 0f or -1f, fall through to the failure call.
      if (DpMath.compare(minSize, 0) > 0) {
         return;
      }
      Preconditions.fail("Provided min size should be larger than zero.");
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof MinSize) {
         float otherSize = ((MinSize)other).minSize;
         boolean sameSize = DpMath.isEqual(this.minSize, otherSize);
         if (sameSize) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.minSize);
   }
}
