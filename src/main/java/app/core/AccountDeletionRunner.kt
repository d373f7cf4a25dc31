/*
 * Collects viewModel state with collectLatest, cancelling unfinished handling whenever newer state
 * arrives.
 */
package app.core

import kotlinx.coroutines.flow.collectLatest

suspend fun runAccountDeletion(viewModel: AuthStateViewModel) {
	viewModel.stateHolder.state.collectLatest(ProfileSwitchAction(viewModel, null))
}
