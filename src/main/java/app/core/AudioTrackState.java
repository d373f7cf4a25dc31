package app.core;

public final class AudioTrackState {
    public final TrackInfo info;
    public final Track track;
    public final Slice slice;
    public final TrueHdSampleBuffer trueHdBuffer;
    public int sampleIndex;
    public SampleReader reader;

    public AudioTrackState(TrackInfo trackInfo, Track track, Slice slice) {
        this.info = trackInfo;
        this.track = track;
        this.slice = slice;
        // The TrueHD buffer exists only for "audio/true-hd" tracks; for any other format it is
        // null.
        this.trueHdBuffer = "audio/true-hd".equals(trackInfo.format.sampleMimeType) ? new TrueHdSampleBuffer() : null;
    }
}
