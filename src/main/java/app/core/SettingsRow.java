/*
 * Captures the arguments of one ControlCardUi.MacroEditor call, so that call can be replayed later
 * from only a composer and a second argument. invoke passes the stored texts, flags, size, values
 * and modifier back unchanged, wraps both content providers through ClearCallback.of, and returns
 * Unit.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class SettingsRow implements ComposeContentAction {

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final DashboardSize size;

    public final float firstValue;

    public final float secondValue;

    public final Modifier modifier;

    public final ValueProvider firstContent;

    public final ValueProvider secondContent;

    /**
     * The caller's change bits as captured; they are adjusted before each replay, not used raw.
     */
    public final int changed;

    public SettingsRow(String firstText, String secondText, String thirdText, boolean firstFlag, boolean secondFlag, DashboardSize size, float firstValue, float secondValue, Modifier modifier, ValueProvider firstContent, ValueProvider secondContent, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.size = size;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.modifier = modifier;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // The stored bits with bit 1 ORed in go through updateChangedFlags. For example, a stored
        // 0 is passed as updateChangedFlags(1).
        int flags = ComposeSupport.updateChangedFlags(this.changed | 1);
        String str = this.firstText;
        String str2 = this.secondText;
        String str3 = this.thirdText;
        boolean z = this.firstFlag;
        boolean z2 = this.secondFlag;
        DashboardSize size = this.size;
        float f = this.firstValue;
        float f2 = this.secondValue;
        Modifier modifier = this.modifier;
        ValueProvider content = this.firstContent;
        ControlCardUi.MacroEditor(str, str2, str3, z, z2, size, f, f2, modifier, ClearCallback.of(content), ClearCallback.of(this.secondContent), composer, flags);
        return UnitValue.INSTANCE;
    }
}
