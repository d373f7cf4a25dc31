package app.core;

import java.util.Objects;

/**
 * One item of the temperature overview: its object name, label, role, the temperature component
 * behind it, its latest reading (null when the object is not available), whether a target can be
 * set (the object is accessible), the tool index of a nozzle and whether it is the active tool.
 */
public final class SyncRequest {
    public final String name;
    public final String label;
    public final ItemRole role;
    public final HeaterComponent component;
    public final SyncCallback state;
    public final boolean targetAvailable;
    public final Integer toolIndex;
    public final boolean active;

    public SyncRequest(String name, String label, ItemRole role, HeaterComponent component, SyncCallback state, boolean targetAvailable, Integer toolIndex, boolean active) {
        this.name = name;
        this.label = label;
        this.role = role;
        this.component = component;
        this.state = state;
        this.targetAvailable = targetAvailable;
        this.toolIndex = toolIndex;
        this.active = active;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncRequest)) {
            return false;
        }
        SyncRequest other = (SyncRequest) obj;
        return Objects.equals(this.name, other.name) && Objects.equals(this.label, other.label) && this.role == other.role
                && Objects.equals(this.component, other.component) && Objects.equals(this.state, other.state)
                && this.targetAvailable == other.targetAvailable && Objects.equals(this.toolIndex, other.toolIndex) && this.active == other.active;
    }

    public final int hashCode() {
        return Objects.hash(this.name, this.label, this.role, this.component, this.state, this.targetAvailable, this.toolIndex, this.active);
    }

    public final String toString() {
        return "TemperatureItem(name=" + this.name + ", label=" + this.label + ", role=" + this.role + ", component=" + this.component
                + ", state=" + this.state + ", targetAvailable=" + this.targetAvailable + ", toolIndex=" + this.toolIndex + ", active=" + this.active + ")";
    }
}
