/*
 * Holds an object name with its temperature and target lists, and defines equality, hashing and
 * text output over all three fields.
 */
package app.core;

import java.util.List;

public final class TemperatureHistorySeries {
    public final String objectName;
    public final List temperatures;
    public final List targets;
    public TemperatureHistorySeries(String objectName, List temperatures, List targets) {
        this.objectName = objectName;
        this.temperatures = temperatures;
        this.targets = targets;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TemperatureHistorySeries)) return false;
        TemperatureHistorySeries that = (TemperatureHistorySeries) other;
        // Fields are compared through ProfileInstallerUtils.safeEquals in declaration order,
        // stopping at the first mismatch.
        if (!ProfileInstallerUtils.safeEquals(this.objectName, that.objectName)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.temperatures, that.temperatures)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.targets, that.targets)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // objectName is dereferenced directly, so it must be non-null, while a null targets list
        // adds 0 to the hash.
        int hash = HashCodes.combine(this.objectName.hashCode() * 31, 31, this.temperatures);
        List targetList = this.targets;
        return hash + (targetList == null ? 0 : targetList.hashCode());
    }
    @Override
    public final String toString() {
        return "TemperatureHistorySeries(objectName=" + this.objectName + ", temperatures=" + this.temperatures + ", targets=" + this.targets + ")";
    }
}
