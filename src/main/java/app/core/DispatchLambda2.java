/*
 * Packs the arguments of one of three composable calls into shared untyped fields and replays the
 * call when invoked with a composer and an Integer. Each constructor fixes variant and decides
 * which object goes into which field. invoke casts the fields back to the types that constructor
 * stored, so variant and fields always match. Variant 0 draws the spool picker, 1 the color dialog
 * and 2 a notification row.
 */
package app.core;

public final class DispatchLambda2 implements ComposeContentAction {
    /**
     * 0, 1 or 2, set only by the constructors: the toolchanger, lighting and string constructors
     * respectively.
     */
    public final int variant;
    public final Object firstValue;
    public final Object secondValue;
    /**
     * The meaning of the three flags depends on variant; each target receives them as the matching
     * constructor stored them.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Object thirdValue;
    public final Callback callback;
    public final Object fourthValue;

    /**
     * No constructor stores its changed argument; invoke passes fixed values to mixBits instead.
     */
    public DispatchLambda2(LightingComponent lightingComponent, LightingColor lightingColor, boolean firstFlag, boolean secondFlag, boolean thirdFlag, ValueProvider valueProvider, Callback callback, Callback secondCallback, int changed) {
        this.variant = 1;
        this.firstValue = lightingComponent;
        this.secondValue = lightingColor;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        // valueProvider sits in thirdValue and secondCallback in fourthValue, whereas in variant 0
        // these fields hold the route and the connection state.
        this.thirdValue = valueProvider;
        this.callback = callback;
        this.fourthValue = secondCallback;
    }

    public DispatchLambda2(ToolchangerSnapshot toolchangerSnapshot, PrinterSnapshot printerSnapshot, ConnectionRoute connectionRoute, CoordinatedConnectionState coordinatedConnectionState, boolean firstFlag, boolean secondFlag, Callback callback, boolean thirdFlag, int changed) {
        this.variant = 0;
        this.firstValue = toolchangerSnapshot;
        this.secondValue = printerSnapshot;
        this.thirdValue = connectionRoute;
        this.fourthValue = coordinatedConnectionState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.thirdFlag = thirdFlag;
    }

    public DispatchLambda2(boolean firstFlag, boolean secondFlag, boolean thirdFlag, String str, String str2, Callback callback, ValueProvider valueProvider, ValueProvider secondValueProvider, int changed) {
        this.variant = 2;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstValue = str;
        this.secondValue = str2;
        this.callback = callback;
        this.thirdValue = valueProvider;
        this.fourthValue = secondValueProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // The cast of obj2 throws ClassCastException unless it is an Integer; its value
                // does not reach mixBits, which gets a fixed value here.
                int iMixBits = CommonUtilsKt.mixBits(100663297);
                SpoolScreensKt.drawSpoolPicker((ToolchangerSnapshot) this.firstValue, (PrinterSnapshot) this.secondValue, (ConnectionRoute) this.thirdValue, (CoordinatedConnectionState) this.fourthValue, this.firstFlag, this.secondFlag, ClearTask.of(this.callback), this.thirdFlag, composer, iMixBits);
                return UnitValue.instance;
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                int iMixBits2 = CommonUtilsKt.mixBits(1);
                // thirdValue goes through ClearCallback.of, while callback and fourthValue go
                // through ClearTask.of, following how the lighting constructor stored them.
                ProfileInstallerUtils.showColorDialog((LightingComponent) this.firstValue, (LightingColor) this.secondValue, this.firstFlag, this.secondFlag, this.thirdFlag, ClearCallback.of(this.thirdValue), ClearTask.of(this.callback), ClearTask.of(this.fourthValue), composer2, iMixBits2);
                return UnitValue.instance;
            default:
                UiComposer composer3 = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                int iMixBits3 = CommonUtilsKt.mixBits(1);
                // callback goes through ClearTask.of and both value providers go through
                // ClearCallback.of; the two strings come from firstValue and secondValue.
                AgentSettingsPanels.printNotificationRow(this.firstFlag, this.secondFlag, this.thirdFlag, (String) this.firstValue, (String) this.secondValue, ClearTask.of(this.callback), ClearCallback.of(this.thirdValue), ClearCallback.of(this.fourthValue), composer3, iMixBits3);
                return UnitValue.instance;
        }
    }
}
