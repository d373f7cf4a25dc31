// BackDispatcher's own input on its NavigationEventDispatcher (activity's OnBackPressedDispatcher keeps one, for the back
// presses it is handed directly); it dispatches nothing of its own.
package app.core;

import androidx.navigationevent.NavigationEventInput;

public final class BackDispatcherListener extends NavigationEventInput {
    public final BackDispatcher owner;

    public BackDispatcherListener(BackDispatcher owner) {
        this.owner = owner;
    }
}
