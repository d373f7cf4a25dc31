/*
 * Login result that holds a QR code image as raw bytes for one fixed LoginChannel constant. Two
 * instances are compared by the content of their byte arrays, not by reference.
 */
package app.core;

import java.util.Arrays;

public final class QrCode implements QrResult {
   public final byte[] imageBytes;

   public QrCode(byte[] imageBytes) {
      super();
      this.imageBytes = imageBytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof QrCode) {
            QrCode code = (QrCode)other;
            // Arrays.equals compares contents, so two instances that wrap separate copies of the
            // same bytes are equal.
            if (Arrays.equals(this.imageBytes, code.imageBytes)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode keeps the hash consistent with the content-based equals. The channel term
      // is the same for every instance, so only the bytes make hashes differ.
      return Arrays.hashCode(this.imageBytes) + LoginChannel.WECHAT.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String image = Arrays.toString(this.imageBytes);
      return "QrCode(provider=" + LoginChannel.WECHAT + ", image=" + image + ")";
   }
}
