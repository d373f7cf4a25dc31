// Player listener of the stream player screen: mirrors the player's playing flag and error into the screen's states.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/** isPlaying follows the player; error turns true on a player error. */
public final class PlaybackStateListener implements Player.Listener {
    public final MutableState isPlaying;
    public final MutableState error;

    public PlaybackStateListener(MutableState isPlaying, MutableState error) {
        this.isPlaying = isPlaying;
        this.error = error;
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        this.isPlaying.setValue(Boolean.valueOf(playing));
    }

    @Override
    public void onPlayerError(PlaybackException playbackError) {
        this.error.setValue(Boolean.TRUE);
    }
}
