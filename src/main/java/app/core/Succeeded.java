/*
 * Successful command outcome identified by a request id, with equality, hashing and text form all
 * based on that id alone.
 */
package app.core;

public final class Succeeded implements CommandOutcome {
   public final String requestId;

   public Succeeded(String requestId) {
      // Rejects a null id at construction, which lets hashCode call requestId.hashCode without its
      // own null check.
      ProfileInstallerUtils.checkNotNullParameter(requestId, "requestId");
      this.requestId = requestId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Succeeded)) {
         return false;
      } else {
         Succeeded succeeded = (Succeeded)other;
         if (!ProfileInstallerUtils.safeEquals(this.requestId, succeeded.requestId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.requestId.hashCode();
   }

   @Override
   public String toString() {
      return Utils.appendStringAndSuffix(new StringBuilder("Succeeded(requestId="), this.requestId, ")");
   }
}
