package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The relay refused [accessToken] (the relay client tells its authProvider, EffectHandler's kind 2):
 * the cloud session refreshes it, unless that token was already replaced.
 */
internal suspend fun AuthStateViewModel.disconnectCoroutine(accessToken: String) {
    // Does nothing when logged out.
    if (!isLoggedIn()) return
    try {
        sessionManager.refreshIfCurrent(accessToken)
    } catch (ignored: Throwable) {
        // Failures are deliberately ignored.
    }
}

/** The launched block as EffectHandler's kind 2 builds it (a trailing null continuation). */
internal class DisconnectCoroutine(private val owner: AuthStateViewModel, private val accessToken: String) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AuthStateViewModel, accessToken: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner, accessToken)

    override suspend fun invoke(scope: CoroutineScope) = owner.disconnectCoroutine(accessToken)
}
