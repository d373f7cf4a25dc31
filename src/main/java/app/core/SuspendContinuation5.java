package app.core;

public final class SuspendContinuation5 extends AbstractCoroutineState {
    public Object value;
    public int state;
    public final CloudClient owner;

    public SuspendContinuation5(CloudClient owner, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks a resumed call, so requireSubscribedSession continues from its saved state
        // instead of starting over.
        this.state |= 0x80000000;
        return this.owner.requireSubscribedSession(this);
    }
}
