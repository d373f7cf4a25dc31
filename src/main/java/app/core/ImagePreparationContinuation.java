/*
 * Saves the state of a suspended refresh call: invokeSuspend stores the resumed result, sets the
 * sign bit of label and calls host.refresh(false, this) again with itself as the continuation.
 */
package app.core;

public final class ImagePreparationContinuation extends AbstractCoroutineState {
    public Object result;
    public int label;
    public boolean resumed;
    public Connection owner;
    public final Connection host;

    public ImagePreparationContinuation(Connection host, AbstractCoroutineState completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // -2147483648 is Integer.MIN_VALUE, so only the sign bit changes and the lower label bits
        // stay intact.
        this.label |= -2147483648;
        return this.host.refresh(false, this);
    }
}
