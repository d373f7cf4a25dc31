// Player listener of the RTSP camera view: turns a player error into the stream failure the screen shows.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import kotlin.jvm.internal.Ref;

/**
 * Listens to the camera player while active holds true (PlayerDisposable clears it when the view
 * leaves), and puts the failure of a player error into failureState.
 */
public final class ReleaseListener implements Player.Listener {
    public final Ref.BooleanRef active;
    public final MutableState failureState;

    public ReleaseListener(Ref.BooleanRef active, MutableState failureState) {
        this.active = active;
        this.failureState = failureState;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (!this.active.element) {
            return;
        }
        int errorCode = error.errorCode;
        FailureType type;
        // Connection errors are network failures, a bad HTTP status an HTTP failure, and
        // parsing or decoding errors mean the stream is not one the player can show.
        if (errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
                || errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
            type = FailureType.NETWORK;
        } else if (errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
            type = FailureType.HTTP;
        } else if (errorCode >= 3000 && errorCode < 5000) {
            type = FailureType.UNSUPPORTED_STREAM;
        } else {
            type = FailureType.UNKNOWN;
        }
        this.failureState.setValue(new FailureReport(type, null, errorCode, 2));
    }
}
