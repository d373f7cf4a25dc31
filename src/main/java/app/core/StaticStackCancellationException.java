package app.core;

import java.util.concurrent.CancellationException;

public abstract class StaticStackCancellationException extends CancellationException {
    public final int variant;

    public StaticStackCancellationException(String message, int variant) {
        // Set before super(): Throwable's constructor already calls fillInStackTrace().
        this.variant = variant;
        super(message);
    }

    /**
     * Never captures the stack: the variant picks one of three preset trace arrays to install, and
     * the same exception is returned.
     */
    @Override
    public final Throwable fillInStackTrace() {
        switch (this.variant) {
            case 0:
                setStackTrace(MiscUtils.emptyStackTrace);
                return this;
            case 1:
                setStackTrace(PrintDeckUtils.emptyStackTrace);
                return this;
            default:
                setStackTrace(StackTraceHolder.emptyStackTrace);
                return this;
        }
    }
}
