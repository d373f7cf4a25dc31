/*
 * Clears the stored AI setups while holding the owner's mutex. Once cleared, it publishes a result
 * state unless the owner is closed. A changed diagnosisToken aborts the job with
 * IllegalStateException.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SupplierConfigJob(
    private val owner: AiDiagnosisManager,
    private val expectedVersion: Long
) {
    suspend fun execute() {
        owner.mutex.withLock {
            // This check runs before anything is cleared, so a stale job changes nothing.
            if (synchronized(owner.lock) { owner.diagnosisToken } != expectedVersion) {
                error("供应商配置任务已失效")
            }
            withContext(Dispatchers.Default) { owner.settingsStore.clearAiSetups() }
            synchronized(owner.lock) {
                // The token is checked again because it can change while the clear runs off the
                // lock. In that case the setups are already cleared but no state is published.
                if (owner.diagnosisToken != expectedVersion) error("供应商配置任务已失效")
                if (!owner.closed) owner.resultState.value = AiProviderSetupState("供应商配置已清除", 5, null)
            }
        }
    }
}
