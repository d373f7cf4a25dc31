package app.core;

import java.util.Objects;

/**
 * A preview of a printer log: the bytes fetched, the lines kept (at most 5000), the log's path,
 * the kept lines joined by '\n', and whether the log was cut (range response or line limit).
 */
public final class LogPreview {
    public final int length;
    public final int count;
    public final String path;
    public final String text;
    public final boolean truncated;

    public LogPreview(int length, int count, String path, String text, boolean truncated) {
        this.length = length;
        this.count = count;
        this.path = path;
        this.text = text;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogPreview)) {
            return false;
        }
        LogPreview other = (LogPreview) obj;
        return this.length == other.length && this.count == other.count && Objects.equals(this.path, other.path) && Objects.equals(this.text, other.text) && this.truncated == other.truncated;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.length, this.count, this.path, this.text, this.truncated);
    }

    @Override
    public final String toString() {
        return "GG(length=" + this.length + ", count=" + this.count + ", path=" + this.path + ", truncated=" + this.truncated + ")";
    }
}
