package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.mh0

class RestartCommandJob(
    private val executor: Repository,
    private val busy: mh0<Boolean>,
    private val status: mh0<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Busy and status change only on success; a false result leaves both as they were.
        val ok = executor.invoke(RepositoryCall(executor, null, 6))
        if (ok) {
            busy.value = false
            status.value = "Klipper \u91cd\u542f\u6307\u4ee4\u5df2\u53d1\u9001"
        }
    }
}
