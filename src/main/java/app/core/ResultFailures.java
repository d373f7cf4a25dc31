package app.core;

import kotlin.ResultKt;

// kotlin.ResultKt.createFailure under the names the files call: the failure value a runCatching block yields for a throwable.
public final class ResultFailures {
    private ResultFailures() {
    }

    public static Object wrap(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** runCatching's failure value, under the name a caller that discards it uses. */
    public static Object capture(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
