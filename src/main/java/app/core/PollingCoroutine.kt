package app.core

import app.core.HB

/**
 * Subscribes one collector whose count starts at zero.
 */
suspend fun HB.PollingCoroutine(session: PollingSession, source: EventCollector) {
    session.events.subscribe(
        PollingCollector(Counter(0), this, session, source, 0)
    )
}
