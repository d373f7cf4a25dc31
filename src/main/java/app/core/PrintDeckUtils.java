// Static helpers merged under one name; closeWithSuppressed is Kotlin's use-block close (kotlin.io.CloseableKt.closeFinally).
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.io.Closeable;

public final class PrintDeckUtils {
    private PrintDeckUtils() {
    }

    /** The preset (empty) stack trace that StaticStackCancellationException variant 1 installs. */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /** Closes the resource; a close failure is added to cause as suppressed (cause null: rethrown). */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** modifier.border(width dp, packed colour, shape). */
    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return Borders.border(modifier, width, color, shape);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector footerIcon;

    /** The login panel footer's icon. A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector footerIcon() {
        if (footerIcon == null) {
            footerIcon = AgentChecksSupport.placeholderIcon("PrintDeckUtils.footer");
        }
        return footerIcon;
    }

    private static androidx.compose.ui.graphics.vector.ImageVector arrowForwardIcon;

    /** The forward arrow at the end of a settings row that opens a page. A placeholder icon under the material name. */
    public static androidx.compose.ui.graphics.vector.ImageVector getArrowForwardIcon() {
        if (arrowForwardIcon == null) {
            arrowForwardIcon = AgentChecksSupport.placeholderIcon("AutoMirrored.Filled.ArrowForward");
        }
        return arrowForwardIcon;
    }

    /** border(width, color, shape) (foundation's border with a solid colour). */
    public static androidx.compose.ui.Modifier withBorder(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return DelayUtils.withBorder(modifier, width, color, shape);
    }

    /** True when the text has a character outside 7-bit ASCII. */
    public static boolean containsNonAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0x7F) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout with each card profile's entries (ProfileEntry) dropped whose id is no longer a card's instanceId in
     * prefs.cards; the profile order and the other fields stay, and a profile with nothing dropped is kept as is.
     */
    public static ControlCardPreferences dropEntryState(ControlCardPreferences prefs) {
        java.util.Set instanceIds = new java.util.HashSet();
        for (Object card : prefs.cards) {
            instanceIds.add(((Card) card).instanceId);
        }
        java.util.Map profiles = new java.util.LinkedHashMap();
        for (Object obj : prefs.cardProfiles.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) obj;
            CardProfile profile = (CardProfile) entry.getValue();
            java.util.List kept = new java.util.ArrayList();
            for (Object placement : profile.cards) {
                if (instanceIds.contains(((ProfileEntry) placement).id)) {
                    kept.add(placement);
                }
            }
            profiles.put(entry.getKey(), kept.size() == profile.cards.size() ? profile : CardProfile.copy(kept, profile));
        }
        // Mask 255 keeps every slot but cardProfiles.
        return ControlCardPreferences.copy(prefs, false, null, null, null, null, null, null, null, profiles, 255);
    }

    /**
     * The saved printers with the cloud printer [printer] in them, and the id of its profile: the saved printer that
     * stands for it (its cloud printer id or its device), else a cloud profile "cloud:" + its id (as the printer
     * selector lists it), appended.
     */
    public static CloudPrinterSelection mergeCloudPrinter(java.util.List profiles, CloudPrinterAgent printer) {
        java.util.ArrayList merged = new java.util.ArrayList(profiles);
        for (Object item : profiles) {
            AgentConfig saved = (AgentConfig) item;
            if (printer.printerId.equals(saved.cloudId) || (printer.deviceId != null && printer.deviceId.equals(saved.cloudDeviceId))) {
                return new CloudPrinterSelection(saved.id, merged);
            }
        }
        AgentConfig entry = new AgentConfig("cloud:" + printer.printerId, printer.name, null, printer.printerId, printer.deviceId, null, null,
                false, null, PrinterSource.CLOUD, null, null, false, printer.agentDeviceSpkiSha256, printer.agentTlsSpkiSha256, false);
        merged.add(entry);
        return new CloudPrinterSelection(entry.id, merged);
    }
}
