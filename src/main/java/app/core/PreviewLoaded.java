// The preview state once the thumbnail has been loaded: the decoded image to draw.
package app.core;

import androidx.compose.ui.graphics.ImageBitmap;

public final class PreviewLoaded implements PreviewState {
    public final ImageBitmap image;

    public PreviewLoaded(ImageBitmap image) {
        this.image = image;
    }
}
