// StatefulLambda's case 2 on its own: the DisposableEffect of PlayerScreenKt.StreamCameraContent that feeds the camera's RTSP stream to the player.
package app.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import javax.net.SocketFactory;
import kotlin.jvm.internal.Ref;

/**
 * first is the ExoPlayer, second the PrinterWebcam, third the Credentials (or null) and fourth the
 * MutableState that receives the player's failure.
 */
public final class RtspStreamEffect implements BR {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public RtspStreamEffect(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object a(Object obj) {
        String arrayName = null;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        ProfileInstallerUtils.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        // The listener is attached before the media source is set and prepared, so it
        // observes the first events.
        Ref.BooleanRef agentRecord = new Ref.BooleanRef();
        agentRecord.element = true;
        ReleaseListener listener = new ReleaseListener(agentRecord, (MutableState) fourth);
        ExoPlayer exoPlayer = (ExoPlayer) first;
        ExoPlayer player = exoPlayer;
        player.addListener(listener);
        RtspMediaSource.Factory debugLogging = new RtspMediaSource.Factory();
        debugLogging.b = true;
        String webcamUrl = ((PrinterWebcam) second).streamUrl;
        SocketFactory secureRtspSocketFactory;
        // A URISyntaxException from the URL leaves unchanged and unwrapped, as it did from
        // StatefulLambda, although invoke declares none.
        try {
            secureRtspSocketFactory = new CameraSocketFactory(webcamUrl);
        } catch (Throwable th) {
            throw rethrow(th);
        }
        debugLogging.a = secureRtspSocketFactory;
        String streamUrl = ((PrinterWebcam) second).streamUrl;
        ProfileInstallerUtils.checkNotNullParameter(streamUrl, "url");
        Uri streamUri = Uri.parse(streamUrl);
        Credentials credentials = (Credentials) third;
        if (credentials != null) {
            arrayName = credentials.username;
        }
        // User info is added only for a non-empty username. For example, user "a b",
        // password "p" and authority "cam:554" become "a%20b:p@cam:554".
        if (arrayName != null && arrayName.length() != 0) {
            // Credentials are put in front of the host as user:password@
            Uri.Builder builder = streamUri.buildUpon();
            ProfileInstallerUtils.checkNotNull(credentials);
            streamUri = builder.encodedAuthority(Uri.encode(credentials.username) + ":" + Uri.encode(credentials.password) + "@"
                    + streamUri.getEncodedAuthority()).build();
            ProfileInstallerUtils.requireNonNullNamed(streamUri, "build(...)");
        } else {
            ProfileInstallerUtils.checkNotNull(streamUri);
        }
        MediaItem descriptor = MediaItem.fromUri(streamUri);
        // Because b was set to true above, the factory uses the TCP channel and its
        // scheme test is not reached.
        player.setMediaSource(debugLogging.createMediaSource(descriptor));
        player.prepare();
        player.setPlayWhenReady(true);
        player.play();
        // The returned handle gets the same record, player and listener that were set
        // up here.
        return new PlayerDisposable(agentRecord, exoPlayer, listener, 2);
    }

    /** Throws the given throwable unchanged, whether checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
