/*
 * Subscribes a new PollingCollector, given a zero Counter, this scope and source, to session
 * events.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PollingCoroutine(session: PollingSession, source: EventCollector) {
    session.events.subscribe(
        PollingCollector(Counter(0), this, session, source, 0)
    )
}
