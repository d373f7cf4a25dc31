/*
 * Builds a Matroska seek table for one track from its cue points. Each cue's chunk spans from its
 * cluster offset to the next cue's offset, and the last kept chunk runs to the end of the segment.
 * Cues at or past the total duration are dropped. Seeking is available only when the track has a
 * non-empty cue list. Without one, every seek resolves to the stream start.
 */
package app.core;

import androidx.media3.extractor.ChunkIndex;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CueSeekMap implements SeekMap {
   public final SparseArray cuesByTrack;
   public final long durationUs;
   public final int trackId;
   public final ChunkIndex seekMap;

   /**
    * `cuesByTrack` is keyed by track id and each entry is a list of CuePoint. `segmentStart +
    * segmentSize` marks the byte end of the last chunk.
    */
   public CueSeekMap(SparseArray cuesByTrack, long durationUs, int trackId, long segmentStart, long segmentSize) {
      this.cuesByTrack = cuesByTrack;
      this.durationUs = durationUs;
      this.trackId = trackId;
      List cues = (List)cuesByTrack.get(trackId);
      ChunkIndex table;
      if (cues != null && !cues.isEmpty()) {
         int size = cues.size();
         int[] sizes = new int[size];
         long[] offsets = new long[size];
         long[] durationsUs = new long[size];
         long[] timesUs = new long[size];

         for(int index = 0; index < size; ++index) {
            CuePoint cue = (CuePoint)cues.get(index);
            timesUs[index] = cue.timeUs;
            offsets[index] = cue.clusterPosition;
         }

         int last = size - 1;

         // Each chunk except the last takes its size and duration from the gap to the next cue.
         // For example, offsets 100, 500, 900 give sizes 400 and 400.
         for(int index = 0; index < last; ++index) {
            int next = index + 1;
            sizes[index] = (int)(offsets[next] - offsets[index]);
            durationsUs[index] = timesUs[next] - timesUs[index];
         }

         // Find the last cue that starts before the total duration.
         int lastKept;
         // Stops at index 0, so at least one cue is always kept. Example: times 0, 1 s and 2 s
         // with a duration of 1.5 s stop at index 1.
         for(lastKept = last; lastKept > 0 && timesUs[lastKept] >= durationUs; --lastKept) {
         }

         // Continuing that example with segmentStart 0 and size 1200, chunk 1 gets 1200 − 500 =
         // 700 bytes and 0.5 s.
         sizes[lastKept] = (int)(segmentStart + segmentSize - offsets[lastKept]);
         durationsUs[lastKept] = durationUs - timesUs[lastKept];
         // Truncates all four arrays to the same length so that the ChunkIndex entries stay
         // aligned.
         if (lastKept < last) {
            ProfileInstallerUtils.logWarning("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
            int count = lastKept + 1;
            sizes = Arrays.copyOf(sizes, count);
            offsets = Arrays.copyOf(offsets, count);
            durationsUs = Arrays.copyOf(durationsUs, count);
            timesUs = Arrays.copyOf(timesUs, count);
         }

         table = new ChunkIndex(sizes, offsets, durationsUs, timesUs);
      } else {
         table = null;
      }

      this.seekMap = table;
   }

   /**
    * Uses the same non-empty check that decided whether `seekMap` was built.
    */
   @Override
   public final boolean isSeekable() {
      return hasCuePoints();
   }

   public final boolean hasCuePoints() {
      List cues = (List)this.cuesByTrack.get(this.trackId);
      return cues != null && !cues.isEmpty();
   }

   /**
    * When there is no table, SeekPoint.START is returned for both the before and after positions.
    */
   @Override
   public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
      ChunkIndex table = this.seekMap;
      if (table != null) {
         return table.getSeekPoints(timeUs);
      }

      SeekPoint start = SeekPoint.START;
      return new SeekMap.SeekPoints(start, start);
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }
}
