package app.core;

public final class ControllerStateContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final Connection controller;


    public ControllerStateContinuation(Connection controller, ContinuationFrame continuation) {
        super(continuation);
        this.controller = controller;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits, then re-enters loadState with
        // this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.controller.loadState(null, null, this);
    }
}
