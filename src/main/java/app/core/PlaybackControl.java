package app.core;

/**
 * Positions, durations and times are passed and returned as long values, with units left to
 * implementations.
 */
public interface PlaybackControl {
    boolean isEnabled();

    long setPosition(long position, SeekSettings seekSettings);

    boolean isSupported(LoadCondition loadCondition);

    long getDuration();

    long getPosition();

    long selectTracks(TrackGroupSubset[] selections, boolean[] retainFlags, StreamSource[] streams, boolean[] resetFlags, long position);

    TrackInfo getTrackInfo();

    long getBufferedPosition();

    void prepare();

    long adjustTime(long time);

    void setSpeed(long value);

    void setStartPosition(long position);

    void registerCallback(ItemListener itemListener, long position);
}
