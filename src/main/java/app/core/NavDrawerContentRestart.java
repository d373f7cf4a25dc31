// Restart block of NavigationUiKt.NavDrawerContent (kind 0 from the compact bar's early return, kind 1 from the rail's end): the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;

public final class NavDrawerContentRestart implements ComposeContentAction {
    public final NavDestination currentDestination;
    public final boolean hasFilament;
    public final List announcements;
    public final List unreadAnnouncements;
    public final AdaptiveLayoutInfo layoutSpec;
    public final Modifier modifier;
    public final BR onSelect;
    public final int changed;
    public final int kind;

    public NavDrawerContentRestart(NavDestination currentDestination, boolean hasFilament, List announcements, List unreadAnnouncements, AdaptiveLayoutInfo layoutSpec, Modifier modifier, BR onSelect, int changed, int kind) {
        this.currentDestination = currentDestination;
        this.hasFilament = hasFilament;
        this.announcements = announcements;
        this.unreadAnnouncements = unreadAnnouncements;
        this.layoutSpec = layoutSpec;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Both kinds restart the same function.
        NavigationUiKt.NavDrawerContent(this.currentDestination, this.hasFilament, this.announcements, this.unreadAnnouncements, this.layoutSpec, this.modifier, this.onSelect, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
