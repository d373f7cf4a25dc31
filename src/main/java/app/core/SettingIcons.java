// The icons of the settings rows: the trailing chevron of a row that opens a page.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingIcons {
    private static ImageVector trailing;

    private SettingIcons() {
    }

    /** The chevron at the end of a row that opens another page. */
    public static synchronized ImageVector trailingIcon() {
        if (trailing == null) {
            trailing = AgentChecksSupport.placeholderIcon("AutoMirrored.Outlined.KeyboardArrowRight");
        }
        return trailing;
    }
}
