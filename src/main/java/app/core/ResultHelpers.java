package app.core;

// Kotlin's Result helpers (kotlin.ResultKt) under the name the files call.
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
