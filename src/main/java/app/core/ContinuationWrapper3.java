/*
 * Resumption continuation for produceAndAwaitClose: it stores the resumed result, sets label's top
 * bit, and re-enters that function with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper3 extends AbstractCoroutineState {
    public ValueProvider provider;
    public Object result;
    public int label;

    public ContinuationWrapper3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ProfileTranscoder.produceAndAwaitClose(null, null, this);
    }
}
