package app.core;

import java.util.Objects;

/**
 * A gcode file as listed in the print workbench: its path under the gcodes root, display name,
 * size in bytes, modification time in seconds, thumbnail URL ("" when none), the printer it was
 * listed from and the revision of that listing. A file known only by its path has the rest empty.
 */
public final class FileEntry {
    public final String path;
    public final String name;
    public final long size;
    public final long modified;
    public final String thumbnailUrl;
    public final String printerId;
    public final long revision;

    public FileEntry(String path, String name, long size, long modified, String thumbnailUrl, String printerId, long revision) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.modified = modified;
        this.thumbnailUrl = thumbnailUrl;
        this.printerId = printerId;
        this.revision = revision;
    }

    public FileEntry(String path) {
        this(path, path.substring(path.lastIndexOf('/') + 1), 0L, 0L, "", "", 0L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileEntry)) {
            return false;
        }
        FileEntry other = (FileEntry) obj;
        return Objects.equals(this.path, other.path) && Objects.equals(this.name, other.name) && this.size == other.size
                && this.modified == other.modified && Objects.equals(this.thumbnailUrl, other.thumbnailUrl)
                && Objects.equals(this.printerId, other.printerId) && this.revision == other.revision;
    }

    public final int hashCode() {
        return Objects.hash(this.path, this.name, this.size, this.modified, this.thumbnailUrl, this.printerId, this.revision);
    }

    public final String toString() {
        return "GcodeFile(path=" + this.path + ", name=" + this.name + ", size=" + this.size + ", modified=" + this.modified
                + ", thumbnailUrl=" + this.thumbnailUrl + ", printerId=" + this.printerId + ", revision=" + this.revision + ")";
    }
}
