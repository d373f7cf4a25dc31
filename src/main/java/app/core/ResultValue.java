/*
 * Wraps a result that is either a plain value or a failure object. Static helpers read the cause
 * or the value directly from an unwrapped result.
 */
package app.core;

public final class ResultValue {
    public static final Failure2 NULL_MARKER = new Failure2();

    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }

    public static final Throwable causeOrNull(Object result) {
        Closed closed = result instanceof Closed ? (Closed) result : null;
        if (closed != null) {
            return closed.cause;
        }
        return null;
    }

    public static final Object getOrNull(Object result) {
        // Any Failure2, NULL_MARKER included, reads as null, the same as a null value does.
        if (!(result instanceof Failure2)) {
            return result;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ResultValue) && ProfileInstallerUtils.safeEquals(this.value, ((ResultValue) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // A Closed prints its own text; anything else, null included, prints as Value(...).
        if (obj instanceof Closed) {
            return ((Closed) obj).toString();
        }
        return "Value(" + obj + ")";
    }
}
