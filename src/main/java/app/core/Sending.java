/*
 * Send state that wraps one SendSummary, with equality, hash and text all derived from that
 * summary alone.
 */
package app.core;

public final class Sending implements SendState {
    public final SendSummary summary;

    public Sending(SendSummary summary) {
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sending)) {
            return false;
        }
        // Any other SendState type is unequal, even when it holds the same summary.
        return ProfileInstallerUtils.safeEquals(this.summary, ((Sending) obj).summary);
    }

    @Override
    public final int hashCode() {
        return this.summary.hashCode();
    }

    @Override
    public final String toString() {
        return "Sending(summary=" + this.summary + ")";
    }
}
