/*
 * Collects the holder's events, passing each one to an ActionDispatcher built around handler and
 * the caller's scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

private class LaunchJob(private val holder: EventChannelHolder, private val handler: ConfigHandler) { suspend operator fun invoke(scope: CoroutineScope) { holder.events.collect(ActionDispatcher(7, handler, scope)) } }
