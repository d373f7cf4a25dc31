/*
 * A seek map built from parallel arrays of times and byte positions. When the first position is
 * above 0, a (0, 0) point is put in front, so there is always an entry at the start. getSeekPoints
 * looks up an index by time. It returns that entry alone on an exact time match or at the last
 * index, and otherwise pairs it with the next entry.
 */
package app.core;

import androidx.media3.extractor.SeekMap;

import androidx.media3.extractor.SeekPoint;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.LongArray;

public final class VbrSeekMap implements SeekMap {
    public final LongArray timesUs;
    public final LongArray positions;
    /**
     * Set only by the constructor here and returned unchanged by getDurationUs.
     */
    public long durationUs;

    public VbrSeekMap(long durationUs, long[] timesUs, long[] positions) {
        // Mismatched array lengths throw IllegalArgumentException before anything is stored.
        Assertions.checkArgument(timesUs.length == positions.length);
        int length = positions.length;
        if (length > 0 && positions[0] > 0) {
            this.timesUs = new LongArray(length + 1);
            this.positions = new LongArray(length + 1);
            this.timesUs.add(0L);
            this.positions.add(0L);
        } else {
            this.timesUs = new LongArray(length);
            this.positions = new LongArray(length);
        }
        this.timesUs.addAll(timesUs);
        this.positions.addAll(positions);
        this.durationUs = durationUs;
    }

    @Override // app.core.SeekMap
    public final boolean isSeekable() {
        // The map is seekable as soon as one point exists, including an added (0, 0) point.
        return this.positions.size() > 0;
    }

    @Override // app.core.SeekMap
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        LongArray searched = this.timesUs;
        // With no points, every seek maps to SeekPoint.START for both the first and second point.
        if (searched.size() == 0) {
            return new SeekMap.SeekPoints(SeekPoint.START, SeekPoint.START);
        }
        int index = ChannelCount.findIndex(searched, j);
        long j2 = this.timesUs.get(index);
        LongArray other = this.positions;
        SeekPoint seekPoint = new SeekPoint(j2, other.get(index));
        // Take times 0, 1000000 and 2000000. A lookup of 1500000 whose index comes back as 1 pairs
        // the points at 1000000 and 2000000. A lookup that lands on index 2, the last one, returns
        // that point twice.
        if (j2 == j || index == this.positions.size() - 1) {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
        int i = index + 1;
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(this.timesUs.get(i), other.get(i)));
    }

    @Override // app.core.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }
}
