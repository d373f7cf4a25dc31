package app.core;

public final class LayoutTextIterator extends io.sentry.a2 {
    public static LayoutTextIterator cachedInstance;
    public static final TextDirection rtlDirection = TextDirection.Rtl;
    public static final TextDirection ltrDirection = TextDirection.Ltr;
    public LayoutResult layoutResult;
    public NodeTraverser node;

    /**
     * Returns null for empty text, for a position at or past the end, or when the bounds throw
     * IllegalStateException; otherwise the range spans one node height downward from position.
     */
    @Override
    public final int[] b(int position) {
        if (d().length() <= 0) {
            return null;
        }
        if (position >= d().length()) {
            return null;
        }
        int nodeHeight;
        try {
            NodeTraverser node = this.node;
            if (node == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            Rect3 bounds = node.getLookaheadBounds();
            nodeHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException e) {
            return null;
        }
        if (position <= 0) {
            position = 0;
        }
        LayoutResult result = this.layoutResult;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int startLine = result.paragraphs.getLineForOffset(position);
        LayoutResult result1 = this.layoutResult;
        if (result1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        float y = result1.paragraphs.getLineTop(startLine) + nodeHeight;
        LayoutResult result2 = this.layoutResult;
        if (result2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        if (result2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        MultiParagraphLayout paragraphs = result2.paragraphs;
        int endLine;
        // If y reaches the last line's top, the range runs through the last line instead.
        if (y < paragraphs.getLineTop(paragraphs.lineCount - 1)) {
            LayoutResult result3 = this.layoutResult;
            if (result3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            endLine = result3.paragraphs.getLineForVerticalPosition(y);
        } else {
            LayoutResult result3 = this.layoutResult;
            if (result3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            endLine = result3.paragraphs.lineCount;
        }
        endLine--;
        return c(position, adjustBoundary(endLine, ltrDirection) + 1);
    }

    @Override
    public final int[] e(int position) {
        if (d().length() <= 0) {
            return null;
        }
        if (position <= 0) {
            return null;
        }
        int nodeHeight;
        try {
            NodeTraverser node = this.node;
            if (node == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            Rect3 bounds = node.getLookaheadBounds();
            nodeHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException e) {
            return null;
        }
        int length = d().length();
        if (length <= position) {
            position = length;
        }
        LayoutResult result = this.layoutResult;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int endLine = result.paragraphs.getLineForOffset(position);
        LayoutResult result1 = this.layoutResult;
        if (result1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        float y = result1.paragraphs.getLineTop(endLine) - nodeHeight;
        int startLine;
        if (y > 0.0F) {
            LayoutResult result2 = this.layoutResult;
            if (result2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            startLine = result2.paragraphs.getLineForVerticalPosition(y);
        } else {
            startLine = 0;
        }
        // When position is at the text end and startLine lies above endLine, the range starts one
        // line later.
        return c(adjustBoundary(position == d().length() && startLine < endLine ? startLine + 1 : startLine, LayoutTextIterator.rtlDirection), position);
    }

    /**
     * Returns the line start when the paragraph direction differs from direction, otherwise the
     * line's last offset (line end minus one); b adds one to turn that into an end bound.
     */
    public final int adjustBoundary(int line, TextDirection direction) {
        LayoutResult result = this.layoutResult;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineStart = result.getLineStart(line);
        LayoutResult result1 = this.layoutResult;
        if (result1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        if (direction != result1.getParagraphDirection(lineStart)) {
            LayoutResult result2 = this.layoutResult;
            if (result2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return result2.getLineStart(line);
        }
        LayoutResult result2 = this.layoutResult;
        if (result2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        return result2.paragraphs.getLineEnd(line, false) - 1;
    }

    public LayoutTextIterator(int viewId) {
        super(viewId);
    }
}
