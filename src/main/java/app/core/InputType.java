/*
 * Wraps an int that says which input kind is meant. Equality and hashing depend on that int alone.
 */
package app.core;

public final class InputType {
   public final int type;

   public InputType(int type) {
      super();
      this.type = type;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof InputType && this.type == ((InputType)other).type) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.type);
   }

   @Override
   public final String toString() {
      String name;
      // Only 1 and 2 have names; every other value, including 0 or negative numbers, prints as
      // Error.
      if (this.type == 1) {
         name = "Touch";
      } else if (this.type == 2) {
         name = "Keyboard";
      } else {
         name = "Error";
      }

      return name;
   }
}
