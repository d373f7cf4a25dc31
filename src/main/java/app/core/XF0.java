// Obfuscated holder of workbench composables the files call as XF0.*: c is the timelapse viewer.
package app.core;

public final class XF0 {
    private static androidx.compose.ui.graphics.vector.ImageVector gIcon;

    /** The icon of PrinterActionContent2 variant 1: its vector isn't in the first commit, so the placeholder icon, built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector g() {
        if (gIcon == null) {
            gIcon = AgentChecksSupport.placeholderIcon("XF0.g");
        }
        return gIcon;
    }

    private XF0() {
    }

    /** The timelapse viewer (WorkbenchPages.TimelapseViewer). */
    public static final void c(Timelapse timelapse, AR onDismiss, UiComposer composer, int changed) {
        WorkbenchPages.TimelapseViewer(timelapse, onDismiss, composer, changed);
    }
}
