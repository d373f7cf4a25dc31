/*
 * Handles clicks, popup dismissals and player state changes for a PlayerControlPanel. onClick
 * compares the clicked view with the panel's buttons in turn. Each button acts only if the player
 * reports its command available, seeking, toggling play or pause, repeat or shuffle, or opening a
 * settings popup. onDismiss restarts the hide timer when the panel hides its bars, and
 * onStateChanged maps event flags to the panel's update methods.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class PopupClickListener implements PlayerEventsListener, View.OnClickListener, PopupWindow.OnDismissListener {
    public final PlayerControlPanel owner;

    public PopupClickListener(PlayerControlPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PlayerControlPanel panel = this.owner;
        MediaPlayerApi player = panel.player;
        // With no player attached a click does nothing at all, not even resetting the hide timer;
        // otherwise the timer is reset before any button is matched.
        if (player != null) {
            ControlsVisibilityManager visibilityManager = panel.visibilityManager;
            visibilityManager.resetHideTimer();
            // Buttons are matched by identity with the clicked view, and the first match wins. A
            // matched button whose command is unavailable does nothing.
            if (panel.nextButton == view) {
                PlayerBase playerBase = (PlayerBase) player;
                if (playerBase.isCommandAvailable(9)) {
                    playerBase.seekToNext();
                    return;
                }
            } else if (panel.previousButton == view) {
                PlayerBase playerBase = (PlayerBase) player;
                if (playerBase.isCommandAvailable(7)) {
                    playerBase.seekToPrevious();
                    return;
                }
            } else if (panel.fastForwardButton == view) {
                // Fast forward is ignored while the playback state is 4, even when its command is
                // available.
                if (((PlayerImpl) player).getPlaybackState() != 4) {
                    PlayerBase playerBase = (PlayerBase) player;
                    if (playerBase.isCommandAvailable(12)) {
                        PlayerImpl impl = (PlayerImpl) playerBase;
                        impl.verifyApplicationThread();
                        // Forward seeks by seekForwardIncrementMs; rewind below passes the negated
                        // seekBackIncrementMs, so both directions share seekByOffset with a signed
                        // offset.
                        playerBase.seekByOffset(12, impl.seekForwardIncrementMs);
                        return;
                    }
                }
            } else if (panel.rewindButton == view) {
                PlayerBase playerBase = (PlayerBase) player;
                if (playerBase.isCommandAvailable(11)) {
                    PlayerImpl impl = (PlayerImpl) playerBase;
                    impl.verifyApplicationThread();
                    playerBase.seekByOffset(11, -impl.seekBackIncrementMs);
                    return;
                }
            } else if (panel.playPauseButton == view) {
                // The button switches between two actions. When shouldShowPlayButton holds,
                // handlePlayButton takes the click; otherwise the click pauses through
                // updatePlayWhenReady with false.
                if (ChannelCount.shouldShowPlayButton(player, panel.showPlayButtonIfSuppressed)) {
                    ChannelCount.handlePlayButton(player);
                    return;
                }
                PlayerBase playerBase = (PlayerBase) player;
                if (playerBase.isCommandAvailable(1)) {
                    PlayerImpl impl = (PlayerImpl) playerBase;
                    impl.verifyApplicationThread();
                    impl.updatePlayWhenReady(1, false);
                    return;
                }
            } else if (panel.repeatToggleButton == view) {
                if (((PlayerBase) player).isCommandAvailable(15)) {
                    PlayerImpl impl = (PlayerImpl) player;
                    impl.verifyApplicationThread();
                    int repeatMode = impl.repeatMode;
                    int enabledModes = panel.repeatToggleModes;
                    // Step to the next repeat mode the toggle allows; mode 0 is always allowed.
                    for (int offset = 1; offset <= 2; offset++) {
                        // Example: in mode 0 with repeatToggleModes 2, candidate 1 fails because
                        // bit 1 is clear and candidate 2 passes, giving 2. In mode 1 with no bits
                        // set, 2 fails and 0 wins. If no candidate passes, repeatMode keeps its
                        // current value.
                        int candidate = (repeatMode + offset) % 3;
                        if (candidate == 0 || (candidate != 1 ? candidate == 2 && (enabledModes & 2) != 0 : (enabledModes & 1) != 0)) {
                            repeatMode = candidate;
                            break;
                        }
                    }
                    impl.setRepeatMode(repeatMode);
                    return;
                }
            } else if (panel.shuffleButton == view) {
                if (((PlayerBase) player).isCommandAvailable(14)) {
                    PlayerImpl impl = (PlayerImpl) player;
                    impl.verifyApplicationThread();
                    boolean shuffle = !impl.shuffleModeEnabled;
                    impl.verifyApplicationThread();
                    // The shuffle flag is only changed and announced when it differs from the
                    // current value; the thread is verified again just before the comparison.
                    if (impl.shuffleModeEnabled != shuffle) {
                        impl.shuffleModeEnabled = shuffle;
                        MessageHandler messageHandler = impl.internalPlayer.handler;
                        messageHandler.getClass();
                        PendingMessage pendingMessage = MessageHandler.obtainPendingMessage();
                        // The new flag is sent to the internal player as message 12, carrying 1 or
                        // 0 as its first argument.
                        pendingMessage.message = messageHandler.handler.obtainMessage(12, shuffle ? 1 : 0, 0);
                        pendingMessage.send();
                        // Event 9 is queued to listeners, the available commands are recomputed,
                        // and only then is the queue flushed.
                        BooleanListenerEvent event = new BooleanListenerEvent(0, shuffle);
                        ListenerQueue listeners = impl.listeners;
                        listeners.queueEvent(9, event);
                        impl.updateAvailableCommands();
                        listeners.flushEvents();
                        return;
                    }
                }
            } else {
                View settingsButton = panel.settingsButton;
                if (settingsButton == view) {
                    // Each settings-type button cancels the hide timer before opening its popup,
                    // anchored on that button with its own adapter; onDismiss restarts the timer
                    // later.
                    visibilityManager.cancelHideTimer();
                    panel.displaySettingsWindow(panel.settingsAdapter, settingsButton);
                    return;
                }
                View playbackSpeedButton = panel.playbackSpeedButton;
                if (playbackSpeedButton == view) {
                    visibilityManager.cancelHideTimer();
                    panel.displaySettingsWindow(panel.playbackSpeedAdapter, playbackSpeedButton);
                    return;
                }
                View audioTrackButton = panel.audioTrackButton;
                if (audioTrackButton == view) {
                    visibilityManager.cancelHideTimer();
                    panel.displaySettingsWindow(panel.audioTrackAdapter, audioTrackButton);
                    return;
                }
                ImageView subtitleButton = panel.subtitleButton;
                if (subtitleButton == view) {
                    visibilityManager.cancelHideTimer();
                    panel.displaySettingsWindow(panel.textTrackAdapter, subtitleButton);
                }
            }
        }
    }

    @Override
    public final void onDismiss() {
        PlayerControlPanel panel = this.owner;
        // Dismissing a popup restarts the hide timer only when needToHideBars is set.
        if (panel.needToHideBars) {
            panel.visibilityManager.resetHideTimer();
        }
    }

    @Override
    public final void onStateChanged(FlagSet2 flagSet2) {
        // Flag 13 appears in every check, so an event carrying it refreshes all of these parts.
        // Other flags refresh only the parts listed with them; flag 2, for example, only updates
        // the track lists.
        if (flagSet2.containsAnyFlag(4, 5, 13)) {
            this.owner.updatePlayPauseButton();
        }
        if (flagSet2.containsAnyFlag(4, 5, 7, 13)) {
            this.owner.updateProgress();
        }
        if (flagSet2.containsAnyFlag(8, 13)) {
            this.owner.updateRepeatModeButton();
        }
        if (flagSet2.containsAnyFlag(9, 13)) {
            this.owner.updateShuffleButton();
        }
        if (flagSet2.containsAnyFlag(8, 9, 11, 0, 16, 17, 13)) {
            this.owner.updateNavigation();
        }
        if (flagSet2.containsAnyFlag(11, 0, 13)) {
            this.owner.updateTimeline();
        }
        if (flagSet2.containsAnyFlag(12, 13)) {
            this.owner.updatePlaybackSpeedList();
        }
        if (flagSet2.containsAnyFlag(2, 13)) {
            this.owner.updateTrackLists();
        }
    }
}
