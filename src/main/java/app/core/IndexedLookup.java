/*
 * Maps an index, passed as a Number, to the element at that position in source. Variant 0 returns
 * TimeSecondsProperty's value for that element. Any other variant fetches the element and returns
 * null.
 */
package app.core;

public final class IndexedLookup implements BR {
    public final int variant;
    public final java.util.List source;

    public IndexedLookup(final java.util.List source, final int variant) {
        this.variant = variant;
        // Both branches store source; only the default one reads TimeSecondsProperty.INSTANCE.
        switch (variant) {
            case 1: {
                this.source = source;
                return;
            }
            default: {
                final TimeSecondsProperty timeSeconds = TimeSecondsProperty.INSTANCE;
                this.source = source;
                return;
            }
        }
    }

    @Override
    public final Object a(final Object o) {
        switch (this.variant) {
            case 0: {
                // intValue truncates the Number, for example 2.9 becomes index 2. An index outside
                // the list makes List.get throw IndexOutOfBoundsException.
                final int index = ((Number) o).intValue();
                final Object item = this.source.get(index);
                return TimeSecondsProperty.INSTANCE.get(item);
            }
            default: {
                final int index = ((Number) o).intValue();
                // The element is still fetched, so an out-of-range index fails here just as in
                // case 0, even though the result is discarded.
                this.source.get(index);
                return null;
            }
        }
    }
}
