/*
 * Immutable key pairing a printer id with a device id. Two keys are equal only when both ids
 * match, and the hash is built from both.
 */
package app.core;

public final class PrinterProfileAssociationKey {
   public final String deviceId;
   public final String printerId;

   /**
    * The constructor takes printerId first, the reverse of the field order. Both ids go through
    * q00.t before being assigned.
    */
   public PrinterProfileAssociationKey(String printerId, String deviceId) {
      q00.t(printerId, "printerId");
      q00.t(deviceId, "deviceId");
      this.printerId = printerId;
      this.deviceId = deviceId;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PrinterProfileAssociationKey)) {
         return false;
      } else {
         PrinterProfileAssociationKey key = (PrinterProfileAssociationKey)other;
         if(!q00.n(this.printerId, ((PrinterProfileAssociationKey)other).printerId)) {
            return false;
         } else {
            return q00.n(this.deviceId, key.deviceId);
         }
      }
   }

   public final int hashCode() {
      // Example: printerId "a" (hash 97) and deviceId "b" (hash 98) give 98 + 97 × 31 = 3105.
      // Swapping the ids gives 97 + 98 × 31 = 3135.
      return this.deviceId.hashCode() + this.printerId.hashCode() * 31;
   }

   public final String toString() {
      return SharedHelpers.appendClosing(new StringBuilder("PrinterProfileAssociationKey(printerId=").append(this.printerId).append(", deviceId="), this.deviceId, ")");
   }
}
