/*
 * Mirrors an interaction stream into a SnapshotStateList so that the list holds only interactions
 * still in progress. onEvent runs once per event, never suspends, ignores the continuation and
 * always returns Unit.INSTANCE. The kind fixed at construction picks one of three switch arms for
 * every event: kinds 0 and 1 share the hover, focus and press handling, kind 1 adds drag, and
 * every other kind covers press and drag only.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;

/**
 * material3's interaction collector (kind 0: ButtonElevation's hover/focus/press; kind 1:
 * CardElevation's, plus drag; other kinds: press and drag, the slider thumb's) into a
 * SnapshotStateList of Interactions. Opening interactions are stored whole, and closing ones
 * remove the interaction they wrap. Kind sets which marker types are handled, and all others are
 * ignored.
 */
public final class EventReducer implements CommandSink {
    public final int kind;
    /**
     * Readers observe this list directly, so each add or remove here is visible to them.
     */
    public final SnapshotStateList collection;

    public EventReducer(SnapshotStateList eventCollection, int type) {
        this.kind = type;
        this.collection = eventCollection;
    }

    @Override
    public final Object onEvent(Object obj, Continuation resumableContinuation2) {
        switch (kind) {
            case 0:
                Interaction printMarker = (Interaction) obj;
                if (printMarker instanceof HoverInteraction.Enter) {
                    this.collection.add(printMarker);
                } else if (printMarker instanceof HoverInteraction.Exit) {
                    // Removal goes by the Enter object, not by type. If that Enter was never
                    // added, for example because collection began after it, the remove finds
                    // nothing and the list stays as it was.
                    this.collection.remove(((HoverInteraction.Exit) printMarker).getEnter());
                } else if (printMarker instanceof FocusInteraction.Focus) {
                    this.collection.add(printMarker);
                } else if (printMarker instanceof FocusInteraction.Unfocus) {
                    this.collection.remove(((FocusInteraction.Unfocus) printMarker).getFocus());
                } else if (printMarker instanceof PressInteraction.Press) {
                    this.collection.add(printMarker);
                } else if (printMarker instanceof PressInteraction.Release) {
                    // Release and Cancel both remove the same Press. Example: Press p gives [p],
                    // then Release(p) gives []. A later Cancel(p) changes nothing.
                    this.collection.remove(((PressInteraction.Release) printMarker).getPress());
                } else if (printMarker instanceof PressInteraction.Cancel) {
                    // List.remove(Object) drops only the first equal element, so a Press added
                    // twice needs two ending events.
                    this.collection.remove(((PressInteraction.Cancel) printMarker).getPress());
                }
                return Unit.INSTANCE;
            case 1:
                Interaction printMarker2 = (Interaction) obj;
                if (printMarker2 instanceof HoverInteraction.Enter) {
                    this.collection.add(printMarker2);
                } else if (printMarker2 instanceof HoverInteraction.Exit) {
                    this.collection.remove(((HoverInteraction.Exit) printMarker2).getEnter());
                } else if (printMarker2 instanceof FocusInteraction.Focus) {
                    this.collection.add(printMarker2);
                } else if (printMarker2 instanceof FocusInteraction.Unfocus) {
                    this.collection.remove(((FocusInteraction.Unfocus) printMarker2).getFocus());
                } else if (printMarker2 instanceof PressInteraction.Press) {
                    this.collection.add(printMarker2);
                } else if (printMarker2 instanceof PressInteraction.Release) {
                    this.collection.remove(((PressInteraction.Release) printMarker2).getPress());
                } else if (printMarker2 instanceof PressInteraction.Cancel) {
                    this.collection.remove(((PressInteraction.Cancel) printMarker2).getPress());
                } else if (printMarker2 instanceof DragInteraction.Start) {
                    this.collection.add(printMarker2);
                } else if (printMarker2 instanceof DragInteraction.Stop) {
                    this.collection.remove(((DragInteraction.Stop) printMarker2).getStart());
                } else if (printMarker2 instanceof DragInteraction.Cancel) {
                    this.collection.remove(((DragInteraction.Cancel) printMarker2).getStart());
                }
                return Unit.INSTANCE;
            // Other kinds handle only Press and the types after it.
            default:
                Interaction printMarker3 = (Interaction) obj;
                if (printMarker3 instanceof PressInteraction.Press) {
                    this.collection.add(printMarker3);
                } else if (printMarker3 instanceof PressInteraction.Release) {
                    this.collection.remove(((PressInteraction.Release) printMarker3).getPress());
                } else if (printMarker3 instanceof PressInteraction.Cancel) {
                    this.collection.remove(((PressInteraction.Cancel) printMarker3).getPress());
                } else if (printMarker3 instanceof DragInteraction.Start) {
                    this.collection.add(printMarker3);
                } else if (printMarker3 instanceof DragInteraction.Stop) {
                    this.collection.remove(((DragInteraction.Stop) printMarker3).getStart());
                } else if (printMarker3 instanceof DragInteraction.Cancel) {
                    this.collection.remove(((DragInteraction.Cancel) printMarker3).getStart());
                }
                return Unit.INSTANCE;
        }
    }
}
