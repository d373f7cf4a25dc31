/*
 * Keeps the state of PrinterRelayClient.requestTemperatureHistory while it is suspended. r stores
 * the resumed value, sets the sign bit of internalState and calls the static method with the
 * owner, null, 0 and this continuation.
 */
package app.core;

public final class StatusOwnerContinuation extends SuspendContinuationBase {
    public PrinterRelayClient context;
    public String completionCause;
    public Object result;
    public int internalState;
    public final PrinterRelayClient owner;

    public StatusOwnerContinuation(final PrinterRelayClient owner, final SuspendContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // Only the sign bit is added; the lower bits of internalState stay for
        // requestTemperatureHistory to read.
        this.internalState |= Integer.MIN_VALUE;
        return PrinterRelayClient.requestTemperatureHistory(this.owner, null, 0, this);
    }
}
