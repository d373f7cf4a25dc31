package app.core;

import java.util.Objects;

/**
 * Metadata Moonraker keeps for a gcode file: its largest thumbnail (null when none passes the path
 * check), the slicer's estimated print time in seconds, and the first layer, layer and object
 * heights in mm (each null when the slicer did not report it).
 */
public final class FileMetadata {
    public final FileThumbnail thumbnail;
    public final Double estimatedTime;
    public final Double firstLayerHeight;
    public final Double layerHeight;
    public final Double objectHeight;

    public FileMetadata(FileThumbnail thumbnail, Double estimatedTime, Double firstLayerHeight, Double layerHeight, Double objectHeight) {
        this.thumbnail = thumbnail;
        this.estimatedTime = estimatedTime;
        this.firstLayerHeight = firstLayerHeight;
        this.layerHeight = layerHeight;
        this.objectHeight = objectHeight;
    }

    /**
     * Layer count from the heights: the first layer, then one per layer height up to the object
     * height, e.g. object 10.2, first layer 0.2 and layers of 0.2 give 51. Null without a positive
     * layer and object height.
     */
    public final Integer layerCount() {
        Double layer = this.layerHeight;
        Double object = this.objectHeight;
        if (layer == null || object == null || !(layer > 0.0) || !(object > 0.0)) {
            return null;
        }
        double first = this.firstLayerHeight != null && this.firstLayerHeight > 0.0 ? this.firstLayerHeight : layer;
        if (object <= first) {
            return 1;
        }
        double count = Math.ceil((object - first) / layer - 1e-6) + 1.0;
        return Double.isInfinite(count) || Double.isNaN(count) || count > Integer.MAX_VALUE ? null : (int) count;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileMetadata)) {
            return false;
        }
        FileMetadata other = (FileMetadata) obj;
        return Objects.equals(this.thumbnail, other.thumbnail) && Objects.equals(this.estimatedTime, other.estimatedTime)
                && Objects.equals(this.firstLayerHeight, other.firstLayerHeight) && Objects.equals(this.layerHeight, other.layerHeight)
                && Objects.equals(this.objectHeight, other.objectHeight);
    }

    public final int hashCode() {
        return Objects.hash(this.thumbnail, this.estimatedTime, this.firstLayerHeight, this.layerHeight, this.objectHeight);
    }

    public final String toString() {
        return "GcodeFileMetadata(thumbnail=" + this.thumbnail + ", estimatedTime=" + this.estimatedTime + ", firstLayerHeight="
                + this.firstLayerHeight + ", layerHeight=" + this.layerHeight + ", objectHeight=" + this.objectHeight + ")";
    }
}
