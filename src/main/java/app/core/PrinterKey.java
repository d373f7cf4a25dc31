package app.core;

import java.util.Objects;

/**
 * Reference to a stored printer hero image: the file's path and the revision (the time it was
 * saved), which keys the loaded bitmap.
 */
public final class PrinterKey {
    public final String imagePath;
    public final long imageKey;

    public PrinterKey(String imagePath, long imageKey) {
        this.imagePath = imagePath;
        this.imageKey = imageKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterKey)) {
            return false;
        }
        PrinterKey other = (PrinterKey) obj;
        return Objects.equals(this.imagePath, other.imagePath) && this.imageKey == other.imageKey;
    }

    public final int hashCode() {
        return Objects.hashCode(this.imagePath) * 31 + Long.hashCode(this.imageKey);
    }

    public final String toString() {
        return "PrinterHeroImage(imagePath=" + this.imagePath + ", updatedAt=" + this.imageKey + ")";
    }
}
