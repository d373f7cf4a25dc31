// The Home page's choice and removal of a saved printer (DeckPanelLambda4's onSelectPrinter and onRemovePrinter,
// ControllerAuthAction kinds 1 and 0 over the page's PrintController and view model).
package app.core

/**
 * kind 1: makes the saved printer [invoke]'s id names the active printer, as one batch of the session store: the store is
 * told that the user chose a printer and its address becomes the session's; then the connection manager is pointed at
 * it, which drops the old printer's session and connects the chosen one.
 *
 * kind 0: removes the saved printer [invoke]'s id names from the saved printers, as one batch of the session store. The
 * selector's popup offers the removal only while more than one printer is saved and the session always names an active
 * printer, so when the removed printer was the active one the first saved printer left takes its place, as choosing it
 * would (its address becomes the session's), and the connection manager is pointed at it, which drops the old printer's
 * session and connects the new one.
 */
class ControllerAuthAction(private val controller: PrintController, private val viewModel: AuthStateViewModel, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        val id = value as String
        val connection = controller.host
        if (kind == 1) {
            connection.batch {
                connection.setActiveId(id)
                connection.selector.select(id)
                connection.currentState().printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == id }?.url?.let { connection.setBaseUrl(it) }
            }
            ScreenHelpers.ensureRefreshed(viewModel)
            return Unit
        }
        val activeChanged = connection.batch {
            val state = connection.currentState()
            val remaining = state.printerProfiles.filter { (it as? AgentConfig)?.id != id }
            connection.setConfigs(remaining)
            val next = remaining.filterIsInstance<AgentConfig>().firstOrNull()
            if (id != state.activePrinterId || next == null) return@batch false
            connection.setActiveId(next.id)
            connection.selector.select(next.id)
            next.url?.let { connection.setBaseUrl(it) }
            true
        }
        if (activeChanged) ScreenHelpers.ensureRefreshed(viewModel)
        return Unit
    }
}
