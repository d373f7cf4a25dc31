/*
 * Immutable value holding the outcome of an account deletion request: its id, its status and
 * several timestamps, all kept as strings. equals, hashCode and toString all cover the same seven
 * fields, so two receipts built from equal strings compare equal and print alike.
 */
package app.core;

public final class AccountDeletionReceipt {
   public final String auditRetainUntil;
   public final String backupRetentionUntil;
   public final String personalDataDeleteBy;
   public final String requestId;
   public final String requestedAt;
   public final String status;
   /**
    * The only field that hashCode treats as possibly null; equals compares it the same way as the
    * others.
    */
   public final String terminatedEntitlementExpiresAt;

   public AccountDeletionReceipt(String requestId, String status, String requestedAt, String personalDataDeleteBy, String auditRetainUntil, String backupRetentionUntil, String terminatedEntitlementExpiresAt) {
      this.requestId = requestId;
      this.status = status;
      this.requestedAt = requestedAt;
      this.personalDataDeleteBy = personalDataDeleteBy;
      this.auditRetainUntil = auditRetainUntil;
      this.backupRetentionUntil = backupRetentionUntil;
      this.terminatedEntitlementExpiresAt = terminatedEntitlementExpiresAt;
   }

   /**
    * Compares the fields one at a time, starting with requestId, and returns false at the first
    * difference. An argument that is not a receipt, including null, is never equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountDeletionReceipt)) {
         return false;
      } else {
         AccountDeletionReceipt receipt = (AccountDeletionReceipt)other;
         if (!Intrinsics.areEqual(this.requestId, receipt.requestId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, receipt.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.requestedAt, receipt.requestedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.personalDataDeleteBy, receipt.personalDataDeleteBy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.auditRetainUntil, receipt.auditRetainUntil)) {
            return false;
         } else if (!Intrinsics.areEqual(this.backupRetentionUntil, receipt.backupRetentionUntil)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.terminatedEntitlementExpiresAt, receipt.terminatedEntitlementExpiresAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the first six fields with HashCodeUtils.combineHash at multiplier 31, seeded with
      // requestId.hashCode() * 31. requestId must be non-null here, because calling hashCode on
      // null throws a NullPointerException.
      int hash = HashCodeUtils.combineHash(HashCodeUtils.combineHash(HashCodeUtils.combineHash(HashCodeUtils.combineHash(HashCodeUtils.combineHash(this.requestId.hashCode() * 31, this.status, 31), this.requestedAt, 31), this.personalDataDeleteBy, 31), this.auditRetainUntil, 31), this.backupRetentionUntil, 31);
      String expiresAt = this.terminatedEntitlementExpiresAt;
      int expiresAtHash;
      // A null expiry contributes 0, so a receipt without a terminated entitlement can still be
      // hashed.
      if (expiresAt == null) {
         expiresAtHash = 0;
      } else {
         expiresAtHash = expiresAt.hashCode();
      }

      return hash + expiresAtHash;
   }

   @Override
   public final String toString() {
      // Produces AccountDeletionReceipt(requestId=..., status=..., ...) with the fields listed in
      // constructor order.
      return StringBuilderUtils.appendAndBuild((new StringBuilder("AccountDeletionReceipt(requestId=")).append(this.requestId).append(", status=").append(this.status).append(", requestedAt=").append(this.requestedAt).append(", personalDataDeleteBy=").append(this.personalDataDeleteBy).append(", auditRetainUntil=").append(this.auditRetainUntil).append(", backupRetentionUntil=").append(this.backupRetentionUntil).append(", terminatedEntitlementExpiresAt="), this.terminatedEntitlementExpiresAt, ")");
   }
}
