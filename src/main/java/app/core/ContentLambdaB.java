// The trailing content of the settings selection rows (kind 9 the emergency-stop row, kind 10 the theme row): a chevron in the secondary text colour.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

/**
 * The RowScope content SettingItem puts at the end of a row that opens a selection dialog: a
 * 20 dp chevron tinted with the theme's secondary text colour.
 */
public final class ContentLambdaB implements BodyContent {
    private static ImageVector chevron;

    public final ThemeColors colors;
    public final int kind;

    public ContentLambdaB(ThemeColors colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    private static synchronized ImageVector chevron() {
        if (chevron == null) {
            chevron = AgentChecksSupport.placeholderIcon("AutoMirrored.Outlined.KeyboardArrowRight");
        }
        return chevron;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$SettingItem");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TintedVectorIcon.icon(chevron(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), this.colors.textSecondary, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
