package app.core;

import java.util.ArrayList;
import java.util.Map;

/**
 * Immutable imaging snapshot. Either focus range may be null, and equals, hashCode and toString
 * all accept that.
 */
public final class OnvifImagingState {
    public final ArrayList fields;
    public final Map values;
    public final FocusRange relativeFocus;
    public final FocusRange absoluteFocus;

    public OnvifImagingState(ArrayList fields, Map map, FocusRange focusRange, FocusRange focusRange2) {
        this.fields = fields;
        this.values = map;
        this.relativeFocus = focusRange;
        this.absoluteFocus = focusRange2;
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
        return this.fields.equals(onvifImagingState.fields) && this.values.equals(onvifImagingState.values) && ProfileInstallerUtils.safeEquals(this.relativeFocus, onvifImagingState.relativeFocus) && ProfileInstallerUtils.safeEquals(this.absoluteFocus, onvifImagingState.absoluteFocus);
    }

    @Override
    public final int hashCode() {
        // Hash order is fields, values, relative focus, then absolute focus. A null range adds 0
        // and keeps the multiplier 31.
        int iMixHashObject = Checks.mixHashObject(this.values, this.fields.hashCode() * 31, 31);
        FocusRange focusRange = this.relativeFocus;
        int iHashCode = (iMixHashObject + (focusRange == null ? 0 : focusRange.hashCode())) * 31;
        FocusRange focusRange2 = this.absoluteFocus;
        return iHashCode + (focusRange2 != null ? focusRange2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OnvifImagingState(fields=" + this.fields + ", values=" + this.values + ", relativeFocus=" + this.relativeFocus + ", absoluteFocus=" + this.absoluteFocus + ")";
    }
}
