/*
 * Keeps the locals of PrinterConnectionManager.activateTransport across suspensions: the target,
 * the reports and details, two Ch0 references, an Eh0 timing holder, and start and end times in
 * nanoseconds. r stores the resumed value, sets the sign bit of internalState and re-enters
 * activateTransport with nulls, zeros and this object.
 */
package app.core;

public final class TransportContinuation extends SuspendContinuationBase {
    public PrinterConnectionManager context;
    public PrinterService mode;
    public Object target;
    public Object report;
    public Object reports;
    public Object details;
    public Ch0 primaryRef;
    public Ch0 secondaryRef;
    public Eh0 timingRef;
    /**
     * The times are held as raw nanosecond longs so they survive each suspension unchanged.
     */
    public long startNanos;
    public long endNanos;
    public Object result;
    public int internalState;
    public final PrinterConnectionManager owner;

    public TransportContinuation(final PrinterConnectionManager owner, final SuspendContinuationBase completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        this.internalState |= Integer.MIN_VALUE;
        return this.owner.activateTransport(null, null, null, 0L, 0L, this);
    }
}
