package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The printer's configured components as read from its Klipper configuration: heaters of the
 * extruders by tool index, the bed and chamber heaters, other temperature components (sensors,
 * temperature fans, extra heaters), fans and lights. The no-argument form is the empty
 * configuration of a printer not yet read.
 */
public final class ConnectionSettings {
    public final Map<Integer, HeaterConfig> extruders;
    public final HeaterConfig bed;
    public final HeaterConfig chamber;
    public final List<HeaterComponent> sensors;
    public final List<FanConfig> fans;
    public final List<LightingComponent> lights;

    public ConnectionSettings(Map<Integer, HeaterConfig> extruders, HeaterConfig bed, HeaterConfig chamber, List<HeaterComponent> sensors, List<FanConfig> fans, List<LightingComponent> lights) {
        this.extruders = extruders;
        this.bed = bed;
        this.chamber = chamber;
        this.sensors = sensors;
        this.fans = fans;
        this.lights = lights;
    }

    public ConnectionSettings() {
        this(Collections.emptyMap(), null, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionSettings)) {
            return false;
        }
        ConnectionSettings other = (ConnectionSettings) obj;
        return this.extruders.equals(other.extruders) && Objects.equals(this.bed, other.bed) && Objects.equals(this.chamber, other.chamber)
                && this.sensors.equals(other.sensors) && this.fans.equals(other.fans) && this.lights.equals(other.lights);
    }

    public final int hashCode() {
        return Objects.hash(this.extruders, this.bed, this.chamber, this.sensors, this.fans, this.lights);
    }

    public final String toString() {
        return "PrinterComponentConfiguration(extruders=" + this.extruders + ", bed=" + this.bed + ", chamber=" + this.chamber
                + ", sensors=" + this.sensors + ", fans=" + this.fans + ", lights=" + this.lights + ")";
    }
}
