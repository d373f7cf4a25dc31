package app.core;

import java.util.Objects;
import org.json.JSONObject;

/**
 * Printer object status from the realtime stream: the status objects, whether they are the full
 * snapshot answering the subscription (true) or an incremental notify_status_update (false), and
 * Klipper's eventtime (null when the snapshot carried none).
 */
public final class StatusMessage implements RealtimeMessage {
    public final JSONObject status;
    public final boolean isFull;
    public final Double eventTime;

    public StatusMessage(JSONObject status, boolean isFull, Double eventTime) {
        this.status = status;
        this.isFull = isFull;
        this.eventTime = eventTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusMessage)) {
            return false;
        }
        StatusMessage other = (StatusMessage) obj;
        return Objects.equals(this.status, other.status) && this.isFull == other.isFull && Objects.equals(this.eventTime, other.eventTime);
    }

    public final int hashCode() {
        return (Objects.hashCode(this.status) * 31 + Boolean.hashCode(this.isFull)) * 31 + Objects.hashCode(this.eventTime);
    }

    public final String toString() {
        return "Status(status=" + this.status + ", isFull=" + this.isFull + ", eventTime=" + this.eventTime + ")";
    }
}
