// Dispose handle of the RTSP camera player's effect: stops listening and releases the player.
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Ref;

/** Created with kind 2 by the camera player's DisposableEffect, the only kind in the tree. */
public final class PlayerDisposable implements DisposableEffectResult {
    public final Ref.BooleanRef active;
    public final ExoPlayer player;
    public final Player.Listener listener;
    public final int kind;

    public PlayerDisposable(Ref.BooleanRef active, ExoPlayer player, Player.Listener listener, int kind) {
        this.active = active;
        this.player = player;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        // Errors that arrive while the player is released no longer reach the screen.
        this.active.element = false;
        this.player.removeListener(this.listener);
        this.player.release();
    }
}
