package app.core;

public final class LoadSystemInfoContinuation extends Ky {
    public mh0 firstFlow;
    public mh0 secondFlow;
    public Object result;
    public int labelState;

    public LoadSystemInfoContinuation(Iy continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption before re-entering PrinterComposables.l.
        this.labelState |= Integer.MIN_VALUE;
        return PrinterComposables.l(null, null, this);
    }
}
