/*
 * Value type for one selection handle: which handle, its packed position, its anchor and whether
 * it is visible. equals compares handle and anchor by reference and position through
 * PackedOffset.areEqual. hashCode covers all four fields.
 */
package app.core;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

// Data carrier representing positioned selection handle state and metadata.
public final class SelectionHandleInfo {

    public final Handle handle;
    public final long position;
    public final SelectionHandleAnchor anchor;
    public final boolean visible;

    /**
     * There are no null checks, but hashCode dereferences handle and anchor, so both must be
     * non-null for hashing.
     */
    public SelectionHandleInfo(Handle handle, long position, SelectionHandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SelectionHandleInfo)) {
            return false;
        }

        SelectionHandleInfo otherInfo = (SelectionHandleInfo)other;
        // Reference comparison is enough for handle and anchor because both are enum constants.
        if (handle != otherInfo.handle || !PackedOffset.areEqual(position, otherInfo.position) || anchor != otherInfo.anchor) {
            return false;
        }

        return visible == otherInfo.visible;
    }

    @Override
    public final int hashCode() {
        // The position is mixed into the running hash by Checks.mixLong. Anchor and visible are
        // then folded in with multiplier 31.
        int result = Checks.mixLong(handle.hashCode() * 31, 31, position);
        result = (anchor.hashCode() + result) * 31;
        // Boolean.hashCode adds 1231 for true and 1237 for false.
        return result + Boolean.hashCode(visible);
    }

    @Override
    public final String toString() {
        String handleDescription = String.valueOf(handle);
        // Position is printed through PackedOffset.format, not as its raw long value.
        String positionDescription = PackedOffset.format(position);
        String anchorDescription = String.valueOf(anchor);

        StringBuilder builder = new StringBuilder();
        builder.append("SelectionHandleInfo(handle=");
        builder.append(handleDescription);
        builder.append(", position=");
        builder.append(positionDescription);
        builder.append(", anchor=");
        builder.append(anchorDescription);
        builder.append(", visible=");
        builder.append(visible);
        builder.append(")");
        return builder.toString();
    }
}
