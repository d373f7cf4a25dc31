// The agent section's page (SettingsDetailScreen(AGENT)): AgentSettingsPanels.renderAgentSettings over the account's cloud agents and the agents probed by address or found on the local network (their status rows; binding to the account, unbinding, the bound agent's config backup and restore, updates and their progress), with the host's own fields for what that page takes from elsewhere (the address, the pairing code, the target version), over the app's AgentUpdateManager, CloudClient and agent client.
package app.core

import android.net.nsd.NsdServiceInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.net.InetAddress
import java.net.URI
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The agent's address as the user enters it ("https://host:port"), as a probe endpoint: the device id is learnt from its identity. */
private suspend fun probeEndpoint(address: String): AgentEndpoint {
    val uri = URI(address.trim())
    val host = uri.host ?: throw IllegalArgumentException("Agent 地址无效")
    val tls = uri.scheme.equals("https", ignoreCase = true)
    val port = if (uri.port > 0) uri.port else if (tls) 443 else 80
    val inet = withContext(Dispatchers.IO) { InetAddress.getByName(host) }
    return AgentEndpoint("", inet, port, 3, tls, BindingState.UNKNOWN, "")
}

/** A resolved agent service as its endpoint, from its TXT record (id, protocol, tls "1", binding, version or agent); none without an id. */
private fun broadcastEndpoint(service: NsdServiceInfo): AgentEndpoint? {
    val txt = service.attributes.mapValues { String(it.value, Charsets.UTF_8) }
    val id = txt["id"]?.takeIf { it.isNotBlank() } ?: return null
    val binding = when (txt["binding"]) { "unbound" -> BindingState.UNBOUND; "bound" -> BindingState.BOUND; else -> BindingState.UNKNOWN }
    return AgentEndpoint(id, service.host, service.port, txt["protocol"]?.toIntOrNull() ?: 0, txt["tls"] == "1", binding, txt["version"] ?: txt["agent"] ?: "")
}

/**
 * The agent section: the agent page (AgentSettingsPanels.renderAgentSettings, grouped, compact) lists the signed-in
 * account's cloud agents and the local agents (the one probed at the entered address, those the local-network search
 * finds) as AgentSettingsItem rows (AppUtils.mergeAgents); the row of the agent bound to the active printer carries
 * that printer's profile. Its "手动探测" reads the identity of the agent at the entered address over the pinned
 * connection (BlockingRunner, which checks its TLS key against the identity).
 *
 * A row's bind action binds its agent to the signed-in account for the active printer (AgentBinder2 over
 * AgentBindingRunner: the cloud's ticket, the agent's bind, the grant kept in the GrantStore, the agent written into
 * the printer's profile); the current printer's row offers the unbind, which asks first (the unbind dialog) and then
 * has the cloud drop the agent's printer. While the active printer's agent is bound, the page's backup cards make a
 * config backup on it and restore the latest one (BackupRestoreAction, after the restore dialog), under the rules of
 * the page: the agent on the local network with its identity known, an active subscription, a backup for the restore.
 *
 * A row's update action runs the page's update task (ActionTask2 kind 4: paired agents over their pinned update
 * session, bound ones with the cloud's download token); an agent that first needs pairing for updates (from that
 * task or from "检查更新") is paired with the entered 8-digit code ("配对", AgentUpdateManager.pairAgent under the
 * app's device authorization). AgentStatusSync follows every update to its end. Beside the page, the host's own
 * pieces where the page has no control: the address, the pairing code, "检查更新" (AgentUpgradeFlow for the agent
 * acted on) and "开始更新" (the public update of that agent to the entered version).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AgentSettingsHost(content: MainScaffoldContent) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewModel = content.viewModel
    val instance = remember(context) { SingletonComponent.of(context).instanceManagerProvider.get() }
    val updates = remember(context) { AgentUpdateManager(context, instance.getModelSource()) }
    val cloud = remember(viewModel) { CloudClient(viewModel.sessionManager) }
    val grants = instance.statusService.value as GrantStore
    val connection = viewModel.connection
    val agents = connection.agents
    val actions = remember(connection) { PrinterActions(connection, connection.manager) }
    val account by viewModel.sessionManager.accountFlow.collectAsState()
    val receipt by viewModel.sessionManager.deletionReceiptFlow.collectAsState()
    val catalog by viewModel.cloudPrinterCatalog.collectAsState()
    val session by connection.stateFlow.collectAsState()
    val printerState = settingsPrinterUiState(session)
    val printer = printerState.activePrinter
    val signedIn = account != null
    val controlEnabled = signedIn && isActive(receipt)
    var address by remember { mutableStateOf("") }
    var endpoint by remember { mutableStateOf<AgentEndpoint?>(null) }
    // The agent probed at the entered address: it stays listed while another agent is acted on.
    var probed by remember { mutableStateOf<AgentEndpoint?>(null) }
    var identity by remember { mutableStateOf<AgentIdentity?>(null) }
    var pairingCode by remember { mutableStateOf("") }
    var targetVersion by remember { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    // The agent being bound (the page's agentHint).
    var bindingId by remember { mutableStateOf<String?>(null) }
    var installing by remember { mutableStateOf(false) }
    val unbindPrompt = remember { mutableStateOf<Any?>(false) }
    var unbinding by remember { mutableStateOf(false) }
    val restorePrompt = remember { mutableStateOf<Any?>(false) }
    // The update states that the page, its update task and the status sync share, keyed by agent id: the statuses,
    // the failures, the open attempts, the reconnect timings; the agent whose update is starting; the agent the
    // update task found unpaired and its error; the requests already reported done.
    val statuses = remember { mutableStateOf<Any?>(emptyMap<String, AgentUpdateStatus>()) }
    val updateErrors = remember { mutableStateOf<Any?>(emptyMap<String, String>()) }
    val attempts = remember { mutableStateOf<Any?>(emptyMap<String, AgentUpdateAttempt>()) }
    val timings = remember { mutableStateOf<Any?>(emptyMap<String, TimingRecord>()) }
    val installingId = remember { mutableStateOf<Any?>(null) }
    val releaseAgent = remember { mutableStateOf<Any?>(null) }
    val unpairedAgent = remember { mutableStateOf<Any?>(null) }
    val releaseError = remember { mutableStateOf<Any?>(null) }
    val reportedRequests = remember { mutableStateOf<Any?>(emptySet<String>()) }
    // The update check's states (AgentUpgradeFlow): the agent being checked, the current release, and its outcomes
    // (a first manual upgrade needed, pairing needed with its error cleared, ready to update).
    val releases = remember(context) { ManifestRepository(context, instance.client) }
    val checkingId = remember { mutableStateOf<Any?>(null) }
    val latestRelease = remember { mutableStateOf<Any?>(null) }
    val manualUpgrade = remember { mutableStateOf<Any?>(false) }
    val pairingAgent = remember { mutableStateOf<Any?>(null) }
    val pairingError = remember { mutableStateOf<Any?>(null) }
    val readyAgent = remember { mutableStateOf<Any?>(null) }
    val discoveryHost = remember(context) { AgentDiscoveryHost(context) }
    var discovery by remember { mutableStateOf(DiscoveryState()) }
    var discoveryRound by remember { mutableStateOf(0) }
    LaunchedEffect(discoveryHost, discoveryRound) {
        try {
            callbackFlow<DiscoveryState> { AgentDiscoverySession(discoveryHost)(this) }.collect { discovery = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            discovery = discovery.copy(status = DiscoveryPhase.FAILED, lastError = discovery.lastError ?: e.message)
        }
    }
    // The account's entitlement (the page's cloud actions follow it) and the current agent release, for the rows' update actions.
    LaunchedEffect(account?.id) {
        if (signedIn) {
            runCatching { viewModel.sessionManager.fetchEntitlement() }
            runCatching { withContext(Dispatchers.IO) { ManifestCacheLoader(releases).invoke() } }.getOrNull()?.let { latestRelease.value = it }
        }
    }

    fun act(block: suspend () -> String?) {
        if (busy) return
        busy = true
        message = null
        scope.launch {
            message = try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.message ?: e.toString()
            } finally {
                busy = false
            }
        }
    }

    /** The endpoint with what the agent's identity now reports (its binding and version). */
    fun reported(target: AgentEndpoint, found: AgentIdentity) =
        AgentEndpoint(found.deviceId, target.host, target.port, target.protocol, target.tls, found.binding, found.agentVersion)

    /** Reads [target]'s identity again and makes it the agent acted on (the probed one is updated when it is that agent). */
    suspend fun reread(target: AgentEndpoint) {
        val found = BlockingRunner().runSuspend(target, verifyLocal = true).first
        val now = reported(target, found)
        if (probed?.deviceId == now.deviceId) probed = now
        endpoint = now
        identity = found
    }

    // After a bind, an unbind, a backup, a restore or a finished update: the account's cloud agents are read again, and
    // the agent acted on.
    val reload = ClearCallback {
        viewModel.refreshCloudPrinters()
        endpoint?.let { target -> scope.launch { runCatching { reread(target) } } }
        Unit
    }

    val onManualProbe = ValueProvider {
        act {
            val probe = probeEndpoint(address)
            val found = BlockingRunner().runSuspend(probe, verifyLocal = false).first
            endpoint = reported(probe, found)
            probed = endpoint
            identity = found
            null
        }
    }

    // The rows: the cloud agents and the local ones. The agent acted on, the probed one when it is another, then those
    // found on the local network (mDNS "_printdeck._tcp") that neither is.
    val target = endpoint
    val shown = listOfNotNull(target) + listOfNotNull(probed).filter { it.deviceId != target?.deviceId }
    val found = discovery.agents.mapNotNull { broadcastEndpoint(it) }.filter { agent -> shown.none { it.deviceId == agent.deviceId } }
    val items = AppUtils.mergeAgents(if (signedIn) catalog.printers else emptyList<Any>(), shown + found, printer)

    // The active printer's bound agent, and when its config may be backed up and restored: the agent on the local
    // network and reporting its binding, its identity known and not in doubt, an active subscription, nothing running.
    val hasBoundAgent = printer?.deviceId != null
    val boundItem = items.firstOrNull { it.localEndpoint != null && it.currentPrinter }
    val boundEndpoint = boundItem?.localEndpoint?.takeIf { MiscUtils.bindingStatus(it) == BindingStatus.BOUND }
    val backingUp = printerState.configBackupInProgress
    val restoringConfig = printerState.configRestoreInProgress
    val identityKnown = printer?.deviceSpkiSha256 != null && printer.tlsSpkiSha256 != null
    val configReady = controlEnabled && boundEndpoint != null && identityKnown && printer?.mismatch != true && !backingUp && !restoringConfig
    val backup = printerState.configBackupSummary
    val restoreReady = configReady && backup != null && !backup.id.isNullOrBlank()
    val configReason = when {
        backingUp -> "正在备份配置"
        restoringConfig -> "正在恢复配置，请稍候"
        boundEndpoint == null -> "需连接到同一局域网的 Agent"
        printer?.mismatch == true -> "Agent 身份异常"
        !identityKnown -> "需重新验证 Agent 身份"
        else -> null
    }
    val restoreReason = configReason ?: if (backup?.id.isNullOrBlank()) "尚无可恢复的云端备份" else null
    // The cloud's latest backup of the bound agent's printer, for the restore.
    val boundPrinterId = items.firstOrNull { it.currentPrinter }?.cloudAgent?.printerId
    LaunchedEffect(boundPrinterId, controlEnabled) {
        if (boundPrinterId != null && controlEnabled) {
            runCatching { cloud.atSession { fetchPrinterConfigBackup(cloud, boundPrinterId, it) } as ConfigBackupSummary? }
                .onSuccess { actions.showConfigBackup(it) }
        }
    }

    // The status of every listed agent's update, followed until it ends (AgentStatusSync); it starts again when the
    // rows or the open attempts change.
    val itemsKey = items.joinToString("|") { "${it.getAgentId()}:${it.getName()}:${it.persistedProfile?.agentAddress}" }
    val attemptsKey = (attempts.value as Map<String, AgentUpdateAttempt>).entries.joinToString("|") { "${it.key}=${it.value.requestId}" }
    LaunchedEffect(account?.id, controlEnabled, itemsKey, attemptsKey) {
        AgentStatusSync(null, agents, items, statuses as MutableState<Map<String, AgentUpdateStatus>>,
            updateErrors as MutableState<Map<String, String>>, attempts as MutableState<Map<String, AgentUpdateAttempt>>,
            timings as MutableState<Map<String, TimingRecord>>, updates, controlEnabled, latestRelease as MutableState<AgentRelease?>,
            reload, ClearCallback { Unit }, reportedRequests as MutableState<Set<String>>, installingId as MutableState<String?>).sync()
    }

    // An update the agent reports done while its row still shows the version before it: the agent acted on is read
    // again, so that its row shows the version it restarted on.
    val finished = (statuses.value as Map<String, AgentUpdateStatus>).filter { (id, status) ->
        status.phase == UpdatePhase.SUCCEEDED && items.any { it.getAgentId() == id && AppUtils.hasPendingChange(it, status) }
    }.keys
    LaunchedEffect(finished) {
        endpoint?.takeIf { it.deviceId in finished }?.let { runCatching { reread(it) } }
    }

    val onBind = Callback { item ->
        val bound = (item as AgentSettingsItem).localEndpoint
        val owner = account
        if (bound != null && owner != null && printer != null && !busy) {
            message = null
            scope.launch {
                bindAgent(bound, { busy = it }, { bindingId = it }, { message = it }, AgentBindingRunner(BlockingRunner(), cloud), owner, actions,
                    { token, info -> grants.save(info.deviceId, Grant(token, info.tokenExpiresAt)); agents?.invalidateSession(info.deviceId) },
                    printer, { endpoint = bound; reload() })
            }
        }
    }
    val onUnbind = ValueProvider { unbindPrompt.value = true }
    // The unbind dialog's confirm: the cloud drops the agent's printer (the agent goes back to unbound), and the
    // printer's profile and the app forget the agent.
    val unbind = ValueProvider {
        val bound = items.firstOrNull { it.currentPrinter }
        val printerId = bound?.cloudAgent?.printerId
        if (printer != null && bound != null && printerId != null && !unbinding) {
            unbinding = true
            scope.launch {
                try {
                    cloud.atSession { cloud.sendRequest("DELETE", "/api/v3/printers/" + cloud.encodeComponent(printerId), it, null, PrinterActionFunction(11)::invoke) }
                    grants.remove(bound.getAgentId())
                    agents?.invalidateSession(bound.getAgentId())
                    connection.updatePrinter(printer) { it.copy(deviceId = null, agentAddress = null, agentToken = null, deviceSpkiSha256 = null, tlsSpkiSha256 = null) }
                    actions.showConfigBackup(null)
                    unbindPrompt.value = false
                    bound.localEndpoint?.let { endpoint = it }
                    reload()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    message = e.message ?: e.toString()
                } finally {
                    unbinding = false
                }
            }
        }
        Unit
    }
    val onBackup = ValueProvider {
        val bound = printer
        if (bound != null && configReady) scope.launch { actions.backupConfig(bound); reload() }
        Unit
    }
    val onRestore = ValueProvider { restorePrompt.value = true }
    // A row's update action: the page's update task for its agent.
    val onUpdateAgent = Callback { item ->
        ActionTask2(item as AgentSettingsItem, scope, latestRelease, updateErrors, releaseAgent, attempts, statuses, timings, installingId,
            updates, cloud, agents, reload, unpairedAgent, releaseError).invoke()
    }
    // "开始更新": the public update of the agent acted on to the entered version, followed like the update task's.
    val runUpdate = {
        val acted = endpoint
        if (acted != null) {
            act {
                val version = AgentProfile.fromName(targetVersion) ?: throw IllegalArgumentException("版本号无效")
                val requestId = UUID.randomUUID().toString()
                installingId.value = acted.deviceId
                val status = try {
                    updates.requestPublicUpdate(acted, version, requestId)
                } finally {
                    installingId.value = null
                }
                val polling = AgentConfig(id = "update-${acted.deviceId}", name = acted.deviceId, deviceId = acted.deviceId, address = acted.buildUrl())
                attempts.value = (attempts.value as Map<String, AgentUpdateAttempt>) + (acted.deviceId to AgentUpdateAttempt(requestId, version, polling, acted))
                statuses.value = (statuses.value as Map<String, AgentUpdateStatus>) + (acted.deviceId to status)
                null
            }
        }
    }
    // The agent that needs pairing for updates: the one the update task found unpaired, else the one the check found.
    val toPair = (unpairedAgent.value ?: pairingAgent.value) as AgentSettingsItem?

    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(address, { address = it }, Modifier.fillMaxWidth().testTag("agent-address"), label = { Text("Agent 地址") }, singleLine = true)
        // Signed in: the rows' bind actions are open, and the bound agent's backup cards show; a search that found
        // nothing yet lets the page offer the manual probe; the host's busy holds the page's actions.
        AgentSettingsPanels.renderAgentSettings(
            LocalConfiguration.current.screenWidthDp.toFloat(), true, true, items, AgentOperation.NONE, latestRelease.value as AgentRelease?,
            statuses.value as Map<*, *>, updateErrors.value as Map<*, *>, attempts.value as Map<*, *>, timings.value as Map<*, *>,
            (installingId.value ?: checkingId.value) as String?, true, signedIn, signedIn && catalog.loading, signedIn && catalog.error != null,
            hasBoundAgent, signedIn && hasBoundAgent, backingUp, restoringConfig, configReady, restoreReady, null, null, busy || unbinding,
            bindingId, if (signedIn && hasBoundAgent) restoreReason else null, printerState.configBackupError,
            ValueProvider { installing = true }, onUpdateAgent, onManualProbe, onBackup, onRestore, ValueProvider { viewModel.refreshCloudPrinters() },
            discovery.status, discovery.agents.isEmpty(), ValueProvider { discoveryRound++ }, onBind, onUnbind,
            Modifier, UiComposer.of(currentComposer), 0, 0,
        )
        if (toPair != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(pairingCode, { pairingCode = it }, Modifier.testTag("agent-pairing-code"), label = { Text("配对码") }, singleLine = true)
                Button({
                    val pairing = toPair.localEndpoint
                    if (pairing != null) {
                        act {
                            // Its identity holds the key to pin.
                            val agent = BlockingRunner().runSuspend(pairing, verifyLocal = true).first
                            updates.pairAgent(pairing, agent.tlsSpkiSha256, pairingCode.trim())
                            endpoint = reported(pairing, agent)
                            identity = agent
                            unpairedAgent.value = null
                            pairingAgent.value = null
                            "已配对"
                        }
                    }
                }, Modifier.testTag("agent-pair"), enabled = !busy) { Text("配对") }
            }
        }
        val agent = identity
        if (agent != null && target != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button({
                    act {
                        val item = AgentSettingsItem(null, target, null, false)
                        readyAgent.value = null
                        manualUpgrade.value = false
                        pairingAgent.value = null
                        updateErrors.value = (updateErrors.value as Map<*, *>) - target.deviceId
                        AgentUpgradeFlow(item, checkingId, releases, updates, false, latestRelease, manualUpgrade, pairingAgent,
                            pairingError, readyAgent, updateErrors).run()
                        when {
                            readyAgent.value != null -> "当前版本 ${item.getName()}"
                            manualUpgrade.value == true -> "当前 Agent 需要先手动升级一次"
                            pairingAgent.value != null -> AgentPairingNotEnabledException().message
                            else -> (updateErrors.value as Map<*, *>)[item.getAgentId()] as String?
                        }
                    }
                }, Modifier.testTag("agent-check-update"), enabled = !busy) { Text("检查更新") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(targetVersion, { targetVersion = it }, Modifier.testTag("agent-target-version"), label = { Text("目标版本") }, singleLine = true)
                Button({ runUpdate() }, Modifier.testTag("agent-run-update"), enabled = !busy) { Text("开始更新") }
            }
        }
        message?.let { Text(it, Modifier.testTag("agent-message")) }
        // The page's "安装 Agent": the install dialog with the command from the cloud.
        if (installing) AgentInstallDialog { installing = false }
        val composer = UiComposer.of(currentComposer)
        if (unbindPrompt.value == true) {
            AgentSettingsPanels.showConfirmDialog(unbinding, ValueProvider { unbindPrompt.value = false }, unbind, composer, 0)
        }
        if (restorePrompt.value == true) {
            AgentSettingsPanels.showActionDialog(restoringConfig, ValueProvider { restorePrompt.value = false },
                BackupRestoreAction(boundEndpoint, actions, printerState, scope, reload, restorePrompt), composer, 0)
        }
    }
}
