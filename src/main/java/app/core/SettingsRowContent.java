/*
 * Recomposition restart lambda for two settings rows: kind 0 redraws a notice row with an icon and
 * kind 1 a label-value row. Both pass the stored text, flag and changed bits back to the
 * composable.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class SettingsRowContent implements ComposeContentAction {
    public final int changedFlags;
    public final boolean enabled;
    public final int extraFlags;
    public final int kind;
    public final Object value;
    public final String text;

    public SettingsRowContent(String str, boolean z, ImageVector imageVector, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.enabled = z;
        this.value = imageVector;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    /**
     * The argument order differs from the first constructor: the two flag ints come first here.
     */
    public SettingsRowContent(int i, int i2, String str, String str2, boolean z) {
        this.kind = 1;
        this.text = str;
        this.value = str2;
        this.enabled = z;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The 1 bit is forced on in the changed flags before mixing, and the second invoke
                // argument is ignored.
                Coroutines.noticeRow(this.text, this.enabled, (ImageVector) this.value, UiComposer.of(obj), CommonUtilsKt.mixBits(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            }
            default: {
                PrinterComposables.LabelValueRow(this.text, (String) this.value, this.enabled, UiComposer.of(obj), CommonUtilsKt.mixBits(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
