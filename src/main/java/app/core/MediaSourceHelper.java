/*
 * Hands a MediaDataSource to a MediaMetadataRetriever through one static call, so callers can
 * supply their own data source.
 */
package app.core;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MediaSourceHelper {
    public static void setDataSource(final MediaMetadataRetriever mediaMetadataRetriever, final MediaDataSource mediaDataSource) {
        mediaMetadataRetriever.setDataSource(mediaDataSource);
    }
}
