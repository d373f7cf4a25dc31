package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

/**
 * One class for many no-argument callbacks on a single MutableState. The kind, fixed at
 * construction, selects the action, and several kinds do the same thing.
 */
public final class StateSetterAction implements ValueProvider {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    /**
     * Setter kinds return Unit; kinds 12 to 14 return the state's value instead.
     */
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
            case 4:
                this.state.setValue(NoneState.INSTANCE);
                return unit;
            case 5:
                this.state.setValue(DefaultState.INSTANCE);
                return unit;
            case 6:
                this.state.setValue(EmptyState.INSTANCE);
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
                MutableState mutableState = this.state;
                // Toggle; the current value must be a non-null Boolean, or the unboxing throws.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 12:
                // Needs the coordinates to be recorded already; null logs an error and throws
                // RetryException.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates != null) {
                    return layoutCoordinates;
                }
                ErrorLog.error("Required value was null.");
                throw new RetryException(0);
            case 13:
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates2 != null) {
                    return layoutCoordinates2;
                }
                ErrorLog.error("Required value was null.");
                throw new RetryException(0);
            case 14:
                MutableState mutableState2 = this.state;
                // The only kind that tolerates a null state; it returns null then.
                if (mutableState2 != null) {
                    return (List) mutableState2.getValue();
                }
                return null;
            // Runs the callback stored in the state; a null value throws NullPointerException.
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
            // Any kind above 28 also sets TRUE.
            default:
                this.state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
