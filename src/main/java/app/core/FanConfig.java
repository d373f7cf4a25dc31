/*
 * Immutable fan description compared by value. Two configs are equal when all four fields match,
 * and hashCode mixes the same four fields so equal configs hash alike. isDefaultType compares type
 * to FanType.DEFAULT by identity.
 */
package app.core;

public final class FanConfig {
    public final String objectName;
    public final String controlName;
    public final FanType type;
    public final double maxPower;

    public FanConfig(String objectName, String controlName, FanType type, double maxPower) {
        this.objectName = objectName;
        this.controlName = controlName;
        this.type = type;
        this.maxPower = maxPower;
    }

    public final boolean isDefaultType() {
        FanType defaultType = FanType.DEFAULT;
        return type == defaultType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FanConfig)) {
            return false;
        }
        FanConfig other = (FanConfig) o;
        String otherObjectName = other.objectName;
        if (!Checks.areEqual(this.objectName, otherObjectName)) {
            return false;
        }
        if (!Checks.areEqual(controlName, other.controlName)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // agrees with Double.hashCode below.
        return Double.compare(maxPower, other.maxPower) == 0;
    }

    @Override
    public final int hashCode() {
        int result = objectName.hashCode() * 31;
        String controlName = this.controlName;
        // A null controlName contributes 0; the running value is multiplied by 31 before each next
        // field, giving ((o*31 + c)*31 + t)*31 + m.
        int result1 = (result + (controlName == null ? 0 : controlName.hashCode())) * 31;
        int result2 = (type.hashCode() + result1) * 31;
        return Double.hashCode(maxPower) + result2;
    }

    @Override
    public final String toString() {
        return "FanConfig(objectName=" + objectName + ", controlName=" + controlName + ", type=" + type + ", maxPower=" + maxPower + ")";
    }
}
