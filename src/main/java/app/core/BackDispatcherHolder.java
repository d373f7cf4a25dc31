/*
 * Stores a navigation-event dispatcher and a back-pressed dispatcher, and refuses to be built when
 * both are null.
 */
package app.core;

import androidx.navigationevent.NavigationEventDispatcher;

public final class BackDispatcherHolder {
    public final NavigationEventDispatcher navigationDispatcher;
    public final BackDispatcher backPressedDispatcher;

    public BackDispatcherHolder(NavigationEventDispatcher navigationDispatcher, BackDispatcher backPressedDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backPressedDispatcher = backPressedDispatcher;
        // The navigation dispatcher is taken when present, otherwise the back-pressed one, so the
        // exception is thrown only when both are null.
        Object dispatcher = navigationDispatcher == null ? backPressedDispatcher : navigationDispatcher;
        if (dispatcher == null) {
            throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        }
    }
}
