// The printer session store behind the printer screens: one PrinterSessionState, written in batches under a lock.
package app.core

import android.content.Context
import android.content.SharedPreferences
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

    /** The active printer's Moonraker address; blank until a printer is chosen (setBaseUrl). */
    @JvmField var baseUrl: String = ""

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

    /** updateState under the name the settings' mode choices call it (ModeSelectAction). */
    fun update(transform: Function1<PrinterSessionState, PrinterSessionState>) = updateState { transform.invoke(it) }

    /**
     * The preferences that keep the user's control choices (the motion control mode under
     * "motion_control_mode", the emergency stop button mode under "emergency_stop_button_mode")
     * across restarts; ModeSelectAction writes them. Set by the constructors that take them.
     */
    lateinit var prefs: SharedPreferences

    /** A store whose state starts with the control choices kept in [prefs]. */
    constructor(prefs: SharedPreferences) : this(withStoredModes(initialPrinterSessionState(), prefs)) {
        this.prefs = prefs
        restoreSavedPrinters()
    }

    /** The store over the app's preferences file for these choices. */
    constructor(context: Context) : this(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)) {
        imageStore = PrinterImageStore(context.applicationContext ?: context, 3)
        restoreHeroImages()
        // The restored printer's stored cameras are the session's webcams from the start, as a save publishes them.
        openCameraStore(context.applicationContext ?: context)
        publish(currentState().webcams)
    }

    /** The printer profiles' hero images (no-backup storage); set by the constructor that takes a context. */
    lateinit var imageStore: PrinterImageStore

    /** updateState for a transform handed over as a function object (how the Java lambda classes pass theirs). */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(transform: Function1<*, *>) = updateState(transform as (PrinterSessionState) -> PrinterSessionState)

    /** The same as [dispatch]; the dispose side of an effect names it so. */
    fun submit(transform: Function1<*, *>) = dispatch(transform)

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

    /** Replaces the transport capabilities (route, features, motion) of the session. */
    fun setCapabilities(capabilities: TransportCapabilities) {
        updateState { PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, capabilities, null, null, null, false, null, -1, -1 and (1 shl 22).inv()) }
    }

    /** Replaces the printer's configured components (heaters, sensors, fans, lights) of the session. */
    fun applySettings(settings: ConnectionSettings) {
        updateState { PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, settings, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1 and (1 shl 13).inv(), -1) }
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

    /**
     * Whether [name] is an object one of [others] shows by default, which a card of [kind] may then not take: the names
     * ControlCardUi.CardConfigSection keeps off its list beyond the other cards' own object names (a temperature card
     * without one shows the configured one, a nozzle card every extruder; the built-in fan card the default fan).
     */
    fun aw(others: List<*>, kind: CardKind, name: String): Boolean {
        val objects = currentState().heaterConfiguration
        return when (kind) {
            CardKind.NOZZLE, CardKind.BED, CardKind.CHAMBER, CardKind.EXTRA_TEMPERATURE -> name in ControlCardUi.collectObjectNames(others, objects)
            CardKind.FAN -> name == objects.fans.firstOrNull { it.isDefaultType }?.objectName &&
                others.any { it is Card && it.kind == kind && it.objectName == null && it.name == CardLayoutKt.builtinId(kind) }
            else -> false
        }
    }

    /**
     * Stores [preferences] as the control card preferences of [context]'s orientation, through
     * ProfileStateReducer (variant 0 the portrait preferences, any other the landscape ones).
     */
    @Suppress("UNCHECKED_CAST")
    fun commitState(context: DashboardOperationContext, preferences: ControlCardPreferences) {
        updateState(ProfileStateReducer(preferences, if (context.scope == Orientation.PORTRAIT) 0 else 1) as (PrinterSessionState) -> PrinterSessionState)
        keepLayouts()
    }

    /**
     * Adds a card of [kind] (naming [objectName]; [macro] for a macro card) to [context]'s layout at the first free spot of its
     * [columns]-column grid, takes the kind off the hidden kinds and stores the grid's profile with it. False, with nothing
     * written, when [context] is stale, the layout is locked, [columns] is outside the orientation's range or no spot is free.
     */
    fun applyCardUpdate(kind: CardKind, objectName: String?, macro: DashboardMacroCardConfig?, columns: Int, context: DashboardOperationContext): Boolean =
        batch {
            if (!hasSession(context)) return@batch false
            val layout = getControlState(context.scope)
            if (layout.locked || context.scope.columns > columns || columns >= 65) return@batch false
            val cards = layout.cards.filterIsInstance<Card>()
            val placed = CardLayoutKt.fitProfile(cards, CardLayoutKt.profileFor(cards, layout.cardProfiles, columns, context.scope)).filterIsInstance<Card>()
            val spot = CardLayoutKt.findFreeSpot(placed, kind.defaultSize, null, columns) ?: return@batch false
            val card = CardLayoutKt.createCard(kind, objectName, spot, macro)
            val withProfile = ControlCardPreferences.withProfile(layout, CardLayoutKt.buildProfile(columns, placed + card, context.scope))
            // Mask 381 replaces the hidden kinds (bit 1) and the cards (bit 7) only.
            commitState(context, ControlCardPreferences.copy(withProfile, false, layout.hiddenCards.filter { it != kind }.toSet(), null, null, null,
                null, null, cards + card, null, 381))
            true
        }

    /** Gives the macro card [instanceId] of [context]'s layout the macro [macro]; false when the context is stale, the layout locked or no such card. */
    fun updateMacroCard(instanceId: String, macro: DashboardMacroCardConfig, context: DashboardOperationContext): Boolean =
        batch {
            if (!hasSession(context)) return@batch false
            val layout = getControlState(context.scope)
            val cards = layout.cards.filterIsInstance<Card>()
            if (layout.locked || cards.none { it.instanceId == instanceId }) return@batch false
            // Mask 28 keeps the card's object name, position and size.
            val updated = cards.map { if (it.instanceId == instanceId) Card.copyCard(it, null, null, null, macro, 28) else it }
            commitState(context, ControlCardPreferences.copy(layout, false, null, null, null, null, null, null, updated, null, 383))
            true
        }

    fun setOrientation(orientation: MutableState<Orientation>) {
        this.orientation = orientation
    }

    /**
     * A manual extrusion of [distance] mm (a negative one retracts) at [feedRate] mm/s by [extruder], on the active
     * printer as CommandValidator allows extruder.manual_move: on the local route through its client as the labelled
     * operation 手动挤出 (ManualExtrudeJob), the extruder's gcode state saved before and restored after
     * (extrudeFilament); on the other routes as extruder.manual_move. True when it went through.
     */
    suspend fun extrude(distance: Double, feedRate: Double, extruder: String): Boolean =
        runExtruderCommand(manualMoveCommand(extruder, distance, feedRate, currentState().activePrinterId)) { client ->
            extrudeFilament(client, extruder, distance, feedRate, ManualExtrudeJob(this, client))
        }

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

    // ---- Spoolman, through the active printer's Moonraker proxy: the operations PrinterSession asks for.
    // Each gives a Result: a failure (a Spoolman error, an invalid draft) is handed back, cancellation is not.
    // @JvmName keeps the plain names (a Result return mangles them) for the Java continuations that call them.

    private suspend fun <T> spoolman(operation: suspend (MoonrakerClient) -> T): Result<T> = try {
        Result.success(kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { operation(MoonrakerClient(baseUrl)) })
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /** Runs one of the Spoolman request bodies (suspend lambdas over a client). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runBody(body: Any): Any? = kotlinx.coroutines.coroutineScope { (body as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this) }

    private fun <T> MoonrakerClient.spoolmanList(kind: RelationResource, query: SpoolmanListQuery, parse: (org.json.JSONObject) -> T?): List<T> {
        val items = proxySpoolmanRequest("GET", buildListPath(kind, query), null) as? org.json.JSONArray
            ?: throw IllegalStateException("Spoolman returned an invalid list")
        return (0 until items.length()).mapNotNull { items.optJSONObject(it)?.let(parse) }
    }

    /** Creates a filament from [draft]. */
    @JvmName("fetchItem") suspend fun fetchItem(draft: SpoolmanFilamentDraft): Result<FilamentSnapshot> = spoolman { stateCollector2(it, draft) as FilamentSnapshot }

    /** Creates a spool from [draft]. */
    @JvmName("fetchBatch") suspend fun fetchBatch(draft: SpoolmanSpoolDraft): Result<SpoolmanSpoolRecord> = spoolman { client ->
        draft.validate()
        val body = org.json.JSONObject().put("filament_id", draft.filamentId)
        SdkUtils.putIfNotNull(body, "price", draft.price)
        SdkUtils.putIfNotNull(body, "initial_weight", draft.initialWeight)
        SdkUtils.putIfNotNull(body, "spool_weight", draft.spoolWeight)
        SdkUtils.putIfNotNull(body, "remaining_weight", draft.remainingWeight)
        SdkUtils.putIfNotNull(body, "location", SdkUtils.trimToNull(draft.location))
        SdkUtils.putIfNotNull(body, "lot_nr", SdkUtils.trimToNull(draft.lotNumber))
        SdkUtils.putIfNotNull(body, "comment", SdkUtils.trimToNull(draft.comment))
        body.put("archived", draft.archived)
        SdkUtils.parseSpool(client.proxySpoolmanObject("POST", "/v1/spool", body)) ?: throw IllegalStateException("Spoolman returned an invalid spool")
    }

    /** Creates a vendor from [patch]. */
    @JvmName("fetchStream") suspend fun fetchStream(patch: VendorPatch): Result<SpoolmanVendorRecord> = spoolman { client ->
        patch.validate()
        val body = org.json.JSONObject().put("name", patch.name.trim())
        SdkUtils.putIfNotNull(body, "comment", SdkUtils.trimToNull(patch.comment))
        SdkUtils.putIfNotNull(body, "empty_spool_weight", patch.emptySpoolWeight)
        SdkUtils.putIfNotNull(body, "external_id", SdkUtils.trimToNull(patch.externalId))
        SdkUtils.parseVendor(client.proxySpoolmanObject("POST", "/v1/vendor", body)) ?: throw IllegalStateException("Spoolman returned an invalid vendor")
    }

    /** Deletes filament [id]. */
    @JvmName("fetchCount") suspend fun fetchCount(id: Int): Result<Unit> = spoolman { RunOnIoDispatcher(id)(it); Unit }

    /** Deletes spool [id]. */
    @JvmName("fetchIndex") suspend fun fetchIndex(id: Int): Result<Unit> = spoolman { it.checkSpoolId(id); it.proxySpoolmanRequest("DELETE", "/v1/spool/$id", null); Unit }

    /** Deletes vendor [id]. */
    @JvmName("fetchOffset") suspend fun fetchOffset(id: Int): Result<Unit> = spoolman { it.checkSpoolId(id); it.proxySpoolmanRequest("DELETE", "/v1/vendor/$id", null); Unit }

    /** Records a measured gross [weight] for spool [id]. */
    @JvmName("fetchScaled") suspend fun fetchScaled(id: Int, weight: Double): Result<SpoolmanSpoolRecord> =
        spoolman { SourceFetcher(id, weight)(it) as SpoolmanSpoolRecord }

    /** Makes spool [id] the printer's active spool; null clears it. Gives the active id Moonraker reports. */
    @JvmName("fetchById") suspend fun fetchById(id: Int?): Result<Int?> = spoolman { client ->
        id?.let { client.checkSpoolId(it) }
        val response = client.postJson("/server/spoolman/spool_id", org.json.JSONObject().put("spool_id", id ?: org.json.JSONObject.NULL))
        val result = response.optJSONObject("result") ?: response
        result.optInt("spool_id", -1).takeIf { it > 0 }
    }

    /** Archives spool [id], or takes it out of the archive. */
    @JvmName("fetchFlagged") suspend fun fetchFlagged(id: Int, archived: Boolean): Result<SpoolmanSpoolRecord> = spoolman { client ->
        client.checkSpoolId(id)
        SdkUtils.parseSpool(client.proxySpoolmanObject("PATCH", "/v1/spool/$id", org.json.JSONObject().put("archived", archived)))
            ?: throw IllegalStateException("Spoolman returned an invalid spool")
    }

    /** Lists filaments matching [query]. */
    @JvmName("fetchDelta") suspend fun fetchDelta(query: SpoolmanListQuery): Result<List<FilamentSnapshot>> =
        spoolman { it.spoolmanList(RelationResource.FILAMENT, query, SdkUtils::parseFilament) }

    /** Lists spools matching [query], through SpoolmanCheck (refused while the printer's Moonraker has no Spoolman). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("fetchRefresh") suspend fun fetchRefresh(query: SpoolmanListQuery): Result<List<SpoolmanSpoolRecord>> =
        spoolman(SpoolmanCheck(this, query, null) as suspend (MoonrakerClient) -> List<SpoolmanSpoolRecord>)

    /** Lists vendors matching [query]. */
    @JvmName("fetchReset") suspend fun fetchReset(query: SpoolmanListQuery): Result<List<SpoolmanVendorRecord>> =
        spoolman { it.spoolmanList(RelationResource.VENDOR, query, SdkUtils::parseVendor) }

    /** Updates filament [id] with the fields of [draft] changed from [baseline], against the filament as it is now. */
    @JvmName("fetchWindow") suspend fun fetchWindow(id: Int, draft: SpoolmanFilamentDraft, baseline: FilamentSnapshot): Result<FilamentSnapshot> = spoolman { client ->
        client.checkSpoolId(id)
        val latest = SdkUtils.parseFilament(client.proxySpoolmanObject("GET", "/v1/filament/$id", null))
            ?: throw IllegalStateException("Spoolman returned an invalid filament")
        SpoolmanUpdate(id).updateFilament(client, draft, baseline, latest) as FilamentSnapshot
    }

    /** Updates spool [id] with the fields of [draft] changed from [baseline], against the spool as it is now. */
    @JvmName("fetchPair") suspend fun fetchPair(id: Int, draft: SpoolmanSpoolDraft, baseline: SpoolmanSpoolRecord): Result<SpoolmanSpoolRecord> = spoolman { client ->
        val latest = runBody(SpoolFetcher(id, null, client)) as SpoolmanSpoolRecord
        SpoolmanUpdate(id).updateSpool(client, draft, baseline, latest) as SpoolmanSpoolRecord
    }

    /** Updates vendor [id] with the fields of [patch] changed from [baseline], against the vendor as it is now. */
    @JvmName("fetchTriple") suspend fun fetchTriple(id: Int, patch: VendorPatch, baseline: SpoolmanVendorRecord): Result<SpoolmanVendorRecord> = spoolman { client ->
        val latest = client.DispatchCoroutine2(id) as SpoolmanVendorRecord
        SpoolmanUpdate(id).updateVendor(client, patch, baseline, latest) as SpoolmanVendorRecord
    }

    /** Uses [weight] grams or [length] mm of spool [id]. */
    @JvmName("fetchBounds") suspend fun fetchBounds(id: Int, weight: Double?, length: Double?): Result<SpoolmanSpoolRecord> =
        spoolman { RangeQueryCoroutine(id, weight, length).run(it) as SpoolmanSpoolRecord }

    /** [fetchRange] (a page of the spool list), under the name its resume frame ResultContinuation2 calls back. */
    @JvmName("fetchResult") suspend fun fetchResult(offset: Int, count: Int): Result<List<SpoolmanSpoolRecord>> = fetchRange(offset, count)

    /** Bumped by each diagnosis token startScan hands out; a token whose flag differs is stale. */
    @JvmField var pendingFlag = 0L

    // ---- Job queue and the files page (JobQueueCommand, CacheJobRequest, StateHolderWrapper), through [manager].

    /** The connection manager that carries commands and loads to the active printer; set by whoever creates the store. */
    @JvmField var manager: PrinterConnectionManager? = null

    /** The app's client for the local API of the agents bound to saved printers; set by whoever creates the store. */
    @JvmField var agents: AgentClient? = null

    /**
     * Points the connection manager at the active printer's profile (after a printer was chosen, added or edited, and at
     * start for the restored one), which connects it and publishes its status into the store. Without one nothing changes.
     */
    fun refreshStatus() {
        getSettings()?.let { manager?.applyProfile(it) }
    }

    /** The active printer's profile (its address, cloud link and agent); null while none is chosen. */
    fun getSettings(): AgentConfig? {
        val state = currentState()
        return state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == state.activePrinterId }
    }

    /** The jobs loading the files page's roots; the page takes them out and cancels them when it closes. */
    @JvmField var primaryJob: kotlinx.coroutines.Job? = null
    @JvmField var secondaryJob: kotlinx.coroutines.Job? = null

    /**
     * The store's other running jobs; when one completes, StateReleaser (the first four) or
     * StateRestoreHandler (the tokens) clears its field, unless a newer job has been stored there since.
     */
    @JvmField var secondJob: kotlinx.coroutines.Job? = null
    @JvmField var activeJob: kotlinx.coroutines.Job? = null
    @JvmField var selectedJob: kotlinx.coroutines.Job? = null
    @JvmField var closingJob: kotlinx.coroutines.Job? = null
    @JvmField var signInToken: kotlinx.coroutines.Job? = null
    @JvmField var restConfigToken: kotlinx.coroutines.Job? = null
    @JvmField var refreshToken: kotlinx.coroutines.Job? = null

    /** Set when the printer reports a change to a root; the next refresh of that root clears it. */
    @JvmField var gcodesPending = false
    @JvmField var timelapsePending = false

    /** Set once a webcam list that the printer pushed (notify_webcams_changed) has been published (ItemListUpdater). */
    @JvmField var dirty = false

    /** Runs [task] as one batch while the operation generation is still [generation]; otherwise it is dropped. */
    fun runForGeneration(generation: Long, task: AR) = batch { if (currentState().operationGeneration == generation) task.b() }

    /** The state a printer switch (DispatchFunction6 kind 15) leaves: the chosen printer's own control layouts come with it. */
    fun applyState(state: PrinterSessionState): PrinterSessionState = withKeptLayouts(state)

    /** Bumped on each change the printer reports to a root (the dirty version a refresh is made for). */
    @JvmField var gcodesVersion = 0L
    @JvmField var timelapseVersion = 0L

    /** Applies [change] (a callback giving a changed copy of the state) as one state write. */
    fun applyChange(change: (PrinterSessionState) -> Any?) = updateState { change(it) as PrinterSessionState }

    /** The active printer's operation generation. */
    fun currentGeneration(): Long = currentState().operationGeneration

    /** Whether work stamped with [stamp] (none: unstamped work) still belongs to the current operation generation. */
    fun tryAcquire(stamp: OperationStamp?): Boolean = stamp == null || stamp.generation == currentState().operationGeneration

    /** The dirty version of [root]: changes reported for "timelapse", else for "gcodes". */
    fun rootFor(root: String?): Long = if (root == "timelapse") timelapseVersion else gcodesVersion

    /** Marks both roots changed (a file change reported by the printer). */
    fun flushPending() = synchronized(lock) {
        gcodesPending = true
        timelapsePending = true
        gcodesVersion++
        timelapseVersion++
    }

    /** Drops the roots' change marks (the page's lists are cleared or reloaded). */
    fun drainPending() = synchronized(lock) {
        gcodesPending = false
        timelapsePending = false
    }

    private fun PrinterSessionState.withLists(
        files: List<Any?>?, filesLoad: AnnouncementLoadState?, filesError: String?,
        jobQueue: JobQueue?, jobLoad: AnnouncementLoadState?, jobError: String?,
        timelapses: List<Any?>?, timelapsesLoad: AnnouncementLoadState?, timelapsesError: String?, mask: Int,
    ): PrinterSessionState = PrinterSessionState.copy(this, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, files, filesLoad, filesError, jobQueue, jobLoad, jobError, 0L, null, null, null, 0L, timelapses, timelapsesLoad, timelapsesError, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, mask.inv(), -1)

    /** Reloads the root [request] names, if the operation generation is still the one it was made for. */
    suspend fun refreshFileRoot(request: FileRootRefreshRequest) {
        val timelapse = request.root == "timelapse"
        val lists = 1 shl (if (timelapse) 26 else 15)
        val loads = 1 shl (if (timelapse) 27 else 16)
        val errors = 1 shl (if (timelapse) 28 else 17)
        updateState { SettingsCopier(AnnouncementLoadState.Loading, if (timelapse) 3 else 4).invoke(it) as PrinterSessionState }
        val loaded = try {
            if (timelapse) {
                val client = MoonrakerClient(baseUrl)
                val items = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { client.getJson("/server/files/list?root=timelapse", null) }.optJSONArray("result")
                Result.success((0 until (items?.length() ?: 0)).mapNotNull { i -> items!!.optJSONObject(i)?.optString("path")?.takeIf { it.isNotEmpty() }?.let { Timelapse(it, it.substringAfterLast('/')) } })
            } else {
                Result.success(requireNotNull(manager) { "No printer connection manager" }.loadFileList().files)
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure<List<Any?>>(e)
        }
        synchronized(lock) {
            if (currentGeneration() != request.generation) return
            if (loaded.isSuccess && rootFor(request.root) == request.dirtyVersion) {
                if (timelapse) timelapsePending = false else gcodesPending = false
            }
        }
        val list = loaded.getOrNull()
        val load = if (list != null) AnnouncementLoadState.Ready else AnnouncementLoadState.Error
        val error = loaded.exceptionOrNull()?.let { it.message ?: it.toString() }
        updateState { it.withLists(list, load, error, null, null, null, list, load, error, (if (list != null) lists else 0) or loads or errors) }
    }

    /** Reloads the job queue from the active printer into the state. */
    suspend fun reloadJobQueue() {
        val queue = try {
            requireNotNull(manager) { "No printer connection manager" }.loadJobQueue()
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            val message = e.message ?: e.toString()
            updateState { it.withLists(null, null, null, null, AnnouncementLoadState.Error, message, null, null, null, (1 shl 19) or (1 shl 20)) }
            return
        }
        updateState { it.withLists(null, null, null, queue, AnnouncementLoadState.Ready, null, null, null, null, (1 shl 18) or (1 shl 19) or (1 shl 20)) }
    }

    /**
     * Sends [method] with [params] to the active printer through the manager; [onResponse] checks the
     * outcome (a failed one throws) and the job queue is reloaded after a command that went through.
     */
    suspend fun sendCommand(method: String, params: Map<*, *>, onResponse: suspend (CommandOutcome) -> Any?): Any? {
        val connectionManager = requireNotNull(manager) { "No printer connection manager" }
        val outcome = connectionManager.executeCommand(PrinterCommands.`createCommand$default`(method, params, currentState().activePrinterId, 0))
        val result = onResponse(outcome)
        if (outcome is Succeeded) reloadJobQueue()
        return result
    }

    /** [sendCommand] under the name the files page's job actions call. */
    suspend fun sendRequest(method: String, params: Map<*, *>, onResponse: suspend (CommandOutcome) -> Any?): Any? =
        sendCommand(method, params, onResponse)

    /** Starts printing [path] (under the gcodes root) on the active printer. */
    suspend fun printFile(path: String) = MoonrakerClient(baseUrl).startPrint(path)

    /** Deletes [path] under [root] on the active printer and marks that root changed. */
    suspend fun deleteFile(root: String, path: String) {
        val client = MoonrakerClient(baseUrl)
        if (root == "gcodes") {
            client.deleteFile(path)
        } else {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { client.deleteJson("/server/files/$root/${PrinterStatusUtils.encodePath(path)}", null) }
        }
        synchronized(lock) {
            if (root == "timelapse") {
                timelapsePending = true
                timelapseVersion++
            } else {
                gcodesPending = true
                gcodesVersion++
            }
        }
    }

    // The camera store: the app's own cameras (ExternalCameraConfig) of each printer profile, kept
    // encrypted on the device by the camera profile store (VariantHolder kind 10).

    /** The camera profile store; opened on the application context when first needed. */
    @JvmField var storage: VariantHolder? = null

    /** What loading the store gave: the profiles map, or a Result.Failure when it can't be read (then nothing is saved over it). */
    @JvmField var result: Any? = null

    /** Each printer profile's cameras, by profile id. */
    @JvmField var profilesById: Map<String, List<ExternalCameraConfig>> = emptyMap()

    /** Opens the camera store on [context] and loads its profiles; a store that can't be read keeps its failure in [result]. */
    @Suppress("UNCHECKED_CAST")
    fun openCameraStore(context: Context) = synchronized(lock) {
        val store = VariantHolder(context, 10)
        storage = store
        result = try {
            store.loadCameraProfiles()
        } catch (e: Exception) {
            ResultKt.createFailure(e)
        }
        profilesById = (result as? Map<String, List<ExternalCameraConfig>>) ?: emptyMap()
    }

    private fun ensureCameraStore() {
        if (storage == null && this::appContext.isInitialized) openCameraStore(appContext)
    }

    /** Whether [context] still names the active printer profile and its current camera selection. */
    fun isActiveFor(context: CameraOperationContext): Boolean {
        ensureCameraStore()
        val state = currentState()
        return state.activePrinterId == context.profileId && state.profileSelectionGeneration == context.selectionGeneration
    }

    /**
     * Publishes the active printer's webcams: the printer's own ones in [webcams] (the app's cameras
     * in it are dropped) followed by the app's cameras stored for the active profile.
     */
    fun publish(webcams: List<*>) {
        ensureCameraStore()
        updateState { state ->
            val printerWebcams = webcams.filterIsInstance<PrinterWebcam>().filter { it.origin != PrinterType.APP }
            val appWebcams = profilesById[state.activePrinterId].orEmpty().map { it.toMoonraker() }
            PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                ArrayList<PrinterWebcam>(printerWebcams + appWebcams), null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null,
                -1 xor (1 shl 29), -1)
        }
    }

    // ---- The saved printers: adding one (DispatchLambda's kind 17) appends it and makes it active,
    // inside a batch, with keys, credentials and preferences starting fresh.

    /** Replaces the saved printer profiles (AgentConfig). */
    fun setConfigs(configs: List<*>) {
        updateState { it.withProfiles(configs, null, 0L, -1 and 1.inv()) }
        if (::prefs.isInitialized) prefs.edit().putString(SAVED_PRINTERS, savedPrintersJson(configs)).also { edit ->
            // A removed printer's control layouts go with it.
            prefs.all.keys.filter { it.startsWith(CONTROL_LAYOUTS) && configs.none { c -> c is AgentConfig && CONTROL_LAYOUTS + c.id == it } }.forEach { edit.remove(it) }
        }.apply()
    }

    /**
     * Gives the saved printer [id] the name [name] and the Moonraker address [url] (the printer form's save, StateTask's
     * case 19 under PrintSaveCoroutine): a changed address drops the address resolved for the old one and, for the active
     * printer, points the session at the new one.
     */
    fun updateConnection(id: String, name: String, url: String) {
        val state = currentState()
        val profile = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == id } ?: return
        // Moved when the address names another server (MiscUtils.parseServerAddress).
        val moved = MiscUtils.parseServerAddress(url) != MiscUtils.parseServerAddress(profile.baseUrl)
        val edited = if (moved) profile.copy(name = name, baseUrl = url, address = null) else profile.copy(name = name)
        setConfigs(state.printerProfiles.map { if (it === profile) edited else it })
        if (moved && id == state.activePrinterId) setBaseUrl(url)
    }

    /** Whether [printer] is still among the saved printers. */
    fun hasPrinter(printer: AgentConfig?): Boolean =
        printer != null && currentState().printerProfiles.any { (it as? AgentConfig)?.id == printer.id }

    /** Replaces the saved printer [printer] with what [update] makes of it (AgentBindingEvent: the agent bound to it). */
    fun updatePrinter(printer: AgentConfig?, update: (AgentConfig) -> AgentConfig) {
        val profiles = currentState().printerProfiles
        if (printer != null) setConfigs(profiles.map { if (it is AgentConfig && it.id == printer.id) update(it) else it })
    }

    /** Makes the profile [id] the active printer, with its stored cameras as the session's webcams (DispatchFunction6 kind 15). */
    @Suppress("UNCHECKED_CAST")
    fun setActiveId(id: String) {
        ensureCameraStore()
        updateState(DispatchFunction6(15, id, this) as (PrinterSessionState) -> PrinterSessionState)
        if (::prefs.isInitialized) prefs.edit().putString(ACTIVE_PRINTER, id).apply()
    }

    /** The saved printers and the active one as [setConfigs] and [setActiveId] kept them in [prefs], with the active one's address. */
    private fun restoreSavedPrinters() {
        val configs = savedPrinters(prefs.getString(SAVED_PRINTERS, null) ?: return)
        val active = prefs.getString(ACTIVE_PRINTER, null)?.takeIf { id -> configs.any { it.id == id } }
        updateState { withKeptLayouts(it.withProfiles(configs, active, 0L, -1 and 3.inv())) }
        configs.firstOrNull { it.id == active }?.url?.let { baseUrl = it }
    }

    /** Keeps the active printer's control layouts (landscape, then portrait) in [prefs] under [CONTROL_LAYOUTS] and its id. */
    private fun keepLayouts() {
        val state = currentState()
        if (::prefs.isInitialized && state.activePrinterId != null) prefs.edit().putString(CONTROL_LAYOUTS + state.activePrinterId,
            org.json.JSONArray(listOf(layoutJson(state.controlCardPreferences), layoutJson(state.portraitControlCardPreferences))).toString()).apply()
    }

    /** [state] with its active printer's control layouts as [keepLayouts] kept them; a printer with none kept has empty ones. */
    private fun withKeptLayouts(state: PrinterSessionState): PrinterSessionState {
        if (!::prefs.isInitialized) return state
        val kept = state.activePrinterId?.let { prefs.getString(CONTROL_LAYOUTS + it, null) }?.let { org.json.JSONArray(it) }
        val landscape = kept?.let { controlLayout(it.getJSONObject(0)) } ?: ControlCardPreferences()
        val portrait = kept?.let { controlLayout(it.getJSONObject(1)) } ?: ControlCardPreferences()
        return ProfileStateReducer(portrait, 0).invoke(ProfileStateReducer(landscape, 1).invoke(state)) as PrinterSessionState
    }

    /** The active printer's Moonraker session key and API key; a new printer starts without. */
    var sessionKey: String? = null
    var apiKey: String? = null

    /** The active printer's login; a new printer starts without. */
    @JvmField var username: String? = null
    @JvmField var password: String? = null

    fun setCredentials(username: String?, password: String?) {
        this.username = username
        this.password = password
    }

    /** Replaces the control card preferences (the landscape ones, which portrait falls back on): ProfileStateReducer's landscape variant. */
    @Suppress("UNCHECKED_CAST")
    fun setPreferences(preferences: ControlCardPreferences) {
        updateState(ProfileStateReducer(preferences, 1) as (PrinterSessionState) -> PrinterSessionState)
        keepLayouts()
    }

    /** Tells the store that the user chose a printer: its profile selection generation moves on, so work made for the old selection is stale. */
    @JvmField val selector = ProfileSelector()

    inner class ProfileSelector {
        fun select(id: String) {
            // The chosen printer's file and timelapse lists start as in the store's first state, so the workbench loads them.
            val first = initialPrinterSessionState()
            updateState { it.withProfiles(null, null, it.profileSelectionGeneration + 1, -1 and 8.inv())
                .withLists(first.files, first.filesLoadState, first.filesError, null, null, null, first.timelapses, first.timelapsesLoadState, first.timelapsesError, (7 shl 15) or (7 shl 26)) }
        }
    }

    private fun PrinterSessionState.withProfiles(profiles: List<*>?, activeId: String?, selectionGeneration: Long, mask: Int): PrinterSessionState =
        PrinterSessionState.copy(this, profiles, activeId, null, selectionGeneration, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, mask, -1)

    /** The active local Moonraker session's client (labelled printer operations run on it); null off that route or while no printer is connected. */
    val activeClient: MoonrakerClient? get() = (manager?.activeTransport as? AgentChecks2)?.activeClient

    companion object {
        /** The preferences file of the printer session store's kept choices. */
        const val PREFERENCES = "printdeck_printer_session"

        /** The keys of the saved printers (a JSON array of their profiles) and of the active printer's id in [PREFERENCES]. */
        const val SAVED_PRINTERS = "printer_profiles"
        const val ACTIVE_PRINTER = "active_printer_id"

        /** The saved printers ([AgentConfig]) as the JSON array [savedPrinters] reads; the agent's token is not written. */
        @JvmStatic
        fun savedPrintersJson(configs: List<*>): String = org.json.JSONArray(configs.filterIsInstance<AgentConfig>().map {
            org.json.JSONObject().put("id", it.id).put("name", it.name).put("baseUrl", it.baseUrl).put("cloudPrinterId", it.cloudPrinterId)
                .put("deviceId", it.deviceId).put("vendor", it.vendor).put("model", it.model).put("archived", it.archived)
                .put("address", it.address).put("source", it.source.name).put("agentAddress", it.agentAddress)
                .put("deviceSpkiSha256", it.deviceSpkiSha256).put("tlsSpkiSha256", it.tlsSpkiSha256)
        }).toString()

        @JvmStatic
        fun savedPrinters(json: String): List<AgentConfig> = org.json.JSONArray(json).let { array ->
            (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                fun text(key: String) = if (o.isNull(key)) null else o.optString(key)
                AgentConfig(o.getString("id"), o.getString("name"), text("baseUrl"), text("cloudPrinterId"), text("deviceId"), text("vendor"),
                    text("model"), o.optBoolean("archived"), text("address"), PrinterSource.valueOf(o.optString("source", "LOCAL")), text("agentAddress"),
                    null, false, text("deviceSpkiSha256"), text("tlsSpkiSha256"))
            }
        }

        /** The key prefix, before a printer's id, of its control layouts in [PREFERENCES]. */
        const val CONTROL_LAYOUTS = "control_layouts_"

        /** [layout] as the JSON object [controlLayout] reads: every field, a card or a profile's placement as [id, x, y, columns, rows]. */
        @JvmStatic
        fun layoutJson(layout: ControlCardPreferences): org.json.JSONObject {
            fun place(id: String, at: GridPosition?, size: DashboardSize?) = org.json.JSONArray(listOf(id, at?.x, at?.y, size?.columnSpan, size?.rowSpan))
            val cards = layout.cards.map { card ->
                val c = card as Card
                place(c.instanceId, c.position, c.size).put(c.kind.name).put(c.objectName ?: org.json.JSONObject.NULL).put(c.macro?.let {
                    org.json.JSONObject().put("commandKind", it.commandKind.name).put("command", it.command).put("customTitle", it.customTitle)
                        .put("customDescription", it.customDescription).put("defaultArguments", org.json.JSONObject(it.defaultArguments))
                } ?: org.json.JSONObject.NULL)
            }
            val profiles = layout.cardProfiles.values.map { profile ->
                val p = profile as CardProfile
                org.json.JSONArray(listOf(p.size, p.scope.name, org.json.JSONArray(p.cards.map { (it as ProfileEntry).let { e -> place(e.id, e.position, e.size) } })))
            }
            val colors = layout.lightColors.mapValues { (_, color) -> (color as LightingColor).let { org.json.JSONArray(listOf(it.red, it.green, it.blue, it.white)) } }
            return org.json.JSONObject().put("locked", layout.locked).put("hiddenCards", org.json.JSONArray(layout.hiddenCards.map { (it as CardKind).name }))
                .put("nozzleLabels", org.json.JSONObject(layout.nozzleLabels)).put("lightingLabel", layout.lightingLabel).put("lightColors", org.json.JSONObject(colors))
                .put("defaultWebcamUid", layout.defaultWebcamUid).put("selectedTags", layout.selectedTags?.let { org.json.JSONArray(it) })
                .put("cards", org.json.JSONArray(cards)).put("cardProfiles", org.json.JSONArray(profiles)).put("orientation", layout.orientation.name)
        }

        /** The layout [layoutJson] wrote. */
        @JvmStatic
        fun controlLayout(o: org.json.JSONObject): ControlCardPreferences {
            fun text(json: org.json.JSONObject, key: String) = if (json.isNull(key)) null else json.getString(key)
            fun <T> list(array: org.json.JSONArray, item: (Int) -> T) = (0 until array.length()).map(item)
            fun <T> map(json: org.json.JSONObject, value: (String) -> T) = json.keys().asSequence().associateWithTo(LinkedHashMap()) { value(it) }
            fun at(a: org.json.JSONArray) = if (a.isNull(1)) null else GridPosition(a.getInt(1), a.getInt(2))
            fun size(a: org.json.JSONArray) = if (a.isNull(3)) null else DashboardSize(a.getInt(3), a.getInt(4))
            val cards = list(o.getJSONArray("cards")) { i ->
                val a = o.getJSONArray("cards").getJSONArray(i)
                val macro = a.optJSONObject(7)?.let { m ->
                    DashboardMacroCardConfig(CommandType.valueOf(m.getString("commandKind")), m.getString("command"), text(m, "customTitle"),
                        text(m, "customDescription"), m.getJSONObject("defaultArguments").let { args -> map(args) { args.getString(it) } })
                }
                Card(a.getString(0), CardKind.valueOf(a.getString(5)), if (a.isNull(6)) null else a.getString(6), at(a), size(a), macro)
            }
            val profiles = o.getJSONArray("cardProfiles").let { all ->
                list(all) { all.getJSONArray(it) }.associateTo(LinkedHashMap()) { p ->
                    p.getInt(0) to CardProfile(p.getInt(0), list(p.getJSONArray(2)) { i -> p.getJSONArray(2).getJSONArray(i).let { ProfileEntry(it.getString(0), at(it), size(it)) } },
                        Orientation.valueOf(p.getString(1)))
                }
            }
            val hidden = o.getJSONArray("hiddenCards").let { a -> list(a) { CardKind.valueOf(a.getString(it)) }.toSet() }
            val colors = o.getJSONObject("lightColors").let { c -> map(c) { c.getJSONArray(it).let { v -> LightingColor(v.getDouble(0), v.getDouble(1), v.getDouble(2), v.getDouble(3)) } } }
            return ControlCardPreferences(o.getBoolean("locked"), hidden, o.getJSONObject("nozzleLabels").let { n -> map(n) { n.getString(it) } }, text(o, "lightingLabel"),
                colors, text(o, "defaultWebcamUid"), o.optJSONArray("selectedTags")?.let { a -> list(a) { a.getString(it) }.toSet() }, cards, profiles,
                Orientation.valueOf(o.getString("orientation")))
        }

        /** [state] with the motion control and emergency stop button modes stored in [prefs]; a mode never stored keeps its default. */
        @JvmStatic
        fun withStoredModes(state: PrinterSessionState, prefs: SharedPreferences): PrinterSessionState {
            val stop = prefs.getString("emergency_stop_button_mode", null)
            val motion = prefs.getString("motion_control_mode", null)
            val stopMode = EmergencyStopButtonMode.values().firstOrNull { it.prefValue == stop } ?: state.emergencyStopButtonMode
            val motionMode = MotionControlMode.values().firstOrNull { it.prefValue == motion } ?: state.motionControlMode
            return StateReducer(9, motionMode).invoke(StateReducer(10, stopMode).invoke(state))
        }
    }
}
