// Stand-in for media3-exoplayer-rtsp's RtspMediaSource (that module is not served here): only the Factory members the app calls.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;

import javax.net.SocketFactory;

/**
 * A media source that stands where the RTSP module's source would be. It has no RTSP client: while
 * the player prepares it, it reports that the RTSP module is missing, so the player goes to its
 * error state with that message.
 */
public final class RtspMediaSource extends BaseMediaSource {
    private final MediaItem mediaItem;

    private RtspMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        throw new IOException("RTSP playback needs media3-exoplayer-rtsp, which is not available in this build");
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    @Override
    protected void releaseSourceInternal() {
    }

    /** The factory's settings, under the field names the decompiled callers read and write. */
    public static final class Factory {
        /** The socket factory the RTSP connection is opened with. */
        public SocketFactory a = SocketFactory.getDefault();
        /** Whether RTP runs interleaved over the RTSP TCP connection. */
        public boolean b;

        /** Returns a source for the item, which must have a URI. */
        public RtspMediaSource createMediaSource(MediaItem mediaItem) {
            if (mediaItem.localConfiguration == null) {
                throw new NullPointerException();
            }
            return new RtspMediaSource(mediaItem);
        }
    }
}
