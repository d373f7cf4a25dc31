/*
 * One-argument callback whose kind selects how the incoming value updates state and is forwarded
 * to target.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ModeSwitchCallback implements Callback {
    public final int kind;
    public final Callback target;
    public final MutableState state;

    public ModeSwitchCallback(Callback target, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            // Kind 0 stores the boolean and forwards it unchanged.
            case 0:
                Boolean isChecked = (Boolean) value;
                state.setValue(isChecked);
                target.invoke(isChecked);
                return Unit.INSTANCE;
            // Kind 1 stores the negated boolean but forwards the original, e.g. true sets state to
            // false and sends true.
            case 1:
                Boolean checkedState = (Boolean) value;
                Boolean inverted = !checkedState;
                state.setValue(inverted);
                target.invoke(checkedState);
                return Unit.INSTANCE;
            // Kind 2 and the default each require a non-null mode and throw otherwise, then clear
            // state to false. Kind 2 clears before forwarding, the default after.
            case 2:
                ScreenOrientation orientation = (ScreenOrientation) value;
                Intrinsics.checkNotNullParameter(orientation, "mode");
                state.setValue(false);
                target.invoke(orientation);
                return Unit.INSTANCE;
            default:
                ThemeMode themeMode = (ThemeMode) value;
                Intrinsics.checkNotNullParameter(themeMode, "mode");
                target.invoke(themeMode);
                state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
