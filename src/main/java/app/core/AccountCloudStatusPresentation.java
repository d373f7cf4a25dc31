/*
 * Immutable value holding an icon, a packed long tint, a title and a detail text, with equality,
 * hashing and text form written out by hand. The tint is compared and printed through ColorValue
 * helpers instead of as a raw long.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class AccountCloudStatusPresentation {

    public final ImageVector icon;

    public final long tint;

    public final String title;

    public final String detail;

    public AccountCloudStatusPresentation(ImageVector icon, long tint, String title, String detail) {
        // Only detail goes through the parameter check; hashCode later calls icon.hashCode() and
        // detail.hashCode() directly.
        Checks.checkParameter(detail, "detail");
        this.icon = icon;
        this.tint = tint;
        this.title = title;
        this.detail = detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountCloudStatusPresentation)) {
            return false;
        }
        AccountCloudStatusPresentation other = (AccountCloudStatusPresentation) obj;
        // Tint equality goes through ColorValue.equalsColor instead of comparing the longs with
        // ==.
        if (!Checks.areEqual(this.icon, other.icon) || !ColorValue.equalsColor(this.tint, other.tint) || !Checks.areEqual(this.title, other.title) || !Checks.areEqual(this.detail, other.detail)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = this.icon.hashCode() * 31;
        int colorMarker = ColorValue.MARKER;
        // The icon's hash times 31 seeds the running value, tint and then title are folded in
        // through HashCodes.combine, and the detail's hash is added last with no further multiply.
        int combined = HashCodes.combine(HashCodes.combine(i, 31, this.tint), this.title, 31);
        return this.detail.hashCode() + combined;
    }

    public final String toString() {
        // The tint is shown in ColorValue's color text form, not as the raw long.
        String tintText = ColorValue.toColorString(this.tint);
        return "AccountCloudStatusPresentation(icon=" + this.icon + ", tint=" + tintText + ", title=" + this.title + ", detail=" + this.detail + ")";
    }
}
