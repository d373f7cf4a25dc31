/*
 * Snackbar data paired with its animated content, used as a value. Two items are equal when their
 * keys match (both may be null) and their transitions are equal, and the hash uses the same two
 * fields.
 */
package app.core;

import androidx.compose.material3.SnackbarData;

public final class FadeInFadeOutItem {
    public final SnackbarData key;
    public final ComposableContent2 transition;

    public FadeInFadeOutItem(SnackbarData key, ComposableContent2 transition) {
        this.key = key;
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FadeInFadeOutItem)) {
            return false;
        } else {
            FadeInFadeOutItem other = (FadeInFadeOutItem)obj;
            return Checks.areEqual(this.key, other.key) && this.transition.equals(other.transition);
        }
    }

    @Override
    public final int hashCode() {
        SnackbarData key = this.key;
        // A null key hashes as 0, which matches equals treating two null keys as equal. For
        // example, a null key with a transition hash of 7 gives 7.
        int keyHash = key == null ? 0 : key.hashCode();
        return keyHash * 31 + this.transition.hashCode();
    }

    @Override
    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
