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
}
