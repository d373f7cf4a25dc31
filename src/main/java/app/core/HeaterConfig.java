/*
 * Describes one heater by object and heater name, with optional minimum and maximum temperatures,
 * and checks a requested temperature against those limits. equals, hashCode and toString cover all
 * four fields in the same order. Two configs with equal names and bounds therefore behave as the
 * same map key.
 */
package app.core;

public final class HeaterConfig {
    public final String objectName;
    public final String heaterName;
    public final Integer minTemp;
    public final Integer maxTemp;

    /**
     * Both names go through Checks.checkNotNullParameter first. hashCode calls
     * objectName.hashCode() directly, so it relies on objectName being non-null.
     */
    public HeaterConfig(String objectName, String heaterName, Integer minTemp, Integer maxTemp) {
        Checks.checkNotNullParameter(objectName, "objectName");
        Checks.checkNotNullParameter(heaterName, "heaterName");
        this.objectName = objectName;
        this.heaterName = heaterName;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
    }

    // Zero always counts as in range, negative values never do
    public final boolean isInRange(int temperature) {
        if (temperature != 0) {
            if (temperature <= 0) {
                return false;
            } else {
                Integer minimum = this.minTemp;
                // Bounds are inclusive and a null bound is open. With minTemp 180 and maxTemp 300,
                // 180 and 300 pass while 179 and 301 fail. With both bounds null, every positive
                // value passes.
                return (minimum == null || temperature >= minimum) && (this.maxTemp == null || temperature <= this.maxTemp);
            }
        } else {
            return true;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeaterConfig)) {
            return false;
        } else {
            HeaterConfig config = (HeaterConfig)other;
            if (!Checks.areEqual(this.objectName, config.objectName)) {
                return false;
            } else if (!Checks.areEqual(this.heaterName, config.heaterName)) {
                return false;
            } else if (!Checks.areEqual(this.minTemp, config.minTemp)) {
                return false;
            } else {
                return Checks.areEqual(this.maxTemp, config.maxTemp);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is a chain of multiply-by-31 steps over objectName, heaterName, minTemp and
        // then maxTemp, and a null bound contributes 0.
        int result = HashCodes.combine(this.objectName.hashCode() * 31, this.heaterName, 31);
        Integer minimum = this.minTemp;
        int minHash;
        if (minimum == null) {
            minHash = 0;
        } else {
            minHash = minimum.hashCode();
        }

        result = (result + minHash) * 31;
        Integer maximum = this.maxTemp;
        int maxHash = 0;
        if (maximum != null) {
            maxHash = maximum.hashCode();
        }

        return result + maxHash;
    }

    @Override
    public final String toString() {
        String objectName = this.objectName;
        String heaterName = this.heaterName;
        Integer minTemp = this.minTemp;
        Integer maxTemp = this.maxTemp;
        StringBuilder sb = new StringBuilder();
        sb.append("HeaterConfig(objectName=");
        sb.append(objectName);
        sb.append(", heaterName=");
        sb.append(heaterName);
        sb.append(", minTemp=");
        sb.append(minTemp);
        sb.append(", maxTemp=");
        sb.append(maxTemp);
        sb.append(")");

        return sb.toString();
    }
}
