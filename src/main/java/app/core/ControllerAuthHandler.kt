// The Home page's printer edit (DeckPanelLambda4's onEditPrinter, ControllerAuthHandler kind 3 over the page's PrintController
// and view model); its body is not in the first commit's files.
package app.core

/**
 * kind 3: saves the printer [id]'s new name and Moonraker address (normalized as when it was added) in the saved printers;
 * a changed address also drops the address resolved for the old one, and, for the active printer, reconnects to the new one.
 */
class ControllerAuthHandler(private val kind: Int, private val controller: PrintController, private val viewModel: AuthStateViewModel) : BodyContent {
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        val id = o as String
        val name = (o2 as String).trim()
        val url = UrlNormalizer.normalize(o3 as String)
        val connection = controller.host
        val state = connection.currentState()
        val profile = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == id } ?: return Unit
        val moved = url != profile.baseUrl
        val edited = if (moved) profile.copy(name = name, baseUrl = url, address = null) else profile.copy(name = name)
        connection.setConfigs(state.printerProfiles.map { if (it === profile) edited else it })
        if (moved && id == state.activePrinterId) {
            connection.setBaseUrl(url)
            ScreenHelpers.ensureRefreshed(viewModel)
        }
        return Unit
    }
}
