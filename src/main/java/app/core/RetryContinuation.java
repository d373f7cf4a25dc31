/*
 * Continuation state for the suspending PrinterRelayClient.openConnection. It keeps spill fields,
 * the last result and a label, and on resume it re-enters openConnection with itself as the
 * continuation.
 */
package app.core;

public final class RetryContinuation extends AbstractCoroutineState {
    public PrinterRelayClient pendingJob;
    public AgentConfig pendingSession;
    public long resumeToken;
    public Object result;
    public int label;
    public final PrinterRelayClient owner;

    public RetryContinuation(PrinterRelayClient printerRelayClient, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = printerRelayClient;
    }

    @Override // app.core.AbstractCoroutineState
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry; this is the flag openConnection reads to
        // treat the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return PrinterRelayClient.openConnection(this.owner, null, this);
    }
}
