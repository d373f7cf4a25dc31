package app.core;

import android.util.LruCache;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Memory cache of decoded gcode and history thumbnails by cache key, bounded by size in KiB (four
 * bytes a pixel), least recently used first out.
 */
public final class ThumbnailCache extends LruCache<String, ImageBitmap> {
    public static final ThumbnailCache INSTANCE = new ThumbnailCache(16384);

    public ThumbnailCache(int maxSizeKib) {
        super(maxSizeKib);
    }

    @Override
    protected int sizeOf(String key, ImageBitmap value) {
        long bytes = (long) value.getWidth() * value.getHeight() * 4L;
        return (int) Math.max(1L, Math.min(Integer.MAX_VALUE, bytes / 1024L));
    }
}
