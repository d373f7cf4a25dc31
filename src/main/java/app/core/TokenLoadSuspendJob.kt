package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An announcement card's action launched by DispatchFunction6 kind 9 (ScopeSchemeCallback kind 9 in
 * the messages panel): the store is the messages panel's announcement store (DeckColorScheme), and
 * its load(entryId) is marking that entry read.
 */
internal class TokenLoadSuspendJob(
    private val tokenStore: DeckColorScheme,
    private val request: MoonrakerAnnouncement,
) : suspend (CoroutineScope) -> Unit {
    /** The launched block as the Java caller builds it (a trailing null continuation). */
    constructor(
        tokenStore: DeckColorScheme,
        request: MoonrakerAnnouncement,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(tokenStore, request)

    /**
     * Marks the announcement's entry read and discards the result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        tokenStore.markRead(request)
    }
}
