package app.core

import androidx.compose.runtime.MutableState

private suspend fun SafetyActivityLoader(
    session: CloudSessionManager,
    busyFlag: MutableState<Boolean>,
    loadingFlag: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    activities: MutableState<List<Any?>?>,
) {
    MapUtils.setBusy(busyFlag, true)
    MapUtils.setLoading(loadingFlag, true)
    // Clears the previous error so a stale message is not shown during a reload.
    errorMessage.value = null
    try {
        val result = MapUtils.runCatchingSuspend {
            RunSuspendBlock(session)
        }
        result.onSuccess { activities.value = it }
        // Falls back to a fixed message when the exception has none.
        result.onFailure { errorMessage.value = it.message ?: "安全活动加载失败" }
    } finally {
        // Both flags are reset whether loading succeeds or fails.
        MapUtils.setLoading(loadingFlag, false)
        MapUtils.setBusy(busyFlag, false)
    }
}
