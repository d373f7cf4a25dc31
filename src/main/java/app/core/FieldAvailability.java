/*
 * Records which printer-status fields have been seen with valid values, as an immutable value
 * whose thirteen final fields are set only by the constructor, so a change in what is known means
 * building a new instance. The no-argument constructor is the starting point, with every flag
 * false and every collection empty. Equality and hashing cover all thirteen fields and compare the
 * maps and sets by contents, so two instances built from the same observations are equal whatever
 * collection classes they hold.
 */
package app.core;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Which parts of the printer status have been seen with valid values, kept across incremental
 * status updates: print_stats state and virtual_sdcard is_active, per heater (ObjectState) and per
 * extruder (ExtruderAvailability) flags, the fans with a known speed and the lights with a known
 * value, the speed and extrude factors, the gcode, toolhead and live positions, homed axes and the
 * active extruder. The no-argument form has nothing seen yet.
 */
public final class FieldAvailability {
    public final boolean hasState;
    public final boolean hasIsActive;
    /**
     * Keyed by name; a heater with no entry has had none of its values seen yet.
     */
    public final Map<String, ObjectState> objectStates;
    public final Map<String, ExtruderAvailability> extruderAvailability;
    /**
     * Only names are kept here: membership says a fan's speed has been seen, and the speed itself
     * is not stored in this class.
     */
    public final Set<String> speedObjects;
    public final Set<String> valueObjects;
    public final boolean hasSpeedFactor;
    public final boolean hasExtrudeFactor;
    public final boolean hasGcodePosition;
    public final boolean hasPosition;
    public final boolean hasLivePosition;
    public final boolean hasHomedAxes;
    public final boolean hasExtruder;

    /**
     * Keeps the map and set references it is given. They must be non-null, because equals calls
     * their own equals method directly.
     */
    public FieldAvailability(boolean hasState, boolean hasIsActive, Map<String, ObjectState> objectStates, Map<String, ExtruderAvailability> extruderAvailability,
            Set<String> speedObjects, Set<String> valueObjects, boolean hasSpeedFactor, boolean hasExtrudeFactor, boolean hasGcodePosition, boolean hasPosition,
            boolean hasLivePosition, boolean hasHomedAxes, boolean hasExtruder) {
        this.hasState = hasState;
        this.hasIsActive = hasIsActive;
        this.objectStates = objectStates;
        this.extruderAvailability = extruderAvailability;
        this.speedObjects = speedObjects;
        this.valueObjects = valueObjects;
        this.hasSpeedFactor = hasSpeedFactor;
        this.hasExtrudeFactor = hasExtrudeFactor;
        this.hasGcodePosition = hasGcodePosition;
        this.hasPosition = hasPosition;
        this.hasLivePosition = hasLivePosition;
        this.hasHomedAxes = hasHomedAxes;
        this.hasExtruder = hasExtruder;
    }

    /**
     * Uses the shared immutable empty collections, so nothing can be added to this starting
     * instance's maps or sets in place.
     */
    public FieldAvailability() {
        this(false, false, Collections.emptyMap(), Collections.emptyMap(), Collections.emptySet(), Collections.emptySet(),
                false, false, false, false, false, false, false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldAvailability)) {
            return false;
        }
        FieldAvailability other = (FieldAvailability) obj;
        // Collections compare by contents, so an instance holding Collections.emptyMap() equals
        // one holding a new, empty HashMap.
        return this.hasState == other.hasState && this.hasIsActive == other.hasIsActive && this.objectStates.equals(other.objectStates)
                && this.extruderAvailability.equals(other.extruderAvailability) && this.speedObjects.equals(other.speedObjects)
                && this.valueObjects.equals(other.valueObjects) && this.hasSpeedFactor == other.hasSpeedFactor
                && this.hasExtrudeFactor == other.hasExtrudeFactor && this.hasGcodePosition == other.hasGcodePosition
                && this.hasPosition == other.hasPosition && this.hasLivePosition == other.hasLivePosition
                && this.hasHomedAxes == other.hasHomedAxes && this.hasExtruder == other.hasExtruder;
    }

    public final int hashCode() {
        // Hashes the same thirteen fields as equals and in the same order, so equal instances
        // always share a hash code.
        return Objects.hash(this.hasState, this.hasIsActive, this.objectStates, this.extruderAvailability, this.speedObjects, this.valueObjects,
                this.hasSpeedFactor, this.hasExtrudeFactor, this.hasGcodePosition, this.hasPosition, this.hasLivePosition, this.hasHomedAxes,
                this.hasExtruder);
    }

    public final String toString() {
        return "FieldAvailability(hasState=" + this.hasState + ", hasIsActive=" + this.hasIsActive + ", objectStates=" + this.objectStates
                + ", extruderAvailability=" + this.extruderAvailability + ", speedObjects=" + this.speedObjects + ", valueObjects="
                + this.valueObjects + ", hasSpeedFactor=" + this.hasSpeedFactor + ", hasExtrudeFactor=" + this.hasExtrudeFactor
                + ", hasGcodePosition=" + this.hasGcodePosition + ", hasPosition=" + this.hasPosition + ", hasLivePosition="
                + this.hasLivePosition + ", hasHomedAxes=" + this.hasHomedAxes + ", hasExtruder=" + this.hasExtruder + ")";
    }
}
