/*
 * A callback that sets the light or dark look of the status and navigation bars on a window
 * through SystemBarAppearance.apply and then returns Unit.
 */
package app.core;

import android.view.Window;
import kotlin.Unit;

public final class StatusBarStyler implements AR {
    public final Window window;
    public final boolean lightStatusBar;
    public final boolean lightNavigationBar;

    public StatusBarStyler(final Window window, final boolean lightStatusBar, final boolean lightNavigationBar) {
        this.window = window;
        this.lightStatusBar = lightStatusBar;
        this.lightNavigationBar = lightNavigationBar;
    }

    @Override
    public final Object b() {
        final Window window = this.window;
        // A null window makes the callback a no-op that still returns Unit.
        if (window != null) {
            SystemBarAppearance.apply(window, this.lightStatusBar, this.lightNavigationBar);
        }
        return Unit.INSTANCE;
    }
}
