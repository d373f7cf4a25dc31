/*
 * Waits for the framework's audio-becoming-noisy broadcast and, when it arrives, posts a task
 * built from this receiver to the HandlerWrapper instead of doing the work inside onReceive.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.media3.common.util.HandlerWrapper;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final PlaybackCallback callback;
    public final HandlerWrapper dispatcher;
    public final io.sentry.M2 hub;

    public AudioNoisyReceiver(io.sentry.M2 hub, HandlerWrapper dispatcher, PlaybackCallback callback) {
        this.hub = hub;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every other action is ignored; this string is the platform action sent when audio output
        // is about to move to the speaker.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.dispatcher.post(new io.sentry.r1(24, this));
        }
    }
}
