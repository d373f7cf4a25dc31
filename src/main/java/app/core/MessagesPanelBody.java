// The messages panel's body (DeckPanelLambda4 kind 3) as its host builds it; the modes list is handed on as the ListBuilder the body takes.
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.collections.builders.ListBuilder;
import kotlinx.coroutines.CoroutineScope;

public final class MessagesPanelBody {
    private MessagesPanelBody() {
    }

    /**
     * colors, whether announcements are offered, the panel's state, the header's snapshot and cloud-offline flag,
     * the device alerts, the "show read" state, the scope and store of the announcement actions,
     * the modes (a list built with buildList) and the selected mode's state.
     */
    public static DeckPanelLambda4 create(ThemeColors colors, boolean announcements, MessagesUiState state, PrinterSnapshot snapshot,
            boolean active, List alerts, MutableState showRead, CoroutineScope scope, DeckColorScheme store, List modes, MutableState mode) {
        return new DeckPanelLambda4(colors, announcements, state, snapshot, active, alerts, showRead, scope, store, (ListBuilder) modes, mode);
    }
}
