/*
 * Saves a printer's new name and URL: cloud printers are renamed remotely first, then a state task
 * is batched, a refresh runs and completion is called, and any failure becomes errorMessage.
 */
package app.core

import androidx.compose.runtime.MutableState

suspend fun PrintSaveCoroutine(
    busy: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    config: AgentConfig,
    deviceName: String,
    cloudClient: CloudClient?,
    repository: Repository,
    url: String,
    completion: () -> Unit,
    saving: MutableState<Boolean>,
) {
    busy.value = true
    errorMessage.value = null
    runCatching {
        val nextName = deviceName
        // Cloud printers are renamed remotely first when the name actually changed.
        val runAs = config.source == PrinterSource.CLOUD && nextName != config.name.trim()
        if (runAs) {
            // A missing cloud id or client throws here, which skips every local write below.
            val deviceId = config.cloudId ?: error("Cloud 打印机标识缺失")
            checkNotNull(cloudClient) { "Skyline Relay 未配置" }.runAs(deviceId, nextName)
        }
        val task = StateTask(repository, config.id, nextName, url, 19)
        repository.connection.batch(task)
        repository.execute(RefreshTask(repository, null, 5))
        completion()
    }.onSuccess {
        saving.value = false
    }.onFailure { error ->
        errorMessage.value = error.message ?: "打印机资料保存失败"
    }
    // Runs after either outcome, so busy is always cleared, while saving is cleared only on
    // success.
    busy.value = false
}
