// Obfuscated holder of icons the files call as AF0.*: s is the upload icon.
package app.core;

public final class AF0 {
    private AF0() {
    }

    /** The upload icon (WorkbenchPages.uploadIcon). */
    public static final androidx.compose.ui.graphics.vector.ImageVector s() {
        return WorkbenchPages.getUploadIcon();
    }
}
