package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.Unit;

/**
 * state mirrors whether items is non-empty. Opening markers are added, and closing markers remove
 * the source they wrap.
 */
public final class ActiveItemTracker implements CommandSink {
    public final int kind;

    public final ArrayList items;
    public final MutableState state;

    public ActiveItemTracker(final ArrayList items, final MutableState state, final int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object onEvent(final Object o, final Continuation resumableContinuation2) {
        switch (this.kind) {
            case 0:
                final PrintMarker marker = (PrintMarker)o;
                if (marker instanceof NoOpMarker) {
                    this.items.add(marker);
                }
                else if (marker instanceof WrappedSource2) {
                    // Removes by equals, first occurrence only. An absent source is a no-op, and a
                    // marker added twice needs two removals.
                    this.items.remove(((WrappedSource2)marker).source);
                }
                // Set after every event, including types that changed nothing.
                this.state.setValue(this.items.isEmpty() ^ true);
                return Unit.INSTANCE;
            default:
                final PrintMarker source = (PrintMarker)o;
                if (source instanceof Elapsed) {
                    this.items.add(source);
                }
                else if (source instanceof SourceCollector) {
                    this.items.remove(((SourceCollector) source).source);
                } else if (source instanceof SecondaryCollector) {
                    this.items.remove(((SecondaryCollector) source).source);
                }
                this.state.setValue(this.items.isEmpty() ^ true);
                return Unit.INSTANCE;
        }
    }
}
