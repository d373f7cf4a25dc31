// The navigation items' click lambda (one merged lambda class): kind 0 is the compact bottom bar's item
// (NavigationUiKt.NavDrawerContent), kind 1 the side rail's item (ComposeBlock kind 1).
package app.core;

import kotlin.Unit;

/**
 * Selects the captured destination: hands it to onSelect.
 */
public final class TaskRunnable3 implements AR {
    public final BR onSelect;
    public final NavDestination destination;
    public final int kind;

    public TaskRunnable3(BR onSelect, NavDestination destination, int kind) {
        this.onSelect = onSelect;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        // Both kinds do the same: the rail and the bar select a destination alike.
        this.onSelect.invoke(this.destination);
        return Unit.INSTANCE;
    }
}
