/*
 * Runs one CloudSessionManager operation chosen by variant. Variants 0, 1, 2, 3 and 5 build their
 * fetcher on Dispatchers.IO, and 4 and 6 run in the caller's context. Any other value falls back
 * to ProfileFetch, as 0 does.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CloudSessionManager.runSuspendBlock(variant: Int): Any? =
    when (variant) {
        0 -> withContext(Dispatchers.IO) { ProfileFetch(this@runSuspendBlock) }
        1 -> withContext(Dispatchers.IO) { SecurityEventsFetcher(this@runSuspendBlock) }
        2 -> withContext(Dispatchers.IO) { WeChatQrSignatureRequest(this@runSuspendBlock) }
        3 -> withContext(Dispatchers.IO) { SecurityEventsFetcher(this@runSuspendBlock) }
        4 -> restoreSession()
        5 -> withContext(Dispatchers.IO) { AccountFetch(this@runSuspendBlock) }
        6 -> syncAppInstance()
        else -> withContext(Dispatchers.IO) { ProfileFetch(this@runSuspendBlock) }
    }
