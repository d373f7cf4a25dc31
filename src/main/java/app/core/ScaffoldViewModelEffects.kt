// The root screen's effects that tell the view model where the user is: the restricted mode at the current destination, and which of the printer's pages (files, announcements) is shown.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tells the view model whether the app runs in restricted mode (a remote account while the
 * printer is connected), again at each destination so that a destination opened in that mode
 * finds it set.
 */
class RestrictedModeEffect(
    val restricted: Boolean,
    val destination: Screen,
    val viewModel: AuthStateViewModel,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = RestrictedModeEffect(restricted, destination, viewModel, completion)

    override suspend fun run(scope: CoroutineScope) {
        viewModel.setRestricted(restricted)
    }
}

/**
 * Tells the printer runtime which of its pages the current destination shows: the files (a
 * printer's detail page) or the announcements (the Help destination), so that it loads them while
 * they are seen. The scaffold's second disposer (ActionCallback's kind 1) publishes neither when
 * the scaffold leaves.
 */
class DestinationTracker(
    val viewModel: AuthStateViewModel,
    val destination: Screen,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = DestinationTracker(viewModel, destination, completion)

    override suspend fun run(scope: CoroutineScope) {
        val visibility = PrinterRuntimeVisibility(destination is DetailScreen, destination == HelpScreen.INSTANCE)
        @Suppress("UNCHECKED_CAST")
        (viewModel.deviceGroup.state as MutableStateFlow<Any?>).value = visibility
    }
}
