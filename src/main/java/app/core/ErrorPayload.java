package app.core;

import java.util.Objects;

/**
 * The error object of a Moonraker JSON-RPC message: its code (as sent, usually a number) and its
 * message.
 */
public final class ErrorPayload {
    public final Object code;
    public final String message;

    public ErrorPayload(Object code, String message) {
        this.code = code;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorPayload)) {
            return false;
        }
        ErrorPayload other = (ErrorPayload) obj;
        return Objects.equals(this.code, other.code) && Objects.equals(this.message, other.message);
    }

    public final int hashCode() {
        return Objects.hashCode(this.code) * 31 + Objects.hashCode(this.message);
    }

    public final String toString() {
        return "ErrorPayload(code=" + this.code + ", message=" + this.message + ")";
    }
}
