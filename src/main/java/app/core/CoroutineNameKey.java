// Alignment constants (androidx.compose.ui.Alignment.Companion) under the names the Java files read them by; s..w as in W61.
package app.core;

import androidx.compose.ui.Alignment;

/**
 * Every field is read from Alignment.Companion once, when the class initializes, and never
 * reassigned, so each alias holds the very object of the field it copies and two aliases of one
 * alignment compare equal with ==.
 */
public final class CoroutineNameKey {
    // Row cross-axis alignments (Alignment.Vertical).
    public static final Alignment.Vertical s = Alignment.Companion.getTop();
    /**
     * An alias names its source field, which must be declared above it: Java rejects a static
     * initializer that reads a later field by its simple name, so an alias can't be moved above
     * its source.
     */
    public static final Alignment.Vertical top = s;
    public static final Alignment.Vertical TOP = s;
    public static final Alignment.Vertical rowTop = s;
    public static final Alignment.Vertical topAlignment = s;
    /**
     * t is CenterVertically, and every name from here down to defaultAlignment refers to that same
     * instance.
     */
    public static final Alignment.Vertical t = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical centerVertically = t;
    public static final Alignment.Vertical CENTER_VERTICALLY = t;
    public static final Alignment.Vertical centerVertical = t;
    public static final Alignment.Vertical verticalCenter = t;
    public static final Alignment.Vertical verticalAlignment = t;
    public static final Alignment.Vertical statusAlignment = t;
    public static final Alignment.Vertical rowAlignment = t;
    public static final Alignment.Vertical rowCenter = t;
    public static final Alignment.Vertical defaultAlignment = t;

    // Column cross-axis alignments (Alignment.Horizontal); Start is Column's default.
    public static final Alignment.Horizontal v = Alignment.Companion.getStart();
    /**
     * Every name between v and w refers to v's Start instance.
     */
    public static final Alignment.Horizontal start = v;
    public static final Alignment.Horizontal START = v;
    public static final Alignment.Horizontal columnAlignment = v;
    public static final Alignment.Horizontal COLUMN_ALIGNMENT = v;
    public static final Alignment.Horizontal columnStart = v;
    public static final Alignment.Horizontal horizontalStart = v;
    public static final Alignment.Horizontal startAlignment = v;
    public static final Alignment.Horizontal START_ALIGNMENT = v;
    public static final Alignment.Horizontal verticalArrangement = v;
    /**
     * w is CenterHorizontally; centerHorizontally is its only alias.
     */
    public static final Alignment.Horizontal w = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal centerHorizontally = w;

    // Box content alignments (Alignment); TopStart is Box's default.
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    /**
     * The names from here down to key all hold the TopStart instance read into TOP_START.
     */
    public static final Alignment boxAlignment = TOP_START;
    public static final Alignment BOX_ALIGNMENT = TOP_START;
    public static final Alignment boxDefault = TOP_START;
    public static final Alignment boxTopStart = TOP_START;
    public static final Alignment TOP_START_ALIGNMENT = TOP_START;
    public static final Alignment key = TOP_START;
    /**
     * center, CENTER, boxCenter and thumbContentAlignment are all Center.
     */
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment CENTER = center;
    public static final Alignment boxCenter = center;
    public static final Alignment thumbContentAlignment = center;
    /**
     * trackAlignment and thumbAlignment share CenterStart, so a track and its thumb start at the
     * same edge and centre vertically.
     */
    public static final Alignment CENTER_START = Alignment.Companion.getCenterStart();
    public static final Alignment trackAlignment = CENTER_START;
    public static final Alignment thumbAlignment = CENTER_START;
    /**
     * BOTTOM_CENTER is the same BottomCenter object as bottomCenter.
     */
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();
    public static final Alignment BOTTOM_CENTER = bottomCenter;
}
