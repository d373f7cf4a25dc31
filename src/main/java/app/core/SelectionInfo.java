package app.core;

/**
 * Immutable snapshot of one selection. start may exceed end when the selection runs backwards;
 * anchorOffset and prevOffset are stored as given.
 */
public final class SelectionInfo {
   public final long id;
   public final int anchorOffset;
   public final int startOffset;
   public final int endOffset;
   public final int prevOffset;
   public final TextLayout2 textLayout;

   public SelectionInfo(long id, int anchorOffset, int startOffset, int endOffset, int prevOffset, TextLayout2 textLayout) {
      super();
      this.id = id;
      this.anchorOffset = anchorOffset;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.prevOffset = prevOffset;
      this.textLayout = textLayout;
   }

   /**
    * The handle carries both the layout position and the raw offset, tagged with this selection's
    * id.
    */
   public final SelectionHandle positionAt(int offset) {
      return new SelectionHandle(Formatter.resolveOffset(this.textLayout, offset), offset, this.id);
   }

   /**
    * start below end is NOT_CROSSED, start above end is CROSSED, and equal offsets are COLLAPSED.
    * For example, start 7 with end 3 is CROSSED.
    */
   public final SelectionCrossing crossedState() {
      int start = this.startOffset;
      int end = this.endOffset;
      if (start < end) {
         return SelectionCrossing.NOT_CROSSED;
      } else if (start > end) {
         return SelectionCrossing.CROSSED;
      } else {
         return SelectionCrossing.COLLAPSED;
      }
   }

   @Override
   public final String toString() {
      // Each offset is printed next to what Formatter.resolveOffset returns for it in the layout.
      StringBuilder builder = new StringBuilder();
      builder.append("SelectionInfo(id=");
      builder.append(this.id);
      builder.append(", range=(");
      builder.append(this.startOffset);
      builder.append('-');
      TextLayout2 layout = this.textLayout;
      int start = this.startOffset;
      builder.append(Formatter.resolveOffset(layout, start));
      builder.append(',');
      builder.append(this.endOffset);
      builder.append('-');
      builder.append(Formatter.resolveOffset(layout, this.endOffset));
      builder.append("), prevOffset=");
      return Checks.appendAndClose(builder, this.prevOffset, ')');
   }
}
