/*
 * Resume point for a suspending Connection.invokeCommand call. On resume it stores the result and
 * sets the sign bit of label, which marks the re-entry as a resume rather than a fresh call. It
 * then calls invokeCommand again with itself, so the method continues from its saved state.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ControllerInvokeContinuation extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Connection controller;


    public ControllerInvokeContinuation(Connection controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.invokeCommand(null, null, false, this);
    }
}
