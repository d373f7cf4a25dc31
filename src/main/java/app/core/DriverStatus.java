// A TMC stepper driver's reported faults: over-temperature warning (otpw) and overheated (ot).
package app.core;

/**
 * An immutable value type whose equality, hash and text all come from the two flags, so two
 * statuses with equal flags behave the same as map or set keys.
 */
public final class DriverStatus {
    public final boolean warning;
    public final boolean overheated;

    public DriverStatus(boolean warning, boolean overheated) {
        this.warning = warning;
        this.overheated = overheated;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof DriverStatus)) {
            return false;
        }
        DriverStatus that = (DriverStatus) other;
        return warning == that.warning && overheated == that.overheated;
    }

    @Override
    public int hashCode() {
        // With warning true and overheated false this gives 1231 × 31 + 1237 = 39398.
        return Boolean.hashCode(warning) * 31 + Boolean.hashCode(overheated);
    }

    @Override
    public String toString() {
        return "DriverStatus(warning=" + warning + ", overheated=" + overheated + ")";
    }
}
