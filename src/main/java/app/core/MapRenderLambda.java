/*
 * Composable lambda that renders the captured map as read-only extra fields.
 */
package app.core;

import java.util.Map;
import kotlin.Unit;

public final class MapRenderLambda implements ComposeContentAction {
    public final int mode;
    public final Map map;
    public MapRenderLambda(Map map, int version, int mode) {
        this.mode = mode;
        this.map = map;
    }
    @Override
    public Object invoke(Object p, Object p1) {
        int mode = this.mode;
        UiComposer composer = UiComposer.of(p);
        ((Integer) p1).getClass();
        // Both branches make the same call, so any mode gives the same output, with changed flags
        // mixBits(1).
        switch (mode) {
            case 0 -> {
                ComposeWidgets.readOnlyExtraFields(map, composer, CommonUtilsKt.mixBits(1));
                return Unit.INSTANCE;
            }
            default -> {
                ComposeWidgets.readOnlyExtraFields(map, composer, CommonUtilsKt.mixBits(1));
                return Unit.INSTANCE;
            }
        }
    }
}
