// The temperature overview card's history sync (TemperatureOverviewKt.renderTemperatureCard's SelectionSyncEffect): loads the shown items' temperature history into the session.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The card's LaunchedEffect block, keyed on the printer, the history's source, [online], [historyEnabled] and [visibleNames]:
 * while the printer is online and keeps temperature history, the shown items' history is loaded (PrinterController
 * .loadTemperatureHistory); otherwise nothing happens.
 */
class SelectionSyncEffect(
    private val online: Boolean,
    private val historyEnabled: Boolean,
    private val visibleNames: List<*>,
    private val actions: PrinterController,
    completion: Continuation<Any?>?,
) : ArityLambda(2, completion), ComposeContentAction {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SelectionSyncEffect(online, historyEnabled, visibleNames, actions, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SelectionSyncEffect).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 0) {
            label = 1
            if (!online || !historyEnabled || visibleNames.isEmpty()) return Unit
            val names = visibleNames.map { it.toString() }
            // The load resumes this block when it suspends; the second entry (label 1) only finishes.
            @Suppress("UNCHECKED_CAST")
            val outcome = (suspend { actions.loadTemperatureHistory(names) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        return Unit
    }
}

/**
 * The temperature chart's retry (AdaptiveLayoutContent, kinds 0-2 for its three layouts alike): loads the shown items'
 * ([visibleNames]) history again in [scope].
 */
class ItemActionCallback(private val scope: CoroutineScope, private val actions: PrinterController, private val visibleNames: List<*>, private val kind: Int) : ValueProvider {
    override fun invoke(): Any? {
        scope.launch { actions.loadTemperatureHistory(visibleNames.map { it.toString() }) }
        return Unit
    }
}

/** The longest time range the card offers (TemperatureOverviewKt.spacingSteps, in minutes) in one-second samples. */
private val historyPoints: Int get() = TemperatureOverviewKt.spacingSteps.maxOf { (it as Number).toInt() } * 60

/**
 * Loads [names]' temperature history through the printer's connection (PrinterConnectionManager.loadTemperatureHistory) and merges
 * it into the session's history for its current source (AppHelpers.mergeTemperatureHistory). While it loads the history is marked
 * loading; a failure is kept as the history's error.
 */
suspend fun PrinterController.loadTemperatureHistory(names: List<String>) {
    val connection = store
    val manager = connection.manager ?: return
    val sourceKey = connection.currentState().temperatureHistory?.sourceKey ?: return
    // Masks of TemperatureHistoryState.copy: 54 replaces only loading, 38 loading and the error.
    setHistory(connection) { TemperatureHistoryState.copy(it, null, null, true, null, null, 54) }
    val snapshot = try {
        manager.loadTemperatureHistory(names, historyPoints)
    } catch (e: kotlinx.coroutines.CancellationException) {
        setHistory(connection) { TemperatureHistoryState.copy(it, null, null, false, null, null, 54) }
        throw e
    } catch (e: Exception) {
        setHistory(connection) { TemperatureHistoryState.copy(it, null, null, false, e.message ?: e.toString(), null, 38) }
        return
    }
    setHistory(connection) { AppHelpers.mergeTemperatureHistory(it, sourceKey, names.toSet(), snapshot) }
}

/** Replaces the session's temperature history (slot 14 of PrinterSessionState.copy) with [change] of it, when there is one. */
private fun setHistory(connection: Connection, change: (TemperatureHistoryState) -> TemperatureHistoryState) {
    connection.updateState { state ->
        val history = state.temperatureHistory ?: return@updateState state
        PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, change(history), null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1 and (1 shl 14).inv(), -1)
    }
}
