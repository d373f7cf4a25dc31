/*
 * No-argument callback tied to one MutableState, whose effect is chosen by kind. Most kinds write
 * null, false or true into the state. Kind 11 flips the stored boolean, kinds 12 and 13 return the
 * stored LayoutCoordinates, kind 14 returns the stored list, and kinds 15 and 16 run a
 * ValueProvider held in the state. Kinds 4 to 6 throw UnsupportedOperationException. The setting
 * kinds return Unit, while the getter kinds return the state's value, so the caller must know
 * which kind it holds.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

public final class StateSetterAction implements ValueProvider {
    public final int kind;
    /**
     * Shared with the code that built this action; this class only reads or writes its value and
     * never replaces the reference.
     */
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return unit;
            case 1:
                this.state.setValue(null);
                return unit;
            case 2:
                this.state.setValue(null);
                return unit;
            case 3:
                this.state.setValue(null);
                return unit;
            case 7:
                this.state.setValue(null);
                return unit;
            case 8:
                this.state.setValue(null);
                return unit;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                // Kind 11 unboxes the current value before flipping it, so a null value throws
                // NullPointerException and a non-Boolean value throws ClassCastException.
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 12:
                // Needs the coordinates to be recorded already; null throws IllegalStateException
                // ("Required value was null.").
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates != null) {
                    return layoutCoordinates;
                }
                PathFactory.fail("Required value was null.");
                throw new RetryException(0);
            // Kind 13 follows the same null rule as kind 12 and returns the coordinates unchanged.
            case 13:
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates2 != null) {
                    return layoutCoordinates2;
                }
                PathFactory.fail("Required value was null.");
                throw new RetryException(0);
            case 14:
                MutableState mutableState2 = this.state;
                // Kind 14 is the only kind that checks the state reference itself; a null state
                // yields null instead of throwing, and the value is only cast to List.
                if (mutableState2 != null) {
                    return (List) mutableState2.getValue();
                }
                return null;
            // Kinds 15 and 16 run the ValueProvider stored in the state and ignore what it
            // returns; a null stored value throws NullPointerException.
            case 15:
                ((ValueProvider) this.state.getValue()).invoke();
                return unit;
            case 16:
                ((ValueProvider) this.state.getValue()).invoke();
                return unit;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                this.state.setValue(null);
                return unit;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                this.state.setValue(null);
                return unit;
            case 23:
                this.state.setValue(null);
                return unit;
            case 24:
                this.state.setValue(null);
                return unit;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 4:
            case 5:
            case 6:
                // These kinds are in StateSetterAction.2.java until the names they use are joined.
                throw new UnsupportedOperationException("StateSetterAction kind " + this.kind);
            // Every kind not matched above, including negative values and values above 28, writes
            // true and returns Unit.
            default:
                this.state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
