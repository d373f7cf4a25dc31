package app.core;

import com.google.common.collect.ImmutableList;

/**
 * media3's cue resolver (package-private CuesResolver): add cues with timing, read the cues at a time, discard
 * before a time, previous/next change times and clear; the longs are times in microseconds.
 */
public interface TileStore {
    void clear();

    ImmutableList tileAt(long coordinate);

    long sizeOf(long x);

    boolean insert(androidx.media3.extractor.text.CuesWithTiming doubleTemplate, long input);

    long indexOf(long position);

    void remove(long handle);
}
