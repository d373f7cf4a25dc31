/*
 * Immutable pair of flags that describes a failed cloud recovery, with equals, hashCode and
 * toString all built from both fields.
 */
package app.core;

public final class CloudRecoveryFailure {
   public final boolean retryable;
   public final boolean sessionRejected;

   public CloudRecoveryFailure(boolean retryable, boolean sessionRejected) {
      this.retryable = retryable;
      this.sessionRejected = sessionRejected;
   }

   /**
    * Equal only to another CloudRecoveryFailure whose two flags both match.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CloudRecoveryFailure)) {
         return false;
      } else {
         CloudRecoveryFailure failure = (CloudRecoveryFailure)other;
         if (this.retryable != failure.retryable) {
            return false;
         } else if (this.sessionRejected != failure.sessionRejected) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is 31 times retryable's hash plus sessionRejected's hash. Example: retryable=true
      // and sessionRejected=false give 1231*31 + 1237 = 39398.
      return Boolean.hashCode(this.sessionRejected) + Boolean.hashCode(this.retryable) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CloudRecoveryFailure(retryable=");
      builder.append(this.retryable);
      builder.append(", sessionRejected=");
      builder.append(this.sessionRejected);
      builder.append(")");
      return builder.toString();
   }
}
