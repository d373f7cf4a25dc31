/*
 * Hands the repository's state value to the view model's handleUser by way of lb0.
 */
package app.core

import app.core.lb0

class FlowCollectTask(private val store: AuthStateViewModel) {
    suspend fun run() {
        val state = store.repository.state
        lb0.r { state.value }.e { store.handleUser(it) }
    }
}
