/*
 * Immutable pairing of a label with a color held as a long, with value-based equality, hashing and
 * text form.
 */
package app.core;

public final class ExtruderStatus {
   public final String label;
   public final long color;

   public ExtruderStatus(String label, long color) {
      super();
      this.label = label;
      this.color = color;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExtruderStatus)) {
         return false;
      } else {
         ExtruderStatus that = (ExtruderStatus) other;
         if (!ProfileInstallerUtils.areEqual(this.label, that.label)) {
            return false;
         } else {
            // Colors are compared through ColorValue.equalsValue, after the labels have already
            // matched.
            return ColorValue.equalsValue(this.color, that.color);
         }
      }
   }

   @Override
   public final int hashCode() {
      int labelHash = this.label.hashCode();
      int defaultHash = ColorValue.defaultHash;
      // Mixes the label hash and the color hash with a multiplier of 31; a null label makes this
      // throw NullPointerException.
      return labelHash * 31 + Long.hashCode(this.color);
   }

   @Override
   public final String toString() {
      // The color is rendered by ColorValue.describe rather than printed as the raw long.
      String colorText = ColorValue.describe(this.color);
      return "ExtruderStatus(label=" + this.label + ", color=" + colorText + ")";
   }
}
