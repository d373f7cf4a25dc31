/*
 * Applies edits to the control-card preferences of a printer whose state is held in a Connection.
 * Each operation first resolves a DashboardOperationContext through getPrinter, then opens a write
 * section under connection.lock: the section entered at depth 0 saves the stateFlow value into
 * savedState, depth counts nesting, and finishWrite closes the section in a finally block. Inside
 * the section, the operation checks that the printer still has a session, reads its
 * ControlCardPreferences and passes a modified copy to commitState.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PrinterController {
    /**
     * Shared state holder; its lock serializes every write section opened here.
     */
    public final Connection store;
    /**
     * When non-null, this context is used for every operation instead of one built from the
     * current state.
     */
    public final DashboardOperationContext printer;

    public PrinterController(Connection store, DashboardOperationContext printer) {
        this.store = store;
        this.printer = printer;
    }

    /**
     * Builds the context from activePrinterId and profileSelectionGeneration of the current state,
     * with LANDSCAPE orientation and i passed through; every caller in this class passes 6.
     */
    public final DashboardOperationContext getPrinter(int i) {
        DashboardOperationContext dashboardOperationContext = this.printer;
        if (dashboardOperationContext != null) {
            return dashboardOperationContext;
        }
        Connection connection = this.store;
        Orientation orientation = Orientation.LANDSCAPE;
        synchronized (connection.lock) {
            boolean z = false;
            // Only the section entered at depth 0 takes the snapshot; nested sections rely on the
            // outer one's.
            if (connection.depth == 0) {
                z = true;
            }
            if (z) {
                connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
            }
            connection.depth++;
            try {
                // Both currentState reads happen inside one locked section, so the id and the
                // generation are read under the same lock.
                return new DashboardOperationContext(connection.currentState().activePrinterId, connection.currentState().profileSelectionGeneration, orientation, i);
            } finally {
                finishWrite(connection, z);
            }
        }
    }

    // Ends a write section; the outermost one stores rollbackSnapshot back into stateHolder.
    private static void finishWrite(Connection connection, boolean outermost) {
        // Runs even when the body returned early or threw, so depth goes back to its value on
        // entry.
        connection.depth--;
        if (outermost) {
            PrinterSessionState snapshot = connection.savedState;
            // A missing snapshot throws IllegalArgumentException before stateFlow is touched, with
            // depth already decremented.
            if (snapshot == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            connection.savedState = null;
            MutableStateFlow stateHolder = connection.stateFlow;
            Object current;
            // compareAndSet against the value just read retries until no other writer got in
            // between, so the snapshot replaces whatever stateFlow held at that moment.
            do {
                current = stateHolder.getValue();
            } while (!stateHolder.compareAndSet(current, snapshot));
        }
    }

    /**
     * Returns false when there is no session or the preferences are locked, and true once the
     * instance is gone, including when it was never present.
     */
    public final boolean removeInstance(String instanceId) {
        ProfileInstallerUtils.checkNotNullParameter(instanceId, "instanceId");
        Connection connection = this.store;
        // The context is resolved in its own write section, which closes before this one opens.
        DashboardOperationContext printer = getPrinter(6);
        synchronized (connection.lock) {
            boolean z = false;
            if (connection.depth == 0) {
                z = true;
            }
            if (z) {
                connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
            }
            connection.depth++;
            try {
                if (!connection.hasSession(printer)) {
                    return false;
                }
                ControlCardPreferences controlState = connection.getControlState(printer.scope);
                if (controlState.locked) {
                    return false;
                }
                Card printerSensorSnapshot2 = null;
                // The first matching card supplies the kind to hide; the filter below drops every
                // card with this instanceId.
                for (Object obj : controlState.cards) {
                    if (ProfileInstallerUtils.safeEquals(((Card) obj).instanceId, instanceId)) {
                        printerSensorSnapshot2 = (Card) obj;
                        break;
                    }
                }
                // An instance that is not there any more counts as removed.
                if (printerSensorSnapshot2 == null) {
                    return true;
                }
                CardKind sensorType = printerSensorSnapshot2.kind;
                Set set = controlState.hiddenCards;
                // A card without a kind leaves hiddenCards unchanged.
                if (sensorType != null) {
                    set = AppHelpers.plusElement(set, sensorType);
                }
                Set set2 = set;
                // Example: cards A(instanceId x, kind K) and B(instanceId y) with instanceId x
                // give hiddenCards plus K and cards [B], and every profile loses its entries whose
                // id is x.
                Iterable list = controlState.cards;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (!ProfileInstallerUtils.safeEquals(((Card) obj).instanceId, instanceId)) {
                        arrayList.add(obj);
                    }
                }
                Map map = controlState.cardProfiles;
                // Sized for the same number of profiles; LinkedHashMap keeps the original key
                // order, and each profile is copied with its filtered entries even when nothing
                // was removed from it.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(map.size()));
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    CardProfile value = (CardProfile) entry.getValue();
                    Iterable list2 = value.cards;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list2) {
                        if (!ProfileInstallerUtils.safeEquals(((ProfileEntry) obj2).id, instanceId)) {
                            arrayList2.add(obj2);
                        }
                    }
                    linkedHashMap.put(key, CardProfile.copy(arrayList2, value));
                }
                // Mask 637 leaves only bits 1, 7 and 8 clear, so just hiddenCards, cards and
                // cardProfiles take the values given here.
                connection.commitState(printer, PrintDeckUtils.dropEntryState(ControlCardPreferences.copy(controlState, false, set2, null, null, null, null, null, arrayList, linkedHashMap, 637)));
                return true;
            } finally {
                finishWrite(connection, z);
            }
        }
    }

    /**
     * Sets the locked flag; without a session, or when the flag already equals z, it returns
     * without committing anything.
     */
    public final void setPaused(boolean z) {
        Connection connection = this.store;
        DashboardOperationContext printer = getPrinter(6);
        synchronized (connection.lock) {
            boolean z2 = false;
            if (connection.depth == 0) {
                z2 = true;
            }
            if (z2) {
                connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
            }
            connection.depth++;
            try {
                if (!connection.hasSession(printer)) {
                    return;
                }
                ControlCardPreferences controlState = connection.getControlState(printer.scope);
                if (controlState.locked == z) {
                    return;
                }
                // Mask 1022 clears only bit 0, so locked alone takes the given value z.
                connection.commitState(printer, ControlCardPreferences.copy(controlState, z, null, null, null, null, null, null, null, null, 1022));
            } finally {
                finishWrite(connection, z2);
            }
        }
    }

    /**
     * Replaces selectedTags only while expectedPrinterId is the active printer. Returns false
     * without a session, for a different printer, or with more than 18 tags after normalizing;
     * returns true when the tags are stored or already equal.
     */
    public final boolean setTags(String expectedPrinterId, Set set) {
        ProfileInstallerUtils.checkNotNullParameter(expectedPrinterId, "expectedPrinterId");
        Connection connection = this.store;
        DashboardOperationContext printer = getPrinter(6);
        synchronized (connection.lock) {
            boolean z = false;
            if (connection.depth == 0) {
                z = true;
            }
            if (z) {
                connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
            }
            connection.depth++;
            try {
                if (!connection.hasSession(printer)) {
                    return false;
                }
                ControlCardPreferences controlState = connection.getControlState(printer.scope);
                if (!expectedPrinterId.equals(connection.currentState().activePrinterId)) {
                    return false;
                }
                // Trimmed, non-blank tags in sorted order.
                TreeSet normalizeTagSet;
                // Example: {" a", "a", "  ", "b "} becomes [a, b]: each tag is trimmed, the blank
                // one is dropped and the TreeSet merges the duplicate. An empty input yields an
                // empty set, and a null input stays null.
                if (set != null) {
                    ArrayList list = new ArrayList();
                    for (String tag : (Iterable<String>) set) {
                        String trimmed = StringUtils.trim(tag).toString();
                        if (!StringUtils.isBlank(trimmed)) {
                            list.add(trimmed);
                        }
                    }
                    normalizeTagSet = new TreeSet();
                    CollectionHelpers.toCollection(list, normalizeTagSet);
                } else {
                    normalizeTagSet = null;
                }
                // The limit counts tags after trimming and merging, so duplicates do not count
                // toward 18.
                if (normalizeTagSet != null && normalizeTagSet.size() > 18) {
                    return false;
                }
                // An unchanged set commits nothing but still reports success.
                if (ProfileInstallerUtils.safeEquals(controlState.selectedTags, normalizeTagSet)) {
                    return true;
                }
                // Mask 959 clears only bit 6, so just selectedTags takes normalizeTagSet.
                connection.commitState(printer, ControlCardPreferences.copy(controlState, false, null, null, null, null, null, normalizeTagSet, null, null, 959));
                return true;
            } finally {
                finishWrite(connection, z);
            }
        }
    }
}
