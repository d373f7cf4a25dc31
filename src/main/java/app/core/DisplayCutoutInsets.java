/*
 * Extends G51 with display-cutout handling over the wrapped WindowInsets in field c. f() wraps the
 * platform DisplayCutout in aH, and a() builds a new O51 from the insets with the cutout consumed.
 * equals compares c, g and h.
 */
package app.core;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends G51 {
    public DisplayCutoutInsets(O51 insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    public DisplayCutoutInsets(O51 insetsCompat, DisplayCutoutInsets displayCutoutInsets) {
        super(insetsCompat, displayCutoutInsets);
    }

    @Override
    public aH f() {
        DisplayCutout displayCutout = this.c.getDisplayCutout();
        // A display without a cutout yields null rather than an aH.
        if (displayCutout == null) {
            return null;
        }
        return new aH(displayCutout);
    }

    @Override
    public O51 a() {
        return O51.c(null, this.c.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets displayCutoutInsets = (DisplayCutoutInsets) o;
        return Objects.equals(this.c, displayCutoutInsets.c) && Objects.equals(this.g, displayCutoutInsets.g) && F51.ac(this.h, displayCutoutInsets.h);
    }

    @Override
    public int hashCode() {
        // Only c is hashed; objects that are equal always share an equal c, so their hashes agree
        // even though g and h are not hashed.
        return this.c.hashCode();
    }
}
