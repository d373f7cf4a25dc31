/*
 * Hands source and a listener built from config to SessionRenewer.renew.
 */
package app.core

public suspend fun retryCoroutine(source: SessionFlow, config: Rect3) {
    val listener = io.sentry.android.replay.q(11, config)
    SessionRenewer.renew(source, listener)
}
