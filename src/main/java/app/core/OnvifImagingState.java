/*
 * Immutable snapshot of a camera's imaging settings: a list of setting specs, a string-to-string
 * value map, and optional relative and absolute focus ranges. Equality, hashing and toString all
 * cover the four fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OnvifImagingState {
    public final ArrayList<SettingSpec> fields;
    /**
     * Keys and values are plain strings; equals compares the whole map.
     */
    public final Map<String, String> values;
    /**
     * Either focus range may be null; equals uses Checks.safeEquals, and hashCode counts a null
     * range as 0.
     */
    public final FloatRange relativeFocus;
    public final FloatRange absoluteFocus;

    public OnvifImagingState(ArrayList<SettingSpec> fields, Map<String, String> map, FloatRange focusRange, FloatRange focusRange2) {
        this.fields = fields;
        this.values = map;
        this.relativeFocus = focusRange;
        this.absoluteFocus = focusRange2;
    }

    /** The settings the camera offers, in the order shown (the Kotlin callers' name for fields). */
    public final List<SettingSpec> getSpecs() {
        // Returns the field itself, not a copy, so changes made through the returned list alter
        // this state.
        return this.fields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnvifImagingState)) {
            return false;
        }
        OnvifImagingState onvifImagingState = (OnvifImagingState) obj;
        return this.fields.equals(onvifImagingState.fields) && this.values.equals(onvifImagingState.values) && Checks.safeEquals(this.relativeFocus, onvifImagingState.relativeFocus) && Checks.safeEquals(this.absoluteFocus, onvifImagingState.absoluteFocus);
    }

    @Override
    public final int hashCode() {
        // Starts from fields' hash times 31, mixes in values via Checks.mix, then adds each focus
        // range hash (0 when null), multiplying by 31 between the two ranges.
        int iMixHashObject = Checks.mix(this.values, this.fields.hashCode() * 31, 31);
        FloatRange focusRange = this.relativeFocus;
        int iHashCode = (iMixHashObject + (focusRange == null ? 0 : focusRange.hashCode())) * 31;
        FloatRange focusRange2 = this.absoluteFocus;
        return iHashCode + (focusRange2 != null ? focusRange2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OnvifImagingState(fields=" + this.fields + ", values=" + this.values + ", relativeFocus=" + this.relativeFocus + ", absoluteFocus=" + this.absoluteFocus + ")";
    }
}
