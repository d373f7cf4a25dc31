/*
 * Composable lambda that draws a spool info card from the captured tool, enabled flag and
 * elevation, which is the constructor's weightScale.
 */
package app.core;

import kotlin.Unit;

public final class ElevationLambda implements ComposeContentAction {
    public final ToolRackTool state;
    public final boolean enabled;
    public final float elevation;

    public ElevationLambda(ToolRackTool state, boolean enabled, float weightScale, int spoolMarginMm) {
        this.state = state;
        this.enabled = enabled;
        this.elevation = weightScale;
    }
    @Override
    public Object invoke(Object p, Object p1) {
        ToolRackTool state = this.state;
        boolean enabled = this.enabled;
        float elevation = this.elevation;
        UiComposer composer = UiComposer.of(p);
        ((Integer) p1).getClass();
        // p1 is only cast to Integer, and a non-Integer throws ClassCastException. The changed
        // flags passed on are always mixBits(1).
        SpoolScreensKt.drawSpoolInfoCard(state, enabled, elevation, composer, CommonUtilsKt.mixBits(1));
        return Unit.INSTANCE;
    }
}
