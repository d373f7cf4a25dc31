package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RunOnIoDispatcher(
    private val jobId: Int,
) {
    /**
     * Runs the history delete on the IO dispatcher and returns its result unchanged.
     */
    suspend operator fun invoke(client: MoonrakerClient): Any? =
        withContext(Dispatchers.IO) {
            client.deleteHistoryJob(jobId)
        }
}
