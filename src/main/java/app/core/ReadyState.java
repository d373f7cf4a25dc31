/*
 * Image-loading state holding a loaded ImageBitmap; two states are equal when their bitmaps are
 * equal.
 */
package app.core;

import androidx.compose.ui.graphics.ImageBitmap;

public final class ReadyState implements ImageState {
    public final ImageBitmap bitmap;

    public ReadyState(ImageBitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadyState)) {
            return false;
        } else {
            ReadyState state = (ReadyState) other;
            if (!Checks.safeEquals(this.bitmap, state.bitmap)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes from the bitmap alone, matching equals, which compares only the bitmap.
        return this.bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(bitmap=" + this.bitmap + ")";
    }
}
