// The system bars' look for a window (StatusBarStyler applies it to a dialog's window): light or dark status and navigation bar icons.
package app.core;

import android.view.Window;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class SystemBarAppearance {
    private SystemBarAppearance() {
    }

    /** Dark icons on the status bar when lightStatusBar, on the navigation bar when lightNavigationBar. */
    public static void apply(Window window, boolean lightStatusBar, boolean lightNavigationBar) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(lightStatusBar);
        controller.setAppearanceLightNavigationBars(lightNavigationBar);
    }
}
