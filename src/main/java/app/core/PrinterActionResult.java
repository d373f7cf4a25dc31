/*
 * Pairs a printer action's value with an error message. Either field may be null, and equality,
 * hashing and toString cover both.
 */
package app.core;

public final class PrinterActionResult {
    public final Object value;
    public final String error;

    public PrinterActionResult(Object value, String error) {
        this.value = value;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterActionResult)) {
            return false;
        }
        PrinterActionResult printerActionResult = (PrinterActionResult) obj;
        if (!ProfileInstallerUtils.safeEquals(this.value, printerActionResult.value)) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(this.error, printerActionResult.error);
    }

    public final int hashCode() {
        Object value = this.value;
        // 31 times value's hash plus error's hash, with nulls counting as 0; for example, a null
        // value with an error hash of 5 gives 5.
        int hashCode = (value == null ? 0 : value.hashCode()) * 31;
        String error = this.error;
        return hashCode + (error != null ? error.hashCode() : 0);
    }

    public final String toString() {
        return "PrinterActionResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
