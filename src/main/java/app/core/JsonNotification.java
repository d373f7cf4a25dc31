/*
 * Realtime message that pairs a method name with a JSONArray of parameters. equals compares both
 * with q00.n, and hashCode is the method hash * 31 + the params hash, so both must be non-null.
 * toString prints Notification(method=..., params=...) rather than the class's own name.
 */
package app.core;

import org.json.JSONArray;

/// Json notification event
public final class JsonNotification implements RealtimeMessage {
    public final String method;
    public final JSONArray params;

    public JsonNotification(String method, JSONArray params) {
        this.method = method;
        this.params = params;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonNotification that)) {
            return false;
        }
        if (!q00.n(this.method, that.method)) {
            return false;
        }
        if (!q00.n(this.params, that.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.method.hashCode();
        result = result * 31 + this.params.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Notification(method=" + this.method + ", params=" + this.params + ")";
    }
}
