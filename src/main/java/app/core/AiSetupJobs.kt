// The provider setup jobs that the settings AI rows' actions launch (ActionHandler2 kinds 1-2, TaskRunnable2 kind 4): save the chosen mode, test and save a custom provider, clear it.
@file:JvmName("AiSetupJobs")

package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Kind 1's save of the chosen mode (ProviderSaver). */
fun providerSaveJob(manager: AiDiagnosisManager, mode: AiMode): suspend CoroutineScope.() -> Unit = {
    ProviderSaver(manager, mode)()
}

/**
 * Kind 2's job for [pending] (the setup run's token, the built provider config): asks the provider
 * once (the connection test), and when it answers ProviderConnectionTest saves and applies the
 * config. A failure while this run is still current ends the setup with its message.
 */
fun providerStartJob(manager: AiDiagnosisManager, pending: Pair2): suspend CoroutineScope.() -> Unit = {
    val generation = pending.first as Long
    val stored = pending.second as StoredProviderConfig
    try {
        askCustomProvider(stored.config, stored.apiKey, "连接测试")
        ProviderConnectionTest(manager, generation to stored).run()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        setupFailed(manager, generation, error)
    }
}

/** TaskRunnable2 kind 4's job: SupplierConfigJob forgets the stored provider for run [generation]. */
fun clearProviderJob(manager: AiDiagnosisManager, generation: Long): suspend CoroutineScope.() -> Unit = {
    try {
        SupplierConfigJob(manager, generation).execute()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        setupFailed(manager, generation, error)
    }
}

private fun setupFailed(manager: AiDiagnosisManager, generation: Long, error: Exception) {
    synchronized(manager.lock) {
        if (manager.diagnosisToken == generation && !manager.closed) {
            manager.resultState.value = AiProviderSetupState(null, 3, describeError(error))
        }
    }
}
