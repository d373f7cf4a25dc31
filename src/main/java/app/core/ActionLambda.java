package app.core;

import androidx.compose.ui.Modifier;

/**
 * Holds the arguments for a deferred showActionDialog call.
 */
public final class ActionLambda implements ComposeContentAction {
    public final int variant;
    public final String title;
    public final String message;
    public final boolean enabled;
    public final ValueProvider onAction;
    public final Modifier modifier;
    public final ValueProvider onDismiss;
    public final int changed;
    public final int defaults;

    public ActionLambda(String title, String message, boolean enabled, ValueProvider onAction, Modifier modifier, ValueProvider onDismiss, int changed, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.message = message;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so variant does not change behavior.
        switch (this.variant) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // Bit 0 of changed is always set before it is passed to mixBits.
                int iMixBits = CommonUtilsKt.mixBits(this.changed | 1);
                ComposeWidgets.showActionDialog(this.title, this.message, this.enabled, this.onAction, this.modifier, this.onDismiss, composer, iMixBits, this.defaults);
                return UnitValue.instance;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                int iMixBits2 = CommonUtilsKt.mixBits(this.changed | 1);
                ComposeWidgets.showActionDialog(this.title, this.message, this.enabled, this.onAction, this.modifier, this.onDismiss, composer2, iMixBits2, this.defaults);
                return UnitValue.instance;
        }
    }
}
