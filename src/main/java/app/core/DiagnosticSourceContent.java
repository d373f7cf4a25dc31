/*
 * Value object holding a FileRequest, its text, a byte count and a truncated flag. The constructor
 * rejects a null ref or text, and equals, hashCode and toString cover all four fields.
 */
package app.core;

public final class DiagnosticSourceContent {
    public final FileRequest ref;
    public final String text;
    public final long originalBytes;
    public final boolean truncated;

    public DiagnosticSourceContent(FileRequest ref, String text, long originalBytes, boolean truncated) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        Intrinsics.checkNotNullParameter(text, "text");
        this.ref = ref;
        this.text = text;
        this.originalBytes = originalBytes;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosticSourceContent)) {
            return false;
        }
        DiagnosticSourceContent content = (DiagnosticSourceContent) other;
        if (!Intrinsics.areEqual(this.ref, content.ref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, content.text)) {
            return false;
        }
        if (this.originalBytes != content.originalBytes) {
            return false;
        }
        return this.truncated == content.truncated;
    }

    @Override
    public final int hashCode() {
        // The hash folds ref, text and originalBytes in that order with multiplier 31, then adds
        // the Boolean hash of truncated, so equal instances hash alike.
        int hash = Checks.hashLong(HashUtils.hashString(this.ref.hashCode() * 31, this.text, 31), 31, this.originalBytes);
        return Boolean.hashCode(this.truncated) + hash;
    }

    @Override
    public final String toString() {
        // The string includes the full text.
        return "AiDiagnosticSourceContent(ref=" + this.ref + ", text=" + this.text + ", originalBytes=" + this.originalBytes + ", truncated=" + this.truncated + ")";
    }
}
