package app.core;

import kotlin.Result;

// The boxed form of kotlin.Result as the files create and unwrap it (value is the raw result: the success value or
// a kotlin.Result.Failure; the real box can't be made from Java); exceptionOrNull, exceptionOf and
// exceptionOrNullImpl are Result's exceptionOrNull on a raw result.
public final class Result2 {
    public final Object value;

    public Result2(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }

    public static Throwable exceptionOrNullImpl(Object result) {
        return exceptionOrNull(result);
    }

    public boolean isFailure() {
        return value instanceof Result.Failure;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Result2 && kotlin.jvm.internal.Intrinsics.areEqual(value, ((Result2) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value instanceof Result.Failure ? value.toString() : "Success(" + value + ')';
    }
}
