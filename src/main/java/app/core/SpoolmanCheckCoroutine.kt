/*
 * Queries Spoolman on the IO dispatcher after requiring that the current transport reports the
 * Spoolman feature; otherwise it throws IllegalArgumentException.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Connection.spoolmanCheckCoroutine(
    query: SpoolmanListQuery,
    client: MoonrakerClient,
): Any? {
    require(currentState().transportCapabilities.features.spoolman) { "当前 Moonraker 未启用 Spoolman" }
    return withContext(Dispatchers.IO) {
        client.querySpoolman(query)
    }
}
