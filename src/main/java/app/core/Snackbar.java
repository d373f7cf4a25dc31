/*
 * Immutable holder whose equality and hash rest on its one message.
 */
package app.core;

public final class Snackbar {

   public final String message;


   public Snackbar(String message) {
      // Null is rejected here, which lets equals and hashCode use message directly.
      ProfileInstallerUtils.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Snackbar)) {
         return false;
      } else {
         Snackbar that = (Snackbar)other;
         return ProfileInstallerUtils.safeEquals(this.message, that.message);
      }
   }

   @Override
   public int hashCode() {
      // Equal messages give equal hashes, matching equals above.
      return this.message.hashCode();
   }

   @Override
   public String toString() {
      return Utils.appendTwoStrings(new StringBuilder("Snackbar(message="), this.message, ")");
   }
}
