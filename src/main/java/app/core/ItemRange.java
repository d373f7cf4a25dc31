package app.core;

public final class ItemRange {
    public final int startIndex;
    public final int size;
    public final RangeContent source;

    public ItemRange(int i, int size, RangeContent source) {
        this.startIndex = i;
        this.size = size;
        this.source = source;
        // The fields are assigned before validation. A negative startIndex or a size of zero or
        // less reaches RequireChecks.fail.
        if (i < 0) {
            RequireChecks.fail("startIndex should be >= 0");
        }
        if (size <= 0) {
            RequireChecks.fail("size should be > 0");
        }
    }
}
