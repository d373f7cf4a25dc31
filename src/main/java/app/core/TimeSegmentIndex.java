/*
 * Maps playback time to byte positions for a stream split into equal steps of index.c bytes,
 * starting at firstSegmentStartByte. Step n starts at n * byteAlignment * 1000000 / index.b
 * microseconds, rounded down. A seek returns the clamped step at or before the target and, when
 * one exists, the step after it.
 */
package app.core;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;

import androidx.media3.extractor.SeekPoint;
import java.math.RoundingMode;
import androidx.media3.common.util.Util;

public final class TimeSegmentIndex implements SeekMap {
    public final long durationUs;
    public final cn0 index;
    public final int byteAlignment;
    public final long firstSegmentStartByte;
    public final long segmentCount;

    public TimeSegmentIndex(cn0 index, int byteAlignment, long firstSegmentStartByte, long endByte) {
        this.index = index;
        this.byteAlignment = byteAlignment;
        this.firstSegmentStartByte = firstSegmentStartByte;
        // Integer division drops a trailing partial step: firstSegmentStartByte 44, endByte 1044
        // and index.c 100 give 10 steps.
        this.segmentCount = (endByte - firstSegmentStartByte) / index.c;
        this.durationUs = segmentStartUs(this.segmentCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        cn0 format = this.index;
        // With index.b 1000 and byteAlignment 10, timeUs 25000 gives 25000000 / 10000000 = 2. Step
        // 2 starts at byte 244 and 20000 us, so a second point is added at step 3, byte 344, 30000
        // us.
        long segment = format.b * timeUs / (this.byteAlignment * 1000000L);
        long count = this.segmentCount;
        long clampedSegment = Util.constrainValue(segment, 0L, count - 1L);
        long segmentOffset = format.c * clampedSegment;
        long firstByte = this.firstSegmentStartByte;
        long segmentTimeUs = segmentStartUs(clampedSegment);
        SeekPoint point = new SeekPoint(segmentTimeUs, segmentOffset + firstByte);
        if (segmentTimeUs < timeUs && clampedSegment != count - 1L) {
            long nextSegment = clampedSegment + 1L;
            long nextPosition = format.c * nextSegment + firstByte;
            long nextTimeUs = segmentStartUs(nextSegment);
            SeekPoint nextPoint = new SeekPoint(nextTimeUs, nextPosition);
            return new SeekPoints(point, nextPoint);
        }
        return new SeekPoints(point, point);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final long segmentStartUs(long segment) {
        long scaled = segment * this.byteAlignment;
        long rate = this.index.b;
        String info = Util.DEVICE_DEBUG_INFO;
        return Util.scaleLargeValue(scaled, 1000000L, rate, RoundingMode.DOWN);
    }
}
