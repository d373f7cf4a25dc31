// The printer session store behind the printer screens: one PrinterSessionState, written in batches under a lock.
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the printer session state. Writers run under [lock]; a batch (nested batches only count
 * [depth]) takes a working copy of the state into [savedState] on entry, every write inside the
 * batch goes to that copy, and the outermost batch publishes the copy on exit, so readers of
 * [stateFlow] see one change per batch.
 */
class Connection(initialState: PrinterSessionState) {
    @JvmField val lock = Any()

    /** How many batches are open on this thread; only the outermost one takes and publishes the copy. */
    @JvmField var depth = 0

    /** The working copy of an open batch; null outside a batch. */
    @JvmField var savedState: PrinterSessionState? = null

    @JvmField val stateFlow = MutableStateFlow(initialState)

    /** A printer snapshot received but not applied yet; cleared once a snapshot is set. */
    @JvmField var pendingSnapshot: PrinterSnapshot? = null

    /** The orientation the active printer's dashboard is laid out for. */
    @JvmField var orientation: MutableState<Orientation> = mutableStateOf(Orientation.PORTRAIT)

    /** The active printer's Moonraker address. */
    @JvmField var baseUrl: String = "http://192.168.1.100:7125"

    /** Waits before delayed work (a page reload after the user settles on a root). */
    @JvmField val delayer: suspend (Long) -> Unit = { delay(it) }

    /** The state as writers see it: the batch's working copy inside a batch, else the published one. */
    fun currentState(): PrinterSessionState = synchronized(lock) { savedState ?: stateFlow.value }

    /** Applies [transform] to the working copy inside a batch, or publishes its result at once. */
    fun updateState(transform: (PrinterSessionState) -> PrinterSessionState) {
        synchronized(lock) {
            val working = savedState
            if (depth > 0 && working != null) {
                savedState = transform(working)
            } else {
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(current, transform(current))) break
                }
            }
        }
    }

    /** Runs [block] as one batch: its writes are published together when the outermost batch ends. */
    inline fun <T> batch(block: () -> T): T = synchronized(lock) {
        val outermost = depth == 0
        if (outermost) savedState = stateFlow.value
        depth++
        try {
            block()
        } finally {
            depth--
            if (outermost) {
                val working = requireNotNull(savedState)
                savedState = null
                while (!stateFlow.compareAndSet(stateFlow.value, working)) {
                }
            }
        }
    }

    /** Replaces the printer snapshot (status, temperatures, position, ...). */
    fun setSnapshot(snapshot: PrinterSnapshot) {
        updateState { PrinterSessionState.copy(it, null, null, null, 0L, 0L, snapshot, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1 and 32.inv(), -1) }
    }

    /** Whether [context] still names the active printer and its current profile selection. */
    fun hasSession(context: DashboardOperationContext): Boolean {
        val state = currentState()
        return state.activePrinterId == context.printerId && state.profileSelectionGeneration == context.profileSelectionGeneration
    }

    /** The control card preferences kept for [orientation]: portrait has its own, landscape uses the main ones. */
    fun getControlState(orientation: Orientation): ControlCardPreferences {
        val state = currentState()
        return if (orientation == Orientation.PORTRAIT) state.portraitControlCardPreferences else state.controlCardPreferences
    }

    /** Stores [preferences] as the control card preferences of [context]'s orientation. */
    fun commitState(context: DashboardOperationContext, preferences: ControlCardPreferences) {
        updateState {
            if (context.scope == Orientation.PORTRAIT) {
                PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, preferences, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1, -1 and 16.inv())
            } else {
                PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, preferences, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1, -1 and 8.inv())
            }
        }
    }

    fun setOrientation(orientation: MutableState<Orientation>) {
        this.orientation = orientation
    }

    /**
     * A manual extrusion of [distance] mm at [feedRate] mm/s, marked with [extruder], on the active
     * printer; the extruder's gcode state is saved before and restored after (extrudeFilament).
     */
    suspend fun extrude(distance: Double, feedRate: Double, extruder: String) =
        extrudeFilament(MoonrakerClient(baseUrl), extruder, distance, feedRate) { it.invoke() }

    /** The same extrusion, for a feed rate the user chose. */
    suspend fun extrudeWithFeed(distance: Double, feedRate: Double, extruder: String) = extrude(distance, feedRate, extruder)

    /** Points the session at another printer address. */
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    /**
     * The application's context: exports write through its content resolver and log downloads go
     * to its cache directory. Set by whoever creates the session store.
     */
    lateinit var appContext: Context

    /** Whether [operation] still names the active printer and its current operation generation. */
    fun isCurrent(operation: PrinterOperationContext): Boolean {
        val state = currentState()
        return state.activePrinterId == operation.profileId && state.operationGeneration == operation.generation
    }
}
