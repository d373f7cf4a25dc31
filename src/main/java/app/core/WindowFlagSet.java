/*
 * Computes an int of window flag bits from focusability, a secure-flag policy and clipping, and
 * records whether the secure setting is inherited. Equality and hashing cover all five stored
 * fields.
 */
package app.core;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class WindowFlagSet {
    public final int flags;
    public final boolean focusable;
    public final boolean inherit;
    public final boolean clickable;
    public final boolean enabled;

    /**
     * Bit 0 of the argument means not focusable: 0 gives focusable, 1 gives non-focusable. The
     * policy is Inherit and clipping stays enabled.
     */
    public WindowFlagSet(int i) {
        this((i & 1) == 0, SecureFlagPolicy.Inherit, true);
    }

    public WindowFlagSet(boolean isFocusable, SecureFlagPolicy securePolicy, boolean clippingEnabled) {
        // Base window flags; the non-focusable variant adds bit 8.
        int i = !isFocusable ? 262152 : 262144;
        // Example: non-focusable with SecureOn and clipping off gives 262152 | 8192 | 512 =
        // 270856.
        if (securePolicy == SecureFlagPolicy.SecureOn) {
            i |= 8192;
        }
        // Only Inherit sets this field. SecureOff adds no bit and leaves it false.
        boolean inherit = securePolicy == SecureFlagPolicy.Inherit;
        if (!clippingEnabled) {
            i |= 512;
        }
        this.flags = i;
        this.inherit = inherit;
        // These three fields are always true, whatever arguments were passed.
        this.focusable = true;
        this.clickable = true;
        this.enabled = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WindowFlagSet) {
            WindowFlagSet windowFlagSet = (WindowFlagSet) obj;
            if (this.flags == windowFlagSet.flags && this.inherit == windowFlagSet.inherit && this.focusable == windowFlagSet.focusable && this.clickable == windowFlagSet.clickable && this.enabled == windowFlagSet.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds flags and the four booleans with multiplier 31 through HashUtils.hashBoolean, then
        // adds Boolean.hashCode(false).
        return HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(this.flags * 31, 31, this.inherit), 31, this.focusable), 31, this.clickable), 31, this.enabled) + Boolean.hashCode(false);
    }
}
