/*
 * Callback that uses one captured list either to produce an updated PrinterSessionState or to set
 * an accessibility description, with kind picking which. Kinds 0 to 6 each return a copy of the
 * incoming state built by PrinterSessionState.copy. Each of those kinds passes the list in a
 * different argument slot, with null, zero or false in every other slot and a kind-specific pair
 * of trailing ints. Any other kind treats its argument as a semantics scope and writes a content
 * description listing the elements.
 */
package app.core;

import java.util.List;
import kotlin.Unit;

public final class PrintStateCopier implements Callback {
    /**
     * Chooses the argument slot the list fills and the two trailing ints passed with it; within
     * each case the two always change together.
     */
    public final int kind;
    /**
     * The single value each kind injects; it is captured once, so every invocation uses the same
     * list.
     */
    public final List list;

    public PrintStateCopier(int i, List list) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PrinterSessionState printerSessionState = (PrinterSessionState) obj;
                // Each copy branch requires a non-null state and checks it under the name it
                // before copying.
                ProfileInstallerUtils.checkNotNullParameter(printerSessionState, "it");
                return PrinterSessionState.copy(printerSessionState, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, this.list, false, null, -1, 234881023);
            case 1:
                PrinterSessionState printerSessionState2 = (PrinterSessionState) obj;
                ProfileInstallerUtils.checkNotNullParameter(printerSessionState2, "it");
                // Kind 1 passes the list as the 27th value after the state, where kind 0 passes it
                // as the 57th; the remaining values are null, 0L or false according to slot type.
                return PrinterSessionState.copy(printerSessionState2, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, this.list, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -67108865, 268435455);
            case 2:
                PrinterSessionState printerSessionState3 = (PrinterSessionState) obj;
                ProfileInstallerUtils.checkNotNullParameter(printerSessionState3, "it");
                // Kind 2 passes the list as the first value after the state, the earliest slot any
                // kind uses.
                return PrinterSessionState.copy(printerSessionState3, this.list, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -2, 268435455);
            case 3:
                PrinterSessionState printerSessionState4 = (PrinterSessionState) obj;
                ProfileInstallerUtils.checkNotNullParameter(printerSessionState4, "it");
                // Kind 3 places the list one slot before kind 0's position, as the 56th value.
                return PrinterSessionState.copy(printerSessionState4, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, this.list, null, false, null, -1, 251658239);
            case 4:
                PrinterSessionState printerSessionState5 = (PrinterSessionState) obj;
                ProfileInstallerUtils.checkNotNullParameter(printerSessionState5, "it");
                // Kind 4 uses the eighth value slot and kind 5 the sixteenth; both share the
                // second trailing int 268435455 with kinds 1 and 2.
                return PrinterSessionState.copy(printerSessionState5, null, null, null, 0L, 0L, null, null, this.list, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -129, 268435455);
            case 5:
                PrinterSessionState printerSessionState6 = (PrinterSessionState) obj;
                ProfileInstallerUtils.checkNotNullParameter(printerSessionState6, "it");
                return PrinterSessionState.copy(printerSessionState6, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, this.list, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -32769, 268435455);
            case 6:
                PrinterSessionState printerSessionState7 = (PrinterSessionState) obj;
                ProfileInstallerUtils.checkNotNullParameter(printerSessionState7, "it");
                // Kind 6 places the list as the 55th value, two slots before kind 0.
                return PrinterSessionState.copy(printerSessionState7, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, this.list, null, null, false, null, -1, 260046847);
            default:
                // Every kind above 6 lands here, and its argument must be a semantics scope rather
                // than a state.
                ScaleScope scaleScope = ScaleScope.of(obj);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope, "$this$semantics");
                ElementFormatter elementFormatter = new ElementFormatter(13);
                // The description is the fixed Chinese prefix followed by the elements joined with
                // "、", each formatted by ElementFormatter(13), with null and 30 as the remaining
                // joinToString arguments.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(scaleScope, "温度曲线：" + ListUtils.joinToString(this.list, "、", null, null, elementFormatter, 30));
                return Unit.INSTANCE;
        }
    }
}
