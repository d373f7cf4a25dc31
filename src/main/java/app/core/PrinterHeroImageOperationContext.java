package app.core;

/**
 * Which printer a hero image operation (pick, save, load) is for (UserKey): equal when both profileId and
 * profileSelectionGeneration match, so a result for an older selection is dropped. hashCode uses the same
 * two fields.
 */
public final class PrinterHeroImageOperationContext {
    public final String profileId;
    public final long profileSelectionGeneration;

    public PrinterHeroImageOperationContext(String profileId, long workspace) {
        // A null profileId is rejected here, so hashCode can call profileId.hashCode safely.
        ProfileInstallerUtils.checkNotNullParameter(profileId, "profileId");
        this.profileId = profileId;
        this.profileSelectionGeneration = workspace;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterHeroImageOperationContext)) {
            return false;
        }
        PrinterHeroImageOperationContext userKey = (PrinterHeroImageOperationContext) obj;
        return ProfileInstallerUtils.safeEquals(this.profileId, userKey.profileId) && this.profileSelectionGeneration == userKey.profileSelectionGeneration;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.profileSelectionGeneration) + (this.profileId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PrinterHeroImageOperationContext(profileId=");
        sb.append(this.profileId);
        sb.append(", profileSelectionGeneration=");
        return Checks.appendLongAndSuffix(this.profileSelectionGeneration, ")", sb);
    }
}
