// Obfuscated holder of icons the files call as AF0.*: s is the upload icon; w is Kotlin's String.encodeToByteArray.
package app.core;

public final class AF0 {
    private AF0() {
    }

    /** The upload icon (WorkbenchPages.uploadIcon). */
    public static final androidx.compose.ui.graphics.vector.ImageVector s() {
        return WorkbenchPages.getUploadIcon();
    }

    /** text.encodeToByteArray(): its UTF-8 bytes (kotlin.text.StringsKt). */
    public static byte[] w(String text) {
        return kotlin.text.StringsKt.encodeToByteArray(text);
    }
}
