// The semantics block of the edit-printer panel's error line (DeckSidePanelContent2, kind 14): it captures nothing.
package app.core

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/** kind 14: the error line is read out when it appears (a polite live region). */
class SemanticsBlock(private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        (value as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
        return Unit
    }
}
