/*
 * Saved state for a suspended ModelSource.run call. Its public fields keep run's locals across
 * suspension points, and label tracks where execution resumes.
 */
package app.core;

import kotlin.jvm.internal.Ref;

public final class JcContinuation extends AbstractCoroutineState {
    public ModelSource source;
    public Counter counter;
    public StepState step;
    public Tagged tagged;
    public Ref.ObjectRef searchResult;
    public RunConfig config;
    public Long longValue;
    public Object result;
    public int label;
    public final ModelSource owner;

    public JcContinuation(ModelSource logitsBuffer, AbstractCoroutineState awaitFailureRetryAttempt) {
        super(awaitFailureRetryAttempt);
        this.owner = logitsBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells run that this is a resumed call on an existing state
        // object.
        this.label |= Integer.MIN_VALUE;
        // run is re-entered with a null first argument; the values it needs are held in this
        // object's fields.
        return this.owner.run(null, this);
    }
}
