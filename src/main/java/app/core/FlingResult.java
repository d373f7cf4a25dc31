/*
 * Immutable pair of float coefficients with value equality.
 */
package app.core;

public final class FlingResult {
   public final float distanceCoefficient;
   public final float velocityCoefficient;

   public FlingResult(float distanceCoefficient, float velocityCoefficient) {
      this.distanceCoefficient = distanceCoefficient;
      this.velocityCoefficient = velocityCoefficient;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlingResult)) {
         return false;
      } else {
         FlingResult result = (FlingResult)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // hashCode's use of Float.hashCode on the same fields.
         if (Float.compare(this.distanceCoefficient, result.distanceCoefficient) != 0) {
            return false;
         } else {
            return Float.compare(this.velocityCoefficient, result.velocityCoefficient) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Float.hashCode(this.distanceCoefficient);
      // The hash is 31 * hash(distance) + hash(velocity), so swapping the two values usually
      // changes it.
      return Float.hashCode(this.velocityCoefficient) + hash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FlingResult(distanceCoefficient=");
      builder.append(this.distanceCoefficient);
      builder.append(", velocityCoefficient=");
      return Sn.i(builder, this.velocityCoefficient, ')');
   }
}
