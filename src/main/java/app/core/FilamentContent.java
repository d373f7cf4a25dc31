// The leading icon that AgentSettingsPanels.openActionRow gives its SettingItem (created as FilamentContent(enabled, colors, icon, 4)): the row's icon, 20 dp, in the accent colour while the row is enabled and the disabled content colour otherwise.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilamentContent implements Function2 {
    public final boolean enabled;
    public final ThemeColors colors;
    public final ImageVector icon;
    public final int kind;

    public FilamentContent(boolean enabled, ThemeColors colors, ImageVector icon, int kind) {
        this.enabled = enabled;
        this.colors = colors;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        UiComposer composer = UiComposer.of(p1);
        int flags = ((Number) p2).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long tint = this.enabled ? this.colors.accent : this.colors.disabledContent;
            TintedVectorIcon.icon(this.icon, null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
