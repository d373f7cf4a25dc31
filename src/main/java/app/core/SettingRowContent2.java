/*
 * Composable row and button contents for a settings screen, with the variant chosen by kind. Kind
 * 0 shows a spinner or an icon, a spacer and a label. Kind 1 shows a spinner or bold text. Kind 2
 * and every higher kind draw the same trailing icon, dimmed unless loading. Every variant needs a
 * non-null RowScope receiver and skips when nothing changed.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class SettingRowContent2 implements BodyContent {
    /**
     * Any value other than 0 or 1 takes the trailing-icon path. Case 2 and the default branch are
     * identical, so 3 or -1 look the same as 2.
     */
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
        ThemeColors setting = this.setting;
        boolean loadingFlag = this.loading;
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                UiComposer composer = UiComposer.of(composerArg);
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                // The mask is tested against 0x11, which is 16 when the receiver is unchanged and
                // the low bit is clear. Only then, and only if the composer can skip, is the
                // previous output reused.
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    Modifier modifier = Modifier.Companion;
                    boolean loading = loadingFlag;
                    // A separate group key for each branch lets the composer swap the spinner and
                    // the icon cleanly when loading changes.
                    if (loading) {
                        composer.startGroup(-1115795989);
                        ThemeColors colors = setting;
                        Modifier sized = androidx.compose.foundation.layout.b.n(modifier, 18);
                        ProgressIndicators.spinner(2, 0, 390, 24, colors.buttonSpinnerTint, 0L, composer, sized);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1115557475);
                        IconView.show(ButtonIcons.saveIcon(), null, androidx.compose.foundation.layout.b.n(modifier, 18), 0L, composer, 432, 8);
                        composer.endGroup(false);
                    }
                    // The spacer goes between the indicator and the label on both paths, so the
                    // label stays in the same place while saving.
                    Spacer.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, 8));
                    // loading chooses between two fixed labels, so the text changes as soon as
                    // loading flips.
                    ZX0.b(loading ? "\u4fdd\u5b58\u4e2d" : "\u4fdd\u5b58\u8d44\u6599", null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                UiComposer composer = UiComposer.of(composerArg);
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup();
                } else if (loadingFlag) {
                    composer.startGroup(232761263);
                    Modifier modifier = Modifier.Companion;
                    // The same side value is given to two modifier helpers, so the spinner is
                    // sized along both axes from one number. Change both together.
                    float side = 18;
                    Modifier sized = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.g(modifier, side),
                            side);
                    ProgressIndicators.spinner(2, 0, 390, 24, setting.buttonSpinnerTint, 0L, composer, sized);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(233059452);
                    ZX0.b("\u63a2\u6d4b", null, 0L, 0L, TextWeights.strong, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614,
                            0, 131038);
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            }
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
                    // Not loading gives iconTint at alpha 0.35. Loading gives full iconTint. This
                    // is the reverse of a spinner: the icon is dimmed when idle.
                    long color = !loading ? ColorValue.withAlpha(0.35F, tint) : tint;
                    TintedVectorIcon.icon(icon, null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), color, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            // This branch repeats case 2 exactly, so any change to the trailing icon has to be
            // made in both places.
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
