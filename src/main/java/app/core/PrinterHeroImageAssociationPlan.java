/*
 * Value holder pairing a required canonical profile id with an optional source profile id, an
 * optional source PrinterKey and a LinkedHashMap of request sequences. It provides field-wise
 * equality, a matching hash and a string form.
 */
package app.core;

import java.util.LinkedHashMap;

public final class PrinterHeroImageAssociationPlan {
    public final String canonicalProfileId;
    public final String sourceProfileId;
    public final PrinterKey sourceReference;
    public final LinkedHashMap requestSequences;

    public PrinterHeroImageAssociationPlan(String canonicalProfileId, String sourceProfileId, PrinterKey sourceReference, LinkedHashMap requestSequences) {
        // Only canonicalProfileId is null-checked. sourceProfileId and sourceReference may be
        // null, but requestSequences must not be, because equals and hashCode call methods on it.
        ProfileInstallerUtils.checkNotNullParameter(canonicalProfileId, "canonicalProfileId");
        this.canonicalProfileId = canonicalProfileId;
        this.sourceProfileId = sourceProfileId;
        this.sourceReference = sourceReference;
        this.requestSequences = requestSequences;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterHeroImageAssociationPlan)) {
            return false;
        }
        PrinterHeroImageAssociationPlan other = (PrinterHeroImageAssociationPlan) obj;
        // The nullable fields are compared through safeEquals. The map comparison uses Map
        // equality, which matches entries regardless of their insertion order.
        if (ProfileInstallerUtils.safeEquals(this.canonicalProfileId, other.canonicalProfileId) && ProfileInstallerUtils.safeEquals(this.sourceProfileId, other.sourceProfileId) && ProfileInstallerUtils.safeEquals(this.sourceReference, other.sourceReference) && this.requestSequences.equals(other.requestSequences)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the four fields in order, with a null field counting
        // as 0. For example, with both nullable fields null this gives ((canonicalHash * 31) * 31)
        // * 31 plus the map hash.
        int hash = this.canonicalProfileId.hashCode() * 31;
        String sourceProfileId = this.sourceProfileId;
        int sourceProfileHash;
        if (sourceProfileId == null) {
            sourceProfileHash = 0;
        } else {
            sourceProfileHash = sourceProfileId.hashCode();
        }
        int combined = (hash + sourceProfileHash) * 31;
        PrinterKey sourceReference = this.sourceReference;
        int referenceHash = 0;
        if (sourceReference != null) {
            referenceHash = sourceReference.hashCode();
        }
        return this.requestSequences.hashCode() + ((combined + referenceHash) * 31);
    }

    @Override
    public final String toString() {
        // Prints all four fields, with nulls shown as "null" and the map in its own toString form.
        return "PrinterHeroImageAssociationPlan(canonicalProfileId=" + this.canonicalProfileId + ", sourceProfileId=" + this.sourceProfileId + ", sourceReference=" + this.sourceReference + ", requestSequences=" + this.requestSequences + ")";
    }
}
