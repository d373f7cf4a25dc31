/*
 * Pairs a subtitle cue, built from styled text, alignment, offset and position values, with a line
 * index. When hasColor is false, the colour is replaced by a fixed default and the cue's
 * colour-set flag is false. The remaining cue slots get fixed values of null, 0, Integer.MIN_VALUE
 * or -Float.MAX_VALUE.
 */
package app.core;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLine {
    public static final PriorityComparator DEFAULT_CONFIG = new PriorityComparator(4);
    public final SubtitleCue layout;
    public final int lineIndex;

    public TextLine(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float offset,
            int offsetType, float position, int anchor, boolean hasColor, int color, int lineIndex) {
        boolean colorSet;
        if (hasColor) {
            colorSet = true;
        } else {
            colorSet = false;
            color = -16777216;
        }
        this.layout = new SubtitleCue(spannableStringBuilder, alignment, null, null, offset, 0, offsetType, position,
                anchor, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, colorSet, color,
                Integer.MIN_VALUE, 0.0F, 0);
        this.lineIndex = lineIndex;
    }
}
