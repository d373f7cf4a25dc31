/*
 * Profile action naming a single profile to remove, with equality, hashing and string form all
 * based only on that name.
 */
package app.core;

public final class RemoveProfile implements ProfileAction {

    public final String profileName;

    public RemoveProfile(String profileName) {
        // The name is checked by checkNotNullParameter before being stored, so the field is
        // expected to be non-null for hashCode.
        ProfileInstallerUtils.checkNotNullParameter(profileName, "profileName");
        this.profileName = profileName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveProfile)) {
            return false;
        }
        // Any ProfileAction that is not a RemoveProfile is unequal, even when it carries the same
        // name.
        return ProfileInstallerUtils.areEqual(this.profileName, ((RemoveProfile) obj).profileName);
    }

    public final int hashCode() {
        // Equal names give equal String hashes, which keeps hashCode consistent with equals.
        return this.profileName.hashCode();
    }

    public final String toString() {
        // Builds the text from the prefix, the name and a closing parenthesis.
        return Utils.appendTwoStrings(new StringBuilder("RemoveProfile(profileName="), this.profileName, ")");
    }
}
