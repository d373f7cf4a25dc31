/*
 * Forwards AudioTrack stream callbacks to the owning AudioOutput's event queue: data requests and
 * tear-downs post event code 6, and the end of presentation posts event code 7, each with -1 as
 * the first post argument.
 */
package app.core;

import android.media.AudioTrack;

public final class AudioStreamEventHandler extends AudioTrack.StreamEventCallback {
    /**
     * Its target is cast to AudioOutput on every callback, so it must hold one.
     */
    public final StateHolder7 owner;

    public AudioStreamEventHandler(StateHolder7 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int sizeInFrames) {
        ((AudioOutput) this.owner.target).queue.post(-1, new Event(6));
    }

    @Override
    public final void onPresentationEnded(AudioTrack audioTrack) {
        ((AudioOutput) this.owner.target).queue.post(-1, new Event(7));
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        ((AudioOutput) this.owner.target).queue.post(-1, new Event(6));
    }
}
