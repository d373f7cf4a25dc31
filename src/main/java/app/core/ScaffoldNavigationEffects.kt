// The root screen's effects over its back stack: leaving the printer's control pages when the printer disconnects, and opening the printer that the activity was asked to show (the search request).
package app.core

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the printer's connection at the current destination: the Control tab's pages that drive
 * a live printer (jogging, temperatures, the console) can't be used without a connection, so when
 * the printer is not connected such a page is left for the page below it.
 */
class ConnectionNavigationEffect(
    val destination: Screen,
    val connectedState: State<*>,
    val backStack: NavBackStack,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask =
        ConnectionNavigationEffect(destination, connectedState, backStack, completion)

    override suspend fun run(scope: CoroutineScope) {
        if (connectedState.value == true) {
            return
        }
        val needsPrinter = destination == JogScreen.INSTANCE || destination == TemperatureScreen.INSTANCE ||
            destination == ConsoleScreen.INSTANCE
        // The root entry stays; only the page on top, the one shown, is left.
        if (needsPrinter && backStack.size > 1 && backStack[backStack.size - 1] == destination) {
            backStack.removeAt(backStack.size - 1)
        }
    }
}

/**
 * Takes the request that the scaffold was handed (searchQuery: the id of the printer to show, as
 * the print monitor's notification asks for it): the printer's detail page opens above the home
 * root, unless it is already shown, and the request is acknowledged (onSearch) so that it opens
 * once. A blank request is only acknowledged. The history is a key of the effect: the effect runs
 * again when it changes, with nothing left to do once the request is taken.
 */
class SearchSyncEffect(
    val searchActions: SearchActions,
    val backStack: NavBackStack,
    val onSearch: () -> Any?,
    val queryState: State<*>,
    val historyState: State<*>,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask =
        SearchSyncEffect(searchActions, backStack, onSearch, queryState, historyState, completion)

    override suspend fun run(scope: CoroutineScope) {
        val query = queryState.value as String? ?: return
        if (query.isNotBlank()) {
            val page = DetailScreen(query)
            if (backStack.lastOrNull() != page) {
                while (backStack.size > 1) {
                    backStack.removeAt(backStack.size - 1)
                }
                if (backStack.isEmpty()) {
                    backStack.add(HomeScreen.INSTANCE)
                }
                backStack.add(page)
            }
        }
        onSearch()
    }
}
