/*
 * Saved state for a suspended ModelDispatcher.run call. Its fields hold run's inputs and locals
 * across suspension, and result and label record the resume value and point.
 */
package app.core;

public final class MdContinuation extends AbstractCoroutineState {
    public ModelDispatcher dispatcher;
    public ModelInfo model;
    public String text;
    public ComposeContentAction callback;
    public ValueProvider firstProvider;
    public ValueProvider secondProvider;
    public Tagged tagged;
    public boolean flag;
    public long timeout;
    public Object result;
    public int label;
    public final ModelDispatcher owner;

    public MdContinuation(ModelDispatcher snapshotStateList, AbstractCoroutineState rememberRegisterState2) {
        super(rememberRegisterState2);
        this.owner = snapshotStateList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call, so run reuses this object rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments stand in for inputs that run reads from this state's fields
        // when resuming.
        return this.owner.run(null, false, null, null, null, null, this);
    }
}
