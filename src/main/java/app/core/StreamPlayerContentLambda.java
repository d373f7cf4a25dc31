// Restart block of PlayerScreenKt.StreamPlayerContent: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class StreamPlayerContentLambda implements ComposeContentAction {
    public final PrinterWebcam printerWebcam;
    public final Modifier modifier;
    public final float shape;
    public final AR valueProvider;
    public final boolean audio;
    public final Double d;
    public final boolean showControls;
    public final Credentials credentials;
    public final int changed;
    public final int kind;

    public StreamPlayerContentLambda(PrinterWebcam printerWebcam, Modifier modifier, float shape, AR valueProvider, boolean audio, Double d, boolean showControls, Credentials credentials, int changed, int kind) {
        this.printerWebcam = printerWebcam;
        this.modifier = modifier;
        this.shape = shape;
        this.valueProvider = valueProvider;
        this.audio = audio;
        this.d = d;
        this.showControls = showControls;
        this.credentials = credentials;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        PlayerScreenKt.StreamPlayerContent(this.printerWebcam, this.modifier, this.shape, this.valueProvider, this.audio, this.d, this.showControls, this.credentials, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
