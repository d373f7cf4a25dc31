// The login side panel's notice dismiss (DismissLambda kind 3): bumps the panel's saved dismiss counter (DismissCallback).
// The printer selector popup's footer (kind 4): closes the popup and opens the add-printer form.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * LoginSidePanel remembers DismissLambda(dismissCallback, 3) without keys as the notice's close
 * button action; the only value it captures is the counter, so the action moves the counter on.
 * PrinterSelectorPopup remembers DismissLambda(dismiss, onFooterAction, 4), once, as its
 * "添加打印机" footer's click: the popup closes, then the selector's add-printer state turns on.
 */
public final class DismissLambda implements ValueProvider {
    public final DismissCallback counter;
    public final ValueProvider dismiss;
    public final MutableState state;
    public final int kind;

    public DismissLambda(DismissCallback counter, int kind) {
        this.counter = counter;
        this.dismiss = null;
        this.state = null;
        this.kind = kind;
    }

    public DismissLambda(ValueProvider dismiss, MutableState state, int kind) {
        this.counter = null;
        this.dismiss = dismiss;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                this.dismiss.invoke();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
