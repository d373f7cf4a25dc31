// Obfuscated holder of workbench composables the files call as XF0.*: c is the timelapse viewer.
package app.core;

public final class XF0 {
    private XF0() {
    }

    /** The timelapse viewer (WorkbenchPages.TimelapseViewer). */
    public static final void c(Timelapse timelapse, AR onDismiss, UiComposer composer, int changed) {
        WorkbenchPages.TimelapseViewer(timelapse, onDismiss, composer, changed);
    }
}
