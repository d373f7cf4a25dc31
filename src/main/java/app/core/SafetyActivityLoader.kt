package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the account's security events (StateTask2 state 0 launches it): the decompiled
 * RunSuspendBlock(session) is CloudSessionManager.runSuspendBlock's security-events variant,
 * SecurityEventsFetcher on the IO dispatcher, and MapUtils.setBusy/setLoading are the
 * delegated-state setters of the two flags.
 */
internal class SafetyActivityLoader(
    private val session: CloudSessionManager,
    private val busyFlag: MutableState<Boolean>,
    private val loadingFlag: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val activities: MutableState<List<Any?>?>,
) : suspend (CoroutineScope) -> Unit {
    /** The launched block as the Java caller builds it (its continuation, null, second). */
    constructor(
        session: CloudSessionManager,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        busyFlag: MutableState<Boolean>,
        loadingFlag: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        activities: MutableState<List<Any?>?>,
    ) : this(session, busyFlag, loadingFlag, errorMessage, activities)

    override suspend fun invoke(scope: CoroutineScope) {
        busyFlag.value = true
        loadingFlag.value = true
        // Clears the previous error so a stale message is not shown during a reload.
        errorMessage.value = null
        try {
            val result = runCatching {
                withContext(Dispatchers.IO) { SecurityEventsFetcher(session).fetch() }
            }
            result.onSuccess { activities.value = it }
            // Falls back to a fixed message when the exception has none.
            result.onFailure {
                if (it is CancellationException) throw it
                errorMessage.value = it.message ?: "安全活动加载失败"
            }
        } finally {
            // Both flags are reset whether loading succeeds or fails.
            loadingFlag.value = false
            busyFlag.value = false
        }
    }
}
