/*
 * Looks up Layout.Alignment constants by name when the class loads. Each of the two fields falls
 * back to ALIGN_NORMAL when no constant has the matching name.
 */
package app.core;

import android.text.Layout;

public abstract class TextAlignments {

    public static final Layout.Alignment leftAlignment;
    public static final Layout.Alignment rightAlignment;

    static {
        Layout.Alignment[] values = Layout.Alignment.values();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment alignmentLeft = alignment;
        Layout.Alignment alignmentRight = alignment;
        // The match is on name() strings, so only constants present in values() can be picked.
        for (int i = 0; i < values.length; i++) {
            Layout.Alignment candidate = values[i];
            if (Intrinsics.areEqual(candidate.name(), "ALIGN_LEFT")) {
                alignmentLeft = candidate;
            } else if (Intrinsics.areEqual(candidate.name(), "ALIGN_RIGHT")) {
                alignmentRight = candidate;
            }
        }
        leftAlignment = alignmentLeft;
        rightAlignment = alignmentRight;
    }
}
