/*
 * A zero-argument task that builds a ProbeCoroutine around the printer controller and passes it to
 * the payload callback. Mode 0 builds it with first argument 3, any other mode with 4, and invoke
 * always returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class EventPostTask implements ValueProvider {
    public final int mode;
    public final Callback payload;
    public final PrinterController dispatcher;

    @Override // app.core.ValueProvider
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ProbeCoroutine probeCoroutine = new ProbeCoroutine(3, null, this.dispatcher);
                this.payload.invoke(probeCoroutine);
                return Unit.INSTANCE;
            default:
                ProbeCoroutine probeCoroutine2 = new ProbeCoroutine(4, null, this.dispatcher);
                this.payload.invoke(probeCoroutine2);
                return Unit.INSTANCE;
        }
    }

    public EventPostTask(Callback callback, PrinterController printerController, int i) {
        this.mode = i;
        this.payload = callback;
        this.dispatcher = printerController;
    }
}
