/*
 * Immutable snapshot of one print job, with value equality across all thirteen fields. The
 * no-argument constructor builds the idle state. copy$default derives a new snapshot from an
 * existing one: it keeps the job's own value only where the mask bit is set and takes the passed
 * per-file values or idle defaults for the rest. The boxed fields (progress, layers, total and
 * estimated durations) can hold null, distinct from zero. printDuration is a primitive and always
 * holds a number.
 */
package app.core;

import java.util.Objects;

/**
 * The current print job as read from Klipper's print_stats, virtual_sdcard and display_status:
 * whether one is active and paused, the file (path and display name), its thumbnail, progress 0..1,
 * shown and total layers, print duration, total duration and the estimated total duration in
 * seconds. The no-argument form is "no job".
 */
public final class MotionPhotoInfo {
    public final boolean active;
    public final boolean paused;
    public final String filename;
    public final String name;
    public final String thumbnailPath;
    public final int thumbnailWidth;
    public final int thumbnailHeight;
    public final Double progress;
    public final Integer currentLayer;
    public final Integer totalLayers;
    public final double printDuration;
    public final Double totalDuration;
    public final Double estimatedTotalDuration;

    public MotionPhotoInfo(boolean active, boolean paused, String filename, String name, String thumbnailPath, int thumbnailWidth, int thumbnailHeight,
            Double progress, Integer currentLayer, Integer totalLayers, double printDuration, Double totalDuration, Double estimatedTotalDuration) {
        this.active = active;
        this.paused = paused;
        this.filename = filename;
        this.name = name;
        this.thumbnailPath = thumbnailPath;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.progress = progress;
        this.currentLayer = currentLayer;
        this.totalLayers = totalLayers;
        this.printDuration = printDuration;
        this.totalDuration = totalDuration;
        this.estimatedTotalDuration = estimatedTotalDuration;
    }

    /**
     * Idle job: not active or paused, empty file and thumbnail strings, zero thumbnail size, 0.0
     * seconds printed, and every nullable reading null.
     */
    public MotionPhotoInfo() {
        this(false, false, "", "", "", 0, 0, null, null, null, 0.0, null, null);
    }

    /**
     * Copy taking the given per-file values. Each set bit of mask keeps the job's own value instead:
     * 1 active, 2 paused, 4 filename, 8 name, 16 thumbnailPath, 32 thumbnailWidth, 64
     * thumbnailHeight, 128 progress, 256 currentLayer, 512 totalLayers, 1024 printDuration, 2048
     * totalDuration, 4096 estimatedTotalDuration. Fields not passed here take the "no job" value
     * when their bit is clear.
     */
    public static MotionPhotoInfo copy$default(MotionPhotoInfo job, String thumbnailPath, int thumbnailWidth, int thumbnailHeight, Double progress,
            Integer currentLayer, Integer totalLayers, double printDuration, Double estimatedTotalDuration, int mask) {
        // Worked case: mask 15 (1+2+4+8) keeps the job's active, paused, filename and name, while
        // thumbnail, progress, layers, printDuration and estimate come from the arguments.
        // totalDuration has no argument, so with bit 2048 clear it becomes null even when the job
        // had one. Likewise, active and paused drop to false, and filename and name to empty,
        // whenever their bits are clear. A mask of 8191 sets all thirteen bits and yields a
        // field-for-field copy of job.
        return new MotionPhotoInfo(
                (mask & 1) != 0 && job.active,
                (mask & 2) != 0 && job.paused,
                (mask & 4) != 0 ? job.filename : "",
                (mask & 8) != 0 ? job.name : "",
                (mask & 16) != 0 ? job.thumbnailPath : thumbnailPath,
                (mask & 32) != 0 ? job.thumbnailWidth : thumbnailWidth,
                (mask & 64) != 0 ? job.thumbnailHeight : thumbnailHeight,
                (mask & 128) != 0 ? job.progress : progress,
                (mask & 256) != 0 ? job.currentLayer : currentLayer,
                (mask & 512) != 0 ? job.totalLayers : totalLayers,
                (mask & 1024) != 0 ? job.printDuration : printDuration,
                (mask & 2048) != 0 ? job.totalDuration : null,
                (mask & 4096) != 0 ? job.estimatedTotalDuration : estimatedTotalDuration);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionPhotoInfo)) {
            return false;
        }
        MotionPhotoInfo other = (MotionPhotoInfo) obj;
        // printDuration uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0. The
        // boxed Double fields get the same behaviour from Double.equals through Objects.equals,
        // and two nulls count as equal.
        return this.active == other.active && this.paused == other.paused && Objects.equals(this.filename, other.filename)
                && Objects.equals(this.name, other.name) && Objects.equals(this.thumbnailPath, other.thumbnailPath)
                && this.thumbnailWidth == other.thumbnailWidth && this.thumbnailHeight == other.thumbnailHeight
                && Objects.equals(this.progress, other.progress) && Objects.equals(this.currentLayer, other.currentLayer)
                && Objects.equals(this.totalLayers, other.totalLayers) && Double.compare(this.printDuration, other.printDuration) == 0
                && Objects.equals(this.totalDuration, other.totalDuration) && Objects.equals(this.estimatedTotalDuration, other.estimatedTotalDuration);
    }

    public final int hashCode() {
        // Objects.hash boxes each field and hashes the boxed values, so the hash agrees with
        // equals, including null fields, which contribute 0.
        return Objects.hash(this.active, this.paused, this.filename, this.name, this.thumbnailPath, this.thumbnailWidth, this.thumbnailHeight,
                this.progress, this.currentLayer, this.totalLayers, this.printDuration, this.totalDuration, this.estimatedTotalDuration);
    }

    public final String toString() {
        // The printed label reads PrintJob rather than the class name, so logs show this value
        // under that name.
        return "PrintJob(active=" + this.active + ", paused=" + this.paused + ", filename=" + this.filename + ", name=" + this.name
                + ", thumbnailPath=" + this.thumbnailPath + ", thumbnailWidth=" + this.thumbnailWidth + ", thumbnailHeight=" + this.thumbnailHeight
                + ", progress=" + this.progress + ", currentLayer=" + this.currentLayer + ", totalLayers=" + this.totalLayers
                + ", printDuration=" + this.printDuration + ", totalDuration=" + this.totalDuration
                + ", estimatedTotalDuration=" + this.estimatedTotalDuration + ")";
    }
}
