package app.core;

public final class SuspendContinuation3 extends AbstractCoroutineState {
    public String token;
    public Object result;
    public int state;
    public final PrinterRelayClient this$0;
    public PrinterRelayClient receiver;

    public SuspendContinuation3(PrinterRelayClient printerRelayClient, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.this$0 = printerRelayClient;
    }

    /**
     * Records the resumed value and marks the resumption in the sign bit of state. It then
     * re-enters fetchPrintHistorySnapshot with zero, zero and false, plus this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PrinterRelayClient.fetchPrintHistorySnapshot(this.this$0, 0, 0, false, this);
    }
}
