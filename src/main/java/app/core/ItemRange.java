package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class ItemRange {
    public final int startIndex;
    public final int size;
    public final LazyLayoutIntervalContent.Interval source;

    public ItemRange(int i, int size, LazyLayoutIntervalContent.Interval source) {
        this.startIndex = i;
        this.size = size;
        this.source = source;
        // The fields are assigned before validation. A negative startIndex or a size of zero or
        // less throws IllegalArgumentException.
        if (i < 0) {
            ThrowHelpers.failIllegalArgument("startIndex should be >= 0");
        }
        if (size <= 0) {
            ThrowHelpers.failIllegalArgument("size should be > 0");
        }
    }
}
