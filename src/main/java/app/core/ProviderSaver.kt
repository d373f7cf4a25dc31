package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock

class ProviderSaver(
    private val provider: AiDiagnosisManager,
    private val target: ProviderTarget
) {
    suspend operator fun invoke() {
        // The save runs on IO while holding provider.lock. Any failure sets state code 3 rather
        // than rethrowing.
        try { provider.lock.withLock { Coroutines.runOn(Dispatchers.IO, SaveAiModeAction(provider, target)) } }
        catch (error: Exception) { provider.resultState.set(null, AiProviderSetupState(null, 3, "无法保存供应商选择")) }
    }
}
