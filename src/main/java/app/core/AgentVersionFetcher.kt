package app.core

import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Queries both sources in parallel, picks the preferred answer and fails if it carries no version.
internal class AgentVersionFetcher(
    private val source: CollectionSource,
    private val init: InitSuspend,
) {
    /**
     * Inside coroutineScope, a failure in either job cancels the other and propagates.
     */
    suspend fun run(): String = coroutineScope {
        val report = async(block = CollectSettingsJob(source, null))
        val startup = async(block = StartupJob(init, null))
        // Ascending sort on the second component picks the preferred pair; the list always holds
        // two entries, so only a null first component throws.
        listOf(report.await(), startup.await())
            .sortedBy(Pair2<String>::component2)
            .firstOrNull()
            ?.component1()
            ?: throw IOException("Agent 版本查询失败，请稍后重试")
    }
}
