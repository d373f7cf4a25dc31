/*
 * Invokes the repository with a RepositoryCall and, only on a true result, clears the busy flag
 * and sets the status message.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class RestartCommandJob(
    private val executor: Repository,
    private val busy: MutableState<Boolean>,
    private val status: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ok = executor.invoke(RepositoryCall(executor, null, 6))
        // A false result leaves both busy and status unchanged.
        if (ok) {
            busy.value = false
            status.value = "Klipper \u91cd\u542f\u6307\u4ee4\u5df2\u53d1\u9001"
        }
    }
}
