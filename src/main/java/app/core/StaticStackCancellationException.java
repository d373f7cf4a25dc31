package app.core;

import java.util.concurrent.CancellationException;

public abstract class StaticStackCancellationException extends CancellationException {
    public final int variant;

    public StaticStackCancellationException(String message, int variant) {
        super(message);
        this.variant = variant;
        // Throwable's constructor already called fillInStackTrace() (as variant 0): install this variant's trace.
        fillInStackTrace();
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
