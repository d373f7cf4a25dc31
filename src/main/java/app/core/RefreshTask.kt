// The repository call that PrintSaveCoroutine runs after a printer's profile is saved (kind 5).
package app.core

import kotlin.coroutines.Continuation

/**
 * A suspend block over [repository] that the repository runs with its own completion ([Repository.execute]).
 * Kind 5 refreshes the printer connection after a saved printer changed: the active printer's profile, as now saved,
 * goes to the connection manager, which reconnects only when the printer's identity (its address, name, ...) changed.
 */
internal class RefreshTask(
    private val repository: Repository,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendBlock(1, completion), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = p1 as Continuation<Any?>
        return RefreshTask(repository, completion, kind).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        ResultKt.throwOnFailure(resumed.raw)
        return when (kind) {
            5 -> {
                val connection = repository.connection
                val state = connection.currentState()
                val profile = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == state.activePrinterId }
                if (profile != null) connection.manager?.applyProfile(profile)
                Unit
            }
            // No other kind is created.
            else -> throw UnsupportedOperationException("RefreshTask kind $kind")
        }
    }
}
