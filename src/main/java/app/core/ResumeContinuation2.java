/*
 * Holds the saved state of a suspended PrinterConnectionManager.disconnect call so that the call
 * can continue where it stopped.
 */
package app.core;

import java.util.Iterator;

public final class ResumeContinuation2 extends AbstractCoroutineState {
    public Object input;
    public int labelPos;
    public final PrinterConnectionManager owner;
    public PrinterConnectionManager collector;
    public Iterator iterator;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public long offset;

    public ResumeContinuation2(PrinterConnectionManager manager, AbstractCoroutineState continuation) {
        super(continuation);
        owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Setting the sign bit of labelPos before re-entering disconnect with this object marks
        // the call as a resumption.
        this.labelPos |= Integer.MIN_VALUE;
        return owner.disconnect(this);
    }
}
