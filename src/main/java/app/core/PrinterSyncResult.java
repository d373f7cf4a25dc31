/*
 * Immutable outcome of a sync, holding the set of removed device ids and whether the active
 * profile changed. Two results are compared by both values.
 */
package app.core;

import java.util.Set;

public final class PrinterSyncResult {
   public final boolean activeProfileChanged;
   public final Set removedDeviceIds;

   /**
    * The constructor takes the set first and the flag second.
    */
   public PrinterSyncResult(Set removedDeviceIds, boolean activeProfileChanged) {
      this.removedDeviceIds = removedDeviceIds;
      this.activeProfileChanged = activeProfileChanged;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PrinterSyncResult)) {
         return false;
      } else {
         PrinterSyncResult result = (PrinterSyncResult)other;
         if(!q00.n(this.removedDeviceIds, ((PrinterSyncResult)other).removedDeviceIds)) {
            return false;
         } else {
            return this.activeProfileChanged == result.activeProfileChanged;
         }
      }
   }

   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so an empty set with false hashes
      // to 1237. A null set makes this throw NullPointerException.
      return Boolean.hashCode(this.activeProfileChanged) + this.removedDeviceIds.hashCode() * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("CloudPrinterSyncResult(removedDeviceIds=");
      builder.append(this.removedDeviceIds);
      builder.append(", activeProfileChanged=");
      builder.append(this.activeProfileChanged);
      builder.append(')');
      return builder.toString();
   }
}
