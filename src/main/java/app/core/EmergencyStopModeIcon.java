// The emergency stop row's leading icon in the settings: the stop symbol, in the danger colour while the button is shown and the secondary text colour when it is hidden.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmergencyStopModeIcon implements Function2 {
    private static ImageVector stopIcon;

    public final EmergencyStopButtonMode mode;
    public final ThemeColors colors;

    public EmergencyStopModeIcon(EmergencyStopButtonMode mode, ThemeColors colors) {
        this.mode = mode;
        this.colors = colors;
    }

    private static synchronized ImageVector stopIcon() {
        if (stopIcon == null) {
            stopIcon = AgentChecksSupport.placeholderIcon("Outlined.Dangerous");
        }
        return stopIcon;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        UiComposer composer = UiComposer.of(p1);
        int flags = ((Number) p2).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long tint = this.mode == EmergencyStopButtonMode.HIDDEN ? this.colors.textSecondary : this.colors.danger;
            TintedVectorIcon.icon(stopIcon(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
