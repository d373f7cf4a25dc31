// Told that audio is becoming noisy (the headphones were unplugged): media3's AudioBecomingNoisyManager.EventListener, which the library keeps package-private.
package app.core;

public interface PlaybackCallback {
    void onAudioBecomingNoisy();
}
