/*
 * Dispatches a composable call, chosen by index, to one of three screen functions, passing the
 * stored target and flag along with the composer. Index 1 provides themed content, 3 draws a
 * temperature status and 4 draws a step list. Any other index throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda6 implements Function2 {
    public final int index;
    public final Object target;
    public final boolean flag;

    /**
     * The changed argument is not stored. Only index and target decide what invoke does.
     */
    public DispatchLambda6(Object target, boolean flag, int changed, int index) {
        this.index = index;
        this.target = target;
        this.flag = flag;
    }

    public DispatchLambda6(boolean flag, ActionHandler handler, int changed, int index) {
        this.index = index;
        this.flag = flag;
        this.target = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        UiComposer composer = UiComposer.of(composerArg);
        switch (index) {
            case 1:
                // target must be a ComposableContent2 here, a PrinterSnapshot for index 3 and a
                // List for index 4; any other type makes the cast throw ClassCastException.
                ThemeDefaults2.provideContent(UiKit.updateChangedFlags(49), (ComposableContent2) target, composer, this.flag);
                return Unit.INSTANCE;
            case 3: {
                int flags = UiKit.updateChangedFlags(1);
                SpoolScreensKt.drawTemperatureStatus((PrinterSnapshot) target, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = UiKit.updateChangedFlags(1);
                SpoolScreensKt.drawStepList((List) target, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
            default:
                // Kinds 0, 2, 5 and 6 upward wait in DispatchLambda6.2.java until their names are joined.
                throw new UnsupportedOperationException("DispatchLambda6 kind " + index);
        }
    }
}
