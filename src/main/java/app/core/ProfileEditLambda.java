/*
 * Draws two action buttons whose content depends on kind, and the constructor's argument order
 * fixes kind: a ValueProvider first gives kind 0, a String first gives kind 1. Kind 0 uses fixed
 * labels and builds the second button's fourth argument from checks on text, using otherText only
 * as a comparison value. Kind 1 uses text and otherText as labels and passes both flags through
 * unchanged. Both kinds return UnitValue.INSTANCE, whether they draw or skip.
 */
package app.core;

public final class ProfileEditLambda implements ComposeContentAction {
    public final int kind;
    public final String text;
    public final ValueProvider action;
    public final boolean flag;
    public final String otherText;
    public final ValueProvider otherAction;
    public final boolean otherFlag;

    public ProfileEditLambda(ValueProvider valueProvider, boolean z, String str, String str2, ValueProvider valueProvider2, boolean z2) {
        this.kind = 0;
        this.action = valueProvider;
        this.flag = z;
        this.text = str;
        this.otherText = str2;
        this.otherAction = valueProvider2;
        this.otherFlag = z2;
    }

    @Override
    public final Object invoke(Object kf1, Object i) {
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(kf1);
                // Skipping is possible only when the low two change bits equal 2 and the composer
                // allows it; i = 2 may skip, while i = 3 always draws.
                if ((((Number) i).intValue() & 3) != 2 || !composer.isSkipping()) {
                    boolean z = this.flag;
                    ButtonStyle s = ButtonStyle.GHOST;
                    // The fourth argument here is the negated flag, while the second button's
                    // fourth argument is the result of the text checks below.
                    ComposeComponents.ActionButton("\u53d6\u6d88", this.action, null, !z, s, false, composer, 24582, 36);
                    boolean z2 = false;
                    // A true flag skips every check, so z2 stays false.
                    if (!z) {
                        String str = this.text;
                        int length = kotlin.text.StringsKt.trim((CharSequence) str).toString().length();
                        // Only a trimmed length of 2 to 32 passes; "  a  " trims to length 1 and
                        // fails.
                        if (2 <= length && length < 33) {
                            // The trimmed text must also make containsNonAscii return false and
                            // must differ from otherText.
                            if (!PrintDeckUtils.containsNonAscii(kotlin.text.StringsKt.trim((CharSequence) str).toString()) && !ProfileInstallerUtils.safeEquals(kotlin.text.StringsKt.trim((CharSequence) str).toString(), this.otherText)) {
                                z2 = true;
                            }
                        }
                    }
                    boolean z3 = this.otherFlag;
                    // otherFlag goes in the sixth argument here, while the first button always
                    // gets false there.
                    ComposeComponents.ActionButton("\u4fdd\u5b58\u8d44\u6599", this.otherAction, null, z2, null, z3, composer, 6, 20);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                UiComposer composer2 = UiComposer.of(kf1);
                if ((((Number) i).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    ButtonStyle s2 = ButtonStyle.GHOST;
                    // Kind 1 passes flag and otherFlag straight through, and only the first button
                    // gets the GHOST style.
                    ComposeComponents.ActionButton(this.text, this.action, null, this.flag, s2, false, composer2, 24576, 36);
                    ComposeComponents.ActionButton(this.otherText, this.otherAction, null, this.otherFlag, null, false, composer2, 0, 52);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }

    public ProfileEditLambda(String str, ValueProvider valueProvider, boolean z, String str2, ValueProvider valueProvider2, boolean z2) {
        this.kind = 1;
        this.text = str;
        this.action = valueProvider;
        this.flag = z;
        this.otherText = str2;
        this.otherAction = valueProvider2;
        this.otherFlag = z2;
    }
}
