// The alert icon (the login panel's expired-session notice). A placeholder icon under its name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class AlertIcons {
    private static ImageVector alert;

    private AlertIcons() {
    }

    public static ImageVector alert() {
        if (alert == null) {
            alert = AgentChecksSupport.placeholderIcon("AlertIcons.alert");
        }
        return alert;
    }
}
