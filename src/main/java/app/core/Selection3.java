/*
 * Immutable value holding a start anchor, an end anchor and a flag for whether the handles are
 * crossed. equals compares the anchors through safeEquals and the flag directly, and hashCode
 * combines all three fields. A static copy helper builds a new instance, keeping source fields
 * wherever the mask asks for them.
 */
package app.core;

import androidx.compose.foundation.text.selection.Selection.AnchorInfo;

public final class Selection3 {
    public final AnchorInfo start;
    public final AnchorInfo end;
    public final boolean handlesCrossed;

    public Selection3(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    // Each set bit in mask keeps the corresponding field of source instead of the given value.
    public static Selection3 copy(Selection3 source, AnchorInfo newStart, AnchorInfo newEnd, boolean newHandlesCrossed, int mask) {
        // For example, mask 5 keeps the source start and handlesCrossed but takes newEnd.
        if ((mask & 1) != 0) {
            newStart = source.start;
        }
        AnchorInfo start = newStart;
        if ((mask & 2) != 0) {
            newEnd = source.end;
        }
        AnchorInfo end = newEnd;
        if ((mask & 4) != 0) {
            newHandlesCrossed = source.handlesCrossed;
        }
        // Dereferences source so that a null source fails even when mask is 0.
        source.getClass();
        return new Selection3(start, end, newHandlesCrossed);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selection3)) {
            return false;
        }
        Selection3 selection = (Selection3) obj;
        if (!ProfileInstallerUtils.safeEquals(this.start, selection.start)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.end, selection.end)) {
            return false;
        }
        return this.handlesCrossed == selection.handlesCrossed;
    }

    public final int hashCode() {
        // Computes (start*31 + end)*31 + flag hash; start and end must be non-null here or this
        // throws.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
    }
}
