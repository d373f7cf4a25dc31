package app.core;

import kotlin.coroutines.Continuation;

/**
 * Applies marker events to the collection. Add-type markers are stored whole, and remove-type
 * markers are removed by key. Kind sets which marker types are handled, and all others are
 * ignored.
 */
public final class EventReducer implements CommandSink {
    public final int kind;
    public final EventCollection collection;

    public EventReducer(EventCollection eventCollection, int type) {
        this.kind = type;
        this.collection = eventCollection;
    }

    @Override
    public final Object onEvent(Object obj, Continuation resumableContinuation2) {
        switch (kind) {
            // Kind 0 handles the first seven marker types only.
            case 0:
                PrintMarker printMarker = (PrintMarker) obj;
                if (printMarker instanceof MarkerAddA) {
                    this.collection.add(printMarker);
                } else if (printMarker instanceof MarkerRemoveA) {
                    this.collection.remove(((MarkerRemoveA) printMarker).key);
                } else if (printMarker instanceof NoOpMarker) {
                    this.collection.add(printMarker);
                } else if (printMarker instanceof WrappedSource2) {
                    this.collection.remove(((WrappedSource2) printMarker).key);
                } else if (printMarker instanceof Elapsed) {
                    this.collection.add(printMarker);
                } else if (printMarker instanceof SourceCollector) {
                    this.collection.remove(((SourceCollector) printMarker).key);
                } else if (printMarker instanceof SourceRemoval) {
                    this.collection.remove(((SourceRemoval) printMarker).key);
                }
                return a21.a;
            // Kind 1 handles all ten marker types.
            case 1:
                PrintMarker printMarker2 = (PrintMarker) obj;
                if (printMarker2 instanceof MarkerAddA) {
                    this.collection.add(printMarker2);
                } else if (printMarker2 instanceof MarkerRemoveA) {
                    this.collection.remove(((MarkerRemoveA) printMarker2).key);
                } else if (printMarker2 instanceof NoOpMarker) {
                    this.collection.add(printMarker2);
                } else if (printMarker2 instanceof WrappedSource2) {
                    this.collection.remove(((WrappedSource2) printMarker2).key);
                } else if (printMarker2 instanceof Elapsed) {
                    this.collection.add(printMarker2);
                } else if (printMarker2 instanceof SourceCollector) {
                    this.collection.remove(((SourceCollector) printMarker2).key);
                } else if (printMarker2 instanceof SourceRemoval) {
                    this.collection.remove(((SourceRemoval) printMarker2).key);
                } else if (printMarker2 instanceof MarkerAddB) {
                    this.collection.add(printMarker2);
                } else if (printMarker2 instanceof MarkerRemoveB) {
                    this.collection.remove(((MarkerRemoveB) printMarker2).key);
                } else if (printMarker2 instanceof MarkerRemoveC) {
                    this.collection.remove(((MarkerRemoveC) printMarker2).key);
                }
                return a21.a;
            // Other kinds handle only Elapsed and the types after it.
            default:
                PrintMarker printMarker3 = (PrintMarker) obj;
                if (printMarker3 instanceof Elapsed) {
                    this.collection.add(printMarker3);
                } else if (printMarker3 instanceof SourceCollector) {
                    this.collection.remove(((SourceCollector) printMarker3).key);
                } else if (printMarker3 instanceof SourceRemoval) {
                    this.collection.remove(((SourceRemoval) printMarker3).key);
                } else if (printMarker3 instanceof MarkerAddB) {
                    this.collection.add(printMarker3);
                } else if (printMarker3 instanceof MarkerRemoveB) {
                    this.collection.remove(((MarkerRemoveB) printMarker3).key);
                } else if (printMarker3 instanceof MarkerRemoveC) {
                    this.collection.remove(((MarkerRemoveC) printMarker3).key);
                }
                return a21.a;
        }
    }
}
