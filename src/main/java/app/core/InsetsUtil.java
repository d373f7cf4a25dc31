/*
 * Asks the given view to request that window insets be applied again.
 */
package app.core;

import android.view.View;

public abstract class InsetsUtil {
    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }
}
