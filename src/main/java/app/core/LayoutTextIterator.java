/*
 * Computes text ranges one node-height forward (b) or backward (e) from a character position,
 * using a TextLayoutResult and the on-screen height of a SemanticsNode. Both fields must be set
 * before either method runs, or Kotlin's uninitialized-property exception is thrown.
 * adjustBoundary turns the line found at the far edge into a character offset, choosing the line
 * start or the line's last character by paragraph direction. The start and end offsets are then
 * passed to the inherited c. The methods return null for empty text, for positions outside their
 * range, or when the node's bounds cannot be read.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class LayoutTextIterator extends io.sentry.a2 {
    public static LayoutTextIterator cachedInstance;
    public static final ResolvedTextDirection rtlDirection = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection ltrDirection = ResolvedTextDirection.Ltr;
    public TextLayoutResult layoutResult;
    public SemanticsNode node;

    @Override
    public final int[] b(int position) {
        // Returns null for empty text or for a position at or after the end. Negative positions
        // are clamped to 0 further down.
        if (d().length() <= 0) {
            return null;
        }
        if (position >= d().length()) {
            return null;
        }
        int nodeHeight;
        try {
            SemanticsNode node = this.node;
            if (node == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            // The page height is the node's root-bounds height, rounded. An IllegalStateException
            // from reading the bounds makes the method return null.
            Rect bounds = node.getBoundsInRoot();
            nodeHeight = Math.round(bounds.getBottom() - bounds.getTop());
        } catch (IllegalStateException e) {
            return null;
        }
        if (position <= 0) {
            position = 0;
        }
        TextLayoutResult result = this.layoutResult;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int startLine = result.getMultiParagraph().getLineForOffset(position);
        TextLayoutResult result1 = this.layoutResult;
        if (result1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        // The target y is one node height below the top of the position's line. Example: line top
        // 60 and node height 100 give y = 160.
        float y = result1.getMultiParagraph().getLineTop(startLine) + nodeHeight;
        TextLayoutResult result2 = this.layoutResult;
        if (result2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        if (result2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        MultiParagraph paragraphs = result2.getMultiParagraph();
        int endLine;
        if (y < paragraphs.getLineTop(paragraphs.getLineCount() - 1)) {
            TextLayoutResult result3 = this.layoutResult;
            if (result3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            endLine = result3.getMultiParagraph().getLineForVerticalPosition(y);
        } else {
            TextLayoutResult result3 = this.layoutResult;
            if (result3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            endLine = result3.getMultiParagraph().getLineCount();
        }
        endLine--;
        // For a left-to-right paragraph adjustBoundary returns the offset of endLine's last
        // character, and + 1 makes it an exclusive end. For a right-to-left paragraph it returns
        // the line start, plus one.
        return c(position, adjustBoundary(endLine, ltrDirection) + 1);
    }

    @Override
    public final int[] e(int position) {
        if (d().length() <= 0) {
            return null;
        }
        // Returns null for positions at or before the start of the text. Positions past the end
        // are clamped to the length.
        if (position <= 0) {
            return null;
        }
        int nodeHeight;
        try {
            SemanticsNode node = this.node;
            if (node == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            Rect bounds = node.getBoundsInRoot();
            nodeHeight = Math.round(bounds.getBottom() - bounds.getTop());
        } catch (IllegalStateException e) {
            return null;
        }
        int length = d().length();
        if (length <= position) {
            position = length;
        }
        TextLayoutResult result = this.layoutResult;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int endLine = result.getMultiParagraph().getLineForOffset(position);
        TextLayoutResult result1 = this.layoutResult;
        if (result1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        // y is one node height above the top of the position's line. A y of 0 or less means the
        // range reaches back to the first line.
        float y = result1.getMultiParagraph().getLineTop(endLine) - nodeHeight;
        int startLine;
        if (y > 0.0F) {
            TextLayoutResult result2 = this.layoutResult;
            if (result2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            startLine = result2.getMultiParagraph().getLineForVerticalPosition(y);
        } else {
            startLine = 0;
        }
        return c(adjustBoundary(position == d().length() && startLine < endLine ? startLine + 1 : startLine, LayoutTextIterator.rtlDirection), position);
    }

    /**
     * Returns the start offset of the line when the paragraph direction at that offset differs
     * from the given direction. Otherwise it returns the offset of the line's last character.
     */
    public final int adjustBoundary(int line, ResolvedTextDirection direction) {
        TextLayoutResult result = this.layoutResult;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineStart = result.getLineStart(line);
        TextLayoutResult result1 = this.layoutResult;
        if (result1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        if (direction != result1.getParagraphDirection(lineStart)) {
            TextLayoutResult result2 = this.layoutResult;
            if (result2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return result2.getLineStart(line);
        }
        TextLayoutResult result2 = this.layoutResult;
        if (result2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        // getLineEnd with visibleEnd false counts trailing whitespace, and - 1 turns that
        // exclusive end into the last character's offset.
        return result2.getMultiParagraph().getLineEnd(line, false) - 1;
    }

    public LayoutTextIterator(int viewId) {
        // The view id goes only to the superclass constructor.
        super(viewId);
    }
}
