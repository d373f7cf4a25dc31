/*
 * Clears the error and loading states and runs a ConfigFetchJob through the repository. It then
 * writes either an error message or the fetched FileInfo into the Compose states.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.coroutineContext
import app.core.Um0

/** Loads the configuration for [key] and publishes the outcome to the UI states. */
internal class LoadConfigContinuation(
    private val store: Repository,
    private val key: String,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val successState: MutableState<Any?>,
    private val retryCounter: Um0,
    private val resultState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val completedState: MutableState<Any?>,
) {
    suspend fun invoke() {
        errorState.value = null
        loadingState.value = null
        val result = store.execute(ConfigFetchJob(store, key))
        // Stops a cancelled load here, after the fetch returns, so it cannot overwrite the states.
        AgentChecks.ensureActive(coroutineContext)
        if (result.value == null) {
            errorState.value = result.error ?: "配置文件读取失败"
        } else {
            successState.value = false
            retryCounter.h(retryCounter.g() + 1)
            resultState.value = result.value as FileInfo
            flagState.value = false
        }
        // This is reached on both the error path and the success path.
        completedState.value = false
    }
}
