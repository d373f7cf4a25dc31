/*
 * Records one selectable's id, its anchor, start, end and previous offsets, and its text layout.
 * From these it builds a Selection.AnchorInfo for any offset, with the direction taken from the
 * layout, and reports whether the range is crossed.
 */
package app.core;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionHelpersKt;
import androidx.compose.ui.text.TextLayoutResult;

// foundation's SelectableInfo (text selection) over the served types: the layout is a TextLayoutResult, a handle a
// Selection.AnchorInfo, the crossing a CrossStatus; an offset's direction is getTextDirectionForOffset (foundation-internal).

public final class SelectionInfo {
   public final long id;
   public final int anchorOffset;
   public final int startOffset;
   public final int endOffset;
   public final int prevOffset;
   /**
    * Used for every direction lookup, both in positionAt and in toString.
    */
   public final TextLayoutResult textLayout;

   public SelectionInfo(long id, int anchorOffset, int startOffset, int endOffset, int prevOffset, TextLayoutResult textLayout) {
      super();
      this.id = id;
      this.anchorOffset = anchorOffset;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.prevOffset = prevOffset;
      this.textLayout = textLayout;
   }

   /**
    * Builds an anchor at the given offset with the direction the layout reports there and this
    * selectable's id.
    */
   public final Selection.AnchorInfo positionAt(int offset) {
      return new Selection.AnchorInfo(SelectionHelpersKt.getTextDirectionForOffset(this.textLayout, offset), offset, this.id);
   }

   /**
    * Compares only start with end: start 2 and end 5 give NOT_CROSSED, 5 and 2 give CROSSED, and
    * equal offsets give COLLAPSED; the anchor and previous offsets play no part.
    */
   public final CrossStatus crossedState() {
      int start = this.startOffset;
      int end = this.endOffset;
      if (start < end) {
         return CrossStatus.NOT_CROSSED;
      } else if (start > end) {
         return CrossStatus.CROSSED;
      } else {
         return CrossStatus.COLLAPSED;
      }
   }

   @Override
   public final String toString() {
      // Each offset is printed next to what getTextDirectionForOffset returns for it in the layout.
      StringBuilder builder = new StringBuilder();
      builder.append("SelectionInfo(id=");
      builder.append(this.id);
      builder.append(", range=(");
      builder.append(this.startOffset);
      builder.append('-');
      TextLayoutResult layout = this.textLayout;
      int start = this.startOffset;
      builder.append(SelectionHelpersKt.getTextDirectionForOffset(layout, start));
      builder.append(',');
      builder.append(this.endOffset);
      builder.append('-');
      builder.append(SelectionHelpersKt.getTextDirectionForOffset(layout, this.endOffset));
      builder.append("), prevOffset=");
      // The builder, prevOffset and ')' go to Checks.appendAndClose, whose result is the returned
      // text.
      return Checks.appendAndClose(builder, this.prevOffset, ')');
   }
}
