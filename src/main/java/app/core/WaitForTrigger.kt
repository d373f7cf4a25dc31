package app.core

private suspend fun WaitForTrigger(action: ListenerRegistry) {
    // Dispatches once with a null argument and awaits nothing else.
    action.dispatch(null)
}
