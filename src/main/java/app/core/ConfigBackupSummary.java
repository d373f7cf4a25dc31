package app.core;

import java.util.Objects;

/**
 * The printer configuration backup that the cloud keeps for an agent: how many files, when it was
 * made (epoch milliseconds), the size of the files and of the archive, and the backup's id.
 */
public final class ConfigBackupSummary {
    public final int fileCount;
    public final long timestamp;
    public final long sourceBytes;
    public final long sizeBytes;
    public final String id;

    public ConfigBackupSummary(int fileCount, long timestamp, long sourceBytes, long sizeBytes, String id) {
        this.fileCount = fileCount;
        this.timestamp = timestamp;
        this.sourceBytes = sourceBytes;
        this.sizeBytes = sizeBytes;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigBackupSummary)) {
            return false;
        }
        ConfigBackupSummary other = (ConfigBackupSummary) obj;
        return this.fileCount == other.fileCount && this.timestamp == other.timestamp && this.sourceBytes == other.sourceBytes && this.sizeBytes == other.sizeBytes && Objects.equals(this.id, other.id);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.fileCount, this.timestamp, this.sourceBytes, this.sizeBytes, this.id);
    }

    @Override
    public final String toString() {
        return "ConfigBackupSummary(fileCount=" + this.fileCount + ", timestamp=" + this.timestamp + ", sourceBytes=" + this.sourceBytes + ", sizeBytes=" + this.sizeBytes + ", id=" + this.id + ")";
    }
}
