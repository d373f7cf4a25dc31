package app.core;

public final class TwoSourceData implements SourceData {
    public final SourceValue start;
    public final SourceValue end;
    public final String label;

    /**
     * The two int arguments are not stored.
     */
    public TwoSourceData(SourceValue start, SourceValue end, int ignoredStart, int ignoredEnd, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }
}
