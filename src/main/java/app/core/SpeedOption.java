/*
 * A Labeled entry for the speed multiplier with the fixed index 3, the title "速度倍速" and "%"
 * returned from getColorHex. Its count is the initial percent, and equality, hash and text all
 * depend only on that percent.
 */
package app.core;

public final class SpeedOption implements Labeled {
    public final int initialPercent;

    public SpeedOption(int initialPercent) {
        this.initialPercent = initialPercent;
    }

    @Override
    public final int getIndex() {
        return 3;
    }

    @Override
    public final String getTitle() {
        return "速度倍速";
    }

    @Override
    public final String getColorHex() {
        return "%";
    }

    @Override
    public final int getCount() {
        return this.initialPercent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpeedOption)) {
            return false;
        }
        return this.initialPercent == ((SpeedOption) other).initialPercent;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.initialPercent);
    }

    @Override
    public final String toString() {
        // This produces, for example, "Speed(initialPercent=100)".
        return Utils.appendIntString(new StringBuilder("Speed(initialPercent="), this.initialPercent, ")");
    }
}
