/*
 * Pairs an ImageBitmap with a revision number. Equality, hashing and toString use both fields, so
 * the same bitmap at a new revision is a different value.
 */
package app.core;

import androidx.compose.ui.graphics.ImageBitmap;

public final class LoadedPrinterHeroImage {
    public final ImageBitmap bitmap;

    public final long revision;

    /**
     * bitmap must not be null, because equals and hashCode call methods on it without a check.
     */
    public LoadedPrinterHeroImage(ImageBitmap bitmap, long revision) {
        this.bitmap = bitmap;
        this.revision = revision;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadedPrinterHeroImage) && this.bitmap.equals(((LoadedPrinterHeroImage) obj).bitmap) && this.revision == ((LoadedPrinterHeroImage) obj).revision;
    }

    public final int hashCode() {
        // The bitmap hash times 31 plus the revision hash, both fields in one int.
        return Long.hashCode(this.revision) + (this.bitmap.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LoadedPrinterHeroImage(bitmap=");
        builder.append(this.bitmap);
        builder.append(", revision=");
        return Checks.finishWithLong(this.revision, ")", builder);
    }
}
