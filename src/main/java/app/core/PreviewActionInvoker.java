/*
 * Composable lambda holding a flag and two value providers. When invoked with a composer and a
 * changed argument, it passes them to one of three renderers chosen by kind and returns Unit. Kind
 * 0 goes to LazyUtils.logoutActions, kind 1 to AgentSettingsPanels.showConfirmDialog, and any
 * other kind to AgentSettingsPanels.showActionDialog.
 */
package app.core;

import kotlin.Unit;

public final class PreviewActionInvoker implements ComposeContentAction {
    public final int kind;
    public final boolean flag;
    public final ValueProvider onPrimary;
    public final ValueProvider onSecondary;

    /**
     * The mask argument is accepted but not stored; only kind, flag and the two providers are
     * kept.
     */
    public PreviewActionInvoker(boolean flag, ValueProvider onPrimary, ValueProvider onSecondary, int mask, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // In every branch, changedArg is only cast to Integer and its value is dropped; a
            // non-Integer throws ClassCastException. The renderer always gets mixBits(1) in its
            // place.
            case 0:
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).intValue();
                int mixBits = CommonUtilsKt.mixBits(1);
                LazyUtils.logoutActions(this.flag, this.onPrimary, this.onSecondary, composer, mixBits);
                return unit;
            case 1:
                UiComposer composer2 = UiComposer.of(composerArg);
                ((Integer) changedArg).intValue();
                int mixBits2 = CommonUtilsKt.mixBits(1);
                AgentSettingsPanels.showConfirmDialog(this.flag, this.onPrimary, this.onSecondary, composer2, mixBits2);
                return unit;
            default:
                UiComposer composer3 = UiComposer.of(composerArg);
                ((Integer) changedArg).intValue();
                int mixBits3 = CommonUtilsKt.mixBits(1);
                AgentSettingsPanels.showActionDialog(this.flag, this.onPrimary, this.onSecondary, composer3, mixBits3);
                return unit;
        }
    }
}
