// A printer session store update that sets one control choice: kind 9 the motion control mode, kind 10 the emergency stop button mode.
package app.core;

import kotlin.jvm.functions.Function1;

public final class StateReducer implements Function1<PrinterSessionState, PrinterSessionState> {
    public final int kind;
    public final Object value;

    public StateReducer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public PrinterSessionState invoke(PrinterSessionState state) {
        // mask1 bit 64 keeps the emergency stop button mode, bit 128 the motion control mode; the
        // cleared bit takes the value passed.
        boolean motion = this.kind == 9;
        return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null,
                null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null,
                false, null, null, false,
                motion ? null : (EmergencyStopButtonMode) this.value, motion ? (MotionControlMode) this.value : null,
                0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null,
                false, null, -1, motion ? ~128 : ~64);
    }
}
