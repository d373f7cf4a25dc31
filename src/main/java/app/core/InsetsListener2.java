/*
 * Converts incoming window insets to InsetsCompat, passes them to the callback and returns the
 * callback's result as platform insets. From API 30 up the result goes straight back. Below API 30
 * legacy handling runs on the stored view first, and the last insets are remembered so a repeat
 * skips the update steps.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;

public final class InsetsListener2 implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsCallback insetsCallback;
    public InsetsCompat lastInsets;

    public InsetsListener2(View view, InsetsCallback insetsCallback) {
        this.view = view;
        this.insetsCallback = insetsCallback;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetsCompat insetsCompat = InsetsCompat.toCompat(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        InsetsCallback insetsCallback = this.insetsCallback;
        if (i < 30) {
            ViewListeners.applyLegacy(windowInsets, this.view);
            // Unchanged insets are still passed to the callback, but not stored again
            if (insetsCompat.equals(this.lastInsets)) {
                return insetsCallback.onApply(view, insetsCompat).toWindowInsets();
            }
        }
        // New insets are stored before the callback runs, so a repeat of the same value takes the
        // early return above.
        this.lastInsets = insetsCompat;
        InsetsCompat applied = insetsCallback.onApply(view, insetsCompat);
        if (i >= 30) {
            return applied.toWindowInsets();
        }
        Field field = ViewCompat.reflectedField;
        // Below API 30, insets are requested on the view again only after a value different from
        // the stored one arrives.
        InsetsUtil.requestInsets(view);
        return applied.toWindowInsets();
    }
}
