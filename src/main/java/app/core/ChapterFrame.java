/*
 * Immutable ID3 chapter frame tagged "CHAP", holding an element id, start and end times, start and
 * end offsets and nested sub-frames, with value-based equality over all of them.
 */
package app.core;

import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Arrays;
import java.util.Objects;

public final class ChapterFrame extends Id3Frame {

   public final String elementId;
   public final int startOffset;
   public final int endOffset;
   public final long startTime;
   public final long endTime;
   public final Id3Frame[] subFrames;


   public ChapterFrame(String elementId, int startOffset, int endOffset, long startTime, long endTime, Id3Frame[] subFrames) {
      super("CHAP");
      this.elementId = elementId;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.startTime = startTime;
      this.endTime = endTime;
      this.subFrames = subFrames;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ChapterFrame.class == other.getClass()) {
         ChapterFrame that = (ChapterFrame)other;
         if (this.startOffset == that.startOffset && this.endOffset == that.endOffset && this.startTime == that.startTime && this.endTime == that.endTime && Objects.equals(this.elementId, that.elementId) && Arrays.equals(this.subFrames, that.subFrames)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Long times are narrowed to their low 32 bits; sub-frames stay out of the hash, which still
      // agrees with equals because equal frames share every hashed field.
      int startTimeHash = (int)this.startTime;
      int end = this.endOffset;
      int start = this.startOffset;
      int endTimeHash = (int)this.endTime;
      String id = this.elementId;
      int idHash;
      if (id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      // Seed 527 is 17 * 31; e.g. offsets 0 and 10, times 0 and 5 and a null id give
      // (((527*31+10)*31+0)*31+5)*31+0, with int overflow wrapping silently.
      return ((((start + 527) * 31 + end) * 31 + startTimeHash) * 31 + endTimeHash) * 31 + idHash;
   }
}
