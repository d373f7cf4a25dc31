/*
 * Continuation for PrinterConnectionManager.updatePrinterInfo: it keeps the manager, a timestamp
 * and the service across a suspension, then resumes with itself.
 */
package app.core;

public final class PollContinuation extends AbstractCoroutineState {
    public PrinterConnectionManager savedManager;
    public long savedTime;
    public PrinterService savedService;
    public Object result;
    public int label;
    public final PrinterConnectionManager manager;

    public PollContinuation(PrinterConnectionManager manager, AbstractCoroutineState completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so updatePrinterInfo reuses this object; the null and 0L
        // arguments stand in for values restored from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.manager.updatePrinterInfo(null, 0L, this);
    }
}
