/*
 * Color producer that gets its colour from source.offset(reversed), asking the source again on
 * each colorValue call.
 */
package app.core;

public final class DelegatedLong extends ColorProducerBase {
    public final OffsetSource source;
    public final boolean reversed;

    public DelegatedLong(OffsetSource first, boolean z) {
        this.source = first;
        this.reversed = z;
    }

    @Override
    public final long colorValue() {
        return source.offset(reversed);
    }
}
