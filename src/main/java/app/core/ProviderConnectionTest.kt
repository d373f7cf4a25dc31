/*
 * Saves a tested provider configuration and, if the manager is still open, resets its scan state
 * and publishes a success message. The mutex serialises these runs. The token in config.first must
 * equal diagnosisToken both before and after the IO save; otherwise check throws
 * IllegalStateException.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class ProviderConnectionTest(private val provider: AiDiagnosisManager, private val config: Pair<Long, StoredProviderConfig>) {
    suspend fun run() {
        provider.mutex.withLock {
            check(synchronized(provider.lock) { provider.diagnosisToken == config.first }) { "供应商配置任务已失效" }
            withContext(Dispatchers.IO) { provider.settingsStore.save(config.second) }
            synchronized(provider.lock) { check(provider.diagnosisToken == config.first) { "供应商配置任务已失效" }; if (!provider.closed) {
                // Drops the scan job, prepared input and last result before storing the new
                // config, so nothing from the previous setup remains.
                provider.scanToken += 1
                provider.scanJob?.cancel()
                provider.scanJob = null
                provider.preparedInput = null
                provider.lastResult = null
                provider.savedConfig = config.second
                provider.refreshActiveConfig()
                provider._scanStatus.value = ScanStatus.Idle
                provider.resultState.value = AiProviderSetupState("连接测试通过，配置已保存", 5, null)
            } }
        }
    }
}
