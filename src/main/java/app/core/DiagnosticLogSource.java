// The printer session a diagnostic log was listed in (session id and its start time), so its download goes to that same session.
package app.core;

public final class DiagnosticLogSource {
    public final String id;
    public final long timestamp;

    public DiagnosticLogSource(String id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosticLogSource)) {
            return false;
        }
        DiagnosticLogSource that = (DiagnosticLogSource) other;
        return this.id.equals(that.id) && this.timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.timestamp) + this.id.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "DiagnosticLogSource(id=" + this.id + ", timestamp=" + this.timestamp + ")";
    }
}
