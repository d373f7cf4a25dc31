/*
 * Loads the login device list through the session manager while the busy and loading flags are
 * set. On success it stores the list and clears the security status. On failure it stores the
 * error message and reports it as a security load error.
 */
package app.core

import androidx.compose.runtime.MutableState

suspend fun loginCoroutine2(busy: MutableState<Boolean>, loading: MutableState<Boolean>, error: MutableState<String?>, repo: CloudSessionManager, devices: MutableState<List<Any?>>, status: MutableState<Any?>) {
    MapUtils.setBusy(busy, true)
    MapUtils.setLoading(loading, true)
    error.value = null
    try {
        val result = MapUtils.runCatchingSuspend(RunSuspendBlock(repo, null, 0))
        result.onSuccess {
            devices.value = result.getOrThrow()
            MapUtils.clearStatus(status, LogSource.SECURITY)
        }.onFailure {
            // Falls back to a fixed "login device loading failed" text when the exception has no
            // message.
            error.value = it.message ?: "登录设备加载失败"
            MapUtils.reportStatus(status, LogSource.SECURITY, error.value ?: throw IllegalStateException("Required value was null."), StatusKind.ERROR, StatusPhase.LOAD)
        }
    } finally {
        MapUtils.setLoading(loading, false)
        MapUtils.setBusy(busy, false)
    }
}
