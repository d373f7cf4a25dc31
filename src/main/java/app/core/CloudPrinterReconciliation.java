/*
 * Value object pairing a built list of profiles with a set of removed device ids; equality, hash
 * and text form cover exactly these two fields.
 */
package app.core;

import java.util.Set;
import kotlin.collections.builders.ListBuilder;

public final class CloudPrinterReconciliation {

   public final ListBuilder profiles;
   public final Set removedDeviceIds;


   public CloudPrinterReconciliation(ListBuilder profiles, Set removedDeviceIds) {
      ProfileInstallerUtils.checkNotNullParameter(profiles, "profiles");
      this.profiles = profiles;
      this.removedDeviceIds = removedDeviceIds;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CloudPrinterReconciliation)) {
         return false;
      } else {
         CloudPrinterReconciliation that = (CloudPrinterReconciliation)other;
         // profiles goes through a null-safe comparison, while removedDeviceIds is compared with
         // its own equals.
         return ProfileInstallerUtils.safeEquals(this.profiles, that.profiles) && this.removedDeviceIds.equals(that.removedDeviceIds);
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes with the usual 31 multiplier, profiles' hash weighted by 31.
      return this.removedDeviceIds.hashCode() + this.profiles.hashCode() * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("CloudPrinterReconciliation(profiles=");
      builder.append(this.profiles);
      builder.append(", removedDeviceIds=");
      builder.append(this.removedDeviceIds);
      builder.append(')');
      // Yields text such as CloudPrinterReconciliation(profiles=[...], removedDeviceIds=[a, b]).
      return builder.toString();
   }
}
