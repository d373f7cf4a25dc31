// Obfuscated holder of workbench composables the files call as XF0.*: c is the timelapse viewer.
package app.core;

public final class XF0 {
    /** The icon of PrinterActionContent2 variant 1 ("set as home default"): the star icon, which nothing else calls. */
    public static androidx.compose.ui.graphics.vector.ImageVector g() {
        return NavigationUiKt.createStarIcon();
    }

    private XF0() {
    }

    /** The timelapse viewer (WorkbenchPages.TimelapseViewer). */
    public static final void c(Timelapse timelapse, AR onDismiss, UiComposer composer, int changed) {
        WorkbenchPages.TimelapseViewer(timelapse, onDismiss, composer, changed);
    }
}
