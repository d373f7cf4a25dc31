// The rest of class PrinterController: the members whose names are not joined yet. Each moves back into PrinterController.java
// once what it uses is in the build.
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

public abstract class PrinterController {

    // Bits of i mark the arguments left at their defaults.
    public static Object sendRequest$default(PrinterController printerController, String str, String str2, ArityLambda arityLambda, int i) {
        // Always passes the empty map. Only bit 4 is inspected, and it replaces str2 with null.
        java.util.Map emptyMap = EmptyMapHolder.INSTANCE;
        if ((i & 4) != 0) {
            str2 = null;
        }
        return printerController.store.sendRequest(str, emptyMap, str2, arityLambda);
    }

    // Bits of i mark the arguments left at their defaults.
    public static Object fetchPrinterStateWith$default(PrinterController printerController, String str, String str2, ArityLambda arityLambda, int i) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        boolean z = false;
        // The boolean argument is derived from the mask alone: bit 4 set gives false, bit 4 clear
        // gives true.
        if ((i & 4) == 0) {
            z = true;
        }
        return printerController.store.fetchPrinterStateWith(str, str2, z, arityLambda);
    }

    /**
     * Returns the suspension marker as is so the caller suspends; any other result is dropped and
     * Unit returned.
     */
    public final Object setPrinters(List list, boolean z, ArityLambda arityLambda) {
        Object result = this.store.replacePrinters(list, z, arityLambda);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns false when there is no session or the controls are paused. Otherwise it returns true
     * whether or not the instance was present. Removal drops the instance's cards and its job
     * entries in every card profile.
     */
    public final boolean removeInstance(String instanceId) {
        ProfileInstallerUtils.checkNotNullParameter(instanceId, "instanceId");
        Connection connection = this.store;
        // The context is resolved before taking stateLock.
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
                PrinterSensorSnapshot printerSensorSnapshot2 = null;
                // The first matching card supplies the profile id; the filter below drops every
                // card with this instanceId.
                for (Object obj : controlState.cards) {
                    if (ProfileInstallerUtils.safeEquals(((PrinterSensorSnapshot) obj).instanceId, instanceId)) {
                        printerSensorSnapshot2 = (PrinterSensorSnapshot) obj;
                        break;
                    }
                }
                // An instance that is not there any more counts as removed.
                if (printerSensorSnapshot2 == null) {
                    return true;
                }
                PrinterInfo sensorType = PrintDeckUtils.toSensorType(printerSensorSnapshot2.profileId);
                Set set = controlState.hiddenCards;
                // An unrecognised profile id yields null and leaves extraTags unchanged.
                if (sensorType != null) {
                    set = AppHelpers.plusElement(set, sensorType);
                }
                Set set2 = set;
                Iterable list = controlState.cards;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (!ProfileInstallerUtils.safeEquals(((PrinterSensorSnapshot) obj).instanceId, instanceId)) {
                        arrayList.add(obj);
                    }
                }
                Map map = controlState.cardProfiles;
                // Keeps the profile key order and sizes the map for the same number of entries.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(map.size()));
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    CardProfile value = (CardProfile) entry.getValue();
                    Iterable list2 = value.entries;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list2) {
                        if (!ProfileInstallerUtils.safeEquals(((JobEntry) obj2).instanceId, instanceId)) {
                            arrayList2.add(obj2);
                        }
                    }
                    linkedHashMap.put(key, CardProfile.copy(arrayList2, value));
                }
                // Mask 637 leaves only bits 1, 7 and 8 clear, so just extraTags, cards and
                // cardProfiles take the values given here.
                connection.commitState(printer, PrintDeckUtils.dropEntryState(ControlCardPreferences.copy(controlState, false, set2, null, null, null, null, null, arrayList, linkedHashMap, 637)));
                return true;
            } finally {
                finishWrite(connection, z);
            }
        }
    }
}
