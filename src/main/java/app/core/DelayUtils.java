// Merged helpers under one name (xj in the Java files): Modifier.border (see Borders), kotlinx.coroutines' delay and the card kind's sensor role; the app's naming and formatting helpers merged into this name belong to other parts.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class DelayUtils {
    private DelayUtils() {
    }

    /** Modifier.border(width dp, color, shape). */
    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return Borders.border(modifier, width, color, shape);
    }

    public static Modifier withBorder(Modifier modifier, float width, long color, Shape shape) {
        return Borders.border(modifier, width, color, shape);
    }

    public static Modifier p(Modifier modifier, float width, long color, Shape shape) {
        return Borders.border(modifier, width, color, shape);
    }

    /** Kotlin's use-block close (PrintDeckUtils.closeWithSuppressed). */
    public static void closeWithSuppressed(java.io.Closeable closeable, Throwable cause) {
        PrintDeckUtils.closeWithSuppressed(closeable, cause);
    }

    private static ImageVector lockIcon;

    /** The locked control layout's lock icon. A placeholder icon under its name. */
    public static ImageVector getLockIcon() {
        if (lockIcon == null) {
            lockIcon = AgentChecksSupport.placeholderIcon("Filled.Lock");
        }
        return lockIcon;
    }

    /** The key under which a sensor's label is kept: its kind and index, such as "nozzle:1". */
    public static String formatSensorKey(PrinterInfo kind, int index) {
        return kind.name().toLowerCase(java.util.Locale.ROOT) + ":" + index;
    }

    /** The sensor kind whose per-index labels (ControlCardPreferences.nozzleLabels) a card of this kind keeps; null for the other kinds. */
    public static PrinterInfo v(CardKind kind) {
        switch (kind) {
            case NOZZLE:
                return PrinterInfo.NOZZLE;
            case BED:
                return PrinterInfo.BED;
            case CHAMBER:
                return PrinterInfo.CHAMBER;
            default:
                return null;
        }
    }
}
