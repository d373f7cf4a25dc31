package app.core;

import java.util.Objects;

/**
 * The realtime stream closed; reason is the failure (a Throwable), the error Moonraker sent (an
 * ErrorPayload), or null.
 */
public final class ClosedEvent implements RealtimeMessage {
    public final Object reason;

    public ClosedEvent(Object reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClosedEvent && Objects.equals(this.reason, ((ClosedEvent) obj).reason));
    }

    public final int hashCode() {
        return Objects.hashCode(this.reason);
    }

    public final String toString() {
        return "Closed(reason=" + this.reason + ")";
    }
}
