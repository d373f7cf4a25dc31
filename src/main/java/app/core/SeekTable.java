/*
 * Seek map over two parallel arrays, offsets and timesUs, which must have equal length because one
 * index reads both. It always reports itself as seekable.
 */
package app.core;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
public final class SeekTable implements Clock {

   public final long durationUs;
   public final long limit;
   public final long[] offsets;
   public final int streamCount;
   public final long[] timesUs;

   public SeekTable(long[] offsets, long[] timesUs, long limit, long extraValue, long durationUs, int streamCount) {
      this.offsets = offsets;
      this.timesUs = timesUs;
      this.limit = limit;
      this.durationUs = durationUs;
      this.streamCount = streamCount;
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final long getStart() {
      return this.durationUs;
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final long offset(long value) {
      // Maps a time to an offset: the index that floorIndex finds in timesUs selects the matching
      // entry of offsets.
      int index = ChannelCount.floorIndex(this.timesUs, value, true);
      return this.offsets[index];
   }

   @Override
   public final SeekMap.SeekPoints getSeekPoints(long value) {
      long[] offsets = this.offsets;
      int index = ChannelCount.floorIndex(offsets, value, true);
      long first = offsets[index];
      long[] timesUs = this.timesUs;
      SeekPoint point = new SeekPoint(first, timesUs[index]);
      // pair with the following entry when the found one lies before the requested value
      if (first < value && index != offsets.length - 1) {
         int next = index + 1;
         SeekPoint nextPoint = new SeekPoint(offsets[next], timesUs[next]);
         return new SeekMap.SeekPoints(point, nextPoint);
      }

      return new SeekMap.SeekPoints(point, point);
   }

   @Override
   public final int getCount() {
      return this.streamCount;
   }

   public final long getLimit() {
      return this.limit;
   }
}
