package app.core;

/**
 * The cloud cannot be used for reason; retrying is true while a retry is already running.
 */
public final class CloudStateError implements CloudState {
    public final CloudErrorReason reason;
    public final boolean retrying;

    public CloudStateError(CloudErrorReason reason, boolean retrying) {
        this.reason = reason;
        this.retrying = retrying;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudStateError)) {
            return false;
        }
        CloudStateError error = (CloudStateError) other;
        return this.reason == error.reason && this.retrying == error.retrying;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode() * 31 + (this.retrying ? 1 : 0);
    }
}
