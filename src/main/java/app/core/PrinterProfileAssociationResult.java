/*
 * Immutable pair of flags reporting whether a printer profile association merged entries and
 * whether it changed the active profile; equality and hashing use both flags.
 */
package app.core;

public final class PrinterProfileAssociationResult {
    public final boolean merged;
    public final boolean activeProfileChanged;

    public PrinterProfileAssociationResult(boolean merged, boolean activeProfileChanged) {
        this.merged = merged;
        this.activeProfileChanged = activeProfileChanged;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PrinterProfileAssociationResult) {
                PrinterProfileAssociationResult result = (PrinterProfileAssociationResult) other;
                if (this.merged == result.merged && this.activeProfileChanged == result.activeProfileChanged) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean hashes are 1231 for true and 1237 for false. So (true, false) gives 1231 * 31 +
        // 1237 = 39398 and (false, true) gives 39578: swapping the flags changes the hash.
        int hash = Boolean.hashCode(this.merged);
        return hash * 31 + Boolean.hashCode(this.activeProfileChanged);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PrinterProfileAssociationResult(merged=").append(this.merged).append(", activeProfileChanged=");
        // appendField receives the last flag and the closing parenthesis of the text form.
        return StringHelpers.appendField(builder, this.activeProfileChanged, ")");
    }
}
