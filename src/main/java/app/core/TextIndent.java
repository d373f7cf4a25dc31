/*
 * Immutable pair of packed text-unit values for the first line and for the remaining lines; ZERO
 * uses packed 0 for both.
 */
package app.core;

import androidx.compose.ui.unit.TextUnitType;

public final class TextIndent {
    public final long firstLine;
    public final long restLine;

    public static final TextIndent ZERO = new TextIndent(TextSizes.packed(0), TextSizes.packed(0));

    public TextIndent(long j, long j2) {
        this.firstLine = j;
        this.restLine = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) obj;
        // Equality goes through TextUnitOps.equalsPacked instead of comparing the longs directly.
        return TextUnitOps.equalsPacked(this.firstLine, textIndent.firstLine) && TextUnitOps.equalsPacked(this.restLine, textIndent.restLine);
    }

    @Override
    public final int hashCode() {
        TextUnitType[] kinds = TextUnitOps.kinds;
        // Combines the hashes as 31 times the firstLine hash plus the restLine hash, so swapping
        // the two values usually changes the hash.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + TextUnitOps.toStringPacked(this.firstLine) + ", restLine=" + TextUnitOps.toStringPacked(this.restLine) + ")";
    }
}
