// BackDispatcher's own input on its NavigationEventDispatcher (activity's OnBackPressedDispatcher keeps one, for the back
// presses it is handed directly); the first commit shows only its construction, so it dispatches nothing of its own here.
package app.core;

import androidx.navigationevent.NavigationEventInput;

public final class BackDispatcherListener extends NavigationEventInput {
    public final BackDispatcher owner;

    public BackDispatcherListener(BackDispatcher owner) {
        this.owner = owner;
    }
}
