/*
 * Describes one stage with a required key, optional label, state and color text, a duration in
 * seconds and a flag for whether that duration is available. copyWithSeconds derives a new stage
 * with only the duration replaced. equals, hashCode and toString cover every field.
 */
package app.core;

public final class ToolchangeStage {
    public final String colorHex;
    public final String key;
    public final String label;
    public final double seconds;
    public final boolean secondsAvailable;
    public final String state;

    public ToolchangeStage(String str, String str2, double d, String str3, String str4, boolean z) {
        // key is the only argument checked for null; label, state and colorHex are stored without
        // a check.
        ProfileInstallerUtils.checkNotNullParameter(str, "key");
        this.key = str;
        this.label = str2;
        this.seconds = d;
        this.state = str3;
        this.colorHex = str4;
        this.secondsAvailable = z;
    }

    /**
     * Every field except seconds is carried over unchanged, secondsAvailable included, so the copy
     * keeps the old flag whatever the new value is.
     */
    public static ToolchangeStage copyWithSeconds(ToolchangeStage toolchangeStage, double d) {
        String str = toolchangeStage.label;
        String str2 = toolchangeStage.state;
        String str3 = toolchangeStage.colorHex;
        String str4 = toolchangeStage.key;
        ProfileInstallerUtils.checkNotNullParameter(str4, "key");
        return new ToolchangeStage(str4, str, d, str2, str3, toolchangeStage.secondsAvailable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolchangeStage)) {
            return false;
        }
        ToolchangeStage toolchangeStage = (ToolchangeStage) obj;
        // seconds is compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 count as
        // different.
        return ProfileInstallerUtils.safeEquals(this.key, toolchangeStage.key) && ProfileInstallerUtils.safeEquals(this.label, toolchangeStage.label) && Double.compare(this.seconds, toolchangeStage.seconds) == 0 && ProfileInstallerUtils.safeEquals(this.state, toolchangeStage.state) && ProfileInstallerUtils.safeEquals(this.colorHex, toolchangeStage.colorHex) && this.secondsAvailable == toolchangeStage.secondsAvailable;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.secondsAvailable) + HashUtils.hashString(HashUtils.hashString(HashUtils.hashDouble(this.seconds, HashUtils.hashString(this.key.hashCode() * 31, this.label, 31), 31), this.state, 31), this.colorHex, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToolchangeStage(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", seconds=");
        sb.append(this.seconds);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", colorHex=");
        sb.append(this.colorHex);
        sb.append(", secondsAvailable=");
        return Checks.appendAndBuild(sb, this.secondsAvailable, ")");
    }
}
