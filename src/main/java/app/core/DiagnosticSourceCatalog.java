/*
 * Immutable value holder that pairs a PrinterTarget source with a list of files, and compares,
 * hashes and prints by those two fields.
 */
package app.core;

public final class DiagnosticSourceCatalog {
    public final PrinterTarget source;
    public final java.util.List files;

    public DiagnosticSourceCatalog(PrinterTarget source, java.util.List files) {
        // Both arguments are checked for null before assignment, so a null source or files list
        // fails at construction and can never reach equals or hashCode.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(files, "files");
        this.source = source;
        this.files = files;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosticSourceCatalog)) {
            return false;
        }
        DiagnosticSourceCatalog diagnosticSourceCatalog = (DiagnosticSourceCatalog) other;
        // Two catalogs are equal when both their sources and their file lists are equal, whatever
        // their identity.
        return Intrinsics.areEqual(this.source, diagnosticSourceCatalog.source) && Intrinsics.areEqual(this.files, diagnosticSourceCatalog.files);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the source hash plus the files hash, so it uses the same two fields
        // as equals and stays consistent with it.
        return this.files.hashCode() + (this.source.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AiDiagnosticSourceCatalog(source=" + this.source + ", files=" + this.files + ")";
    }
}
