/*
 * Holds five packed color values for a context menu as immutable longs and gives them value
 * semantics. equals checks each pair with ColorValue.colorEquals, hashCode folds the fields in
 * declaration order, and toString builds a labelled listing through shared helpers.
 */
package app.core;

public final class ContextMenuColors {
    public final long backgroundColor;

    public final long textColor;

    public final long iconColor;

    public final long disabledTextColor;

    public final long disabledIconColor;
    public ContextMenuColors(long l, long l2, long l3, long l4, long l5) {
        this.backgroundColor = l;
        this.textColor = l2;
        this.iconColor = l3;
        this.disabledTextColor = l4;
        this.disabledIconColor = l5;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof ContextMenuColors)) {
            return false;
        }
        // After the identity, null and type checks, the colors are compared in field order, and
        // the first mismatch returns false.
        ContextMenuColors other = (ContextMenuColors) object;
        if (!ColorValue.colorEquals(this.backgroundColor, other.backgroundColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.textColor, other.textColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.iconColor, other.iconColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.disabledTextColor, other.disabledTextColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.disabledIconColor, other.disabledIconColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.hashSeed;
        // The running hash starts as backgroundColor's Long.hashCode times 31. It is then passed,
        // with 31 and the next color, to Checks.mixLong for textColor, iconColor and
        // disabledTextColor in turn. disabledIconColor's hash is added last without mixing.
        return Long.hashCode(this.disabledIconColor) + Checks.mixLong(Checks.mixLong(Checks.mixLong(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call gets a color and the label of the field after it, so every value is followed
        // by the next label. The last color is appended through ColorValue.describe, just before
        // the closing parenthesis.
        Checks.appendValue(this.backgroundColor, ", textColor=", builder);
        Checks.appendValue(this.textColor, ", iconColor=", builder);
        Checks.appendValue(this.iconColor, ", disabledTextColor=", builder);
        Checks.appendValue(this.disabledTextColor, ", disabledIconColor=", builder);
        builder.append(ColorValue.describe(this.disabledIconColor));
        builder.append(')');
        return builder.toString();
    }
}
