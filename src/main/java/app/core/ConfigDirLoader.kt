/*
 * Loads a configuration directory listing for the current path through the repository, publishing
 * progress, the error and the result through shared Compose states.
 */
package app.core

import androidx.compose.runtime.MutableState

class ConfigDirLoader(
        private val repository: Repository,
        private val isLoading: MutableState<Boolean>,
        private val errorMessage: MutableState<String?>,
        private val path: MutableState<String>,
        private val configDir: MutableState<ConfigDirResult?>
) {
    suspend fun run() {
        isLoading.value = true
        errorMessage.value = null
        // An exception from load propagates before isLoading is reset.
        val r = repository.load(ConfigFetchJob(repository, path.value, null, 1))
        configDir.value = r.value
        // A null result stores the repository's error, or a default message when none is given.
        if (configDir.value == null) {
            errorMessage.value = r.error ?: "配置目录读取失败"
        }
        isLoading.value = false
    }
}
