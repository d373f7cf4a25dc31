/*
 * Suspension frame for PrinterConnectionManager.loadFileList. On resume it records the value, sets
 * the top bit of label and calls loadFileList again with this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
public final class ExecutionContinuation extends AbstractCoroutineState {
    public MutableState stateHolder;
    public final PrinterConnectionManager owner;
    public PrinterService stateFrame;
    public Tagged stateTable;
    public Object result;
    public int label;
    public PrinterConnectionManager frame;

    public ExecutionContinuation(PrinterConnectionManager printerConnectionManager, Continuation resumableContinuation2) {
        super(resumableContinuation2);
        this.owner = printerConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing 0x80000000 sets the sign bit, so label is negative after every resume whatever
        // its low bits were; label 2 becomes -2147483646.
        this.label |= 0x80000000;
        return this.owner.loadFileList(this);
    }
}
