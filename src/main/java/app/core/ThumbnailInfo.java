package app.core;

import java.util.Objects;

/**
 * Thumbnail of a gcode file as shown in file lists: its URL or path ("" when there is none), its
 * size in pixels, and from the file's metadata the estimated print time in seconds and the layer
 * count (null when unknown).
 */
public final class ThumbnailInfo {
    public final String path;
    public final int width;
    public final int height;
    public final Double estimatedTime;
    public final Integer layerCount;

    public ThumbnailInfo(String path, int width, int height, Double estimatedTime, Integer layerCount) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.estimatedTime = estimatedTime;
        this.layerCount = layerCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailInfo)) {
            return false;
        }
        ThumbnailInfo other = (ThumbnailInfo) obj;
        return Objects.equals(this.path, other.path) && this.width == other.width && this.height == other.height
                && Objects.equals(this.estimatedTime, other.estimatedTime) && Objects.equals(this.layerCount, other.layerCount);
    }

    public final int hashCode() {
        return Objects.hash(this.path, this.width, this.height, this.estimatedTime, this.layerCount);
    }

    public final String toString() {
        return "GcodeThumbnail(path=" + this.path + ", width=" + this.width + ", height=" + this.height + ", estimatedTime="
                + this.estimatedTime + ", layerCount=" + this.layerCount + ")";
    }
}
