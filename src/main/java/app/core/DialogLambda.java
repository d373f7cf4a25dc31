/*
 * Forwards a composable call to one of several screen functions, chosen by kind. Kind 2 shows the
 * file browser and kind 0 a step button. Any other kind outside 1 and 3, including the 4 set by
 * the SettingsSection constructor, shows a workbench section row. Three untyped slots and two
 * flags hold the arguments, and each branch casts the slots back to the types its target needs.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class DialogLambda implements ComposeContentAction {
    public final int kind;

    public final Object primary, secondary, tertiary;
    public final boolean flagOne, flagTwo;

    /**
     * Always sets kind 4, which goes to the default branch.
     */
    public DialogLambda(SettingsSection tertiary, String primary, boolean flagOne,
                        boolean flagTwo, ValueProvider secondary, int unused) {
        this.kind = 4;
        this.primary = primary;
        this.secondary = secondary;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.tertiary = tertiary;
    }

    /**
     * Kind comes from the caller. For kind 0, primary must hold a String and tertiary a Modifier,
     * or the casts in invoke throw ClassCastException.
     */
    public DialogLambda(Object primary, boolean flagOne, boolean flagTwo,
                        ValueProvider secondary, Object tertiary, int unused, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Always sets kind 2, the file browser branch.
     */
    public DialogLambda(FilesUiState primary, StateHolderWrapper secondary, boolean flagOne,
                        boolean flagTwo, Modifier tertiary, int unused) {
        this.kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        switch (this.kind) {
            case 2:
                UiComposer composer3 = UiComposer.of(value);
                ((Integer) changedValue).getClass();
                // changedValue must be a non-null Integer, because getClass throws on null. Only
                // its presence is checked: the flags passed on come from a fixed constant.
                int changed3 = CommonUtilsKt.mixBits(24577);
                boolean flag2 = this.flagTwo;
                Modifier modifier = (Modifier) this.tertiary;
                PrinterHelpers.FileBrowserScreen((FilesUiState) this.primary, (StateHolderWrapper) this.secondary, this.flagOne, flag2, modifier, composer3, changed3);
                return UnitValue.INSTANCE;

            case 0:
                UiComposer composer = UiComposer.of(value);
                ((Integer) changedValue).getClass();
                int changed = CommonUtilsKt.mixBits(1);
                Modifier stepArg = (Modifier) this.tertiary;
                ExtruderControlsKt.StepButton((String) this.primary, this.flagOne, this.flagTwo, (ValueProvider) this.secondary, stepArg, composer, changed);
                return UnitValue.INSTANCE;

            case 1:
            case 3:
                // These kinds are in DialogLambda.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DialogLambda kind " + this.kind);

            default:
                // secondary must be a ValueProvider, tertiary a SettingsSection and primary a
                // String, matching what the first constructor stores.
                UiComposer composer5 = UiComposer.of(value);
                ((Integer) changedValue).getClass();
                int changed5 = CommonUtilsKt.mixBits(1);
                boolean secondFlag = this.flagTwo;
                ValueProvider action5 = (ValueProvider) this.secondary;
                SettingsSectionsKt.WorkbenchSectionRow((SettingsSection) this.tertiary, (String) this.primary, this.flagOne, secondFlag, action5, composer5, changed5);
                return UnitValue.INSTANCE;
        }
    }
}
