/*
 * Immutable holder of two visibility flags, compared and hashed by value.
 */
package app.core;

public final class PrinterRuntimeVisibility {
    public final boolean filesVisible;
    public final boolean files;

    public PrinterRuntimeVisibility(boolean filesVisible, boolean files) {
        this.filesVisible = filesVisible;
        this.files = files;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterRuntimeVisibility)) {
            return false;
        }
        PrinterRuntimeVisibility printerRuntimeVisibility = (PrinterRuntimeVisibility) obj;
        // Two instances are equal only when both flags match.
        return this.filesVisible == printerRuntimeVisibility.filesVisible && this.files == printerRuntimeVisibility.files;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of filesVisible plus the hash of files, so equal objects
        // always share a hash.
        return Boolean.hashCode(this.files) + (Boolean.hashCode(this.filesVisible) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PrinterRuntimeVisibility(filesVisible=");
        sb.append(this.filesVisible);
        sb.append(", announcementsVisible=");
        return Checks.appendBooleanAndSuffix(sb, this.files, ")");
    }
}
