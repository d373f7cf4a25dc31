/*
 * Immutable value holding whether the extruder can extrude plus two optional tuning numbers, with
 * equality and hashing over all three fields.
 */
package app.core;

public final class ExtruderRuntimeState {
    public final boolean canExtrude;
    public final Double pressureAdvance;
    public final Double smoothTime;

    /**
     * Default state: cannot extrude, and both numbers are null.
     */
    public ExtruderRuntimeState() {
        this(false, null, null);
    }

    public ExtruderRuntimeState(boolean z, Double d, Double d2) {
        this.canExtrude = z;
        this.pressureAdvance = d;
        this.smoothTime = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtruderRuntimeState)) {
            return false;
        }
        ExtruderRuntimeState extruderRuntimeState = (ExtruderRuntimeState) obj;
        // The nullable doubles are compared through Intrinsics.safeEquals rather than ==, which
        // would compare Double references.
        return this.canExtrude == extruderRuntimeState.canExtrude && Intrinsics.safeEquals(this.pressureAdvance, extruderRuntimeState.pressureAdvance) && Intrinsics.safeEquals(this.smoothTime, extruderRuntimeState.smoothTime);
    }

    @Override
    public final int hashCode() {
        // The hash folds each field in order with a factor of 31, and a null double adds 0;
        // canExtrude true with both numbers null gives 1231*31*31 = 1182991.
        int hashCode = Boolean.hashCode(this.canExtrude) * 31;
        Double d = this.pressureAdvance;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.smoothTime;
        return hashCode2 + (d2 != null ? d2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ExtruderRuntimeState(canExtrude=" + this.canExtrude + ", pressureAdvance=" + this.pressureAdvance + ", smoothTime=" + this.smoothTime + ")";
    }
}
