// Obfuscated holder the Java files reach as ZC.* (R8 merged it): g is the config editor's text view; t caches the "Outlined.NotificationsActive" vector that
// PrinterActionContent2 builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ZC {
    public static ImageVector t;

    private ZC() {
    }

    /** The config editor's text view (ConfigEditorView.ConfigEditorWebView): key, text, bridge, onChanged, onReady, onError, modifier, enabled. */
    public static void g(String key, String text, EditorThemeBridge bridge, AR onChanged, AR onReady, BR onError,
            androidx.compose.ui.Modifier modifier, boolean enabled, UiComposer composer, int changed) {
        ConfigEditorView.ConfigEditorWebView(key, text, bridge, onChanged, onReady, onError, modifier, enabled, composer, changed);
    }
}
