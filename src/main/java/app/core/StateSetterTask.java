/*
 * Writes a clamped option derived from a PrinterSnapshot into a Compose MutableState. Case 0 sets
 * an ExtrudePercentOption bounded by the snapshot's jog speed range. Every other case sets a
 * SpeedOption with the speed percent clamped to 1..300.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class StateSetterTask implements ValueProvider {
    public final int caseIndex;
    public final PrinterSnapshot snapshot;
    public final MutableState stateFlow;

    public StateSetterTask(PrinterSnapshot printerSnapshot, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.snapshot = printerSnapshot;
        this.stateFlow = mutableState;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.stateFlow;
        PrinterSnapshot printerSnapshot = this.snapshot;
        int i = this.caseIndex;
        if (i == 0) {
            IntRange jogSpeedRange = PrinterHelpers.jogSpeedRange(printerSnapshot);
            int last = jogSpeedRange.getLast();
            int first = jogSpeedRange.getFirst();
            int extrudePercent = printerSnapshot.extrudePercent;
            // An empty range (first above last) throws IllegalArgumentException and leaves the
            // state unchanged.
            if (jogSpeedRange.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + jogSpeedRange + ".");
            }
            // With range 50..200, an extrudePercent of 250 becomes 200 and 20 becomes 50. The
            // option also carries both bounds.
            if (extrudePercent < first) {
                extrudePercent = first;
            } else if (extrudePercent > last) {
                extrudePercent = last;
            }
            mutableState.setValue(new ExtrudePercentOption(extrudePercent, first, last));
            return unit;
        }
        if (i == 1) {
            // A speedPercent of 0 becomes 1 and 450 becomes 300.
            mutableState.setValue(new SpeedOption(MiscUtils.coerceInInt(printerSnapshot.speedPercent, 1, 300)));
            return unit;
        }
        // Any case other than 0 and 1 writes the same SpeedOption as case 1.
        SpeedOption speedOption = new SpeedOption(MiscUtils.coerceInInt(printerSnapshot.speedPercent, 1, 300));
        int defaultIndex = ControlCardUi.DEFAULT_INDEX;
        mutableState.setValue(speedOption);
        return unit;
    }
}
