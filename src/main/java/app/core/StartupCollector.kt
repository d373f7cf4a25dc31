package app.core

/**
 * Observes [connectionState] and hands every observed value to a collector
 * that updates [scope] and [startupScope].
 */
suspend fun StartupCollector(connectionState: FlingState, scope: StateHolder, startupScope: StateHolder) =
    Async.observe(StateSupplier(connectionState, 0))
        .collect(ActionDispatcher(0, scope, startupScope))
