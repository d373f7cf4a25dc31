/*
 * Carries the arguments for one of two deferred actions and runs it when invoked. The first
 * constructor fills the dialog fields, from title through defaults, and leaves the spool fields
 * null. The second fills scope, item, session, busyState and onAction, and leaves the rest null,
 * false or zero. invoke() launches an ActiveSpoolTask on scope. invoke(obj, obj2) draws
 * showActionDialog with the composer taken from obj. Each invoke fits only objects built by the
 * matching constructor, because the other constructor leaves its fields empty.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the arguments for a deferred showActionDialog call; kind 14 is the spool detail's set/clear
 * active spool click (SpoolDetailContent).
 */
public final class ActionLambda implements kotlin.jvm.functions.Function2, ValueProvider {
    /**
     * Chooses the branch in invoke(obj, obj2), but both branches make the same showActionDialog
     * call, and invoke() does not read it at all.
     */
    public final int variant;
    public final String title;
    public final String message;
    public final boolean enabled;
    public final ValueProvider onAction;
    public final Modifier modifier;
    public final ValueProvider onDismiss;
    public final int changed;
    public final int defaults;
    public final CoroutineScope scope;
    public final SelectableItem item;
    public final PrinterSession session;
    public final MutableState busyState;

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
        this.scope = null;
        this.item = null;
        this.session = null;
        this.busyState = null;
    }

    /** Kind 14: the spool detail's set/clear active spool click; onChanged runs after Moonraker took the change. */
    public ActionLambda(CoroutineScope scope, SelectableItem item, PrinterSession session, ValueProvider onChanged, MutableState busyState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.item = item;
        this.session = session;
        // onAction doubles as the onChanged callback here; invoke() hands it to ActiveSpoolTask
        // together with busyState.
        this.onAction = onChanged;
        this.busyState = busyState;
        this.title = null;
        this.message = null;
        this.enabled = false;
        this.modifier = null;
        this.onDismiss = null;
        this.changed = 0;
        this.defaults = 0;
    }

    /**
     * Kind 14: makes the detail's spool the printer's active spool, or clears it when it is the
     * active one already (SpoolWorkbench.ActiveSpoolTask).
     */
    @Override
    public final Object invoke() {
        // Launches the task and returns at once without awaiting it, so the Unit result says
        // nothing about whether the change went through. For an object built with the dialog
        // constructor, scope, session and item are null at this point.
        Coroutines.launch(this.scope, null, null, new ActiveSpoolTask(this.session, this.item, this.onAction, this.busyState, null), 3);
        return UnitValue.instance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Casting obj2 to Integer throws ClassCastException for any other argument type;
                // its value is not used further.
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // Sets bit 0 of changed before mixing; for example, changed 6 becomes 7.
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
