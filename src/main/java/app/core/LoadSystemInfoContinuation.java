/*
 * Continuation frame that keeps the saved locals, result and label of
 * PrinterComposables.loadSystemInfo between suspensions.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
public final class LoadSystemInfoContinuation extends SuspendContinuationBase {
    public MutableState firstFlow;
    public MutableState secondFlow;
    public Object result;
    public int labelState;

    public LoadSystemInfoContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelState lets loadSystemInfo, re-entered here with null
        // arguments and this frame, treat the call as a resumption.
        this.labelState |= Integer.MIN_VALUE;
        return PrinterComposables.loadSystemInfo(null, null, this);
    }
}
