// The rest of class SlotLambda: the ids other than 0 (ComposeWidgets.ResourceContent), whose SpoolItem is in no file.
// They move back into SlotLambda.java once what they use is in the build.
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class SlotLambda implements FR {
    @Override
    public final Object i(Object obj, Object obj2) {
        Unit unit;
        Modifier modifier;
        switch (this.id) {
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = Mo.B(196609);
                SpoolItem spoolItem = (SpoolItem) this.first;
                PrinterSession printerSession = (PrinterSession) this.second;
                RelationResource relationResource = (RelationResource) this.third;
                FilterState filterState = (FilterState) this.fourth;
                LayoutDimens layoutDimens = (LayoutDimens) this.fifth;
                modifier = (Modifier) this.sixth;
                ComposeWidgets.ResourceContent(spoolItem, printerSession, relationResource, filterState, layoutDimens, modifier, composer2, iUpdateChangedFlags2);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
