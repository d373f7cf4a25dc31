/*
 * Finds whole-line ranges in laid-out text around a character offset: b yields the line starting
 * at or after it, and e yields the line ending at it or the line before. Both read line edges from
 * the shared layoutResult through getLineEdge and pass a start and an exclusive end to c. Each
 * returns null when no such line exists, and layoutResult must be set before any of them runs.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class TextLineNavigator extends io.sentry.a2 {
    public static TextLineNavigator instance;
    public static final ResolvedTextDirection RTL = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection LTR = ResolvedTextDirection.Ltr;
    /**
     * If this is missing, every method here calls throwUninitialized with this field's name.
     */
    public TextLayoutResult layoutResult;

    @Override
    public final int[] b(int i) {
        if (d().length() <= 0) {
            return null;
        }
        if (i >= d().length()) {
            return null;
        }
        ResolvedTextDirection rtl = RTL;
        int line;
        if (i < 0) {
            TextLayoutResult layout = this.layoutResult;
            if (layout == null) {
                ProfileInstallerUtils.throwUninitialized("layoutResult");
                throw null;
            }
            line = layout.getLineForOffset(0);
        } else {
            TextLayoutResult layout2 = this.layoutResult;
            if (layout2 == null) {
                ProfileInstallerUtils.throwUninitialized("layoutResult");
                throw null;
            }
            line = layout2.getLineForOffset(i);
            // For left-to-right text the RTL edge is the line start, so an offset inside a line
            // moves on to the next line; with lines [0,6) and [6,11), i = 3 gives line index 1 and
            // i = 6 stays on line index 1.
            if (getLineEdge(line, rtl) != i) {
                line++;
            }
        }
        TextLayoutResult layout3 = this.layoutResult;
        if (layout3 == null) {
            ProfileInstallerUtils.throwUninitialized("layoutResult");
            throw null;
        }
        // Past the last line nothing follows; with the lines above, i = 10 moves to line index 2
        // of 2 lines and returns null.
        if (line >= layout3.getLineCount()) {
            return null;
        }
        return c(getLineEdge(line, rtl), getLineEdge(line, LTR) + 1);
    }

    @Override
    public final int[] e(int i) {
        if (d().length() <= 0) {
            return null;
        }
        if (i <= 0) {
            return null;
        }
        int length = d().length();
        ResolvedTextDirection ltr = LTR;
        ResolvedTextDirection rtl = RTL;
        // An offset beyond the text is treated as falling on the last line.
        if (i > length) {
            TextLayoutResult layout = this.layoutResult;
            if (layout != null) {
                i = layout.getLineForOffset(d().length());
            } else {
                ProfileInstallerUtils.throwUninitialized("layoutResult");
                throw null;
            }
        } else {
            TextLayoutResult layout2 = this.layoutResult;
            if (layout2 == null) {
                ProfileInstallerUtils.throwUninitialized("layoutResult");
                throw null;
            }
            int line = layout2.getLineForOffset(i);
            // For left-to-right text the LTR edge plus one is the line end, so only an offset
            // equal to that end keeps its line; with lines [0,6) and [6,11), i = 11 keeps line
            // index 1 and i = 8 steps back to line index 0.
            i = getLineEdge(line, ltr) + 1 != i ? line - 1 : line;
        }
        // An offset inside the first line, such as 3, steps back to -1 and yields null.
        if (i < 0) {
            return null;
        }
        return c(getLineEdge(i, rtl), getLineEdge(i, ltr) + 1);
    }

    // Line start when the paragraph direction differs from the given one, else the line's last offset.
    public final int getLineEdge(int i, ResolvedTextDirection direction) {
        TextLayoutResult layout = this.layoutResult;
        if (layout == null) {
            ProfileInstallerUtils.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = layout.getLineStart(i);
        TextLayoutResult layout2 = this.layoutResult;
        if (layout2 == null) {
            ProfileInstallerUtils.throwUninitialized("layoutResult");
            throw null;
        } else if (direction != layout2.getParagraphDirection(lineStart)) {
            TextLayoutResult layout3 = this.layoutResult;
            if (layout3 != null) {
                return layout3.getLineStart(i);
            }
            ProfileInstallerUtils.throwUninitialized("layoutResult");
            throw null;
        } else {
            TextLayoutResult layout4 = this.layoutResult;
            if (layout4 != null) {
                return layout4.getLineEnd(i, false) - 1;
            }
            ProfileInstallerUtils.throwUninitialized("layoutResult");
            throw null;
        }
    }

    public TextLineNavigator(int i) {
        super(i);
    }
}
