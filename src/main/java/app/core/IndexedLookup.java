package app.core;

public final class IndexedLookup implements BR {
    public final int variant;
    public final hb0 source;

    public IndexedLookup(final hb0 source, final int variant) {
        this.variant = variant;
        // Both branches store source; only the default one reads TimeSecondsProperty.timeSeconds.
        switch (variant) {
            case 1: {
                this.source = source;
                return;
            }
            default: {
                final TimeSecondsProperty timeSeconds = TimeSecondsProperty.timeSeconds;
                this.source = source;
                return;
            }
        }
    }

    @Override
    public final Object a(final Object o) {
        switch (this.variant) {
            case 0: {
                // The argument must be a Number; intValue truncates, so 2.9 gives index 2.
                final int index = ((Number) o).intValue();
                final Object item = this.source.get(index);
                return TimeSecondsProperty.timeSeconds.get(item);
            }
            default: {
                final int index = ((Number) o).intValue();
                // Other variants still perform the lookup but always return null.
                this.source.get(index);
                return null;
            }
        }
    }
}
