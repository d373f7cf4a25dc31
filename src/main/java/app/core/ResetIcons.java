// The reset icon of the control layout's init button and the percent row's reset-to-100% option. A placeholder icon under its name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ResetIcons {
    private static ImageVector resetIcon;

    private ResetIcons() {
    }

    public static ImageVector createResetIcon() {
        if (resetIcon == null) {
            resetIcon = AgentChecksSupport.placeholderIcon("ResetIcons.reset");
        }
        return resetIcon;
    }
}
