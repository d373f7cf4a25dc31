// Restart blocks of composables whose only argument is their changed mask: kind 8 is SettingsSectionsKt.SettingsPreview.
package app.core;

import kotlin.Unit;

public final class IntRestartLambda implements ComposeContentAction {
    public final int changed;
    public final int kind;

    public IntRestartLambda(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Kind 8: the divider between the settings cards.
        SettingsSectionsKt.SettingsPreview(CommonUtilsKt.updateChangedFlags(this.changed | 1), UiComposer.of(composer));
        return Unit.INSTANCE;
    }
}
