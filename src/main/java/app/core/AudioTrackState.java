/*
 * Holds the per-track state for one MP4 audio track: the parsed track description, its sample
 * table, the TrackOutput that receives its samples, and a mutable sample index and reader.
 */
package app.core;

import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackSampleTable;

public final class AudioTrackState {
    public final Track info;
    public final TrackSampleTable track;
    public final TrackOutput slice;
    public final TrueHdSampleBuffer trueHdBuffer;
    public int sampleIndex;
    public SampleReader reader;

    public AudioTrackState(Track trackInfo, TrackSampleTable track, TrackOutput slice) {
        this.info = trackInfo;
        this.track = track;
        this.slice = slice;
        // A TrueHD sample buffer is created only when the format's sample MIME type is
        // audio/true-hd; every other track keeps null here.
        this.trueHdBuffer = "audio/true-hd".equals(trackInfo.format.sampleMimeType) ? new TrueHdSampleBuffer() : null;
    }
}
