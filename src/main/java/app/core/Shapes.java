/*
 * Holds five rounded corner shapes, from extraSmall to extraLarge, as a value object whose
 * equality, hash and text form all cover every field.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class Shapes {
    public final RoundedCornerShape extraSmall;
    public final RoundedCornerShape small;
    public final RoundedCornerShape medium;
    public final RoundedCornerShape large;
    public final RoundedCornerShape extraLarge;

    public Shapes(RoundedCornerShape extraSmall, RoundedCornerShape small, RoundedCornerShape medium, RoundedCornerShape large, RoundedCornerShape extraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) obj;
        // Two instances are equal only when all five fields match through safeEquals, compared
        // field by field.
        return ProfileInstallerUtils.safeEquals(this.extraSmall, shapes.extraSmall) && ProfileInstallerUtils.safeEquals(this.small, shapes.small) && ProfileInstallerUtils.safeEquals(this.medium, shapes.medium) && ProfileInstallerUtils.safeEquals(this.large, shapes.large) && ProfileInstallerUtils.safeEquals(this.extraLarge, shapes.extraLarge);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31 starting from extraSmall: ((((xs * 31 + s) * 31 + m)
        // * 31 + l) * 31 + xl). Each field's hashCode is called directly, so all five fields must
        // be non-null here.
        return this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ")";
    }
}
