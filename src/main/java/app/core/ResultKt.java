package app.core;

import kotlin.Result;

// Kotlin's Result helpers (kotlin.ResultKt) under the names the files call: u, throwIfFailure = throwOnFailure;
// h, failure, resultFailure and logError (a runCatching failure whose result is dropped) = createFailure.
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void u(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Result.Failure createFailure(Throwable exception) {
        return (Result.Failure) kotlin.ResultKt.createFailure(exception);
    }

    public static Result.Failure h(Throwable exception) {
        return (Result.Failure) kotlin.ResultKt.createFailure(exception);
    }

    public static Result.Failure failure(Throwable exception) {
        return (Result.Failure) kotlin.ResultKt.createFailure(exception);
    }

    public static Result.Failure resultFailure(Throwable exception) {
        return (Result.Failure) kotlin.ResultKt.createFailure(exception);
    }

    public static Object logError(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    // For the Kotlin state machines (CoroutineResults.kt), which may not name Result.Failure: a raw failure
    // for an exception, and the exception a raw result holds (null for a value).
    public static Object failureOf(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
