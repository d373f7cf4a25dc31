package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private class ProviderConnectionTest(private val provider: AiDiagnosisManager, private val config: Pair<Long, AiProviderConfig>) {
    suspend fun run() {
        provider.mutex.withLock {
            // Generation is checked before the IO save and again afterwards under the lock, so a
            // task superseded during the save never applies its config.
            check(synchronized(provider.lock) { provider.diagnosisGeneration == config.first }) { "供应商配置任务已失效" }
            withContext(Dispatchers.IO) { SaveProviderSettingsAction(provider, config).run() }
            synchronized(provider.lock) { check(provider.diagnosisGeneration == config.first) { "供应商配置任务已失效" }; if (!provider.closed) {
                // Bumping the generation and dropping the pending job, prepared data and cached
                // result keeps earlier diagnosis output from outliving this config. All of this is
                // skipped once closed.
                provider.generation += 1
                provider.pendingJobState?.cancel()
                provider.pendingJobState = null
                provider.preparedData = null
                provider.cachedResult = null
                provider.providerConfig = config.second
                provider.updateProviderConfig()
                provider.statusState.value = DiagnosisStatus.IDLE
                provider.resultState.value = AiProviderSetupState("连接测试通过，配置已保存", 5, null)
            } }
        }
    }
}
