/*
 * Value object carrying the reason a state is blocked; equality, hashing and the Blocked(reason=
 * text are all derived from that one string.
 */
package app.core;

public final class BlockedState implements MarkerInterface {
    public final String reason;

    public BlockedState(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedState)) {
            return false;
        }
        BlockedState blockedState = (BlockedState) obj;
        if (ProfileInstallerUtils.safeEquals(this.reason, blockedState.reason)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // reason must be non-null when hashing because its hashCode is taken directly; equal
        // reasons give equal hashes, which matches equals.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Blocked(reason=");
        return Utils.appendTwoStrings(sb, this.reason, ")");
    }
}
