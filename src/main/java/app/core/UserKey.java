package app.core;

/**
 * Value key: two keys are equal when both appContext and workspace match. hashCode uses the same
 * two fields.
 */
public final class UserKey {
    public final String appContext;
    public final long workspace;

    public UserKey(String profileId, long workspace) {
        // A null profileId is rejected here, so hashCode can call appContext.hashCode safely.
        ProfileInstallerUtils.checkNotNullParameter(profileId, "profileId");
        this.appContext = profileId;
        this.workspace = workspace;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserKey)) {
            return false;
        }
        UserKey userKey = (UserKey) obj;
        return ProfileInstallerUtils.safeEquals(this.appContext, userKey.appContext) && this.workspace == userKey.workspace;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.workspace) + (this.appContext.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PrinterHeroImageOperationContext(profileId=");
        sb.append(this.appContext);
        sb.append(", profileSelectionGeneration=");
        return Checks.appendLongAndSuffix(this.workspace, ")", sb);
    }
}
