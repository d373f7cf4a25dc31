// One extruder's state read from its status object: whether it can extrude, its pressure advance and smooth time.
package app.core;

import java.util.Objects;

public final class ExtruderState {
    public final boolean canExtrude;
    public final Double pressureAdvance;
    public final Double smoothTime;

    public ExtruderState(boolean canExtrude, Double pressureAdvance, Double smoothTime) {
        this.canExtrude = canExtrude;
        this.pressureAdvance = pressureAdvance;
        this.smoothTime = smoothTime;
    }

    /** Before any status: cannot extrude, no values read. */
    public ExtruderState() {
        this(false, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtruderState)) {
            return false;
        }
        ExtruderState that = (ExtruderState) other;
        return canExtrude == that.canExtrude && Objects.equals(pressureAdvance, that.pressureAdvance) && Objects.equals(smoothTime, that.smoothTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(canExtrude, pressureAdvance, smoothTime);
    }

    @Override
    public String toString() {
        return "ExtruderState(canExtrude=" + canExtrude + ", pressureAdvance=" + pressureAdvance + ", smoothTime=" + smoothTime + ")";
    }
}
