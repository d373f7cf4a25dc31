// The connection manager's local transport (LOCAL_MOONRAKER): the printer's own Moonraker HTTP API on the local network.
package app.core

import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Connects to the profile's printer address (applyChanges), then polls the printer's objects (and
 * a toolchanger's state) and sends each new snapshot on [getStatus] as a [StateMessage] with the next sequence number. The
 * status flow of a session ends with the error that broke it (three failed polls in a row), which
 * tells the connection manager that this transport closed; reset and dispose end the session.
 */
class AgentChecks2 : PrinterService {
    private val capabilities = MutableStateFlow(RouteFactory.buildRoute(ConnectionRoute.LOCAL_MOONRAKER))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()
    private val realtimeSessions = java.util.concurrent.atomic.AtomicLong()
    @Volatile private var session: Session? = null

    /** One connection to one printer: its client, object names, event channel and latest snapshot. */
    private class Session(
        val id: String,
        val client: MoonrakerClient,
        val objects: Set<String>,
        val events: Channel<EmptyMarker4>,
        @Volatile var snapshot: TransportSnapshot,
    ) {
        var poller: Job? = null
        /** The printer's realtime WebSocket (notifications such as the console's G-code responses). */
        var realtime: Job? = null
    }

    /** How often the printer's objects are polled while connected. */
    var pollIntervalMillis = 1_000L

    /** The connected session's Moonraker client; null while no printer is connected. */
    val activeClient: MoonrakerClient? get() = session?.client

    override fun getStatus(): Flow<EmptyMarker4> = session?.events?.receiveAsFlow() ?: emptyFlow()

    override fun getSettings(): StateFlow<TransportCapabilities> = capabilities.asStateFlow()

    override fun currentSession(): ConnectionRoute = ConnectionRoute.LOCAL_MOONRAKER

    override suspend fun applyChanges(agentConfig: AgentConfig): ActionMarker {
        val host = agentConfig.host?.trim()?.takeIf { it.isNotEmpty() }
            ?: return UnavailableState("Printer address is not configured")
        endSession(null)
        val baseUrl = if (host.contains("://")) host else "http://$host"
        val client = MoonrakerClient(baseUrl)
        return try {
            val objects = withContext(Dispatchers.IO) { knownIdsLoader(client) }.toSet()
            val printer = StatusParser.parsePrinterSnapshot(queryStatus(client, objects), objects, PrinterSnapshot(), true)
            val heaters = client.fetchStatus().configuration
            // The features the printer's Moonraker offers (history, job queue, config root, ...), probed once per connection.
            capabilities.value = withServerFeatures(CapabilityLoader(objects, client).invoke())
            // The printer's macros: its gcode_macro objects named without the prefix (PrinterActionFunction kinds 24 and
            // 25), and their catalog entries (MacroListLoader); the console snapshot carries both for the session.
            @Suppress("UNCHECKED_CAST")
            val macros = objects.asSequence().filter(PrinterActionFunction(24) as (String) -> Boolean)
                .map(PrinterActionFunction(25) as (String) -> String).sorted().toList()
            val catalog = withContext(Dispatchers.IO) { macroListLoader(macros.toSet(), client) } as List<*>
            val sessionId = UUID.randomUUID().toString()
            val console = PrinterConsoleSnapshot(true, sessionId, 0L, emptyList<Any>(), macros, catalog)
            val now = System.currentTimeMillis()
            val first = TransportSnapshot(sessionId, 0L, printer, null, heaters, console, now, now, 16 or 256)
            val next = Session(first.sessionId, client, objects, Channel(64, BufferOverflow.DROP_OLDEST), first)
            synchronized(lock) {
                session = next
                next.poller = scope.launch { poll(next) }
                next.realtime = scope.launch { followRealtime(next, agentConfig.id, baseUrl) }
            }
            ConnectedState(first)
        } catch (e: CancellationException) {
            throw e
        } catch (e: MoonrakerHttpException) {
            UnavailableState(e.message ?: "Moonraker answered with HTTP ${e.statusCode}")
        } catch (e: IOException) {
            RetryableError
        } catch (e: Exception) {
            UnavailableState(PrinterStatusUtils.describeError(e))
        }
    }

    /**
     * The local route's capabilities with the flags that [server] decides (PrinterFeatures.copy's ten) and the motion
     * capabilities it found, as MultiActionTask kind 17 builds them for the session store.
     */
    private fun withServerFeatures(server: ServerCapabilities): TransportCapabilities {
        val base = RouteFactory.buildRoute(ConnectionRoute.LOCAL_MOONRAKER)
        val features = PrinterFeatures.copy(base.features, server.configRoot, server.configWritable, server.spoolman, server.spoolman,
            server.announcements, server.machine, server.logs, server.excludeObject, server.history, server.jobQueue)
        return TransportCapabilities.copy(base, features, server.motion, 5)
    }

    private suspend fun queryStatus(client: MoonrakerClient, objects: Set<String>): JSONObject = withContext(Dispatchers.IO) {
        client.postJson("/printer/objects/query", JSONObject().put("objects", StatusParser.buildObjectsQuery(objects)))
            .optJSONObject("result")?.optJSONObject("status") ?: JSONObject()
    }

    /** Polls until the session ends; after three failures in a row the session closes with the last error. */
    private suspend fun poll(current: Session) {
        var failures = 0
        while (scope.isActive && session === current) {
            delay(pollIntervalMillis)
            try {
                val status = queryStatus(current.client, current.objects)
                val previous = current.snapshot
                val printer = withJobFile(current.client, StatusParser.parsePrinterSnapshot(status, current.objects, previous.snapshot, false))
                // A printer with a toolchanger (the multitool objects) has its tools read as well.
                val toolchanger = if ("multitool" in current.objects) MultitoolStatusFetcher(current.client).fetch() else previous.toolchanger
                val now = System.currentTimeMillis()
                val next = TransportSnapshot.`copy$default`(previous, null, previous.sequence + 1, printer, 0L, toolchanger, null, null, now, now, 1 or 8 or 32 or 64)
                if (session !== current) return
                current.snapshot = next
                current.events.trySend(StateMessage(next))
                failures = 0
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (++failures >= 3) {
                    endSession(current, e)
                    return
                }
            }
        }
    }

    /**
     * [printer] with its running job's file metadata (estimate, thumbnail, layer count, read by
     * QuoteFetchContinuation through the client's metadata cache) laid over the live job by StatusParser.mergeJobState.
     */
    private suspend fun withJobFile(client: MoonrakerClient, printer: PrinterSnapshot): PrinterSnapshot {
        val job = printer.printJob
        if (!job.active) return printer
        val file = withContext(Dispatchers.IO, QuoteFetchContinuation(job.filename, null, client) as suspend CoroutineScope.() -> Any?)
            as? ThumbnailInfo ?: return printer
        return PrinterSnapshot.copyWith(printer, null, null, null, null, null, null, null, null, null, null, false,
            StatusParser.mergeJobState(job, file), null, null, null, -1 and 33554432.inv(), 1)
    }

    /**
     * Keeps the printer's realtime WebSocket open while [current] lasts: each message goes to the
     * session's PrinterEventHandler, which reports on the session's events; a stream that ends
     * (closed, failed, or ended by a Klippy notice) is opened again after two seconds.
     */
    private suspend fun followRealtime(current: Session, printerId: String, baseUrl: String) {
        val connection = PrinterConnection(printerId, realtimeSessions.incrementAndGet(), current.objects, current.snapshot.snapshot,
            current.client, FlowCollector { current.events.send(it) })
        while (scope.isActive && session === current) {
            val handler = PrinterEventHandler(connection, printerId, connection.sessionId, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef())
            try {
                realtimeMessages(baseUrl, connection).collect(handler)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The stream ended (a Klippy notice or a failure); it is opened again below.
            }
            connection.socket = null
            delay(2_000L)
        }
    }

    /** The printer's WebSocket messages as MoonrakerRealtime parses them, ending with the socket (a failure as a ClosedEvent). */
    private fun realtimeMessages(baseUrl: String, connection: PrinterConnection): Flow<RealtimeMessage> = callbackFlow {
        val request = Request.Builder().url(MoonrakerRealtime.toWebSocketUrl(baseUrl)).build()
        val socket = (MoonrakerRealtime.lazyParser.value as OkHttpClient).newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = try {
                    MoonrakerRealtime.parseMessage(JSONObject(text))
                } catch (e: Exception) {
                    ClosedEvent(e)
                } ?: return
                trySend(message)
                if (message is ClosedEvent) close()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                trySend(ClosedEvent(null))
                close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                trySend(ClosedEvent(t))
                close()
            }
        })
        connection.socket = socket
        awaitClose { socket.close(1000, null) }
    }

    /** Ends [expected] (or whatever session is open when null), closing its status flow with [cause]. */
    private fun endSession(expected: Session?, cause: Throwable? = null) {
        val ended = synchronized(lock) {
            val open = session ?: return
            if (expected != null && open !== expected) return
            session = null
            open
        }
        ended.poller?.cancel()
        ended.realtime?.cancel()
        ended.events.close(cause)
    }

    private fun activeSession(): Session = session ?: throw IllegalStateException("No active printer connection")

    override suspend fun awaitCompletion(): TransportSnapshot {
        val current = activeSession()
        val printer = StatusParser.parsePrinterSnapshot(queryStatus(current.client, current.objects), current.objects, current.snapshot.snapshot, false)
        val now = System.currentTimeMillis()
        val previous = current.snapshot
        val next = TransportSnapshot.`copy$default`(previous, null, previous.sequence + 1, printer, 0L, null, null, null, now, now, 1 or 8 or 16 or 32 or 64)
        if (session === current) current.snapshot = next
        return next
    }

    override suspend fun submitJob(): FileList {
        val client = activeSession().client
        val files = (client.refreshAll() as JSONObject).optJSONArray("result") ?: JSONArray()
        val list = ArrayList<ConfigFile>()
        for (i in 0 until files.length()) {
            val item = files.optJSONObject(i) ?: continue
            val path = item.optString("path").ifEmpty { item.optString("filename") }
            // Each entry is read as a directory entry of its own folder, which checks its path.
            val entry = JSONObject(item.toString()).put("filename", path.substringAfterLast('/'))
            PrinterStatusUtils.parseFileEntry(entry, path.substringBeforeLast('/', ""), false)?.let(list::add)
        }
        return FileList(list)
    }

    override suspend fun fetchProfile(): JobQueue = activeSession().client.index()

    /** One page of the print history, newest first, through HistoryFetcher (with the totals when [includeTotals]). */
    override suspend fun queryPage(start: Int, count: Int, includeTotals: Boolean): PrintHistory {
        val client = activeSession().client
        return withContext(Dispatchers.IO, HistoryFetcher(start, count, client, includeTotals, null) as suspend CoroutineScope.() -> Any?) as PrintHistory
    }

    override suspend fun batchUpdate(list: List<*>, count: Int): TemperatureHistorySnapshot {
        val client = activeSession().client
        // The loader: the store with its monitors, the last [count] one-second samples of each sensor.
        return withContext(Dispatchers.IO, TemperatureHistoryLoader(client, list, count, null) as suspend CoroutineScope.() -> Any?) as TemperatureHistorySnapshot
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun parseProfile(profile: PrinterCommand): CommandOutcome {
        val current = activeSession()
        val client = current.client
        val requestId = profile.requestId
        if (profile is LocalBedMeshProfileLoad) {
            client.sendGcode("BED_MESH_PROFILE LOAD=\"${profile.profileName}\"")
            return Succeeded(requestId)
        }
        if (profile is RawGcodeCommand) {
            // The console's script goes to Moonraker as it was typed, through GcodeSender, whose guard
            // stops the dispatch once this session is no longer the open one.
            withContext(Dispatchers.IO, GcodeSender(ValueProvider { session === current }, client, profile.script, null) as suspend CoroutineScope.() -> Any?)
            return Succeeded(requestId)
        }
        val command = profile as? MethodCommand ?: return FailedResult(requestId, "Unsupported printer command")
        val params = command.params
        fun number(key: String): Double? = (params[key] as? Number)?.toDouble()
        fun text(key: String): String? = params[key] as? String
        val post: (String) -> Unit = { path -> client.postJson(path, JSONObject()) }
        // A command Moonraker answers with an error (the printer refused it) fails with that error.
        return try { withContext<CommandOutcome>(Dispatchers.IO) {
            when (command.methodName) {
                "print.pause" -> post("/printer/print/pause")
                "print.resume" -> post("/printer/print/resume")
                "print.cancel" -> post("/printer/print/cancel")
                "printer.emergency_stop" -> post("/printer/emergency_stop")
                "klipper.restart" -> post("/printer/restart")
                "firmware.restart" -> post("/printer/firmware_restart")
                "motion.home" -> client.sendGcode("G28" + (text("axes")?.filter { it in "XYZ" }?.map { " $it" }?.joinToString("") ?: ""))
                "motion.jog" -> {
                    // A relative move of one axis, then back to absolute positioning.
                    val axis = text("axis")?.takeIf { it in setOf("X", "Y", "Z") } ?: throw IllegalArgumentException("axis")
                    val feed = (number("speedMmPerSecond") ?: 50.0) * 60
                    client.sendGcode("G91\nG1 $axis${number("distanceMm") ?: throw IllegalArgumentException("distanceMm")} F$feed\nG90")
                }
                "motion.disable_motors" -> client.sendGcode("M84")
                "motion.set_speed_factor" -> client.sendGcode("M220 S${number("percent")?.toInt() ?: 100}")
                "motion.set_extrude_factor" -> client.sendGcode("M221 S${number("percent")?.toInt() ?: 100}")
                "heater.set_target" -> {
                    val target = number("target")?.toInt() ?: throw IllegalArgumentException("target")
                    val fan = text("temperatureFan")
                    client.sendGcode(
                        if (fan != null) "SET_TEMPERATURE_FAN_TARGET TEMPERATURE_FAN=$fan TARGET=$target"
                        else "SET_HEATER_TEMPERATURE HEATER=${text("heater") ?: throw IllegalArgumentException("heater")} TARGET=$target"
                    )
                }
                "macro.execute" -> {
                    // The macro's name followed by its arguments as NAME=value pairs.
                    val arguments = (params["arguments"] as? Map<*, *>).orEmpty()
                        .entries.joinToString("") { (key, value) -> " ${key.toString().uppercase()}=$value" }
                    client.sendGcode((text("macro") ?: throw IllegalArgumentException("macro")) + arguments)
                }
                "fan.set_speed" -> {
                    // The part cooling fan takes M106 with the percent as 0-255 (truncated); another fan is set by name.
                    val percent = (number("percent")?.toInt() ?: 0).coerceIn(0, 100)
                    client.sendGcode(
                        if (params["partCooling"] == true) "M106 S${(percent * 255 / 100.0).toInt()}"
                        else "SET_FAN_SPEED FAN=${text("controlName") ?: throw IllegalArgumentException("controlName")} SPEED=${percent / 100.0}"
                    )
                }
                "lighting.set" -> {
                    // An LED takes its colour channels (0-1); an output pin the white channel as its value; off is all zero.
                    val on = params["enabled"] == true
                    fun channel(key: String) = if (on) (number(key) ?: 0.0).coerceIn(0.0, 1.0) else 0.0
                    val component = text("component") ?: throw IllegalArgumentException("component")
                    client.sendGcode(
                        if (text("kind") == "pin") "SET_PIN PIN=$component VALUE=${channel("white")}"
                        else "SET_LED LED=$component RED=${channel("red")} GREEN=${channel("green")} BLUE=${channel("blue")} WHITE=${channel("white")}"
                    )
                }
                "print.exclude_object" -> client.sendGcode("EXCLUDE_OBJECT NAME=${text("objectName")}")
                "extruder.set_pressure_advance" -> {
                    val smooth = number("smoothTime")?.let { " SMOOTH_TIME=$it" } ?: ""
                    client.sendGcode("SET_PRESSURE_ADVANCE EXTRUDER=${text("extruder")} ADVANCE=${number("advance")}$smooth")
                }
                "extruder.manual_move" -> {
                    val feed = (number("speedMmPerSecond") ?: 5.0) * 60
                    client.sendGcode("ACTIVATE_EXTRUDER EXTRUDER=${text("extruder")}\nM83\nG1 E${number("distanceMm")} F$feed")
                }
                "job_queue.add" -> client.queueJob(text("filename") ?: throw IllegalArgumentException("filename"))
                "job_queue.remove" -> client.dequeueJob(text("jobId") ?: throw IllegalArgumentException("jobId"))
                "job_queue.clear" -> client.deleteJson("/server/job_queue/job?all=true", null)
                "job_queue.pause" -> post("/server/job_queue/pause")
                "job_queue.start" -> post("/server/job_queue/start")
                "job_queue.jump" -> client.jumpJob(text("jobId") ?: "")
                else -> return@withContext FailedResult(requestId, "Unsupported printer command: ${command.methodName}")
            }
            Succeeded(requestId)
        } } catch (e: MoonrakerHttpException) { FailedResult(requestId, e.message) }
    }

    override fun reset() = endSession(null)

    override fun dispose() = endSession(null)
}
