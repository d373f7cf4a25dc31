// Button label bodies (the RowScope content of the settings buttons): kinds 10 to 13 show the label text.
package app.core;

import kotlin.Unit;

/**
 * The content lambda of a text button (SettingRowContent kind 10) and of the three action buttons
 * of SettingsDetailItem (kinds 11 tertiary, 12 secondary, 13 primary): the label as one line of
 * text in the button's own content colour and text style.
 */
public final class LabelContent implements BodyContent {
    public final String label;
    public final int kind;

    public LabelContent(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Colour and style unspecified: the button provides its content colour and
            // LocalTextStyle (labelLarge).
            AppButton.text(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830);
        }
        return Unit.INSTANCE;
    }
}
