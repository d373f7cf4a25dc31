/*
 * Composable content action that renders a signed number through AppButton.render, with color and
 * text size taken from its flags.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;
import kotlin.Unit;

public final class TextLabelContent2 implements ComposeContentAction {

    public final double fontSize;
    public final boolean useDefault;
    public final ThemeColors colorScheme;
    public final boolean isEnabled;
    public final boolean isHovered;
    public final long durationMs;

    public TextLabelContent2(double fontSize, boolean useDefault, ThemeColors colorScheme, boolean isEnabled, boolean isHovered, long durationMs) {
        this.fontSize = fontSize;
        this.useDefault = useDefault;
        this.colorScheme = colorScheme;
        this.isEnabled = isEnabled;
        this.isHovered = isHovered;
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // With low bits 2 and composer.ag() true it calls composer.A() and renders nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
            composer.A();
        } else {
            double d = this.fontSize;
            // Only positive values get "+", and whole values lose the decimal part: 2.0 gives "+"
            // and "2", 0.0 gives "" and "0", and -1.5 gives "" and "-1.5".
            String sign = d > 0.0 ? "+" : "";
            String concatStrings = Utils.concat(sign, d % 1.0 == 0.0 ? String.valueOf((int) d) : String.valueOf(d));

            ThemeColors colorScheme = this.colorScheme;
            boolean s7 = this.useDefault;
            // useDefault selects the accent color; otherwise the content color goes through
            // ColorValue.copyWithAlpha with 0.45.
            long n = s7 ? colorScheme.accentColor : ColorValue.copyWithAlpha(0.45F, colorScheme.contentColor);
            // 18 sp only when isEnabled and isHovered are both false; otherwise 16.
            long m = TextSizes.sp(!this.isEnabled && !this.isHovered ? 18 : 16);
            androidx.compose.ui.text.font.FontFamily weight = TextWeights.standard;

            AppButton.render(concatStrings, null, n, this.durationMs, null, weight, 0L, null, m, 0, false, 1, 0, null, composer, 0, 3072, 121778);
        }
        return Unit.INSTANCE;
    }
}
