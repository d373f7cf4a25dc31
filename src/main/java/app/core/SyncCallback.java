package app.core;

import java.util.Objects;

/**
 * Reading of one heater or temperature object: current temperature and target in whole degrees,
 * and heater power 0..1 (null when the object reports none). The no-argument form is the reading
 * of an object not heard from yet.
 */
public final class SyncCallback {
    public final int temperature;
    public final int target;
    public final Double power;

    public SyncCallback(int temperature, int target, Double power) {
        this.temperature = temperature;
        this.target = target;
        this.power = power;
    }

    public SyncCallback() {
        this(0, 0, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncCallback)) {
            return false;
        }
        SyncCallback other = (SyncCallback) obj;
        return this.temperature == other.temperature && this.target == other.target && Objects.equals(this.power, other.power);
    }

    public final int hashCode() {
        return (this.temperature * 31 + this.target) * 31 + Objects.hashCode(this.power);
    }

    public final String toString() {
        return "HeaterState(temperature=" + this.temperature + ", target=" + this.target + ", power=" + this.power + ")";
    }
}
