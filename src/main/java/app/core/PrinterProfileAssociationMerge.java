/*
 * Value object holding a list of printer profiles, the active printer id, a canonical profile id,
 * and two sets of profile ids named removed and affected. Only the two id strings are checked for
 * null at construction. equals and hashCode call methods on all five fields, so the list and the
 * sets must also be non-null.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PrinterProfileAssociationMerge {
    public final ArrayList profiles;
    public final String activePrinterId;
    public final String canonicalProfileId;
    public final LinkedHashSet removedProfileIds;
    public final LinkedHashSet affectedProfileIds;

    public PrinterProfileAssociationMerge(ArrayList printerProfiles, String activePrinterId, String canonicalProfileId, LinkedHashSet removedProfileIds, LinkedHashSet affectedProfileIds) {
        ProfileInstallerUtils.checkNotNullParameter(activePrinterId, "activePrinterId");
        ProfileInstallerUtils.checkNotNullParameter(canonicalProfileId, "canonicalProfileId");
        this.profiles = printerProfiles;
        this.activePrinterId = activePrinterId;
        this.canonicalProfileId = canonicalProfileId;
        this.removedProfileIds = removedProfileIds;
        this.affectedProfileIds = affectedProfileIds;
    }

    /**
     * The getters return the stored sets themselves, so a caller that changes them also changes
     * this object's equals and hashCode results.
     */
    public final Set getAffectedProfileIds() {
        return this.affectedProfileIds;
    }

    public final String getCanonicalProfileId() {
        return this.canonicalProfileId;
    }

    public final Set getRemovedProfileIds() {
        return this.removedProfileIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterProfileAssociationMerge)) {
            return false;
        }
        PrinterProfileAssociationMerge other = (PrinterProfileAssociationMerge) obj;
        // List equality depends on element order, but set equality does not. Two objects whose
        // profile lists match and whose sets hold the same ids, added in a different order, still
        // compare equal.
        if (!this.profiles.equals(other.profiles)
                || !ProfileInstallerUtils.safeEquals(this.activePrinterId, other.activePrinterId)
                || !ProfileInstallerUtils.safeEquals(this.canonicalProfileId, other.canonicalProfileId)
                || !this.removedProfileIds.equals(other.removedProfileIds)
                || !this.affectedProfileIds.equals(other.affectedProfileIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fold with multiplier 31 over the fields in declaration order. The result tracks the
        // current contents of the list and sets, so changing them while this object is a hash key
        // makes it unfindable.
        return (
            (((((this.profiles.hashCode() * 31) + this.activePrinterId.hashCode()) * 31
                    + this.canonicalProfileId.hashCode()) * 31 + this.removedProfileIds.hashCode()) * 31) +
            this.affectedProfileIds.hashCode()
        );
    }

    @Override
    public final String toString() {
        return (
            "PrinterProfileAssociationMerge(profiles=" +
            this.profiles +
            ", activePrinterId=" +
            this.activePrinterId +
            ", canonicalProfileId=" +
            this.canonicalProfileId +
            ", removedProfileIds=" +
            this.removedProfileIds +
            ", affectedProfileIds=" +
            this.affectedProfileIds +
            ")"
        );
    }
}
