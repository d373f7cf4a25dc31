package app.core;

/**
 * Which fields of a heater or temperature object were last seen with valid values: temperature,
 * target and power.
 */
public final class ObjectState {
    public final boolean temperature;
    public final boolean target;
    public final boolean power;
    /** What PrinterSnapshot.isObjectAvailable reads: the temperature has been seen (the reading shows). */
    public final boolean available;
    /** What PrinterSnapshot.isObjectAccessible reads: the target has been seen (a target can be set). */
    public final boolean accessible;

    public ObjectState(boolean temperature, boolean target, boolean power) {
        this.temperature = temperature;
        this.target = target;
        this.power = power;
        this.available = temperature;
        this.accessible = target;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectState)) {
            return false;
        }
        ObjectState other = (ObjectState) obj;
        return this.temperature == other.temperature && this.target == other.target && this.power == other.power;
    }

    public final int hashCode() {
        return (Boolean.hashCode(this.temperature) * 31 + Boolean.hashCode(this.target)) * 31 + Boolean.hashCode(this.power);
    }

    public final String toString() {
        return "HeaterFieldAvailability(temperature=" + this.temperature + ", target=" + this.target + ", power=" + this.power + ")";
    }
}
