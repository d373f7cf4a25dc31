/*
 * Immutable value holding ParagraphIntrinsics plus a start and end index, compared field by field.
 */
package app.core;

public final class ParagraphIntrinsicInfo {

    public final androidx.compose.ui.text.ParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(
            androidx.compose.ui.text.ParagraphIntrinsics intrinsics,
            int startIndex,
            int endIndex
    ) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ParagraphIntrinsicInfo)) return false;
        ParagraphIntrinsicInfo other = (ParagraphIntrinsicInfo) obj;
        // intrinsics is dereferenced in equals and hashCode, so it must be non-null for either to
        // work.
        return intrinsics.equals(other.intrinsics)
                && startIndex == other.startIndex
                && endIndex == other.endIndex;
    }

    @Override
    public int hashCode() {
        int result = intrinsics.hashCode();
        // Multiplying by 31 before each field folds both indices into the hash. Objects that
        // differ only in the order of start and end usually hash apart.
        result = 31 * result + startIndex;
        result = 31 * result + endIndex;
        return result;
    }

    @Override
    public String toString() {
        return "ParagraphIntrinsicInfo(intrinsics=" + intrinsics
                + ", startIndex=" + startIndex
                + ", endIndex=" + endIndex + ')';
    }
}
