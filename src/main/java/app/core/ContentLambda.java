/*
 * Draws one of five small slot contents, picked by kind, each tinted from the shared ThemeColors.
 * Kinds 0, 1, 2 and any other value draw an icon, and kind 3 draws a text button. Every branch
 * checks the changed mask first, and the lambda returns Unit, so callers use it only for its
 * effect on the composer.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final ThemeColors state;

    public ContentLambda(ThemeColors state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                UiComposer composer = UiComposer.of(p1);
                int flags = ((Number) p2).intValue();
                // A skipping composer keeps its previous output when the mask's low two bits are
                // 2. For example, a mask of 6 skips (6 & 3 = 2), while 7 or 1 draws.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 0 takes its tint from accentColor rather than contentColor and passes
                    // no content description.
                    ImageVector icon = ProfileInstallerUtils.getOutlinedPalette();
                    Modifier modifier = Modifier.Companion;
                    ThemeColors colors = this.state;
                    long accentColor = colors.accentColor;
                    // The modifier goes through b.n with 20, whereas the default branch passes 18.
                    // Kinds 1 and 2 pass a null modifier and a description text instead.
                    TintedVectorIcon.TintedVectorIcon(icon, null, androidx.compose.foundation.layout.b.n(modifier, 20), accentColor, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = UiComposer.of(p1);
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = MiscUtils.getAutoMirroredArrowBack();
                    ThemeColors colors = this.state;
                    long color = colors.contentColor;
                    TintedVectorIcon.TintedVectorIcon(icon, "\u8fd4\u56de\u767b\u5f55\u65b9\u5f0f", null, color, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                UiComposer composer = UiComposer.of(p1);
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = MiscUtils.getFilledClose();
                    ThemeColors colors = this.state;
                    long color = colors.contentColor;
                    TintedVectorIcon.TintedVectorIcon(icon, "\u5173\u95ed\u626b\u7801\u9762\u677f", null, color, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                UiComposer composer = UiComposer.of(p1);
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ThemeColors colors = this.state;
                    long containerColor = colors.containerColor;
                    // Kind 3 renders an AppButton with a fixed label, colored by containerColor.
                    // Every argument after the color is a zero, false or null default.
                    AppButton.render("\u5305\u542b\u5f52\u6863\u6599\u76d8", null, containerColor, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0x6, 0, 0x1FFFA);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 to 3 falls here and shows the close icon with its own
                // content description.
                UiComposer composer = UiComposer.of(p1);
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = MiscUtils.getFilledClose();
                    Modifier modifier = Modifier.Companion;
                    ThemeColors colors = this.state;
                    long color = colors.contentColor;
                    TintedVectorIcon.TintedVectorIcon(icon, "\u6e05\u9664\u641c\u7d22", androidx.compose.foundation.layout.b.n(modifier, 18), color, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
