// The root screen's effect over its back stack: leaving the printer's control pages when the printer disconnects.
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
