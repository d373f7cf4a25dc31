/*
 * Callback with two behaviors chosen by classId, both driven by the isWidget flag and one stored
 * object. classId 0 sends a boolean to a BooleanSink. Any other classId adds an accessibility
 * action to a slider's semantics and, for non-widgets only, calls allowWrite.
 */
package app.core;

import kotlin.Unit;

public final class ToggleAction extends LambdaBase implements Callback {
    public final int classId;
    public final boolean isWidget;
    /**
     * Must be a ValueProvider returning a Boolean when classId is 0, and a SliderModel for any
     * other classId.
     */
    public final Object drawerState;

    public ToggleAction(boolean flag, Object state, int classId) {
        super(1);
        this.classId = classId;
        this.isWidget = flag;
        this.drawerState = state;
    }

    @Override
    public final Object invoke(Object scope) {
        Object isDrawer = this.drawerState;
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                BooleanSink sink = (BooleanSink) scope;
                boolean isWidget = this.isWidget;
                // Sends false whenever isWidget is true, without calling the provider; otherwise
                // sends the provider's Boolean result.
                sink.accept(!isWidget && ((Boolean) ((ValueProvider) isDrawer).invoke()).booleanValue());
                return unit;
            }
            default: {
                ScaleScope scaleScope = ScaleScope.of(scope);
                boolean isWidget = this.isWidget;
                SliderModel sliderModel = (SliderModel) isDrawer;
                // Only non-widget sliders call allowWrite; the action below is added in both
                // cases.
                if (!isWidget) {
                    SemanticsUtils.allowWrite(scaleScope);
                }
                SliderSemanticsProvider sliderSemanticsProvider = new SliderSemanticsProvider(sliderModel, 1);
                PropertyRef[] properties = SemanticsUtils.accessibilityActionSet;
                scaleScope.applyActionToAccessible(SemanticsActionKeys.OPEN_UI_WITH_CARD_UI, new ActionAccessibleValue(null, sliderSemanticsProvider));
                return unit;
            }
        }
    }
}
