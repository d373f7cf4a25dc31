package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProviderSaver(
    private val provider: AiDiagnosisManager,
    private val target: AiMode
) {
    suspend operator fun invoke() {
        // The save runs on IO while holding provider.lock. Any failure other than cancellation sets
        // state code 3 rather than rethrowing.
        try { provider.mutex.withLock { withContext(Dispatchers.IO) { SaveAiModeAction(provider, target, null).invokeSuspend(Unit) } } }
        catch (error: CancellationException) { throw error }
        catch (error: Exception) { provider.resultState.value = AiProviderSetupState(null, 3, "无法保存供应商选择") }
    }
}
