// Restart block of PlayerScreenKt.StreamCameraContent: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Holds the arguments and changed flags of one StreamCameraContent call and replays them, with the
 * composer it is handed, on each invoke.
 */
public final class StreamCameraContentLambda implements ComposeContentAction {
    public final PrinterWebcam printerWebcam;
    public final Credentials credentials;
    public final AR valueProvider;
    public final boolean audio;
    public final int changed;

    public StreamCameraContentLambda(PrinterWebcam printerWebcam, Credentials credentials, AR valueProvider, boolean audio, int changed) {
        this.printerWebcam = printerWebcam;
        this.credentials = credentials;
        this.valueProvider = valueProvider;
        this.audio = audio;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is set on a copy of the stored flags for each replay; the field itself never
        // changes.
        PlayerScreenKt.StreamCameraContent(this.printerWebcam, this.credentials, this.valueProvider, this.audio, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
