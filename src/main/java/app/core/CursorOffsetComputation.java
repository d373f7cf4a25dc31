/*
 * Lazily picks the selection anchor for a drag inside laid-out text. It takes the word around
 * offset and clamps the word's start and end to the line read from the shared state holder. It
 * then snaps the anchor to one end of that word, based on the cursor, the selection direction and
 * whether the selection has crossed.
 */
package app.core;

public final class CursorOffsetComputation implements ValueProvider {
    public final int cursor;
    public final SelectionLayout selection;
    public final SelectionInfo textLayoutResult;
    public final int offset;
    public final Object densityState;

    public CursorOffsetComputation(SelectionInfo selectionInfo, int offset, int cursor, SelectionLayout selection, ValueHolder2 valueHolder2) {
        this.textLayoutResult = selectionInfo;
        this.offset = offset;
        this.cursor = cursor;
        this.selection = selection;
        this.densityState = valueHolder2;
    }

    @Override
    public final Object invoke() {
        // The line is read each time invoke runs, so the result follows the holder's current value
        // rather than the value at construction.
        int line = ((Number) ((ValueHolder2) densityState).getValue()).intValue();
        SelectionLayout selection = this.selection;
        boolean isStart = selection.isStart();
        boolean crossed = selection.crossStatus() == CrossStatus.CROSSED;
        SelectionInfo info = this.textLayoutResult;
        TextLayoutData layout = info.layout;
        int offset = this.offset;
        long wordRange = layout.wordBoundary(offset);
        int emptyRange = TextRangeDefaults.EMPTY;
        // The word range packs start in the high 32 bits and end in the low 32. For example, (5L
        // << 32) | 9 gives start 5 and end 9.
        int start = (int) (wordRange >> 32);
        TextLayoutData lineLayout = info.layout;
        LineMetrics lines = lineLayout.lines;
        int startLine = lines.lineForOffset(start);
        int lineCount = lines.lineCount;
        // Clamp the word boundaries to the current line
        if (startLine != line) {
            // If the word starts on another line, start moves to that line's start. A line past
            // the last one is clamped to the last line.
            if (line >= lineCount) {
                start = lineLayout.lineStart(lineCount - 1);
            } else {
                start = lineLayout.lineStart(line);
            }
        }
        int end = (int) (wordRange & 0xffffffffL);
        if (lines.lineForOffset(end) != line) {
            if (line >= lineCount) {
                end = lines.lineEnd(lineCount - 1, false);
            } else {
                end = lines.lineEnd(line, false);
            }
        }
        int cursor = this.cursor;
        // When the cursor already sits on one edge of the word, the anchor jumps to the opposite
        // edge.
        if (start == cursor) {
            return info.anchorFor(end);
        }
        if (end == cursor) {
            return info.anchorFor(start);
        }
        // Otherwise the direction decides. Take start 5, end 9 and offset 7: if isStart XOR
        // crossed, 7 > 9 is false and the anchor goes to start; if not, 7 >= 5 is true and it goes
        // to end.
        return info.anchorFor((isStart ^ crossed ? offset > end : offset >= start) ? end : start);
    }
}
