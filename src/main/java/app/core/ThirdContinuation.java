/*
 * Saved state for a suspended Connection.refresh. It has fields for a connection, a request, a
 * queued request, a flag and two ints, left for refresh to fill and read. On resume it stores the
 * result, sets label's top bit and calls owner.refresh(false, this).
 */
package app.core;

public final class ThirdContinuation extends AbstractCoroutineState {
    public Connection state;
    public PrintDataRequest source;
    public QueuedRequest queued;
    public boolean flag;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final Connection owner;

    public ThirdContinuation(Connection component, AbstractCoroutineState continuation) {
        super(continuation);
        owner = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.refresh(false, this);
    }
}
