// Alignment constants the Java files read as MotionTokens.* and Singletons.*: each is the androidx.compose.ui.Alignment.Companion value its name gives.
package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;

/**
 * Several names hold the same Alignment value under different spellings, so each alias is a
 * separate field and changing one does not change the others.
 */
public final class MotionTokens {
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    /**
     * Same CenterVertically value as centerVertically and rowAlignment; any of the three may be
     * read.
     */
    public static final Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    /**
     * start, alignmentStart, alignStart and columnAlignment all hold Start.
     */
    public static final Alignment.Horizontal alignmentStart = Alignment.Companion.getStart();
    public static final Alignment.Horizontal alignStart = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal horizontalCenter = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal end = Alignment.Companion.getEnd();
    public static final Alignment center = Alignment.Companion.getCenter();
    /**
     * Same Center value as center, boxAlignment and BOX_ALIGNMENT.
     */
    public static final Alignment alignmentCenter = Alignment.Companion.getCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment topEnd = Alignment.Companion.getTopEnd();
    public static final Alignment bottomEnd = Alignment.Companion.getBottomEnd();
    /** LoginSidePanel's rows (changed bits 48: an explicit CenterVertically), columns (the default Start) and icon badge. */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment boxAlignment = Alignment.Companion.getCenter();
    /**
     * Compose's neverEqualPolicy counts every write to a state as a change, so readers are
     * notified and recompose even when the new value equals the old one.
     */
    public static final SnapshotMutationPolicy<Object> neverEqualPolicy = SnapshotStateKt.neverEqualPolicy();

    /**
     * The class holds only static fields, and this private constructor keeps it from being
     * instantiated.
     */
    private MotionTokens() {
    }

    /** PrinterCardContent's row (changed bits 48: an explicit CenterVertically, as rowAlignment) and its centred box. */
    public static final Alignment.Vertical ROW_ALIGNMENT = Alignment.Companion.getCenterVertically();
    /**
     * A separate field from boxAlignment with the same Center value, so either can change without
     * affecting the other.
     */
    public static final Alignment BOX_ALIGNMENT = Alignment.Companion.getCenter();
}
