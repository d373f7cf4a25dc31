/*
 * Immutable failed-send result with a required message, an optional summary and two flags.
 * Equality, hash and text cover all four fields.
 */
package app.core;

public final class FailedResult3 implements app.core.SendResult {
    public final java.lang.String message;
    public final app.core.ResultSummary summary;
    public final boolean canRetrySend;
    public final boolean queryOnly;

    public FailedResult3(int mode, java.lang.String message, boolean queryOnly) {
        // Bit 8 of mode forces queryOnly to false whatever was passed; mode 8 with true gives
        // false, and mode 0 with true keeps true. Summary is always null and canRetrySend always
        // false on this path.
        this(message, null, false, (mode & 8) != 0 ? false : queryOnly);
    }

    public FailedResult3(java.lang.String message, app.core.ResultSummary summary, boolean canRetrySend, boolean queryOnly) {
        // Runs before any field is set, so a null message fails construction and never reaches
        // equals or hashCode.
        app.core.ProfileInstallerUtils.checkNotNullParameter(message, "message");

        this.message = message;
        this.summary = summary;
        this.canRetrySend = canRetrySend;
        this.queryOnly = queryOnly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedResult3)) {
            return false;
        }
        FailedResult3 failed3 = (FailedResult3) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!app.core.ProfileInstallerUtils.safeEquals(this.message, failed3.message)) {
            return false;
        }
        if (!app.core.ProfileInstallerUtils.safeEquals(this.summary, failed3.summary)) {
            return false;
        }
        if (this.canRetrySend != failed3.canRetrySend) {
            return false;
        }
        return this.queryOnly == failed3.queryOnly;
    }

    @Override
    public int hashCode() {
        // message is dereferenced without a check, which rests on the constructor rejecting null.
        // summary adds 0 when null, so two results that differ only by a null summary versus one
        // hashing to 0 collide.
        int hash = this.message.hashCode() * 31;
        app.core.ResultSummary summary = this.summary;
        hash = hash + (summary == null ? 0 : summary.hashCode());
        hash = app.core.HashUtils.hashBoolean(hash * 31, 31, this.canRetrySend);
        return hash + java.lang.Boolean.hashCode(this.queryOnly);
    }

    @Override
    public java.lang.String toString() {
        // The text starts with Failed rather than the class name.
        return "Failed(message=" + this.message + ", summary=" + this.summary + ", canRetrySend=" + this.canRetrySend + ", queryOnly=" + this.queryOnly + ")";
    }
}
