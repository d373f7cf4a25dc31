package app.core;

import java.util.Objects;

/**
 * A log file the printer offers: its path under the logs root and the name shown for it.
 */
public final class LogFile {
    public final String path;
    public final String name;
    /** The file's size in bytes, as the list shows it (ComposeLambda kind 1). */
    public final long sizeBytes;

    public LogFile(String path, String name, long sizeBytes) {
        this.path = path;
        this.name = name;
        this.sizeBytes = sizeBytes;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogFile)) {
            return false;
        }
        LogFile other = (LogFile) obj;
        return Objects.equals(this.path, other.path) && Objects.equals(this.name, other.name) && this.sizeBytes == other.sizeBytes;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.path, this.name, this.sizeBytes);
    }

    @Override
    public final String toString() {
        return "LogFile(path=" + this.path + ", name=" + this.name + ", sizeBytes=" + this.sizeBytes + ")";
    }
}
