/*
 * Value object holding the reason an action is unavailable; equality and hashing come from that
 * one string, and toString starts its text with Unavailable(reason=.
 */
package app.core;

public final class UnavailableState implements ActionMarker {
    public final String reason;

    public UnavailableState(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnavailableState)) {
            return false;
        }
        UnavailableState unavailableState = (UnavailableState) obj;
        if (ProfileInstallerUtils.safeEquals(this.reason, unavailableState.reason)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on reason directly, so reason must be non-null for hashing, while equals
        // compares through ProfileInstallerUtils.safeEquals.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Unavailable(reason=");
        return Utils.appendTwoStrings(sb, this.reason, ")");
    }
}
