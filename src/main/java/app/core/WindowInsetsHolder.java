/*
 * Base insets implementation that holds one InsetsWrapper and answers most queries with neutral
 * values. Type insets are empty, there is no display cutout, and it reports not visible and not
 * consumed. Setters and view attachment do nothing. The safe, stable and plain insets getters
 * return the held wrapper. Equality and hashing go through overridable getters, so subclasses
 * returning real values compare by those values. DEFAULT is built once, when the class loads, from
 * the builder chosen for the running SDK level.
 */
package app.core;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsHolder {

    public static final InsetsWrapper DEFAULT;

    public final InsetsWrapper mInsets;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // The builder is picked by API level: 34 and up, 30 to 33, 29, then older. The chained
        // accessors then unwrap the built result down to its plain insets object.
        DEFAULT = (sdkInt >= 34 ? new InsetsBuilderApi34() : sdkInt >= 30 ? new ListAdapterBase() : sdkInt >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderLegacy()).build().impl.getSafeInsets().impl.getStableInsets().impl.getInsets();
    }

    public InsetsWrapper getSafeInsets() {
        return this.mInsets;
    }

    public InsetsWrapper getStableInsets() {
        return this.mInsets;
    }

    public void attachToView(View view) {
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public Interpolator2 getInsetsForType(int i) {
        return Interpolator2.EMPTY;
    }

    public Interpolator2 getMandatorySystemGestureInsets() {
        // Mandatory gesture, system gesture and waterfall insets all default to the system window
        // insets. A subclass that overrides only getSystemWindowInsets therefore changes all four.
        return getSystemWindowInsets();
    }

    public Interpolator2 getMaxInsetsForType(int i) {
        // Bit 8 of the type mask is rejected, as the message says, for the IME. Example: a mask of
        // 9 throws, while a mask of 1 returns EMPTY.
        if ((i & 8) != 0) {
            throw new IllegalArgumentException("Unable to query the maximum insets for IME");
        }
        return Interpolator2.EMPTY;
    }

    public InsetsWrapper getInsets() {
        return this.mInsets;
    }

    public Interpolator2 getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public Interpolator2 getSystemWindowInsets() {
        return Interpolator2.EMPTY;
    }

    public Interpolator2 getTappableElementInsets() {
        return Interpolator2.EMPTY;
    }

    public Interpolator2 getWaterfallInsets() {
        return getSystemWindowInsets();
    }

    public InsetsWrapper inset(int i, int i2, int i3, int i4) {
        // This class ignores the four amounts and returns DEFAULT.
        return DEFAULT;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }

    public WindowInsetsHolder(InsetsWrapper insets) {
        this.mInsets = insets;
    }

    public void setTypeInsets(Interpolator2[] insetsArray) {
    }

    public void applyInsets(InsetsWrapper insets) {
    }

    public boolean isTypeVisible(int i) {
        // Every type reports visible here while isVisible reports false; the two answers are
        // independent.
        return true;
    }

    public void setRootWindowInsets(InsetsWrapper insets) {
    }

    public void setSystemWindowInsets(Interpolator2 insets) {
    }

    public void setBaseInsets(Interpolator2 insets) {
    }

    public void setSoftInputMode(int i) {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsHolder)) {
            return false;
        }
        WindowInsetsHolder windowInsetsHolder = (WindowInsetsHolder) obj;
        // Only visibility, consumption, system window insets, tappable element insets and the
        // cutout are compared. Stable and gesture insets do not take part.
        return isVisible() == windowInsetsHolder.isVisible() && isConsumed() == windowInsetsHolder.isConsumed() && Objects.equals(getSystemWindowInsets(), windowInsetsHolder.getSystemWindowInsets()) && Objects.equals(getTappableElementInsets(), windowInsetsHolder.getTappableElementInsets()) && Objects.equals(getDisplayCutout(), windowInsetsHolder.getDisplayCutout());
    }

    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isVisible()), Boolean.valueOf(isConsumed()), getSystemWindowInsets(), getTappableElementInsets(), getDisplayCutout());
    }
}
