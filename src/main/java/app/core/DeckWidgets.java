// The deck's widgets that the panels call (DeckWidgets.*): the messages panel's empty alerts and announcement list (MessagesPanel),
// the console card's line (DashboardUi.ConsoleRow).
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;

public final class DeckWidgets {
    private DeckWidgets() {
    }

    /** No device alerts (MessagesPanel.EmptyAlerts); scale is the panel's. The compiled change mask is not passed on. */
    public static void emptyAlerts(float scale, Modifier modifier, UiComposer composer, int changed) {
        MessagesPanel.EmptyAlerts(scale, modifier, composer, 0);
    }

    /** The announcements with their switch, refresh and mark-read (MessagesPanel.AnnouncementList). */
    public static void announcementList(List notices, AnnouncementLoadState loadState, String error, boolean showRead,
            Callback onToggle, ValueProvider onRefresh, Callback onRead, float scale, float listPadding, Modifier modifier,
            UiComposer composer, int changed) {
        MessagesPanel.AnnouncementList(notices, loadState, error, showRead, onToggle, onRefresh, onRead, scale, listPadding,
                modifier, composer, 0);
    }

    /** A line of the console card (ScreenContent2 kind 0) in the card's layout; wide rows keep the layout's text size. The compiled change mask is not passed on. */
    public static void consoleRow(String line, ControlCardLayout layout, boolean wide, Modifier modifier, UiComposer composer, int changed) {
        DashboardUi.ConsoleRow(line, layout, wide, modifier, composer, 0);
    }
}
