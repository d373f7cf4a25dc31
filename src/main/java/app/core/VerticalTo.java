/*
 * Value type holding a target y coordinate, passing 3 to its ValueSpec base.
 */
package app.core;

public final class VerticalTo extends ValueSpec {
   public final float y;

   public VerticalTo(float y) {
      super(3);
      this.y = y;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalTo)) {
         return false;
      } else {
         VerticalTo that = (VerticalTo)other;
         // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, in line
         // with Float.hashCode below, so equal values hash alike.
         return Float.compare(this.y, that.y) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.y);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("VerticalTo(y=");
      builder.append(this.y);
      builder.append(')');
      // Gives text such as VerticalTo(y=1.5).
      return builder.toString();
   }
}
