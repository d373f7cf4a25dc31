/*
 * Keeps the AI diagnosis state of one printer session as StateFlows: mode, saved custom provider,
 * Cloud provider and status, active provider config, and scan and diagnosis progress. The saved
 * provider and mode are read from ProviderSettingsStore on construction. refreshActiveConfig
 * derives the active config from the mode and from either the saved or the Cloud provider. Scans
 * and Cloud entitlement refreshes run as coroutines in scope, and each start, stop or reset
 * increments a token so that older work becomes stale; ensureScanCurrent does that check for
 * scans. startScan needs a prepared input whose revision equals the active config's.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class AiDiagnosisManager(
    context: Context,
    @JvmField internal val scope: CoroutineScopeHolder,
    internal val printer: PrinterSession,
    internal val cloudClient: CloudSessionManager?,
) {
    private val settings = ProviderSettingsStore(context)
    /** The same store under the name SaveAiModeAction and SaveProviderSettingsAction read. */
    @JvmField val settingsStore: ProviderSettingsStore = settings
    internal val mutex = kotlinx.coroutines.sync.Mutex()
    /**
     * Guards the target, token, job and Cloud fields in selectTarget, startScan, the entitlement
     * and session methods and selectMode; stopScan, stopAll and resetScan take no lock themselves.
     */
    @JvmField internal val lock = Any()
    /** The Cloud AI gateway client of the signed-in account (the one askCloud builds); null without a cloud client. */
    internal val cloudAuth: AiApiClient?
        get() = cloudClient?.let { AiApiClient(createApiEndpoints(it.config.baseUrl, CloudConfig.defaultRelayUrl()), it, AgentChecks.httpClient()) }

    // Provider settings saved earlier; an unreadable entry counts as none.
    @JvmField internal var savedConfig: StoredProviderConfig? = synchronized(settings) {
        val json = settings.storage.getString("ai_provider_config_v1")
        if (json == null) {
            null
        } else {
            // Every field must parse and pass its validator (URL, model name, API key);
            // runCatching turns any exception into null rather than a partial config.
            runCatching {
                val obj = JSONObject(json)
                val baseUrl = parseProviderUrl(obj.getString("baseUrl")).baseUrl
                val model = validateModelName(obj.getString("model"))
                val revision = obj.getString("revision").takeUnless { it.isBlank() }
                    ?: throw IllegalArgumentException("供应商配置版本无效")
                val config = AiProviderConfig(baseUrl, model, revision)
                StoredProviderConfig(config, validateApiKey(obj.getString("apiKey")))
            }.getOrNull()
        }
    }
    @JvmField internal val _mode = MutableStateFlow(
        runCatching {
            // An unknown stored name makes valueOf throw, so the mode falls back to CUSTOM, as it
            // does when the key is absent.
            AiMode.valueOf(settings.prefs.getString("mode", "CUSTOM") ?: "CUSTOM")
        }.getOrDefault(AiMode.CUSTOM),
    )
    val mode: StateFlow<AiMode> = _mode.asStateFlow()
    internal val _customConfig = MutableStateFlow(savedConfig?.config)
    val customConfig: StateFlow<AiProviderConfig?> = _customConfig.asStateFlow()
    internal val _cloudProvider = MutableStateFlow<CloudProviderInfo?>(null)
    val cloudProvider: StateFlow<CloudProviderInfo?> = _cloudProvider.asStateFlow()
    internal val _cloudStatusMessage = MutableStateFlow("请登录并刷新 Cloud AI 状态")
    internal val _cloudStatus = MutableStateFlow(CloudAiSnapshot())
    val cloudStatus: StateFlow<CloudAiSnapshot> = _cloudStatus.asStateFlow()
    internal var inForeground = true
    private val providerLock = ProviderLock()
    /**
     * Only CUSTOM mode starts with an active provider; in CLOUD mode it stays null until
     * refreshActiveConfig sees Cloud provider info.
     */
    internal val _activeConfig = MutableStateFlow(
        if (_mode.value == AiMode.CUSTOM) savedConfig?.config else null,
    )
    val activeConfig: StateFlow<AiProviderConfig?> = _activeConfig.asStateFlow()
    internal val _diagnosisState = MutableStateFlow(DiagnosisState())
    val diagnosisState: StateFlow<DiagnosisState> = _diagnosisState.asStateFlow()
    @JvmField internal val _scanStatus = MutableStateFlow<ScanStatus>(ScanStatus.Idle)
    val scanStatus: StateFlow<ScanStatus> = _scanStatus.asStateFlow()
    /**
     * Where the provider setup stands (the settings AI rows' busy flag, message and error): busy while
     * a provider is tested and saved (ActionHandler2 kind 2) or cleared (TaskRunnable2 kind 4).
     */
    @JvmField val resultState = StateFlowHandle(AiProviderSetupState(null, 7, null))

    internal var cloudSession: SessionSnapshot? = null
    internal var cloudEntitled = false
    internal var entitlementJob: Job? = null
    /**
     * These are generation counters: each cancel or restart increments one, so work holding an
     * older value no longer matches.
     */
    internal var entitlementToken = 0L
    /**
     * A pending Cloud task; while it is set in CLOUD mode, stopping or switching printers shows a
     * queryable stopped status instead of the cache.
     */
    internal var cloudTaskId: String? = null
    internal var closed = false
    internal var cloudOnline = false
    internal var target: PrinterTarget? = null
    @JvmField internal var preparedInput: ScanInput? = null
    @JvmField internal var diagnosisJob: Job? = null
    @JvmField internal var diagnosisRunning = false
    @JvmField internal var scanJob: Job? = null
    @JvmField internal var scanToken = 0L
    @JvmField internal var diagnosisToken = 0L
    @JvmField internal var lastResult: ScanResult? = null

    companion object {
        /**
         * Throws IllegalStateException at the first stale condition: a newer scanToken, a changed
         * or no longer diagnosable target, a changed active revision, then ensureProviderAllowed's
         * checks. Example: once stopScan moves scanToken from 3 to 4, a run holding 3 fails the
         * first check.
         */
        @JvmStatic
        fun ensureScanCurrent(
            manager: AiDiagnosisManager,
            token: Long,
            target: PrinterTarget,
            revision: String,
        ) {
            if (manager.scanToken != token) {
                throw IllegalStateException("诊断任务已失效")
            }
            if (manager.target != target || !manager.printer.supportsDiagnosis(target)) {
                throw IllegalStateException("打印机连接或诊断能力已变化")
            }
            if (manager._activeConfig.value?.revision != revision) {
                throw IllegalStateException("供应商配置已变化")
            }
            manager.ensureProviderAllowed()
        }
    }

    /**
     * Switching printers invalidates the running scan and the prepared input. A cached result
     * survives only if it belongs to the new target and the active revision, so switching to null
     * always clears it.
     */
    fun selectTarget(newTarget: PrinterTarget?) {
        synchronized(lock) {
            // return@synchronized leaves the inline block and with it the method, so reselecting
            // the current target changes nothing.
            if (newTarget == target) return@synchronized
            scanToken += 1
            scanJob?.cancel()
            scanJob = null
            preparedInput = null
            target = newTarget
            val result = lastResult
            lastResult = if (
                result != null &&
                newTarget != null &&
                result.target == newTarget &&
                result.revision == _activeConfig.value?.revision
            ) {
                result
            } else {
                null
            }
            _scanStatus.value = if (_mode.value == AiMode.CLOUD && cloudTaskId != null) {
                ScanStatus.Stopped(
                    message = "打印机已切换，请先查询上一次 Cloud 诊断状态",
                    canQuery = true,
                )
            } else {
                lastResult?.let { ScanStatus.Cached(it) } ?: ScanStatus.Idle
            }
        }
    }

    /**
     * Incrementing scanToken first makes a running scan fail its next ensureScanCurrent even if it
     * has not yet reacted to cancel().
     */
    fun stopScan() {
        scanToken += 1
        scanJob?.cancel()
        scanJob = null
        // A pending Cloud task keeps preparedInput so the stopped status can show its label; the
        // early return skips the reset below.
        if (_mode.value == AiMode.CLOUD && cloudTaskId != null) {
            val input = preparedInput
            _scanStatus.value = ScanStatus.Stopped(
                "已停止等待，请查询本次诊断状态",
                input?.label,
                input != null,
                true,
            )
            return
        }
        preparedInput = null
        _scanStatus.value = cachedScanStatus()
    }

    /**
     * The diagnosis is cancelled and its state reset only when one is running; the scan is stopped
     * in every case.
     */
    fun stopAll() {
        if (diagnosisRunning) {
            diagnosisToken += 1
            diagnosisJob?.cancel()
            diagnosisJob = null
            diagnosisRunning = false
            _diagnosisState.value = DiagnosisState()
        }
        stopScan()
    }

    fun ensureProviderAllowed() {
        check(!closed) { "AI 诊断已关闭" }
        check(inForeground) { "App 进入后台后不能调用 AI 供应商" }
        check(cloudOnline) { "Cloud 离线模式下不能调用外部 AI 供应商" }
    }

    /**
     * Example: once the active revision differs from the result's, even the same printer yields
     * Idle.
     */
    fun cachedScanStatus(): ScanStatus {
        val result = lastResult
        return if (
            result != null &&
            result.target == target &&
            result.revision == _activeConfig.value?.revision
        ) {
            ScanStatus.Cached(result)
        } else {
            ScanStatus.Idle
        }
    }

    /**
     * Any failed check, including require's IllegalArgumentException, becomes a Stopped status
     * with describeError's text and returns before a coroutine is created.
     */
    fun startScan() {
        val job = synchronized(lock) {
            val run = try {
                ensureProviderAllowed()
                val input = checkNotNull(preparedInput) { "请先准备本次诊断数据" }
                val provider = checkNotNull(_activeConfig.value) { "请先配置 AI 供应商" }
                require(provider.revision == input.revision) { "供应商配置已变化，请重新准备" }
                require(printer.supportsDiagnosis(input.target)) {
                    "打印机连接或诊断能力已变化，请重新准备"
                }
                val token = ++scanToken
                scanJob?.cancel()
                _scanStatus.value = ScanStatus.Running(input.label)
                ScanRun(token, input, provider)
            } catch (error: Throwable) {
                _scanStatus.value = ScanStatus.Stopped(message = describeError(error))
                return
            }
            // The job is created lazily so scanJob is set before runScan can begin, and it is
            // started only after the lock is released.
            scope.launch(start = CoroutineStart.LAZY) {
                runScan(this@AiDiagnosisManager, run)
            }.also { scanJob = it }
        }
        job.start()
    }

    fun resetScan() {
        scanToken += 1
        scanJob?.cancel()
        scanJob = null
        cloudTaskId = null
        preparedInput = null
        lastResult = null
        _scanStatus.value = ScanStatus.Idle
    }

    /**
     * Returns early when closed, in the background, offline, or lacking a client, session or Cloud
     * AI access; that return inside synchronized also skips job.start.
     */
    fun refreshCloudEntitlement() {
        val job = synchronized(lock) {
            if (
                closed ||
                !inForeground ||
                !cloudOnline ||
                cloudClient == null ||
                cloudSession == null ||
                !cloudEntitled
            ) {
                return
            }
            entitlementJob?.cancel()
            val session = cloudSession
            val token = ++entitlementToken
            _cloudProvider.value = null
            _cloudStatus.value = _cloudStatus.value.copy(
                loading = true,
                details = null,
                refreshRequested = true,
            )
            scope.launch(start = CoroutineStart.LAZY) {
                refreshCloudProvider(this@AiDiagnosisManager, session, token)
            }.also { entitlementJob = it }
        }
        job.start()
    }

    fun updateCloudSession(session: SessionSnapshot?, entitlement: JobsResult?) {
        synchronized(lock) {
            // An identical session and entitlement return at once; otherwise the Cloud status is
            // rebuilt and any refresh in flight is cancelled.
            if (cloudSession == session && _cloudStatus.value.entitlement == entitlement) {
                return
            }
            val entitled = hasCloudAiAccess(entitlement)
            // Compares the access flag, not the entitlement object: a new entitlement that still
            // grants access leaves changed false, so a CLOUD scan survives.
            val changed = !(cloudSession == session && cloudEntitled == entitled)
            cloudSession = session
            cloudEntitled = entitled
            entitlementToken += 1
            entitlementJob?.cancel()
            _cloudProvider.value = null
            _cloudStatus.value = CloudAiSnapshot(
                session = session,
                entitlement = entitlement,
                cloudOnline = cloudOnline,
            )
            // Chosen by the session alone: a login prompt without one, otherwise the
            // no-entitlement text.
            _cloudStatusMessage.value = if (session == null) {
                "请先登录 Cloud 账号"
            } else {
                "Cloud 权益未开通或已到期"
            }
            // The active provider is cleared too, since in CLOUD mode it came from the provider
            // info just cleared above.
            if (changed && _mode.value == AiMode.CLOUD) {
                resetScan()
                _activeConfig.value = null
            }
        }
        refreshCloudEntitlement()
    }

    fun setPreferCloudPrinterModel(preferCloudPrinterModel: Boolean) {
        synchronized(lock) {
            if (cloudOnline != preferCloudPrinterModel) {
                cloudOnline = preferCloudPrinterModel
                _cloudStatus.value = _cloudStatus.value.copy(cloudOnline = preferCloudPrinterModel)
                // Going offline invalidates the entitlement refresh, clears provider info and
                // loading, and stops all work, since ensureProviderAllowed now fails; going online
                // starts a refresh.
                if (!preferCloudPrinterModel) {
                    entitlementToken += 1
                    entitlementJob?.cancel()
                    _cloudProvider.value = null
                    _cloudStatus.value = _cloudStatus.value.copy(
                        error = null,
                        loading = false,
                        details = null,
                        refreshRequested = true,
                    )
                    stopAll()
                } else {
                    refreshCloudEntitlement()
                }
            }
        }
    }

    /**
     * The provider chooser's choice (SidePanelContent's selectMode): choosing the current mode again
     * does nothing; another mode stops the running work, forgets the scan, re-reads the active
     * provider and is saved under "mode" (SaveAiModeAction); Cloud AI then refreshes its status.
     */
    fun selectMode(mode: AiMode) {
        // refreshActiveConfig must run after the mode is assigned, because it branches on the new
        // mode.
        synchronized(lock) {
            if (_mode.value == mode) return
            stopAll()
            resetScan()
            _mode.value = mode
            refreshActiveConfig()
        }
        // The preference write runs in a coroutine; a failed commit throws there, after the
        // in-memory mode has already changed.
        scope.launch {
            check(settings.prefs.edit().putString("mode", mode.name).commit()) { "无法保存 AI 使用方式" }
        }
        if (mode == AiMode.CLOUD) refreshCloudEntitlement()
    }

    /** The provider form's test and save (SidePanelContent's testAndSaveProvider), under the settings' key. */
    suspend fun testAndSaveProvider(draft: AiProviderDraft) = saveProvider(this, settings, draft)

    /** The panel's refresh of the Cloud AI status and quota (SidePanelContent's refreshCloudStatus). */
    fun refreshCloudStatus() = refreshCloudEntitlement()

    suspend fun queryPrinterStatus() = printer.queryStatus()

    fun refreshActiveConfig() {
        _customConfig.value = savedConfig?.config
        var config: AiProviderConfig? = null
        if (_mode.value == AiMode.CUSTOM) {
            config = savedConfig?.config
        } else {
            val info = _cloudProvider.value
            if (info != null && !info.host.isBlank() && !info.model.isBlank()) {
                config = AiProviderConfig("https://" + info.host, info.model, info.revision, AiMode.CLOUD)
            }
        }
        _activeConfig.value = config
    }
}
