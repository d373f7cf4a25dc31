/*
 * Immutable pairing of a profile id with a list of profiles, compared, hashed and printed by both
 * fields.
 */
package app.core;

import java.util.ArrayList;

public final class CloudPrinterSelection {
    public final ArrayList profiles;
    public final String profileId;

    public CloudPrinterSelection(String str, ArrayList arrayList) {
        // Only profileId is checked here; profiles is stored as given, and equals and hashCode
        // later call methods on it, so it must not be null.
        ProfileInstallerUtils.checkNotNullParameter(str, "profileId");
        this.profiles = arrayList;
        this.profileId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudPrinterSelection)) {
            return false;
        }
        CloudPrinterSelection cloudPrinterSelection = (CloudPrinterSelection) obj;
        ArrayList arrayList = cloudPrinterSelection.profiles;
        if (this.profiles.equals(arrayList) && ProfileInstallerUtils.safeEquals(this.profileId, cloudPrinterSelection.profileId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as profileId hash + 31 × profiles hash; for id "a" (hash 97) and
        // an empty list (hash 1) the result is 128.
        return this.profileId.hashCode() + (this.profiles.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloudPrinterSelection(profiles=");
        sb.append(this.profiles);
        sb.append(", profileId=");
        return Utils.appendTwoStrings(sb, this.profileId, ")");
    }
}
