// Settings helpers the compiled code calls as UiHelpers.*: the agent section's icon and the screen orientation row.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class UiHelpers {
    private UiHelpers() {
    }

    /** The agent icon (the same vector as AgentChecks.agentIcon). */
    public static ImageVector agentIcon() {
        return AgentChecks.agentIcon();
    }

    /** The appearance card's screen orientation row (SettingsSectionCards.kt OrientationSettingRow). */
    public static void orientationSetting(ScreenOrientation orientation, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        SettingsSectionCardsKt.OrientationSettingRow(orientation, onClick::invoke, composer, changed);
    }
}
