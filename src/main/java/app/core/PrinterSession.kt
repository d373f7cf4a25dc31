package app.core

import kotlinx.coroutines.flow.update

class PrinterSession(@JvmField val engine: Connection) {

    suspend fun requestRange(index: Int, count: Int) = engine.fetchRange(index, count)
    suspend fun requestAll(collection: Collection<*>) = engine.fetchAll(collection)
    suspend fun requestItem(item: app.core.SpoolmanFilamentDraft) = engine.fetchItem(item)
    suspend fun requestBatch(batch: app.core.SpoolmanSpoolDraft) = engine.fetchBatch(batch)
    @JvmName("requestStream") suspend fun requestStream(patch: app.core.VendorPatch) = engine.fetchStream(patch)
    suspend fun requestCount(index: Int) = engine.fetchCount(index)
    suspend fun requestIndex(index: Int) = engine.fetchIndex(index)
    suspend fun requestOffset(index: Int) = engine.fetchOffset(index)
    suspend fun requestScaled(index: Int, value: Double) = engine.fetchScaled(index, value)
    suspend fun requestLatest() = engine.fetchLatest()
    suspend fun requestById(id: Int?) = engine.fetchById(id)
    suspend fun requestFlagged(index: Int, flag: Boolean) = engine.fetchFlagged(index, flag)
    suspend fun requestSnapshot() = engine.fetchSnapshot()
    @JvmName("requestDelta") suspend fun requestDelta(query: SpoolmanListQuery) = engine.fetchDelta(query)
    @JvmName("requestRefresh") suspend fun requestRefresh(query: SpoolmanListQuery) = engine.fetchRefresh(query)
    suspend fun requestReset(query: SpoolmanListQuery) = engine.fetchReset(query)
    @JvmName("requestWindow") suspend fun requestWindow(index: Int, item: app.core.SpoolmanFilamentDraft, detail: FilamentSnapshot) =
        engine.fetchWindow(index, item, detail)
    suspend fun requestPair(index: Int, draft: app.core.SpoolmanSpoolDraft, record: app.core.SpoolmanSpoolRecord) =
        engine.fetchPair(index, draft, record)
    @JvmName("requestTriple") suspend fun requestTriple(index: Int, patch: app.core.VendorPatch, record: app.core.SpoolmanVendorRecord) =
        engine.fetchTriple(index, patch, record)
    suspend fun requestBounds(index: Int, min: Double?, max: Double?) = engine.fetchBounds(index, min, max)

    /**
     * Starts a scan only when the route is not REMOTE_AGENT, the printer is connected and its
     * transport can read the printer state, and returns null otherwise. The whole check runs under
     * engine.lock.
     */
    fun acquireSession(): PrinterTarget? = synchronized(engine.lock) {
        // The outermost caller snapshots the state and restores it on exit.
        val top = engine.depth == 0
        if (top) engine.savedState = engine.stateFlow.value
        // The depth counter makes nested entries skip the snapshot, so the outermost saved state
        // is never overwritten.
        engine.depth++
        try {
            val current = engine.currentState()
            if (current.connectionRoute != ConnectionRoute.REMOTE_AGENT &&
                current.snapshot.connected &&
                current.transportCapabilities?.features?.state == true) {
                engine.startScan()
            } else null
        } finally {
            engine.depth--
            if (top) {
                // Only the outermost call set cachedState, so it is non-null here. Clearing it
                // lets the next outermost call take a fresh snapshot.
                val restored = requireNotNull(engine.savedState)
                engine.savedState = null
                // This overwrites any stateHolder change made inside the block, including when the
                // block threw.
                engine.stateFlow.update { restored }
            }
        }
    }

    /**
     * A PrinterTarget is current only while the printer id, generation and pendingFlag still match it
     * and the scan preconditions still hold. A printer switch or a new generation makes it stale.
     */
    fun isCurrentSource(source: PrinterTarget): Boolean = synchronized(engine.lock) {
        // The outermost caller snapshots the state and restores it on exit.
        val top = engine.depth == 0
        if (top) engine.savedState = engine.stateFlow.value
        engine.depth++
        try {
            val state = engine.currentState()
            state.activePrinterId == source.printerId &&
                state.operationGeneration == source.generation &&
                engine.pendingFlag == source.flag &&
                state.connectionRoute != ConnectionRoute.REMOTE_AGENT &&
                state.snapshot.connected &&
                state.transportCapabilities?.features?.state == true
        } finally {
            engine.depth--
            if (top) {
                val restored = requireNotNull(engine.savedState)
                engine.savedState = null
                engine.stateFlow.update { restored }
            }
        }
    }

    /** Whether [target] still names the active printer, its generation and the latest token, and diagnosis is still possible. */
    fun supportsDiagnosis(target: PrinterTarget): Boolean = isCurrentSource(target)

    /** The active printer's latest snapshot, the state a diagnosis reads. */
    fun queryStatus(): PrinterSnapshot = engine.currentState().snapshot
}
