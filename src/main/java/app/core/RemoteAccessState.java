/*
 * Value pairing whether remote access is allowed with a revision number; equality needs both
 * fields to match.
 */
package app.core;

public final class RemoteAccessState {
    public final boolean allowed;
    public final long revision;

    /**
     * Arguments come as revision then allowed, the reverse of the field order and of toString.
     */
    public RemoteAccessState(long revision, boolean allowed) {
        this.allowed = allowed;
        this.revision = revision;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoteAccessState)) {
            return false;
        } else {
            RemoteAccessState state = (RemoteAccessState) other;
            if (this.allowed != state.allowed) {
                return false;
            } else if (this.revision != state.revision) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.allowed);
        // Example: allowed true with revision 5 hashes to 1231 * 31 + 5 = 38166.
        return hash * 31 + Long.hashCode(this.revision);
    }

    @Override
    public final String toString() {
        return "RemoteAccess(allowed=" + this.allowed + ", revision=" + this.revision + ")";
    }
}
