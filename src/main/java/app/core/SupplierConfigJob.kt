package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private class SupplierConfigJob(
    private val owner: UserSession,
    private val expectedVersion: Long
) {
    suspend fun execute() {
        owner.diagnosisEvents.withLock {
            // A newer diagnosis generation makes this job stale, so it fails before touching the
            // inventory.
            if (synchronized(owner.lock) { owner.diagnosisGeneration } != expectedVersion) {
                error("供应商配置任务已失效")
            }
            withContext(Dispatchers.Default) { owner.inventory.clearAiSetups() }
            synchronized(owner.lock) {
                // Rechecked because the generation can change while the clear runs without
                // owner.lock held.
                if (owner.diagnosisGeneration != expectedVersion) error("供应商配置任务已失效")
                if (!owner.closed) owner.resultState.set(null, AiProviderSetupState("供应商配置已清除", 5))
            }
        }
    }
}
