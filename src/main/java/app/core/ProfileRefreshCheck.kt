package app.core

import kotlinx.coroutines.delay

suspend fun scheduleStateCheck(model: ModelSource, candidate: Candidate, owner: SessionOwner, expected: ActiveState) {
    // The check happens under model.lock, but refresh runs after the lock is released.
    delay(5000L)
    // Refresh only if the model still holds exactly the same state after the delay
    val currentState = synchronized(model.lock) {
        val state = model.state.value
        // Identity comparison, so an equal but replaced state does not trigger a refresh.
        if (model.matches(candidate) && model.owner === owner && state is ActiveState && state === expected) {
            state
        } else {
            null
        }
    }
    if (currentState != null) {
        model.refresh()
    }
}
