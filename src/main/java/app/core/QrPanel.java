// The login side panel's WeChat QR view as LoginSidePanel calls it (QrPanel.content): LoginPanelViews.QrPanelContent.
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function0;

public final class QrPanel {
    private QrPanel() {
    }

    /**
     * The caller's change bits don't follow the composable's parameters one to one (its width and
     * spacing bits sit one slot further on), so the composable checks every argument itself.
     */
    public static void content(ColumnScope scope, String title, byte[] qrCode, boolean scanned, boolean busy,
            boolean expired, String error, float panelWidth, float spacing, Function0 onCancel, Function0 onBack,
            Function0 onRequest, UiComposer composer, int changed) {
        LoginPanelViews.QrPanelContent(title, qrCode, scanned, busy, expired, error, panelWidth, spacing, onCancel,
                onBack, onRequest, composer, 0, 0);
    }
}
