package app.core;

import java.util.Objects;

/**
 * One entry of a file listing on the printer (a config, gcode or log file, or a directory): its
 * name, its path under the root, whether it is a directory, size in bytes, modification time in
 * seconds, Moonraker's permissions string ("rw", "r") and, for gcode files, the largest thumbnail
 * ("" and 0 x 0 when there is none).
 */
public final class ConfigFile {
    public final String name;
    public final String path;
    public final FileType type;
    public final long size;
    public final long modified;
    public final String permissions;
    public final String thumbnailPath;
    public final int thumbnailWidth;
    public final int thumbnailHeight;

    public ConfigFile(String name, String path, FileType type, long size, long modified, String permissions, String thumbnailPath, int thumbnailWidth, int thumbnailHeight) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.size = size;
        this.modified = modified;
        this.permissions = permissions;
        this.thumbnailPath = thumbnailPath;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
    }

    /** An entry without a thumbnail (mask bits 64, 128 and 256 leave the thumbnail fields empty). */
    public ConfigFile(String name, String path, FileType type, long size, long modified, String permissions, int mask) {
        this(name, path, type, size, modified, permissions, "", 0, 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigFile)) {
            return false;
        }
        ConfigFile other = (ConfigFile) obj;
        return Objects.equals(this.name, other.name) && Objects.equals(this.path, other.path) && this.type == other.type
                && this.size == other.size && this.modified == other.modified && Objects.equals(this.permissions, other.permissions)
                && Objects.equals(this.thumbnailPath, other.thumbnailPath) && this.thumbnailWidth == other.thumbnailWidth
                && this.thumbnailHeight == other.thumbnailHeight;
    }

    public final int hashCode() {
        return Objects.hash(this.name, this.path, this.type, this.size, this.modified, this.permissions, this.thumbnailPath,
                this.thumbnailWidth, this.thumbnailHeight);
    }

    public final String toString() {
        return "PrinterFileEntry(name=" + this.name + ", path=" + this.path + ", type=" + this.type + ", size=" + this.size
                + ", modified=" + this.modified + ", permissions=" + this.permissions + ", thumbnailPath=" + this.thumbnailPath
                + ", thumbnailWidth=" + this.thumbnailWidth + ", thumbnailHeight=" + this.thumbnailHeight + ")";
    }
}
