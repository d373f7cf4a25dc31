/*
 * Value key for one composition stack frame, made of a group key and an optional offset. The
 * sourceInfo constructor argument is not stored, so equals, hashCode and toString all act as if it
 * were null.
 */
package app.core;

public final class StackTraceFrameKey {
   public final int groupKey;
   public final Integer groupOffset;

   public StackTraceFrameKey(int groupKey, PackedPair sourceInfo, Integer groupOffset) {
      this.groupKey = groupKey;
      this.groupOffset = groupOffset;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StackTraceFrameKey)) {
         return false;
      } else {
         StackTraceFrameKey frame = (StackTraceFrameKey)other;
         if(this.groupKey != ((StackTraceFrameKey)other).groupKey) {
            return false;
         } else if(!q00.n(null, null)) {
            return false;
         } else {
            return q00.n(this.groupOffset, frame.groupOffset);
         }
      }
   }

   public final int hashCode() {
      int offsetHash = 0;
      // The middle term always adds 0. Example: groupKey 5 with a null offset gives 5 × 31 × 31 =
      // 4805, and an offset of 2 gives 4807.
      int base = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
      if(this.groupOffset != null) {
         offsetHash = this.groupOffset.hashCode();
      }

      return base + offsetHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ComposeStackTraceFrame(groupKey=");
      builder.append(this.groupKey);
      builder.append(", sourceInfo=");
      // sourceInfo always prints as null.
      builder.append((Object)null);
      builder.append(", groupOffset=");
      builder.append(this.groupOffset);
      builder.append(')');
      return builder.toString();
   }
}
