package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RunOnIoDispatcher(
    private val jobId: Int,
) {
    /**
     * Runs the Spoolman filament delete on the IO dispatcher and returns its result unchanged.
     */
    suspend operator fun invoke(client: MoonrakerClient): Any? =
        withContext(Dispatchers.IO, DeleteFilamentContinuation(jobId, null, client) as suspend CoroutineScope.() -> Any?)
}
