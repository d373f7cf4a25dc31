/*
 * Interface over media3 exoplayer types for playback: position, duration and buffered-position
 * reads, seeking with SeekParameters, track selection, preparation, speed and start-position
 * setters, and listener registration.
 */
package app.core;

import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public interface PlaybackControl {
    boolean isEnabled();

    long setPosition(long position, SeekParameters seekSettings);

    boolean isSupported(LoadingInfo loadCondition);

    long getDuration();

    long getPosition();

    /**
     * Takes the selections with three companion arrays and a position, and returns a long.
     */
    long selectTracks(ExoTrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long position);

    TrackGroupArray getTrackInfo();

    long getBufferedPosition();

    void prepare();

    long adjustTime(long time);

    void setSpeed(long value);

    void setStartPosition(long position);

    void registerCallback(ItemListener itemListener, long position);
}
