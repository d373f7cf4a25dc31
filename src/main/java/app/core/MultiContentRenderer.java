/*
 * Composable action that forwards two stored objects and a float to one of several composables,
 * picked by kind. invoke receives the composer and an Integer, then casts first and second to
 * whatever the chosen kind needs. Kinds without a branch throw UnsupportedOperationException.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class MultiContentRenderer implements ComposeContentAction {
    public final int kind;
    public final Object first;
    public final float weight;
    public final Object second;

    /**
     * kind comes from the last argument. first, weight and second must match the kind: kind 1
     * takes a PrinterWebcam and a Modifier, 2 a Modifier and a ValueProvider, and 3 a String and
     * an AR.
     */
    public MultiContentRenderer(Object obj, float f, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.weight = f;
        this.second = obj2;
    }

    public MultiContentRenderer(CloudAccount cloudAccount, CloudSessionManager cloudSessionManager, float f, int i) {
        this.kind = 0;
        this.first = cloudAccount;
        this.second = cloudSessionManager;
        this.weight = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // obj2 is cast to Integer, so a wrong argument type fails with ClassCastException before
        // anything is drawn.
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        switch (i) {
            case 1:
                int mixBits2 = CommonUtilsKt.mixBits(385);
                float f2 = this.weight;
                Modifier modifier = (Modifier) this.second;
                CameraPanelsKt.CameraPreview((PrinterWebcam) this.first, f2, modifier, composer, mixBits2);
                return Unit.INSTANCE;
            case 2:
                int mixBits3 = CommonUtilsKt.mixBits(1);
                float f3 = this.weight;
                ValueProvider valueProvider = (ValueProvider) this.second;
                // The ValueProvider is wrapped by ClearCallback.of before it reaches the button.
                ControlCardUi.RemoveCardButton((Modifier) this.first, f3, ClearCallback.of(valueProvider), composer, mixBits3);
                return Unit.INSTANCE;
            case 3:
                int mixBits4 = CommonUtilsKt.mixBits(7);
                WorkbenchComposablesKt.FileLoadError((String) this.first, this.weight, (AR) this.second, composer, mixBits4);
                return Unit.INSTANCE;
            default:
                // Kinds 0, 4 and above are in MultiContentRenderer.2.java until the composables they call are
                // joined.
                throw new UnsupportedOperationException("MultiContentRenderer kind " + i);
        }
    }
}
