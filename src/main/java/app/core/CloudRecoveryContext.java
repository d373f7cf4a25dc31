/*
 * Bundles four recovery inputs into a value object with final fields: a foreground flag, an
 * online-allowed flag, a session snapshot that may be null, and a flag for a session restore under
 * way. equals, hashCode and toString each cover all four fields in the same order, so two contexts
 * built from equal inputs compare equal and hash alike.
 */
package app.core;

public final class CloudRecoveryContext {
    public final boolean foreground;
    public final boolean onlineAllowed;
    public final SessionSnapshot session;
    public final boolean restoringSession;

    public CloudRecoveryContext(boolean foreground, boolean onlineAllowed, SessionSnapshot session,
        boolean restoringSession) {
        this.foreground = foreground;
        this.onlineAllowed = onlineAllowed;
        this.session = session;
        this.restoringSession = restoringSession;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudRecoveryContext)) {
            return false;
        }
        CloudRecoveryContext other = (CloudRecoveryContext) obj;
        if (this.foreground != other.foreground || this.onlineAllowed != other.onlineAllowed
                || !ProfileInstallerUtils.safeEquals(this.session, other.session)
                || this.restoringSession != other.restoringSession) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.foreground);
        int result2 = Boolean.hashCode(this.onlineAllowed);
        // A null session contributes 0 here, so hashing works without a session instance.
        int hash = this.session == null ? 0 : this.session.hashCode();
        // Fold with multiplier 31 in field order. For example, all flags false (Boolean.hashCode
        // gives 1237) and a null session give ((1237*31+1237)*31+0)*31+1237 = 38041461.
        return ((((((result * 31) + result2) * 31) + hash) * 31) + Boolean.hashCode(this.restoringSession));
    }

    @Override
    public final String toString() {
        return "CloudRecoveryContext(foreground=" +
            this.foreground +
            ", onlineAllowed=" +
            this.onlineAllowed +
            ", session=" +
            this.session +
            ", restoringSession=" +
            this.restoringSession +
            ")";
    }
}
