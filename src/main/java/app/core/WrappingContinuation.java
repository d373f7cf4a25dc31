/*
 * Continuation frame that resumes a PrinterSession load and wraps any finished result.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class WrappingContinuation extends AbstractCoroutineState {
    public final PrinterSession collector;
    public Object channel;
    public int value;

    public WrappingContinuation(PrinterSession session, Continuation frame) {
        super(frame);
        this.collector = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so load can read it from this frame.
        this.channel = obj;
        // The high bit marks the frame as resumed before re-entering.
        this.value |= Integer.MIN_VALUE;
        Object outcome = this.collector.load(this);
        // The suspension marker is passed up unchanged; any other outcome is wrapped in Result2.
        return outcome == CoroutineState.COROUTINE_SUSPENDED ? outcome : new Result2(outcome);
    }
}
