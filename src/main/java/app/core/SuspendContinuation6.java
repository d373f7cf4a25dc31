/*
 * Continuation state for a suspending PrinterHelpers.loadDirectory call. It keeps the resumed
 * result and three MutableState slots, and on resume re-enters loadDirectory with null arguments
 * and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
public final class SuspendContinuation6 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;

    public SuspendContinuation6(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, before loadDirectory reads it
        // again.
        this.label |= Integer.MIN_VALUE;
        return PrinterHelpers.loadDirectory(null, null, null, null, null, this);
    }
}
