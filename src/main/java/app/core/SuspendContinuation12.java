/*
 * The continuation state for PrinterRelayClient.awaitReply. When resumed, it stores the result,
 * sets the sign bit of label, and calls awaitReply again with itself as the continuation.
 */
package app.core;

public final class SuspendContinuation12 extends AbstractCoroutineState {

    public PrinterRelayClient parentState;
    public Object result;
    public int label;
    public final PrinterRelayClient owner;

    public SuspendContinuation12(PrinterRelayClient printerRelayClient, AbstractCoroutineState completion) {
        super(completion);
        this.owner = printerRelayClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so awaitReply continues from the
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitReply(null, this);
    }
}
