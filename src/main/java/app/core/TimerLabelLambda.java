/*
 * Composable lambda that shows minutes followed by a fixed suffix as a label. The label takes the
 * theme's selected color when minutes equals selectedMinutes and the default color otherwise.
 */
package app.core;

import kotlin.Unit;

public final class TimerLabelLambda implements ComposeContentAction {
    public final int minutes;
    public final int selectedMinutes;
    public final ThemeColors theme;

    public TimerLabelLambda(int minutes, int selectedMinutes, ThemeColors theme) {
        this.minutes = minutes;
        this.selectedMinutes = selectedMinutes;
        this.theme = theme;
    }
    @Override
    public Object invoke(Object p, Object p1) {
        UiComposer composer = UiComposer.of(p);
        // Skips only when the low two bits of p1 equal 2 and the composer allows skipping.
        if ((((Number) p1).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int minutes = this.minutes;
            int selectedMinutes = this.selectedMinutes;
            ThemeColors theme = this.theme;
            StringBuilder builder = new StringBuilder();
            String text = Utils.appendIntString(builder, minutes, " 分钟");
            // For example, minutes 30 with selectedMinutes 30 uses selectedColor, while minutes 45
            // uses defaultColor.
            AppButton.label(
                    text,
                    null,
                    minutes == selectedMinutes ? theme.selectedColor : theme.defaultColor,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
