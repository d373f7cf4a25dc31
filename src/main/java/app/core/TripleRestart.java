// Restart block of SpoolScreensKt.drawStepItem, SpoolScreensKt.drawUsageChart: the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;

/**
 * Replays one of two compiled functions whose arguments are kept in four untyped slots; kind picks
 * the function, and the constructor used fixes the slot order.
 */
public final class TripleRestart implements ComposeContentAction {
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final int kind;

    public TripleRestart(Modifier modifier, List dailyCounts, boolean compact, int changed, int kind) {
        this.p0 = modifier;
        this.p1 = dailyCounts;
        // compact and changed are boxed into Boolean and Integer here and unboxed again at the
        // call.
        this.p2 = compact;
        this.p3 = changed;
        this.kind = kind;
    }

    public TripleRestart(ToolchangeStage stage, boolean compact, Modifier modifier, int changed, int kind) {
        this.p0 = stage;
        this.p1 = compact;
        this.p2 = modifier;
        this.p3 = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // kind 2 reads the slots in drawUsageChart order and every other kind in drawStepItem
        // order, so an object built with the wrong constructor for its kind fails with a
        // ClassCastException.
        switch (this.kind) {
            case 2:
                SpoolScreensKt.drawUsageChart((Modifier) this.p0, (List) this.p1, (Boolean) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1));
                break;
            default:
                SpoolScreensKt.drawStepItem((ToolchangeStage) this.p0, (Boolean) this.p1, (Modifier) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
