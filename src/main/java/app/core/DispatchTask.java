/*
 * Composable content action that takes a composer and an int and branches on kind. Kind 0 renders
 * ControlCardUi.ConfirmActions with the name and both value providers wrapped as callbacks. Any
 * other kind throws UnsupportedOperationException naming that kind.
 */
package app.core;

import kotlin.Unit;

public final class DispatchTask implements ComposeContentAction {
    public final int kind;
    public final String name;
    public final ValueProvider firstArg;
    public final ValueProvider secondArg;

    public DispatchTask(String name, ValueProvider firstArg, ValueProvider secondArg, int flags, int kind) {
        this.kind = kind;
        this.name = name;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                // The incoming int argument is only cast to Integer. ConfirmActions receives
                // mixBits(1) instead of that value.
                int bits = CommonUtilsKt.mixBits(1);
                ControlCardUi.ConfirmActions(this.name, ClearCallback.of(this.firstArg), ClearCallback.of(this.secondArg), composer, bits);
                return Unit.INSTANCE;
            }
            default:
                // Kinds 1 to 3 wait in DispatchTask.2.java until their names are joined.
                throw new UnsupportedOperationException("DispatchTask kind " + kind);
        }
    }
}
