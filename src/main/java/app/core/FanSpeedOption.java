/*
 * A labeled option pairing a fan with a starting percentage. It exposes that percentage as its
 * count, with fixed index 3, a fixed title and "%" from getColorHex. Equality and hashing cover
 * the fan and the percent.
 */
package app.core;

public final class FanSpeedOption implements Labeled {
    public final FanConfig fan;
    public final int initialPercent;

    public FanSpeedOption(FanConfig fanConfig, int i) {
        ProfileInstallerUtils.checkNotNullParameter(fanConfig, "fan");
        this.fan = fanConfig;
        this.initialPercent = i;
    }

    @Override
    public final int getCount() {
        return this.initialPercent;
    }

    @Override
    public final int getIndex() {
        // Fixed index, so every FanSpeedOption reports the same slot whatever the fan.
        return 3;
    }

    @Override
    public final String getTitle() {
        return "风扇调速";
    }

    @Override
    public final String getColorHex() {
        return "%";
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: fan hash times 31 plus the percent, so fan hash 2 and 50 percent
        // give 112.
        return Integer.hashCode(this.initialPercent) + (this.fan.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Fan(fan=" + this.fan + ", initialPercent=" + this.initialPercent + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FanSpeedOption)) {
            return false;
        }
        FanSpeedOption fanSpeedOption = (FanSpeedOption) other;
        return ProfileInstallerUtils.safeEquals(this.fan, fanSpeedOption.fan) && this.initialPercent == fanSpeedOption.initialPercent;
    }

}
