// The connection manager's cloud route (REMOTE_AGENT): the printer reached through the cloud relay's app WebSocket (hello, subscribe, state envelopes, commands).
package app.core

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject

/** The relay socket's state once it is open and before its first snapshot (SessionSocketListener.onOpen). */
enum class IdleState { DEFAULT }

/**
 * One relay session at a time: applyChanges opens the relay WebSocket (protocol printdeck-app-v4,
 * the account's access token) for the profile's cloud printer; SessionSocketListener sends the
 * hello and the subscribe, and every envelope of the current socket comes to [handleEnvelope].
 * Each socket belongs to one [connectionGeneration]; callbacks of an older one are dropped. State
 * snapshots (and deltas that continue them without a gap) go out on [getStatus] as StateMessages;
 * commands go out as printer.command.request and wait for the printer.command.result that
 * replies to them. A closed socket ends the status flow with its cause, which tells the connection
 * manager that this transport closed. [authProvider] is told of an access token the relay refused.
 */
class PrinterRelayClient(
    private val endpoints: VariantHolder,
    private val accessTokenSource: suspend () -> Any?,
    @JvmField val authProvider: Callback,
    private val parser: AppShellStateParser,
) : PrinterService {
    @JvmField val stateLock = Any()
    @JvmField @Volatile var connectionGeneration = 0L
    @JvmField @Volatile var transport: WebSocket? = null
    @JvmField var resyncJob: Job? = null
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField @Volatile var accessToken: String? = null

    /** The relay's printer id of the open session (the profile's cloud printer). */
    @JvmField @Volatile var printerId: String? = null

    /** null while connecting, [IdleState.DEFAULT] once open, then the latest TransportSnapshot, or the Throwable that closed it. */
    @JvmField val connectionState = StateFlowHandle<Any?>(null)

    private val capabilities = MutableStateFlow(RouteFactory.buildRoute(ConnectionRoute.REMOTE_AGENT))
    private val client: OkHttpClient = AgentChecks.httpClient().newBuilder().pingInterval(30L, TimeUnit.SECONDS).build()
    private var events: Channel<EmptyMarker4>? = null
    private val pendingReplies = LinkedHashMap<String, CompletableDeferred<JSONObject>>()
    private val snapshotWaiters = ArrayList<CompletableDeferred<TransportSnapshot>>()

    /** The state stream's position: the last accepted envelope's epoch, session and sequence, and its data. */
    private var cursorEpoch = -1L
    private var cursorSession: String? = null
    private var cursorSequence = -1L
    private var lastData: JSONObject? = null
    private var lastSnapshot: TransportSnapshot? = null

    override fun getStatus(): Flow<EmptyMarker4> = synchronized(stateLock) { events }?.receiveAsFlow() ?: emptyFlow()

    override fun getSettings(): StateFlow<TransportCapabilities> = capabilities.asStateFlow()

    override fun currentSession(): ConnectionRoute = ConnectionRoute.REMOTE_AGENT

    /** The subscribe's data: the control profile, with the objects left to the relay's contract. */
    fun buildSubscribePayload(): JSONObject = JSONObject().put("profile", "control").put("objects", JSONObject())

    /** A protocol v4 envelope of [type] for [printerId] (a fresh id, no session fields). */
    fun buildRpcRequest(type: String, printerId: String?, data: JSONObject): JSONObject =
        PrinterEvents.buildEnvelope(type, printerId, data)

    override suspend fun applyChanges(agentConfig: AgentConfig): ActionMarker {
        val target = agentConfig.primaryId ?: agentConfig.secondaryId ?: agentConfig.fallbackId
        val token = try {
            accessTokenSource() as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return UnavailableState(PrinterStatusUtils.describeError(e))
        } ?: return UnavailableState("Cloud account is not signed in")
        val generation = synchronized(stateLock) {
            closeLocked(null)
            val next = ++connectionGeneration
            accessToken = token
            printerId = target
            events = Channel(64, BufferOverflow.DROP_OLDEST)
            connectionState.updateState(null, null)
            val request = Request.Builder().url(endpoints.webSocketUrl)
                .header("Authorization", "Bearer $token")
                .header("Sec-WebSocket-Protocol", "printdeck-app-v4")
                .build()
            transport = client.newWebSocket(request, SessionSocketListener(this, next, agentConfig))
            next
        }
        // The first snapshot (or the socket's end) decides the attempt.
        val outcome = withTimeoutOrNull(15_000L) {
            connectionState.first { it is TransportSnapshot || it is Throwable }
        }
        return when (outcome) {
            is TransportSnapshot -> ConnectedState(outcome)
            is IOException -> RetryableError
            is Throwable -> UnavailableState(outcome.message ?: "Cloud relay connection failed")
            else -> {
                synchronized(stateLock) {
                    if (generation == connectionGeneration) closeLocked(IOException("Cloud relay did not send the printer state"))
                }
                RetryableError
            }
        }
    }

    override suspend fun parseProfile(profile: PrinterCommand): CommandOutcome {
        val requestId = profile.requestId
        val data = when (profile) {
            is MethodCommand -> JSONObject().put("name", profile.methodName).put("parameters", JSONObject(profile.params.orEmpty()))
            is RawGcodeCommand -> JSONObject().put("name", "gcode.script").put("parameters", JSONObject().put("script", profile.script))
            else -> return NotSentOutcome(requestId, "Command is not available through the cloud relay")
        }
        val reply = CompletableDeferred<JSONObject>()
        val sent = synchronized(stateLock) {
            val socket = transport ?: return@synchronized false
            val envelope = buildRpcRequest("printer.command.request", printerId, data)
            pendingReplies[envelope.getString("id")] = reply
            socket.send(envelope.toString())
        }
        if (!sent) return NotSentOutcome(requestId, "Cloud relay is not connected")
        val result = try {
            awaitReply(reply)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return UnknownResponse(requestId, "Command result is unknown; check printer state")
        }
        return if (result.optBoolean("ok")) Succeeded(requestId)
        else FailedResult(requestId, result.optString("error").ifBlank { "Printer refused the command" })
    }

    /** The reply to a request, or the failure that ended its socket; IOException after 15 seconds without one. */
    suspend fun awaitReply(reply: CompletableDeferred<JSONObject>): JSONObject =
        withTimeoutOrNull(15_000L) { reply.await() }
            ?: run {
                synchronized(stateLock) { pendingReplies.values.remove(reply) }
                throw IOException("Cloud relay did not answer")
            }

    /** A fresh snapshot: asks the relay to resend the printer's state and waits for it. */
    override suspend fun awaitCompletion(): TransportSnapshot {
        val waiter = CompletableDeferred<TransportSnapshot>()
        synchronized(stateLock) {
            val socket = transport ?: throw IllegalStateException("No active printer connection")
            snapshotWaiters.add(waiter)
            socket.send(buildRpcRequest("printer.state.resync.request", printerId, JSONObject()).toString())
        }
        return withTimeoutOrNull(15_000L) { waiter.await() }
            ?: run {
                synchronized(stateLock) { snapshotWaiters.remove(waiter) }
                throw IOException("Cloud relay did not send the printer state")
            }
    }

    // The relay route's capabilities (RouteFactory, REMOTE_AGENT) leave out files, the job queue,
    // print history and temperature history; the connection manager checks them before it asks.
    override suspend fun submitJob(): FileList = throw IllegalStateException("File management is unavailable through the cloud relay")

    override suspend fun fetchProfile(): JobQueue = throw IllegalStateException("Job queue is unavailable through the cloud relay")

    override suspend fun queryPage(start: Int, count: Int, refresh: Boolean): PrintHistory =
        throw IllegalStateException("Print history is unavailable through the cloud relay")

    override suspend fun batchUpdate(list: List<*>, count: Int): TemperatureHistorySnapshot =
        throw IllegalStateException("Temperature history is unavailable through the cloud relay")

    override fun reset() {
        synchronized(stateLock) {
            connectionGeneration++
            closeLocked(null)
        }
    }

    override fun dispose() = reset()

    /** Ends the open socket (if any) under stateLock: its status flow closes with [cause], its waiters fail. */
    private fun closeLocked(cause: Throwable?) {
        resyncJob?.cancel()
        resyncJob = null
        transport?.close(1000, null)
        transport = null
        val failure = cause ?: CancellationException("Cloud relay session ended")
        pendingReplies.values.forEach { it.completeExceptionally(failure) }
        pendingReplies.clear()
        snapshotWaiters.forEach { it.completeExceptionally(failure) }
        snapshotWaiters.clear()
        events?.close(cause)
        events = null
        cursorEpoch = -1L
        cursorSession = null
        cursorSequence = -1L
        lastData = null
        lastSnapshot = null
        if (cause != null) connectionState.updateState(null, cause)
    }

    /** One envelope of the current socket (under stateLock). */
    private fun onEnvelope(envelope: JSONObject) {
        if (!MessageValidator.isValidMessage(envelope)) throw IllegalStateException("Cloud relay sent an invalid message")
        val type = envelope.getString("type")
        if (envelope.getString("printerId") != printerId) return
        val data = envelope.getJSONObject("data")
        val replyTo = if (envelope.isNull("replyTo")) null else envelope.optString("replyTo")
        when (type) {
            "printer.state.snapshot", "printer.state.delta" -> onState(envelope, type == "printer.state.snapshot", data)
            "printer.online.changed" -> requestResync()
            "printer.job_queue.changed" -> events?.trySend(RefreshEvent(RefreshSection.JOB_QUEUE))
            "printer.print_history.changed" -> events?.trySend(RefreshEvent(RefreshSection.PRINT_HISTORY))
            "printer.command.result" -> replyTo?.let { pendingReplies.remove(it) }?.complete(data)
            "error" -> {
                val code = data.optString("code").ifBlank { "relay_error" }
                val waiting = replyTo?.let { pendingReplies.remove(it) }
                // An error answering a request fails that request; any other ends the session.
                if (waiting != null) waiting.complete(JSONObject().put("ok", false).put("error", code))
                else throw IllegalStateException("Cloud relay error: $code")
            }
        }
    }

    private fun onState(envelope: JSONObject, snapshot: Boolean, data: JSONObject) {
        val epoch = envelope.getLong("connectionEpoch")
        val session = envelope.getString("stateSessionId")
        val sequence = envelope.getLong("sequence")
        val merged: JSONObject
        if (snapshot) {
            // An older epoch, or an older position of the same session, is stale.
            if (epoch < cursorEpoch || (epoch == cursorEpoch && session == cursorSession && sequence < cursorSequence)) return
            merged = JSONObject(data.toString())
        } else {
            // A delta must continue the accepted stream without a gap; otherwise the state is asked for again.
            val previous = lastData
            if (previous == null || epoch != cursorEpoch || session != cursorSession || sequence != cursorSequence + 1) {
                requestResync()
                return
            }
            merged = JSONObject(previous.toString())
            for (key in data.keys()) merged.put(key, data.get(key))
        }
        val parsed = parser.parseState(merged, snapshot)
        val now = System.currentTimeMillis()
        val next = TransportSnapshot.`copy$default`(parsed, session, sequence, null, epoch, null, null, null, now,
            envelope.getLong("observedAt"), 4 or 16 or 32 or 64)
        cursorEpoch = epoch
        cursorSession = session
        cursorSequence = sequence
        lastData = merged
        lastSnapshot = next
        connectionState.updateState(null, next)
        snapshotWaiters.forEach { it.complete(next) }
        snapshotWaiters.clear()
        events?.trySend(StateMessage(next))
    }

    private fun requestResync() {
        transport?.send(buildRpcRequest("printer.state.resync.request", printerId, JSONObject()).toString())
    }

    companion object {
        /** An envelope from the socket of [generation]'s listener (SessionSocketListener.onMessage). */
        @JvmStatic
        fun handleEnvelope(client: PrinterRelayClient, envelope: JSONObject) = synchronized(client.stateLock) { client.onEnvelope(envelope) }

        /** The socket of [generation] ended with [cause]; a newer generation is left alone. */
        @JvmStatic
        fun onTransportClosed(client: PrinterRelayClient, cause: Throwable, generation: Long) = synchronized(client.stateLock) {
            if (generation == client.connectionGeneration) client.closeLocked(cause)
        }

        // The PrinterService members under the names their Java continuation frames re-enter them by.
        @JvmStatic
        suspend fun openConnection(client: PrinterRelayClient, profile: AgentConfig): ActionMarker = client.applyChanges(profile)

        @JvmStatic
        suspend fun dispatchCommand(client: PrinterRelayClient, command: PrinterCommand): CommandOutcome = client.parseProfile(command)

        @JvmStatic
        suspend fun fetchPrintHistorySnapshot(client: PrinterRelayClient, start: Int, count: Int, refresh: Boolean): PrintHistory =
            client.queryPage(start, count, refresh)

        @JvmStatic
        suspend fun requestTemperatureHistory(client: PrinterRelayClient, sensors: List<*>, count: Int): TemperatureHistorySnapshot =
            client.batchUpdate(sensors, count)
    }
}
