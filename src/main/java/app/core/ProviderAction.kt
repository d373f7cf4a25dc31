// The edit-printer panel's keyboard actions (DeckSidePanelContent2) over the window's focus manager.
package app.core

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** kind 1: the name field's Next moves the focus on to the address field; kind 2: the address field's Done clears the focus. */
class ProviderAction(private val focusManager: FocusManager, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> focusManager.moveFocus(FocusDirection.Down)
            else -> focusManager.clearFocus(false)
        }
        return Unit
    }
}
