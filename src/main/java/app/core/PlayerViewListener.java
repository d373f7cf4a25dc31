/*
 * Receives player, video, cue and click callbacks and turns each one into calls on the wrapped
 * PlayerView, reading that view's fields directly. The only state it keeps is the uid of the last
 * period seen with tracks, plus a reusable Period. onTimelineChanged uses both to decide whether
 * to keep that uid or clear it before refreshing the view.
 */
package app.core;

import androidx.media3.common.Timeline.Period;

import androidx.media3.common.text.CueGroup;
import androidx.media3.common.VideoSize;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

/** Forwards player, video, text output and click events to a {@link PlayerView}. */
public final class PlayerViewListener implements PlayerListener, View.OnClickListener, VideoListener, TextOutputListener {
   public final PlayerView playerView;
   /**
    * Kept only while the timeline is non-empty and the uid still maps to the current media item;
    * otherwise it is cleared.
    */
   public Object lastPeriodUid;
   /**
    * Reused by every getPeriod call in onTimelineChanged.
    */
   public final Period period;

   public PlayerViewListener(PlayerView view) {
      playerView = view;
      period = new Period();
   }

   @Override
public final void onVideoSizeChanged(VideoSize newSize) {
      // Unknown sizes are ignored. Otherwise the view is updated only when a player is attached
      // and its playback state is not 1.
      if (!newSize.equals(VideoSize.UNKNOWN)) {
         PlayerView view = playerView;
         Player player = view.y;
         if (player != null && ((ExoPlayerImpl)player).getPlaybackState() != 1) {
            view.k();
         }
      }
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
      // Acts only on API level 34, and only when the view's j field is a SurfaceView and flag al
      // is set. The copy work is posted to the view's handler rather than run inside this
      // callback.
      int version = Build.VERSION.SDK_INT;
      if (version == 34) {
         PlayerView view = playerView;
         View surface = view.j;
         if (surface instanceof SurfaceView && view.al) {
            SurfaceView surfaceView = (SurfaceView)surface;
            PixelCopyHelper pixelCopyHelper = view.l;
            // getClass() throws NullPointerException here if the helper is null, before anything
            // is posted.
            pixelCopyHelper.getClass();
            Handler handler = view.u;
            DeferredTask callback = new DeferredTask(13, view);
            handler.post(new io.sentry.android.replay.screenshot.d(pixelCopyHelper, surfaceView, callback, 8));
         }
      }
   }

   @Override
   public final void onTimelineChanged(PlayerEvents events) {
      PlayerView view = playerView;
      Player player = view.y;
      // Same idiom: this fails at once when no player is attached.
      player.getClass();
      AbstractPlayer basePlayer = (AbstractPlayer)player;
      Timeline timeline;
      // When command 17 is unavailable, the timeline is treated as empty, which clears the stored
      // uid.
      if (basePlayer.isCommandAvailable(17)) {
         timeline = ((ExoPlayerImpl)player).getCurrentTimeline();
      } else {
         timeline = Timeline.EMPTY;
      }
      if (timeline.isEmpty()) {
         lastPeriodUid = null;
      } else {
         boolean tracksAvailable = basePlayer.isCommandAvailable(30);
         Period period = this.period;
         // When command 30 is available and the track group list is non-empty, the uid of the
         // current period is recorded, fetched from getPeriod with true.
         if (tracksAvailable && !((ExoPlayerImpl)player).getCurrentTracks().groups.isEmpty()) {
            lastPeriodUid = timeline.getPeriod(((ExoPlayerImpl)player).getCurrentPeriodIndex(), period, true).uid;
         } else {
            // Without tracks, the old uid survives only while it still resolves in the timeline
            // and its window index equals the current media item index. In that case the method
            // returns before view.o(false).
            Object uid = lastPeriodUid;
            if (uid != null) {
               int periodIndex = timeline.getIndexOfPeriod(uid);
               if (periodIndex != -1) {
                  int windowIndex = timeline.getPeriod(periodIndex, period, false).windowIndex;
                  if (((ExoPlayerImpl)player).getCurrentMediaItemIndex() == windowIndex) {
                     return;
                  }
               }
               // Reached when the uid no longer resolves or belongs to another window; control
               // then falls through to view.o(false).
               lastPeriodUid = null;
            }
         }
      }

      view.o(false);
   }

   @Override
public final void onRenderedFirstFrame() {
      PlayerView view = playerView;
      View shutter = view.i;
      if (shutter != null) {
         // 4 is View.INVISIBLE, so the shutter keeps its layout space. Nothing happens when the
         // view has no shutter.
         shutter.setVisibility(4);
         if (view.b()) {
            ImageView artwork = view.m;
            if (artwork != null) {
               artwork.setVisibility(4);
               return;
            }
         } else {
            view.d();
         }
      }
   }

   @Override
public final void onCues(CueGroup cueGroup) {
      SubtitleView subtitleView = playerView.o;
      if (subtitleView != null) {
         // Cues pass straight through; a view without a subtitle view drops them.
         subtitleView.setCues(cueGroup.cues);
      }
   }

   @Override
public final void onClick(View clicked) {
      int am = PlayerView.am;
      playerView.j();
   }

   @Override
   public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
      int am = PlayerView.am;
      PlayerView view = playerView;
      view.l();
      // When both view.e() and view.aj hold, the controller is asked to show and f(false) is
      // skipped; otherwise f(false) runs.
      if (view.e() && view.aj) {
         ControllerHost controller = view.r;
         if (controller != null) {
            controller.requestShow();
         }
         return;
      }

      view.f(false);
   }

   @Override
   public final void onPositionDiscontinuity(
      int reason,
      PositionInfo oldPosition,
      PositionInfo newPosition
   ) {
      int am = PlayerView.am;
      PlayerView view = playerView;
      // Unlike the two state callbacks, this one has no f(false) fallback.
      if (view.e() && view.aj) {
         ControllerHost controller = view.r;
         if (controller != null) {
            controller.requestShow();
         }
      }
   }

   @Override
public final void onPlaybackStateChanged(int playbackState) {
      int am = PlayerView.am;
      PlayerView view = playerView;
      // Calls l() and n() before making the same show-or-f(false) choice as
      // onPlayWhenReadyChanged.
      view.l();
      view.n();
      if (view.e() && view.aj) {
         ControllerHost controller = view.r;
         if (controller != null) {
            controller.requestShow();
         }
         return;
      }

      view.f(false);
   }
}
