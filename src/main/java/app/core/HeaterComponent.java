package app.core;

import java.util.Objects;

/**
 * A temperature component of the printer, named by its Klipper object name: a heater (with its
 * heater configuration), a temperature fan (with the sensor name its target is set through) or a
 * plain sensor (neither). priority orders extra components in the overview; null sorts last.
 */
public final class HeaterComponent {
    public final String name;
    public final String objectName;
    public final String id;
    public final HeaterConfig heaterConfig;
    public final String sensorName;
    public final Integer priority;
    public final MainComponentKind kind;

    /** mask bit 4 leaves sensorName unset and bit 8 leaves priority unset. */
    public HeaterComponent(String name, HeaterConfig heaterConfig, String sensorName, Integer priority, int mask) {
        this.name = name;
        this.objectName = name;
        this.id = name;
        this.heaterConfig = heaterConfig;
        this.sensorName = (mask & 4) != 0 ? null : sensorName;
        this.priority = (mask & 8) != 0 ? null : priority;
        this.kind = heaterConfig != null ? MainComponentKind.HEATER
                : this.sensorName != null ? MainComponentKind.TEMPERATURE_FAN : MainComponentKind.TEMPERATURE_SENSOR;
    }

    public final HeaterConfig getConfig() {
        return this.heaterConfig;
    }

    /** The temperature range a target must fall in; only heaters have one. */
    public final HeaterConfig limits() {
        return this.heaterConfig;
    }

    /** A target can be set on heaters and on temperature fans, never on plain sensors. */
    public final boolean isWritable() {
        return this.kind != MainComponentKind.TEMPERATURE_SENSOR;
    }

    /** Components that take a target are the active ones; they sort ahead of sensors. */
    public final boolean isActive() {
        return isWritable();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaterComponent)) {
            return false;
        }
        HeaterComponent other = (HeaterComponent) obj;
        return Objects.equals(this.name, other.name) && Objects.equals(this.heaterConfig, other.heaterConfig)
                && Objects.equals(this.sensorName, other.sensorName) && Objects.equals(this.priority, other.priority);
    }

    public final int hashCode() {
        return Objects.hash(this.name, this.heaterConfig, this.sensorName, this.priority);
    }

    public final String toString() {
        return "TemperatureComponent(name=" + this.name + ", kind=" + this.kind + ", heaterConfig=" + this.heaterConfig
                + ", sensorName=" + this.sensorName + ", priority=" + this.priority + ")";
    }
}
