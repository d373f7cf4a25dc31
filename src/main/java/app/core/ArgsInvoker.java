/*
 * Turns a stored set of arguments into a two-argument composable callback. invoke takes the
 * composer and an Integer, then re-issues a call chosen by classId. Kind 0, which the first
 * constructor always sets, renders the logout button from a String and a Modifier. Any kind other
 * than 0 and 1 renders the history dialog, reading value as a List and content as SettingsContent.
 * The callback's integer is only type-checked; what reaches mixBits is the stored count with bit 0
 * forced on.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ArgsInvoker implements ComposeContentAction {
    public final Object value;
    public final boolean flagA;
    public final boolean flagB;
    public final ValueProvider action;
    public final Object content;
    public final int count;
    public final int classId;

    /**
     * Always kind 0, and its argument types match what case 0 casts them to.
     */
    public ArgsInvoker(String str, boolean z, boolean z2, Modifier modifier, ValueProvider valueProvider, int i) {
        this.classId = 0;
        this.value = str;
        this.flagA = z;
        this.flagB = z2;
        this.content = modifier;
        this.action = valueProvider;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                final UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                String str = (String) this.value;
                Modifier modifier = (Modifier) this.content;
                final int i = 1;
                // ORing in 1 sets the low bit before mixBits. For example, a count of 6 becomes 7.
                final int dirty = this.count | i;
                LazyUtils.logoutButton(str, this.flagA, this.flagB, modifier, this.action, composer, CommonUtilsKt.mixBits(dirty));
                return Unit.INSTANCE;
            case 1:
                // Kind 1 is in ArgsInvoker.2.java until the names it uses are joined.
                throw new UnsupportedOperationException("ArgsInvoker kind " + this.classId);
            default:
                final UiComposer composer3 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                final int i2 = 1;
                final int dirty3 = this.count | i2;
                TemperatureOverviewKt.renderHistoryDialog((List) this.value, this.flagA, this.flagB, this.action, (SettingsContent) this.content, composer3, CommonUtilsKt.mixBits(dirty3));
                return Unit.INSTANCE;
        }
    }

    /**
     * The supplied kind decides how invoke casts value and content, so those arguments must match
     * that branch's types.
     */
    public ArgsInvoker(Object obj, boolean z, boolean z2, ValueProvider valueProvider, Object function, int i, int i2) {
        this.classId = i2;
        this.value = obj;
        this.flagA = z;
        this.flagB = z2;
        this.action = valueProvider;
        this.content = function;
        this.count = i;
    }
}
