// The rest of class DispatchLambda2: variant 0 (the spool picker's restart), whose SpoolScreensKt.drawSpoolPicker waits in
// SpoolScreensKt.2.java. It moves back into DispatchLambda2.java once that member is in the build.
package app.core;

public final class DispatchLambda2 implements ComposeContentAction {
    public final int variant;
    public final Object firstValue;
    public final Object secondValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Object thirdValue;
    public final Callback callback;
    public final Object fourthValue;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                int iMixBits = CommonUtilsKt.mixBits(100663297);
                SpoolScreensKt.drawSpoolPicker((ToolchangerSnapshot) this.firstValue, (PrinterSnapshot) this.secondValue, (ConnectionRoute) this.thirdValue, (CoordinatedConnectionState) this.fourthValue, this.firstFlag, this.secondFlag, this.callback, this.thirdFlag, composer, iMixBits);
                return UnitValue.instance;
            default:
                throw new IllegalStateException("DispatchLambda2 variant " + this.variant);
        }
    }
}
