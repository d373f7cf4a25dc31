/*
 * Fetches entries on the IO dispatcher and passes them to applyEntries for this generation. On any
 * failure an empty list is applied instead.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程读取条目并交给仓库；失败或取消时改交空列表。 */
internal suspend fun Connection.retryFetchCoroutine(generation: Long, connection: MoonrakerConnection) {
    try {
        val status = withContext(Dispatchers.IO) { connection.fetchEntries() }
        applyEntries(generation, connection, status)
    } catch (error: CancellationException) {
        applyEntries(generation, connection, emptyList())
        // The empty list is applied before rethrowing, so cancellation still propagates. Other
        // failures are swallowed.
        throw error
    } catch (failure: Throwable) {
        applyEntries(generation, connection, emptyList())
    }
}
