package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Button or row content chosen by kind. Kind 0 shows a spinner or save icon plus a label, kind 1
 * shows a spinner or a text label, and kind 2 and any other value draw the same trailing icon.
 */
public final class SettingRowContent2 implements BodyContent {
    public final int kind;
    public final ThemeColors setting;
    public final boolean loading;

    public SettingRowContent2(boolean loading, ThemeColors setting, int kind) {
        super();
        this.kind = kind;
        this.loading = loading;
        this.setting = setting;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 (the save and probe buttons) wait in SettingRowContent2.2.java.
                throw new IllegalStateException("SettingRowContent2 kind " + this.kind + " is in SettingRowContent2.2.java");
            case 2: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                UiComposer composer = UiComposer.of(composerArg);
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$SettingsWorkbenchSettingRow");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    ImageVector icon = SettingIcons.trailingIcon();
                    ThemeColors colors = this.setting;
                    boolean loading = this.loading;
                    long tint = colors.iconTint;
                    // Full iconTint is used only when loading is true. Otherwise the icon is drawn
                    // at 35% alpha of the same tint.
                    long color = !loading ? ColorValue.withAlpha(0.35F, tint) : tint;
                    TintedVectorIcon.icon(icon, null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), color, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            // Identical to case 2. Any kind outside 0 to 2 also ends up here.
            default: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                UiComposer composer = UiComposer.of(composerArg);
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$SettingsWorkbenchSettingRow");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    ImageVector icon = SettingIcons.trailingIcon();
                    ThemeColors colors = this.setting;
                    boolean loading = this.loading;
                    long tint = colors.iconTint;
                    long color = !loading ? ColorValue.withAlpha(0.35F, tint) : tint;
                    TintedVectorIcon.icon(icon, null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), color, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
