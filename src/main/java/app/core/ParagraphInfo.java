/*
 * Immutable record of where one paragraph sits inside a multi-paragraph text: its character range,
 * line range and vertical span. Its helpers translate between paragraph-local and whole-text
 * coordinates, shifting rectangles by top and offsets by startIndex, and turn whole-text indices
 * into local ones. Equality and hashing cover all seven fields.
 */
package app.core;
import androidx.compose.ui.text.Paragraph;

public final class ParagraphInfo {
   public final Paragraph paragraph;
   public final int startIndex;
   public final int endIndex;
   public final int startLineIndex;
   public final int endLineIndex;
   public final float top;
   public final float bottom;

   public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
      this.paragraph = paragraph;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.startLineIndex = startLineIndex;
      this.endLineIndex = endLineIndex;
      this.top = top;
      this.bottom = bottom;
   }

   /**
    * Moves a paragraph-local rectangle into whole-text space by shifting it down by top, leaving x
    * unchanged.
    */
   public final Rect3 offsetByTop(Rect3 rect) {
      // Packs (0, top) as two float bit patterns into one long.
      return rect.translatePacked((long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L);
   }

   /**
    * Maps a paragraph-local packed range, with the start in the high 32 bits and the end in the
    * low 32 bits, to a whole-text range. Example: startIndex 10 and local range (2, 5) give (12,
    * 15). When keepEmpty is set, the empty-range sentinel is returned without the shift.
    */
   public final long convertOffset(long packedRange, boolean keepEmpty) {
      if (keepEmpty) {
         long emptyRange = TextRange.EMPTY_RANGE;
         if (TextRange.isSameRange(packedRange, emptyRange)) {
            return emptyRange;
         }
      }
      // Shifts both packed halves by this paragraph's start index.
      int start = (int)(packedRange >> 32) + this.startIndex;
      return PackedPair.pack(start, (int)(packedRange & 4294967295L) + this.startIndex);
   }

   /**
    * Inverse of offsetByTop: shifts a whole-text rectangle up by top into paragraph-local space.
    */
   public final Rect3 offsetByNegativeTop(Rect3 rect) {
      float offset = -this.top;
      return rect.translatePacked((long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(offset) & 4294967295L);
   }

   public final int coerceIndexInParagraph(int index) {
      // Subtracts startIndex from the coerced index, so startIndex maps to local 0; for example,
      // startIndex 10 and index 15 give 5.
      return MiscUtils.coerceInInt(index, this.startIndex, this.endIndex) - this.startIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      else {
         if (other instanceof ParagraphInfo) {
            ParagraphInfo info = (ParagraphInfo)other;
            // Floats are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
            if (this.paragraph.equals(info.paragraph) && this.startIndex == info.startIndex && this.endIndex == info.endIndex && this.startLineIndex == info.startLineIndex && this.endLineIndex == info.endLineIndex && Float.compare(this.top, info.top) == 0 && Float.compare(this.bottom, info.bottom) == 0) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Mixes every field that equals compares, so objects that are equal also get equal hashes.
      return Float.hashCode(this.bottom) + Checks.mixFloat(this.top, Checks.mixInt(this.endLineIndex, Checks.mixInt(this.startLineIndex, Checks.mixInt(this.endIndex, Checks.mixInt(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("ParagraphInfo(paragraph=")).append(this.paragraph).append(", startIndex=").append(this.startIndex).append(", endIndex=").append(this.endIndex).append(", startLineIndex=").append(this.startLineIndex).append(", endLineIndex=").append(this.endLineIndex).append(", top=").append(this.top).append(", bottom=");
      return Utils.appendFloatChar(builder, this.bottom, ')');
   }
}
