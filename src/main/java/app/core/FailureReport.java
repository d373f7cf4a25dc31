package app.core;

import java.util.Objects;

/**
 * A failed camera stream or web view load: the kind of failure, the HTTP status when there was a
 * response, and the platform's error code when the load itself failed.
 */
public final class FailureReport {
    public final FailureType type;
    public final Integer httpStatus;
    public final Integer errorCode;

    public FailureReport(FailureType type, Integer httpStatus, Integer errorCode) {
        Objects.requireNonNull(type, "type");
        this.type = type;
        this.httpStatus = httpStatus;
        this.errorCode = errorCode;
    }

    /** With defaults: bit 1 of mask drops httpStatus, bit 2 drops errorCode. */
    public FailureReport(FailureType type, Integer httpStatus, Integer errorCode, int mask) {
        this(type, (mask & 2) != 0 ? null : httpStatus, (mask & 4) != 0 ? null : errorCode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureReport)) {
            return false;
        }
        FailureReport other = (FailureReport) obj;
        return this.type == other.type && Objects.equals(this.httpStatus, other.httpStatus) && Objects.equals(this.errorCode, other.errorCode);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.httpStatus, this.errorCode);
    }

    @Override
    public final String toString() {
        return "FailureReport(type=" + this.type + ", httpStatus=" + this.httpStatus + ", errorCode=" + this.errorCode + ")";
    }
}
