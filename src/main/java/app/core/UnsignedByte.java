/*
 * Wraps a byte and orders and prints it as an unsigned value from 0 to 255.
 */
package app.core;

public final class UnsignedByte implements Comparable {
   public final byte value;

   public UnsignedByte(byte value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      byte otherValue = ((UnsignedByte)other).value;
      // Masking with 255 compares unsigned values: byte -1 reads as 255 and sorts above byte 1.
      return Intrinsics.compare(this.value & 255, otherValue & 255);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (other instanceof UnsignedByte) {
         byte otherValue = ((UnsignedByte)other).value;
         if (this.value == otherValue) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Equal raw bytes give equal hashes, which matches equals, since it compares the same raw
      // bytes.
      return Byte.hashCode(this.value);
   }

   @Override
   public final String toString() {
      // Printed unsigned, so byte -128 shows as 128.
      return String.valueOf(this.value & 255);
   }
}
