/*
 * Dashboard card edit action run with an instance id, a target position or size, and a column
 * count. Both variants look up the printer slot for that column count, then under the store lock
 * check that a session exists, the layout is unlocked and the active printer matches, fit the
 * saved cards to a profile for that width, place the card and commit the new profile. A depth
 * counter lets these updates nest: only the outermost one snapshots the state flow value and
 * publishes it back when it ends.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

// Moves (variant 0) or resizes (any other variant) a dashboard card for a printer and returns whether the layout changed.
public final class TileRequestTask implements BodyContent {

    public final int variant;
    public final PrinterController controller;
    public final String expectedActivePrinter;

    /**
     * expectedActivePrinter may be null, which skips the active printer check.
     */
    public TileRequestTask(PrinterController controller, String expectedActivePrinter, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.expectedActivePrinter = expectedActivePrinter;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                String instanceId = (String) p1;
                GridPosition target = (GridPosition) p2;
                int columnCount = (Integer) p3;
                PrinterController controller = this.controller;
                String expectedActivePrinter = this.expectedActivePrinter;
                ProfileInstallerUtils.checkNotNullParameter(instanceId, "instanceId");
                ProfileInstallerUtils.checkNotNullParameter(target, "target");
                controller.getClass();
                Connection store = controller.store;
                // The slot is looked up before the lock is taken; its columnCount is compared with
                // the argument again inside.
                DashboardOperationContext slot = controller.getPrinter(columnCount);
                boolean applied = false;
                synchronized (store.lock) {
                    // Only the outermost update takes a working copy of the state and publishes it when done.
                    boolean outermost = store.depth == 0;
                    if (outermost) {
                        store.savedState = (PrinterSessionState) store.stateFlow.getValue();
                    }
                    // Depth is decremented in the finally block, so it returns to its prior value
                    // even when placement throws.
                    store.depth++;
                    try {
                        if (store.hasSession(slot)) {
                            ControlCardPreferences layout = store.getControlState(slot.scope);
                            if (slot.columnCount == columnCount
                                    && !(layout.locked || expectedActivePrinter != null && !expectedActivePrinter.equals(store.currentState().activePrinterId))) {
                                Orientation key = slot.scope;
                                // Allowed widths run from the orientation's minimum columns up to
                                // 64; e.g. with columns 4, values 4 through 64 pass.
                                if (key.columns <= columnCount && columnCount < 65) {
                                    CardProfile grid = CardLayoutKt.profileFor(layout.cards, layout.cardProfiles, columnCount, key);
                                    // Existing cards are first fitted to the profile for this
                                    // width, then the card is placed at target; the trailing 24 is
                                    // passed as is.
                                    ArrayList moved = CardLayoutKt.placeCard(CardLayoutKt.fitProfile(layout.cards, grid), instanceId, target, null, columnCount, 24);
                                    // A null list means the card could not be placed, and no new
                                    // profile is committed.
                                    if (moved != null) {
                                        store.commitState(slot, ControlCardPreferences.withProfile(layout, CardLayoutKt.buildProfile(columnCount, moved, slot.scope)));
                                        applied = true;
                                    }
                                }
                            }
                        }
                    } finally {
                        store.depth--;
                        if (outermost) {
                            PrinterSessionState pending = store.savedState;
                            if (pending == null) {
                                // Thrown from finally, this would replace any exception the try
                                // block raised.
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            store.savedState = null;
                            MutableStateFlow state = store.stateFlow;
                            Object previous;
                            // The loop retries compareAndSet until it succeeds, so the flow always
                            // ends up holding pending whatever value it held before.
                            do {
                                previous = state.getValue();
                            } while (!state.compareAndSet(previous, pending));
                        }
                    }
                }
                // True only when a new profile was committed.
                return Boolean.valueOf(applied);
            }
            default: {
                String instanceId = (String) p1;
                DashboardSize requestedSize = (DashboardSize) p2;
                int columnCount = (Integer) p3;
                PrinterController controller = this.controller;
                String expectedActivePrinter = this.expectedActivePrinter;
                ProfileInstallerUtils.checkNotNullParameter(instanceId, "instanceId");
                ProfileInstallerUtils.checkNotNullParameter(requestedSize, "size");
                controller.getClass();
                Connection store = controller.store;
                DashboardOperationContext slot = controller.getPrinter(columnCount);
                boolean applied = false;
                synchronized (store.lock) {
                    // Only the outermost update takes a working copy of the state and publishes it when done.
                    boolean outermost = store.depth == 0;
                    if (outermost) {
                        store.savedState = (PrinterSessionState) store.stateFlow.getValue();
                    }
                    store.depth++;
                    try {
                        if (store.hasSession(slot)) {
                            ControlCardPreferences layout = store.getControlState(slot.scope);
                            if (slot.columnCount == columnCount
                                    && !(layout.locked || expectedActivePrinter != null && !expectedActivePrinter.equals(store.currentState().activePrinterId))) {
                                // Besides the column range, the requested size must pass
                                // isValidSize.
                                if (!(slot.scope.columns > columnCount || columnCount >= 65 || !CardLayoutKt.isValidSize(requestedSize))) {
                                    CardProfile grid = CardLayoutKt.profileFor(layout.cards, layout.cardProfiles, columnCount, slot.scope);
                                    List placements = CardLayoutKt.fitProfile(layout.cards, grid);
                                    Card current = null;
                                    // The card is looked up in the fitted placements, so its
                                    // position reflects this column count; an unknown id leaves
                                    // current null and nothing changes.
                                    for (Object candidate : placements) {
                                        if (ProfileInstallerUtils.areEqual(((Card) candidate).instanceId, instanceId)) {
                                            current = (Card) candidate;
                                            break;
                                        }
                                    }
                                    if (current != null) {
                                        GridPosition position = current.position;
                                        // The card keeps its column, so the new width must fit to
                                        // the right edge: with 8 columns and column 5, widths up
                                        // to 3 pass.
                                        if (requestedSize.width <= columnCount - position.column) {
                                            // The card is placed again at its own position with
                                            // the requested size; null means it does not fit.
                                            ArrayList resized = CardLayoutKt.placeMovingCard(placements, instanceId, position, requestedSize, null, columnCount);
                                            if (resized != null) {
                                                store.commitState(slot, ControlCardPreferences.withProfile(layout, CardLayoutKt.buildProfile(columnCount, resized, slot.scope)));
                                                applied = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        store.depth--;
                        if (outermost) {
                            PrinterSessionState pending = store.savedState;
                            if (pending == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            store.savedState = null;
                            MutableStateFlow state = store.stateFlow;
                            Object previous;
                            do {
                                previous = state.getValue();
                            } while (!state.compareAndSet(previous, pending));
                        }
                    }
                }
                return Boolean.valueOf(applied);
            }
        }
    }
}
