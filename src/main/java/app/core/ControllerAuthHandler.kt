// The Home page's printer edit (DeckPanelLambda4's onEditPrinter, ControllerAuthHandler kind 3 over the page's PrintController
// and view model).
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * kind 3: saves the printer [id]'s new name (trimmed) and Moonraker address (normalized as when it was added) through the
 * printer save, PrintSaveCoroutine, in the view model's scope: a cloud printer whose name changed is
 * renamed in the cloud first, then the saved printer takes the name and address (a changed address also drops the
 * address resolved for the old one) and the active printer's connection is refreshed, reconnecting when its address
 * changed. The edit panel closes on save, so the save's busy, error and open flags are its own.
 */
class ControllerAuthHandler(private val kind: Int, private val controller: PrintController, private val viewModel: AuthStateViewModel) : BodyContent {
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        val id = o as String
        val name = (o2 as String).trim()
        val url = UrlNormalizer.normalize(o3 as String)
        val connection = controller.host
        val profile = connection.currentState().printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == id } ?: return Unit
        val cloudClient = SingletonComponent.of(viewModel.context).instanceManagerProvider.get().client
        viewModel.viewModelScope.launch {
            PrintSaveCoroutine(
                mutableStateOf(false), mutableStateOf<String?>(null), profile, name, cloudClient, Repository(connection), url, {},
                mutableStateOf(true),
            )
        }
        return Unit
    }
}
