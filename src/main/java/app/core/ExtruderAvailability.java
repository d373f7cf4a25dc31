/*
 * Immutable value holding three extruder capability flags, with value equality over all three.
 */
package app.core;

public final class ExtruderAvailability {
  
   public final boolean canExtrude;
   public final boolean pressureAdvance;
   public final boolean smoothTime;
  
  public ExtruderAvailability (boolean canExtrude, boolean pressureAdvance, boolean smoothTime) {
      this.canExtrude = canExtrude;
      this.pressureAdvance = pressureAdvance;
      this.smoothTime = smoothTime;
   }
  
  @Override
  public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExtruderAvailability)) {
         return false;
      } else {
         ExtruderAvailability that = (ExtruderAvailability)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (this.canExtrude !=  that.canExtrude) {
            return false;
         } else if (this.pressureAdvance !=  that.pressureAdvance) {
            return false;
         } else {
            return this.smoothTime == that.smoothTime;
         }
      }
   }
  
  @Override
  public int hashCode() {
      // Folds canExtrude (times 31) and pressureAdvance through HashUtils.hashBoolean, then adds
      // smoothTime's hash. It reads the same three fields that equals compares, so equal instances
      // hash alike.
      int result = HashUtils.hashBoolean(Boolean.hashCode(this.canExtrude) * 31, 31, pressureAdvance);
      return Boolean.hashCode(smoothTime) + result;
   }
  
  @Override
  public String toString() {
      // StringHelpers.appendField adds smoothTime and the closing text, giving the form
      // Label(canExtrude=…, pressureAdvance=…, smoothTime=…) with the label spelled as in the
      // literal.
      return StringHelpers.appendField(
          new StringBuilder("ExtruderFieldAvailability(canExtrude=").append(this.canExtrude)
              .append(", pressureAdvance=").append(this.pressureAdvance).append(", smoothTime="),
          this.smoothTime,
          ")");
   }
}
