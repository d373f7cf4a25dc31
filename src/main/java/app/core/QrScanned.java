/*
 * Field-less result type tied to one fixed LoginChannel constant. Any two QrScanned instances are
 * equal, and the hash code and text come from that constant.
 */
package app.core;

public final class QrScanned implements QrResult {
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof QrScanned)) {
         return false;
      } else {
         QrScanned scanned = (QrScanned)other;
         LoginChannel channel = LoginChannel.WECHAT;
         scanned.getClass();
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return LoginChannel.WECHAT.hashCode();
   }

   @Override
   public final String toString() {
      return "QrScanned(provider=" + LoginChannel.WECHAT + ")";
   }
}
