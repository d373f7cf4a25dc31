// Restart block of AlertDialogKt.AlertDialog: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

/**
 * Holds the arguments of one AlertDialog call so that invoke can repeat that call with them
 * unchanged.
 */
public final class AlertDialogRestart implements ComposeContentAction {
    public final ComposableContent2 text;
    public final ComposableContent2 action;
    public final ComposableContent2 dismissAction;
    public final TextStyle style;
    public final long actionColor;
    public final long dismissActionColor;
    /**
     * The caller's changed mask; invoke sets its lowest bit and passes the result through
     * updateChangedFlags before it repeats the call.
     */
    public final int changed;

    public AlertDialogRestart(ComposableContent2 text, ComposableContent2 action, ComposableContent2 dismissAction, TextStyle style, long actionColor, long dismissActionColor, int changed) {
        this.text = text;
        this.action = action;
        this.dismissAction = dismissAction;
        this.style = style;
        this.actionColor = actionColor;
        this.dismissActionColor = dismissActionColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The stored arguments go back in their original order, and the composer comes from the
        // first argument.
        AlertDialogKt.AlertDialog(this.text, this.action, this.dismissAction, this.style, this.actionColor, this.dismissActionColor, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
