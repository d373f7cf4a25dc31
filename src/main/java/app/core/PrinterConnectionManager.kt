/*
 * Keeps at most one printer transport active for the current profile, trying a local route before
 * a remote one and swapping to a higher-priority route when one connects. applyProfile and
 * disconnect bump a generation counter, and each background job captures it and stops once it no
 * longer matches. reconcileTransports walks the routes under switchMutex, and activateTransport
 * publishes the winner under queueMutex, commandMutex, recoveryMutex and stateLock, always taken
 * in that order. Each activation or reset takes a fresh epoch from epochCounter. Commands,
 * emergency stops, fault recovery and data loads check the epoch and profile before calling the
 * transport, and the loads check them again afterwards. A remote-access revision makes any remote
 * session stale once access is revoked or toggled.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong

/**
 * 协调打印机传输，并保证同一时间只有一个活动传输。
 */
class PrinterConnectionManager(
    transports: List<PrinterService>,
    private val scope: CoroutineScope
) {
    /**
     * Pause between reconcile rounds, held as a function value so the 30-second wait in
     * reconcileTransports goes through this one call.
     */
    private val delayer: suspend (Long) -> Unit = { delay(it) }
    /**
     * Keyed by the route each transport reports from currentSession; associateBy keeps the last
     * transport for a repeated route, and lookups for a route with no transport yield null and are
     * skipped.
     */
    private val transports = transports.associateBy(PrinterService::currentSession)
    /**
     * Try order for reconcileTransports and availableTransports: local first, then remote.
     */
    private val supportedTypes = listOf(ConnectionRoute.LOCAL_MOONRAKER, ConnectionRoute.REMOTE_AGENT)

    /**
     * The running reconcile loop; a replacement job cancels it and joins it before starting, so
     * two loops never reconcile at once.
     */
    private var connectJob: Job? = null
    /**
     * Watchers of the active session's capabilities and events; activateTransport cancels both
     * before starting new ones, and closing paths cancel and null them.
     */
    private var remoteJob: Job? = null
    private var stateJob: Job? = null
    /**
     * Background attempt to bring up the local route while a remote session is active.
     */
    private var localJob: Job? = null
    /**
     * Written only under recoveryMutex or inside closing paths, but read without locks by many
     * checks, which is why most checks are repeated after each lock is taken.
     */
    internal var activeTransport: PrinterService? = null
    /**
     * Null after disconnect; the private publishError drops any state whose profile id differs
     * from this one.
     */
    @Volatile private var activeProfile: AgentConfig? = null
    /**
     * Bumped by a session-restarting applyProfile and by disconnect; jobs compare their captured
     * value with it after every suspension point.
     */
    private var generation = 0L

    /**
     * Lock order used everywhere: switchMutex, then queueMutex, then commandMutex, then
     * recoveryMutex, then stateLock. queueMutex guards activation and the binding checks of the
     * data loads.
     */
    private val queueMutex = Mutex()
    /**
     * Serialises ordinary commands, fault recovery, snapshot verification and file listing against
     * each other and against activation.
     */
    private val commandMutex = Mutex()

    // 活动传输切换与安全停机必须同时互斥，避免切换途中到达的急停命令访问已停用句柄。
    private val recoveryMutex = Mutex()
    /**
     * Allows one applyChanges-plus-activation at a time, so the reconcile loop and the background
     * local attempt cannot both connect concurrently.
     */
    private val switchMutex = Mutex()
    /**
     * Guards activeSession, remoteAccessState updates and the publication step of activation, so
     * emergencyStop sees either the old session or the complete new one.
     */
    private val stateLock = Any()
    /**
     * Monotonic source for every epoch; an epoch is never reused, so a value captured before any
     * reset or activation can never match again.
     */
    private val epochCounter = AtomicLong(0)
    /**
     * revision grows by one on each change of allowed, so a remote transport activated at an
     * earlier revision fails isTransportCurrent even if access is back on.
     */
    @Volatile private var remoteAccessState = RemoteAccessState(allowed = true)
    /**
     * The only state emergencyStop reads for its target; cleared first on every close or switch so
     * a stop arriving mid-switch is refused instead of going to a retired transport.
     */
    private var activeSession: BoundSession? = null
    private var attemptId = 0L // 激活当前传输时的远程访问版本。

    private val _connectionType = MutableStateFlow<ConnectionRoute?>(null)
    val connectionType: StateFlow<ConnectionRoute?> = _connectionType.asStateFlow()

    private val _connectionEpoch = MutableStateFlow(0L)
    val connectionEpoch: StateFlow<Long> = _connectionEpoch.asStateFlow()

    private val _printerInfo = MutableStateFlow<TransportSnapshot?>(null)
    val printerInfo: StateFlow<TransportSnapshot?> = _printerInfo.asStateFlow()
    private val _transportCapabilities = MutableStateFlow<TransportCapabilities?>(null)
    val transportCapabilities: StateFlow<TransportCapabilities?> = _transportCapabilities.asStateFlow()
    private val _connectionInfo = MutableStateFlow<ActivePrinter?>(null)
    val connectionInfo: StateFlow<ActivePrinter?> = _connectionInfo.asStateFlow()

    /**
     * Starts Idle and carries every coordinator state (connecting, retrying, offline, ready), not
     * only errors.
     */
    private val _connectionError = MutableStateFlow<CoordinatedConnectionState?>(CoordinatedConnectionState.Idle)
    val connectionError: StateFlow<CoordinatedConnectionState?> = _connectionError.asStateFlow()

    // What the transport event forwarder (TransportEventForwarder) reads and calls: the epoch, the
    // capabilities and snapshot it updates, and the channel the tagged events go out on.
    internal val epochState: StateFlow<Long> get() = _connectionEpoch
    internal val capabilitiesState: MutableStateFlow<TransportCapabilities?> get() = _transportCapabilities
    /**
     * The same flow as printerInfo, exposed writable under this name.
     */
    internal val startPrintJobModeState: MutableStateFlow<TransportSnapshot?> get() = _printerInfo
    /**
     * Unlimited so the forwarder's sends never suspend; events wait here until the single
     * collector of events takes them.
     */
    internal val commandChannel = Channel<Any?>(Channel.UNLIMITED)

    /** The transports' events as the forwarder tags them (console entries, alerts, refreshes, status); one collector takes them. */
    val events: Flow<Any?> = commandChannel.receiveAsFlow()

    /** An error reported by the given transport, dropped unless it is the active one of this epoch. */
    internal fun publishError(transport: PrinterService, epoch: Long, state: CoordinatedConnectionState) {
        // Without a profile there is nowhere to publish; otherwise the current generation is
        // passed on, so only the profile check in the private overload still applies.
        val profile = activeProfile ?: return
        if (_connectionEpoch.value == epoch && activeTransport === transport) publishError(profile, generation, state)
    }

    /** Fetches the snapshot again after the event stream skipped a sequence number. */
    internal suspend fun resync(transport: PrinterService, epoch: Long) = updatePrinterInfo(transport, epoch)

    private val _commands = MutableSharedFlow<PrinterCommand>(extraBufferCapacity = 32)

    val commands: SharedFlow<PrinterCommand> = _commands.asSharedFlow()

    /** 在不可取消的上下文中等待给定任务结束。 */
    private suspend fun joinJobs(vararg jobs: Job) {
        // NonCancellable so a new job still waits for the old one to finish even if the new job is
        // cancelled while waiting.
        withContext(NonCancellable) { joinAll(*jobs) }
    }

    /** 在没有活动传输时按顺序尝试配置中的传输路由，失败后发布状态并定时重试。 */
    private suspend fun reconcileTransports(
        profile: AgentConfig,
        generation: Long,
        remoteOnly: Boolean
    ) {
        // After the first full round this becomes false, so ConnectingState is not re-announced
        // every 30 seconds; a remote-access change turns it back on.
        var announceConnecting = true
        var onlyRemote = remoteOnly
        // Ends when a newer generation takes over or any path has set an active transport.
        while (generation == this.generation && activeTransport == null) {
            // Revision at the start of the round; if it differs at the end, the round is retried
            // at once instead of waiting.
            val remoteAttempt = remoteAccessState.revision
            val connectionTypes = availableTransports(profile, onlyRemote)
            // 仅首轮尝试限定远程路由。
            onlyRemote = false
            var retryable = false
            var unavailableReason: String? = null
            for (type in connectionTypes) {
                if (generation != this.generation || activeTransport != null) return
                // Access may have been revoked after the route list was built.
                if (type == ConnectionRoute.REMOTE_AGENT && !remoteAccessState.allowed) continue
                val transport = transports[type] ?: continue
                if (announceConnecting) {
                    publishError(profile, generation, ConnectingState(profile.profileId, type))
                }
                // Checks are repeated under the lock because the background local attempt may have
                // activated a transport while this loop waited.
                val connected = switchMutex.withLock {
                    if (generation != this.generation || activeTransport != null) return@withLock false
                    val access = remoteAccessState
                    if (type == ConnectionRoute.REMOTE_AGENT && !access.allowed) return@withLock false
                    // Connected results go through activation; Unavailable keeps its reason for
                    // the Offline state; RetryableError marks the round retryable; any other
                    // result counts as a plain failure.
                    when (val result = transport.applyChanges(profile)) {
                        is ConnectedState -> {
                            // 传输已连接；此处原子完成切换。
                            if (activateTransport(
                                    transport,
                                    result.snapshot,
                                    profile,
                                    generation,
                                    access.revision
                                )
                            ) {
                                true
                            } else {
                                // 激活失败；释放刚连接的传输资源。
                                recoveryMutex.withLock { transport.reset() }
                                unavailableReason = "Printer snapshot verification failed"
                                false
                            }
                        }
                        is UnavailableState -> {
                            unavailableReason = result.reason
                            false
                        }
                        RetryableError -> {
                            retryable = true
                            false
                        }
                        else -> false
                    }
                }
                // Stops at the first route that activates; later routes in the list are not tried
                // this round.
                if (connected) return
            }
            if (generation != this.generation || activeTransport != null) return
            // Example: access toggled during the round changes the revision, so the loop restarts
            // with announceConnecting on and no 30-second wait.
            val remoteChanged = remoteAttempt != remoteAccessState.revision
            if (remoteChanged) {
                announceConnecting = true
                continue
            }
            // 发布离线或重试状态后等待下一轮尝试。
            val state = if (retryable && ConnectionRoute.REMOTE_AGENT !in connectionTypes) {
                RetryingState(profile.profileId)
            } else {
                OfflineState(profile.profileId, unavailableReason ?: "Printer connection is unavailable")
            }
            publishError(profile, generation, state)
            delayer(30_000L)
            announceConnecting = false
        }
    }

    /**
     * Takes all four locks in order and re-checks the generation after each wait, so a newer
     * applyProfile or disconnect makes this close give up. It then resets every transport and
     * clears published state under a fresh epoch.
     */
    private suspend fun closeAllTransports(generation: Long) {
        switchMutex.withLock {
            if (generation != this.generation) return
            queueMutex.withLock {
                if (generation != this.generation) return
                commandMutex.withLock {
                    if (generation != this.generation) return
                    recoveryMutex.withLock {
                        if (generation != this.generation) return
                        remoteJob?.cancel(); remoteJob = null
                        stateJob?.cancel(); stateJob = null
                        // A generation change mid-loop skips the remaining resets, and the check
                        // after the loop returns before any state is cleared.
                        transports.values.forEach { transport ->
                            if (generation != this.generation) return@forEach
                            transport.reset()
                        }
                        if (generation != this.generation) return
                        activeTransport = null
                        synchronized(stateLock) { activeSession = null }
                        _connectionInfo.value = null
                        _connectionType.value = null
                        _printerInfo.value = null
                        _transportCapabilities.value = null
                        // A fresh epoch makes any ActivePrinter or session captured before the
                        // close stale.
                        _connectionEpoch.value = epochCounter.incrementAndGet()
                    }
                }
            }
        }
    }

    /**
     * Example: with both transports present, access allowed and effectiveEndpoint null, the result
     * is [LOCAL_MOONRAKER]; with remoteOnly true and access revoked it is empty.
     */
    private fun availableTransports(profile: AgentConfig, remoteOnly: Boolean): List<ConnectionRoute> {
        return (if (remoteOnly) listOf(ConnectionRoute.REMOTE_AGENT) else supportedTypes)
            .filter {
                transports.containsKey(it) &&
                    (it != ConnectionRoute.REMOTE_AGENT ||
                        (remoteAccessState.allowed && profile.effectiveEndpoint != null))
            }
    }

    /** 在命令互斥锁下验证当前连接并提交一条命令。 */
    suspend fun executeCommand(command: PrinterCommand): CommandOutcome = commandMutex.withLock {
        // Restart methods are refused here; recoverFault is their only path, where they are bound
        // to a profile, epoch and route.
        if (command is MethodCommand && command.methodName in RouteFactory.restartMethods) {
            return@withLock NotSentOutcome(
                command.requestId,
                "Fault recovery commands require the bound recovery action"
            )
        }
        // An expiry equal to the current time already counts as expired.
        if (command.expiresAtMillis <= System.currentTimeMillis()) {
            return@withLock ExpiredOutcome(command.requestId)
        }
        val current = _connectionInfo.value ?: return@withLock NotSentOutcome(
            command.requestId,
            "No active printer connection"
        )
        val transport = activeTransport ?: return@withLock NotSentOutcome(
            command.requestId,
            "No active printer transport"
        )
        // For a remote transport, the access revision stored at activation must still be current;
        // a local transport always passes.
        if (!isTransportCurrent(transport, attemptId)) {
            return@withLock NotSentOutcome(command.requestId, "Cloud remote access unavailable")
        }
        // A null expectedProfileId skips this check; otherwise both the published connection and
        // the active profile must match it.
        command.expectedProfileId?.let {
            if (current.profileId != it || activeProfile?.profileId != it) {
                return@withLock NotSentOutcome(
                    command.requestId,
                    if (command is LocalBedMeshProfileLoad) "当前打印机已切换，床网未加载" else "当前打印机已切换，命令未发送"
                )
            }
        }
        // The published ActivePrinter must belong to the current epoch and profile, or it
        // describes a session already replaced.
        val profileMatches = current.epoch == _connectionEpoch.value &&
            current.profileId == activeProfile?.profileId
        if (!profileMatches) {
            return@withLock NotSentOutcome(command.requestId, "Printer connection changed")
        }
        // A bed-mesh load is accepted only for its own profile and only over the local route.
        if (command is LocalBedMeshProfileLoad) {
            if (activeProfile?.profileId != command.expectedProfileId) {
                return@withLock NotSentOutcome(command.requestId, "当前打印机已切换，床网未加载")
            }
            if (transport.currentSession() != ConnectionRoute.LOCAL_MOONRAKER) {
                return@withLock NotSentOutcome(
                    command.requestId,
                    "仅本地 Moonraker 连接可加载床网"
                )
            }
        }
        // Any failure other than cancellation is reported as an unknown result, since the command
        // may already have reached the printer; cancellation is rethrown so the caller's scope
        // still ends.
        try {
            transport.parseProfile(command)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            UnknownResponse(command.requestId, "Command result is unknown; check printer state")
        }
    }

    /** 在恢复互斥锁下校验并发送急停命令。 */
    suspend fun emergencyStop(
        boundProfileId: String,
        command: MethodCommand
    ): CommandOutcome = recoveryMutex.withLock {
        // Only the exact stop method with no parameters is accepted.
        if (command.methodName != "printer.emergency_stop" || command.params.isNotEmpty()) {
            return@withLock NotSentOutcome(command.requestId, "Invalid emergency stop command")
        }
        if (command.expiresAtMillis <= System.currentTimeMillis()) {
            return@withLock ExpiredOutcome(command.requestId)
        }
        // Reads activeSession instead of the published connection, and runs under recoveryMutex
        // rather than commandMutex, so a stop does not queue behind an ordinary command still in
        // progress.
        val session = synchronized(stateLock) { activeSession } ?: return@withLock NotSentOutcome(
            command.requestId,
            "No active printer transport"
        )
        if (!isTransportCurrent(session.transport, attemptId)) {
            return@withLock NotSentOutcome(command.requestId, "Cloud remote access unavailable")
        }
        if (session.profileId != boundProfileId) {
            return@withLock NotSentOutcome(command.requestId, "打印机已切换，急停指令未发送")
        }
        // The bound session must still be the live transport, profile and epoch; this fails once
        // any switch has bumped the epoch.
        val sessionMatches = activeTransport === session.transport &&
            activeProfile?.profileId == session.profileId &&
            _connectionEpoch.value == session.epoch
        if (!sessionMatches) {
            return@withLock NotSentOutcome(command.requestId, "连接已切换，急停指令未发送")
        }
        // Reads the transport's live capabilities, not the published copy.
        if (!session.transport.settings.value.features.emergencyStop) {
            return@withLock NotSentOutcome(command.requestId, "当前连接不支持急停")
        }
        try {
            session.transport.parseProfile(command)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            UnknownResponse(command.requestId, "急停结果未知，请现场检查打印机")
        }
    }

    /** 发送故障恢复命令；仅当当前会话与绑定的会话一致且状态校验通过时才发送，失败后不重发。 */
    suspend fun recoverFault(
        boundProfileId: String,
        boundEpoch: Long,
        boundRoute: ConnectionRoute,
        command: MethodCommand
    ): CommandOutcome = commandMutex.withLock {
        // Only restart methods with no parameters are accepted here.
        if (command.methodName !in RouteFactory.restartMethods || command.params.isNotEmpty()) {
            return@withLock NotSentOutcome(command.requestId, "Invalid fault recovery command")
        }
        if (command.expiresAtMillis <= System.currentTimeMillis()) {
            return@withLock ExpiredOutcome(command.requestId)
        }
        val current = _connectionInfo.value ?: return@withLock NotSentOutcome(
            command.requestId,
            "No active printer connection"
        )
        val transport = activeTransport ?: return@withLock NotSentOutcome(
            command.requestId,
            "No active printer transport"
        )
        if (!isTransportCurrent(transport, attemptId)) {
            return@withLock NotSentOutcome(command.requestId, "Cloud remote access unavailable")
        }
        // Every part of the caller's binding must still match: profile in both places, epoch in
        // both places, and route in both the published connection and the transport.
        val sameSession = current.profileId == boundProfileId &&
            activeProfile?.profileId == boundProfileId &&
            current.epoch == boundEpoch &&
            _connectionEpoch.value == boundEpoch &&
            current.route == boundRoute &&
            transport.currentSession() == boundRoute
        if (!sameSession) {
            return@withLock NotSentOutcome(command.requestId, "打印机连接已切换，恢复指令未发送")
        }
        if (!current.capabilities.features.faultRecoveryRestart) {
            return@withLock NotSentOutcome(command.requestId, "当前连接不支持 Klipper 故障恢复")
        }
        // Validates against the snapshot inside the published connection, the state the caller saw
        // when it bound the command.
        val state = current.printer.snapshot
        when (val validation = CommandValidator.validate(command, state)) {
            AllowedDecision.INSTANCE -> Unit
            is BlockedState -> return@withLock NotSentOutcome(command.requestId, validation.reason)
        }
        // The copy sent carries the bound profile id; the error outcomes below still use the
        // original request id.
        val authorized = MethodCommand.withProfileId(command, boundProfileId)
        try {
            transport.parseProfile(authorized)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            UnknownResponse(command.requestId, "恢复结果未知，请现场检查打印机")
        }
    }

    /**
     * Clears activeSession at once, so emergency stops are refused from this point, then closes
     * and reconnects on the scope.
     */
    fun onTransportClosed(
        transport: PrinterService,
        epoch: Long,
        cause: Throwable
    ) {
        synchronized(stateLock) {
            val current = activeSession
            // Only the session of this exact transport and epoch is cleared; a newer session
            // stays.
            if (current?.transport === transport && current.epoch == epoch) activeSession = null
        }
        scope.launch { closeTransport(epoch, transport, cause) }
    }

    /**
     * Takes a new epoch first, then clears the published state; activeTransport is left for the
     * caller to handle.
     */
    private fun resetSession() {
        val next = epochCounter.incrementAndGet()
        _connectionEpoch.value = next
        synchronized(stateLock) { activeSession = null }
        _connectionInfo.value = null
        _connectionType.value = null
        _printerInfo.value = null
        _transportCapabilities.value = null
    }

    /**
     * Replaces the reconcile loop: cancels the old job and starts one that joins it before
     * reconciling.
     */
    private fun connectTransport(
        profile: AgentConfig,
        generation: Long,
        remoteOnly: Boolean
    ) {
        if (generation != this.generation) return
        val previous = connectJob
        previous?.cancel()
        val job = scope.launch {
            previous?.let { joinJobs(it) }
            reconcileTransports(profile, generation, remoteOnly)
        }
        connectJob = job
    }

    /** 在后台尝试连接本地 Moonraker 传输。 */
    private fun connectLocalTransport(
        profile: AgentConfig,
        generation: Long,
        remoteOnly: Boolean
    ) {
        // Nothing happens when no local transport exists.
        val transport = transports[ConnectionRoute.LOCAL_MOONRAKER] ?: return
        if (generation != this.generation) return
        val previous = localJob
        previous?.cancel()
        val job = scope.launch {
            previous?.let { joinJobs(it) }
            if (generation != this@PrinterConnectionManager.generation) return@launch
            switchMutex.withLock {
                if (generation != this@PrinterConnectionManager.generation) return@withLock
                // Stored as attemptId if this activation succeeds; isTransportCurrent ignores it
                // for local transports.
                val attempt = remoteAccessState.revision
                val result = transport.applyChanges(profile)
                if (result is ConnectedState) {
                    // Activation succeeds only if local has a strictly higher route priority than
                    // the active transport; a refused activation leaves the connected local
                    // transport as it is.
                    activateTransport(transport, result.snapshot, profile, generation, attempt)
                }
            }
        }
        localJob = job
    }

    /**
     * Checks access, fetches a fresh snapshot outside the locks, then takes queueMutex,
     * commandMutex and recoveryMutex, repeating the checks after each, and publishes under
     * stateLock. Returns true only when this transport became active.
     */
    private suspend fun activateTransport(
        transport: PrinterService,
        snapshot: TransportSnapshot,
        profile: AgentConfig,
        generation: Long,
        attempt: Long
    ): Boolean {
        if (!isTransportCurrent(transport, attempt)) return false
        val verified = try {
            transport.awaitCompletion()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            // A failed snapshot fetch refuses activation; callers decide whether to reset the
            // transport.
            return false
        }
        val activated = queueMutex.withLock {
            if (generation != this.generation || !isTransportCurrent(transport, attempt)) {
                return@withLock false
            }
            val active = activeTransport
            // A candidate replaces the active transport only when its route priority is strictly
            // higher; an equal or lower route is refused.
            if (active != null && active.currentSession().priority >= transport.currentSession().priority) {
                return@withLock false
            }
            commandMutex.withLock {
                if (generation != this.generation || !isTransportCurrent(transport, attempt)) {
                    return@withLock false
                }
                recoveryMutex.withLock {
                    if (generation != this.generation || !isTransportCurrent(transport, attempt)) {
                        return@withLock false
                    }

                    // 获取快照后重新检查是否已有同等或更高优先级的活动会话。
                    val replaced = activeTransport
                    if (replaced != null && replaced.currentSession().priority >= transport.currentSession().priority) {
                        return@withLock false
                    }

                    val published = synchronized(stateLock) {
                        if (generation != this.generation || !isTransportCurrent(transport, attempt)) {
                            return@synchronized false
                        }
                        // The old session's watchers stop before the new ones start, so no stale
                        // watcher writes capabilities for the new epoch.
                        remoteJob?.cancel()
                        stateJob?.cancel()
                        activeTransport = transport
                        this.attemptId = attempt
                        _connectionEpoch.value = epochCounter.incrementAndGet()
                        // Keeps the newer of the two snapshots; example: verified at sequence 12
                        // and connect snapshot at 10 gives verified, and a tie also gives
                        // verified.
                        _printerInfo.value =
                            if (verified.sequence >= snapshot.sequence) verified else snapshot
                        val epoch = _connectionEpoch.value
                        activeSession = BoundSession(profile.profileId, epoch, transport)
                        // 在发布会话前以非调度方式启动该会话的监视协程。
                        remoteJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                            watchPrinterStatus(transport, epoch, profile)
                        }
                        stateJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                            watchPrinterState(transport, epoch, profile)
                        }
                        // Route, capabilities and snapshot must all be set before
                        // publishConnection can build an ActivePrinter.
                        _connectionType.value = transport.currentSession()
                        _transportCapabilities.value = transport.settings.value
                        publishConnection(profile.profileId, epoch, transport)
                        true
                    }
                    // The transport being replaced is reset only after the new one is published,
                    // still under recoveryMutex, so no emergency stop can reach it in between.
                    if (published && replaced != null && replaced !== transport) replaced.reset()
                    published
                }
            }
        }
        // 远程会话激活后继续尝试本地 Moonraker 连接。
        if (activated &&
            generation == this.generation &&
            activeTransport === transport &&
            transport.currentSession() == ConnectionRoute.REMOTE_AGENT
        ) {
            connectLocalTransport(profile, generation, false)
        }
        return activated
    }

    /** 跟随传输能力变化刷新当前会话的能力信息。 */
    private suspend fun watchPrinterStatus(transport: PrinterService, epoch: Long, profile: AgentConfig) {
        // Runs until cancelled; values that arrive after the epoch or transport changed are
        // ignored.
        transport.settings.collect { capabilities ->
            if (_connectionEpoch.value != epoch || activeTransport !== transport) return@collect
            _transportCapabilities.value = capabilities
            publishConnection(profile.profileId, epoch, transport)
        }
    }

    /** 传输能力变化后重新获取打印机快照。 */
    private suspend fun watchPrinterState(transport: PrinterService, epoch: Long, profile: AgentConfig) {
        // The transport's events go through the forwarder; when its stream ends, the transport closed.
        val cause = try {
            // The forwarder receives this manager, the epoch and the profile so it can tag events
            // and update state for this session only.
            transport.status.collect(TransportEventForwarder(this, epoch, transport, profile, 0))
            // Normal completion of the stream is treated as the transport closing.
            IllegalStateException("Printer transport closed")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e
        }
        // Both normal completion and failures lead to a close; only cancellation skips it.
        onTransportClosed(transport, epoch, cause)
    }

    /**
     * Builds ActivePrinter only when epoch, transport and access are current and route,
     * capabilities and snapshot agree; example: capabilities for the remote route while the type
     * is local publishes nothing and leaves the previous value.
     */
    internal fun publishConnection(profileId: String, epoch: Long, transport: PrinterService) {
        synchronized(stateLock) {
            if (_connectionEpoch.value != epoch ||
                activeTransport !== transport ||
                !isTransportCurrent(transport, attemptId)
            ) return
            val printer = _printerInfo.value ?: return
            val capabilities = _transportCapabilities.value ?: return
            val type = _connectionType.value ?: return
            if (type != transport.currentSession() || capabilities.route != type) return
            val connection = ActivePrinter(profileId, epoch, type, printer, capabilities)
            _connectionInfo.value = connection
            // A published connection also moves the coordinator state to ready.
            _connectionError.value = PrinterReadyState(connection)
        }
    }

    /**
     * Drops states from an older generation or for a profile that is no longer active.
     */
    private fun publishError(profile: AgentConfig, generation: Long, state: CoordinatedConnectionState) {
        if (generation == this.generation && activeProfile?.profileId == profile.profileId) {
            _connectionError.value = state
        }
    }

    /**
     * Example: no usable route gives Offline with the not-configured reason; local available gives
     * Connecting on local.
     */
    private fun reportMissingTransport(profile: AgentConfig, generation: Long) {
        val nextRoute = availableTransports(profile, false).firstOrNull()
        publishError(
            profile,
            generation,
            if (nextRoute == null) {
                OfflineState(profile.profileId, "Printer connection is not configured")
            } else {
                ConnectingState(profile.profileId, nextRoute)
            }
        )
    }

    /**
     * Skips switchMutex and takes the other three locks in the usual order; an epoch or transport
     * that moved on returns early, and that return also skips the reconnect at the end.
     */
    private suspend fun closeTransport(epoch: Long, transport: PrinterService, cause: Throwable) {
        queueMutex.withLock {
            commandMutex.withLock {
                recoveryMutex.withLock {
                    if (epoch != _connectionEpoch.value || activeTransport !== transport) return
                    activeTransport = null
                    remoteJob?.cancel(); remoteJob = null
                    stateJob?.cancel(); stateJob = null
                    transport.reset()
                    resetSession()
                    // Publishes Connecting or Offline for the next route before the reconnect loop
                    // starts.
                    activeProfile?.let { reportMissingTransport(it, generation) }
                }
            }
        }
        activeProfile?.let { connectTransport(it, generation, false) }
    }

    /** 在命令互斥锁下重新获取当前会话的打印机快照，更新成功时返回 true。 */
    suspend fun verifyPrinterSnapshot(): Boolean = commandMutex.withLock {
        // Refused while a reconcile loop runs, because a switch may be under way.
        if (connectJob?.isActive == true) return@withLock false
        val transport = activeTransport ?: return@withLock false
        val profile = activeProfile ?: return@withLock false
        val snapshotGeneration = generation
        val snapshotEpoch = _connectionEpoch.value
        // Only verifies a connection already published for this profile and epoch.
        if (_connectionInfo.value?.profileId != profile.profileId || _connectionInfo.value?.epoch != snapshotEpoch) return@withLock false
        val verified = try {
            transport.awaitCompletion()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            return@withLock false
        }
        // Any switch during the fetch, or a snapshot older than the published one in the same
        // session, discards the result.
        if (snapshotGeneration != generation ||
            snapshotEpoch != _connectionEpoch.value ||
            activeTransport !== transport ||
            activeProfile?.profileId != profile.profileId ||
            !shouldReplaceSnapshot(_printerInfo.value, verified)
        ) return@withLock false
        _printerInfo.value = verified
        publishConnection(profile.profileId, snapshotEpoch, transport)
        true
    }

    /**
     * Runs without locks; timeouts and other failures leave the published snapshot unchanged.
     */
    suspend fun updatePrinterInfo(transport: PrinterService, epoch: Long) {
        if (_connectionEpoch.value != epoch || activeTransport !== transport) return
        val snapshot = try {
            transport.awaitCompletion()
        } catch (_: TimeoutCancellationException) {
            return
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            return
        }
        if (_connectionEpoch.value == epoch &&
            activeTransport === transport &&
            shouldReplaceSnapshot(_printerInfo.value, snapshot)
        ) {
            _printerInfo.value = snapshot
        }
    }

    /**
     * Holds commandMutex for the whole load, so commands wait until the listing finishes.
     */
    suspend fun loadFileList(): FileList = commandMutex.withLock {
        val current = _connectionInfo.value
            ?: throw IllegalStateException("No active printer connection")
        val transport = activeTransport
            ?: throw IllegalStateException("No active printer transport")
        if (current.epoch != _connectionEpoch.value ||
            current.profileId != activeProfile?.profileId
        ) {
            throw IllegalStateException("Printer connection changed while loading files")
        }
        if (!transport.settings.value.features.fileManagement) {
            throw IllegalStateException("File management is unavailable")
        }
        // 在互斥锁下加载文件列表，保证结果仍绑定到当前打印机连接。
        val files = transport.submitJob()
        val confirmed = _connectionInfo.value
        // A switch during the load raises instead of returning a list from another connection.
        if (activeTransport !== transport ||
            _connectionEpoch.value != current.epoch ||
            confirmed?.epoch != current.epoch ||
            activeProfile?.profileId != current.profileId
        ) {
            throw IllegalStateException("Printer connection changed while loading files")
        }
        files
    }

    /**
     * Binds transport, epoch and printer session id under queueMutex, runs the operation without
     * any lock, then confirms under queueMutex that none of them changed; a mismatch raises
     * changedMessage and the result is dropped.
     */
    private suspend inline fun <T> loadAuthorizedData(
        unavailableMessage: String,
        changedMessage: String,
        supported: TransportCapabilities.() -> Boolean,
        operation: PrinterService.() -> T
    ): T {
        val binding = queueMutex.withLock {
            val current = _connectionInfo.value ?: throw IllegalStateException("No active printer connection")
            val transport = activeTransport ?: throw IllegalStateException("No active printer transport")
            if (current.epoch != _connectionEpoch.value ||
                current.profileId != activeProfile?.profileId
            ) throw IllegalStateException(changedMessage)
            if (!transport.settings.value.supported()) throw IllegalStateException(unavailableMessage)
            Triple(transport, current.epoch, current.printer.sessionId)
        }
        val (transport, epoch, printerSessionId) = binding
        // No lock is held here, so long loads do not block commands or activation.
        val result = transport.operation()
        queueMutex.withLock {
            val confirmed = _connectionInfo.value
            if (activeTransport !== transport ||
                _connectionEpoch.value != epoch ||
                confirmed?.epoch != epoch ||
                _printerInfo.value?.sessionId != printerSessionId
            ) throw IllegalStateException(changedMessage)
        }
        return result
    }

    /**
     * Returns the job queue only when the jobQueue feature is on and the connection stays the same
     * throughout.
     */
    suspend fun loadJobQueue(): JobQueue = loadAuthorizedData(
        "Job queue is unavailable",
        "Printer connection changed while loading job queue",
        { features.jobQueue }
    ) { fetchProfile() }

    /**
     * offset, limit and includeTotals go to the transport unchanged.
     */
    suspend fun loadPrintHistory(offset: Int, limit: Int, includeTotals: Boolean): PrintHistory =
        loadAuthorizedData(
            "Print history is unavailable",
            "Printer connection changed while loading print history",
            { features.printHistory }
        ) { queryPage(offset, limit, includeTotals) }

    /**
     * sensors and pointLimit go to the transport unchanged.
     */
    suspend fun loadTemperatureHistory(
        sensors: List<String>,
        pointLimit: Int
    ): TemperatureHistorySnapshot = loadAuthorizedData(
        "Temperature history is unavailable",
        "Printer connection changed while loading temperature history",
        { features.temperatureHistory }
    ) { batchUpdate(sensors, pointLimit) }

    /**
     * Setting the current value does nothing. Revoking bumps the revision, so any remote transport
     * fails isTransportCurrent; an active remote session is cleared at once under stateLock and
     * then closed.
     */
    fun setRemoteAccess(allowed: Boolean) {
        val closedRemote = synchronized(stateLock) {
            val current = remoteAccessState
            if (current.allowed == allowed) return
            remoteAccessState = RemoteAccessState(current.revision + 1, allowed)
            if (allowed) return@synchronized null
            val session = activeTransport
            if (session?.currentSession() == ConnectionRoute.REMOTE_AGENT) {
                // 撤销远程访问时立即清除远程会话状态。
                resetSession()
                activeProfile?.let { reportMissingTransport(it, generation) }
                // The epoch read after resetSession is the one closeTransport compares, and
                // resetSession leaves activeTransport in place, so that close goes ahead.
                Pair(session, _connectionEpoch.value)
            } else null
        }
        // The remote transport is disposed on every revocation, outside stateLock.
        if (!allowed) transports[ConnectionRoute.REMOTE_AGENT]?.dispose()
        closedRemote?.let { (session, epoch) ->
            onTransportClosed(
                session,
                epoch,
                IllegalStateException("Cloud remote access unavailable")
            )
        }
        // Re-enabling access reconnects only when nothing is active and the last state was
        // Offline.
        if (allowed && activeTransport == null && _connectionError.value is OfflineState) {
            activeProfile?.let { connectTransport(it, generation, false) }
        }
    }

    /**
     * 将持久化配置应用到活动传输生命周期；仅在连接身份变化时重建会话。
     */
    fun applyProfile(profile: AgentConfig) {
        val previous = activeProfile
        // Any change in these fields counts as a new printer identity.
        val identityChanged = previous == null ||
            previous.profileId != profile.profileId ||
            previous.effectiveEndpoint != profile.effectiveEndpoint ||
            previous.host != profile.host ||
            previous.token != profile.token ||
            previous.name != profile.name ||
            previous.port != profile.port
        // A deviceId change restarts the session unless the remote route is active.
        val restartSession = identityChanged || (
            previous?.deviceId != profile.deviceId &&
                activeTransport?.currentSession() != ConnectionRoute.REMOTE_AGENT
            )
        // On the remote route, a deviceId change keeps the session and only starts a local
        // attempt.
        val credentialRotation = !identityChanged &&
            previous?.deviceId != profile.deviceId &&
            activeTransport?.currentSession() == ConnectionRoute.REMOTE_AGENT
        // Every transport is disposed before the new profile is stored and the generation bumped.
        if (restartSession) transports.values.forEach { it.dispose() }

        activeProfile = profile
        if (!restartSession) {
            if (credentialRotation) {
                connectLocalTransport(profile, generation, true)
                return
            }
            // Unchanged identity: with nothing active, start a loop if none is running; on local,
            // keep it; on remote with access, try local in the background.
            when (activeTransport?.currentSession()) {
                null -> {
                    if (connectJob?.isActive != true) connectTransport(profile, generation, false)
                }
                ConnectionRoute.LOCAL_MOONRAKER -> Unit
                ConnectionRoute.REMOTE_AGENT -> {
                    if (remoteAccessState.allowed) {
                        connectLocalTransport(profile, generation, true)
                    }
                }
            }
            return
        }

        // Cleared first, so an emergency stop arriving during the switch is refused.
        synchronized(stateLock) { activeSession = null }
        // The new generation makes every job and publish call of the old profile stale.
        val switchGeneration = ++generation
        resetSession() // 清除旧打印机的会话状态。
        reportMissingTransport(profile, switchGeneration)

        val previousConnect = connectJob
        val previousLocal = localJob
        previousConnect?.cancel()
        previousLocal?.cancel()
        // Waits for the old loop and local attempt, closes all transports for this generation,
        // then reconciles from the first route.
        connectJob = scope.launch {
            joinJobs(*listOfNotNull(previousConnect, previousLocal).toTypedArray())
            closeAllTransports(switchGeneration)
            reconcileTransports(profile, switchGeneration, false)
        }
    }

    suspend fun disconnect() {
        // The bump stops every running job at its next check before anything is awaited.
        val closeGeneration = ++generation
        activeProfile = null
        resetSession()
        _connectionError.value = CoordinatedConnectionState.Idle
        val connect = connectJob
        val localGeneration = localJob
        val remote = remoteJob
        val mirror = stateJob
        connect?.cancelAndJoin()
        // The field is cleared only if no newer job was stored while waiting.
        if (connectJob === connect) connectJob = null
        localGeneration?.cancelAndJoin()
        if (localJob === localGeneration) localJob = null
        // The watchers follow the transport's flows until cancelled, so they are cancelled, not just awaited.
        remote?.cancelAndJoin()
        if (remoteJob === remote) remoteJob = null
        mirror?.cancelAndJoin()
        if (stateJob === mirror) stateJob = null
        // Then closes under all four locks in order, giving up if a newer generation began while
        // waiting.
        switchMutex.withLock {
            if (closeGeneration != generation) return
            queueMutex.withLock {
                if (closeGeneration != generation) return
                commandMutex.withLock {
                    if (closeGeneration != generation) return
                    recoveryMutex.withLock {
                        if (closeGeneration != generation) return
                        for (transport in transports.values) {
                            if (closeGeneration != generation) return
                            transport.reset()
                        }
                        if (closeGeneration != generation) return
                        activeTransport = null
                        synchronized(stateLock) { activeSession = null }
                        _connectionInfo.value = null
                        _connectionType.value = null
                        _printerInfo.value = null
                        _transportCapabilities.value = null
                        _connectionEpoch.value = epochCounter.incrementAndGet()
                    }
                }
            }
        }
    }

    /**
     * Local transports are always current; remote ones need access allowed and the same revision.
     * Example: activated at revision 3, then off (4) and on (5), so that session is no longer
     * current.
     */
    private fun isTransportCurrent(transport: PrinterService, attempt: Long): Boolean {
        if (transport.currentSession() == ConnectionRoute.REMOTE_AGENT) {
            val current = remoteAccessState
            if (!current.allowed || current.revision != attempt) return false
        }
        return true
    }

    private data class RemoteAccessState(val revision: Long = 0, val allowed: Boolean = true)

    /** The transport an emergency stop goes to, bound to the profile and epoch it was activated for. */
    private data class BoundSession(val profileId: String, val epoch: Long, val transport: PrinterService)

    /**
     * A snapshot replaces the published one when none is published, when it comes from another
     * printer session, or when it is not older within the same session.
     */
    private fun shouldReplaceSnapshot(current: TransportSnapshot?, next: TransportSnapshot): Boolean =
        current == null || current.sessionId != next.sessionId || next.sequence >= current.sequence

    /**
     * Static form of the private reconcile loop, forwarding every argument to the given manager.
     */
    companion object {
        /** [reconcileTransports] as a static call, the form its decompiled frame (BatchContinuation) re-enters it by. */
        @JvmStatic
        suspend fun reconcileTransports(manager: PrinterConnectionManager, profile: AgentConfig, generation: Long, remoteOnly: Boolean) =
            manager.reconcileTransports(profile, generation, remoteOnly)
    }
}
