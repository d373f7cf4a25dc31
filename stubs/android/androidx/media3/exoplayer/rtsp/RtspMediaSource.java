// Stand-in for media3-exoplayer-rtsp's RtspMediaSource (that module is not served here): only the Factory members the app calls.
package androidx.media3.exoplayer.rtsp;

import javax.net.SocketFactory;

public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    /** The factory's settings, under the field names the decompiled callers read and write. */
    public static final class Factory {
        /** The socket factory the RTSP connection is opened with. */
        public SocketFactory a = SocketFactory.getDefault();
        /** Whether RTP runs interleaved over the RTSP TCP connection. */
        public boolean b;
    }
}
