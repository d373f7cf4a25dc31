// Restart block of SpoolScreensKt.drawStepList, SpoolScreensKt.drawTemperatureStatus: the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import java.util.List;
import kotlin.Unit;

public final class PairRestart implements ComposeContentAction {
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final int kind;

    public PairRestart(PrinterSnapshot printer, boolean compact, int changed, int kind) {
        this.p0 = printer;
        this.p1 = compact;
        this.p2 = changed;
        this.kind = kind;
    }

    public PairRestart(List steps, boolean compact, int changed, int kind) {
        this.p0 = steps;
        this.p1 = compact;
        this.p2 = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 3:
                SpoolScreensKt.drawTemperatureStatus((PrinterSnapshot) this.p0, (Boolean) this.p1, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p2 | 1));
                break;
            default:
                SpoolScreensKt.drawStepList((List) this.p0, (Boolean) this.p1, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
