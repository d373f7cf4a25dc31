package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the range query for the given client on the IO dispatcher and returns its result.
class RangeQueryCoroutine(
    private val size: Int,
    private val minValue: Double?,
    private val maxValue: Double?,
) {
    /**
     * The request runs on the IO dispatcher, so callers need not leave the main thread themselves;
     * null bounds are passed on unchanged.
     */
    suspend fun run(client: app.core.MoonrakerClient) =
        withContext(Dispatchers.IO, SpoolUsageRequest(client, size, minValue, maxValue, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
