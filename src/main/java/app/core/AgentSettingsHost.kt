// The agent section's page (SettingsDetailScreen(AGENT)): AgentSettingsPanels.renderAgentSettings over the agent probed by address and those found on the local network (their status rows, pairing for updates from a row's bind action), with the host's own fields for what that page takes from elsewhere (the address, the pairing code, the target version), over the app's AgentUpdateManager.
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
 * The agent section: the agent page (AgentSettingsPanels.renderAgentSettings, grouped,
 * compact) lists the agent probed at the entered address as its AgentSettingsItem row (its local
 * endpoint) with its status; its "手动探测" reads the identity of the agent at the entered address over
 * the pinned connection (BlockingRunner, which checks its TLS key against the identity); the agents the
 * local-network search finds (AgentDiscoverySession, its retry restarts it) follow as rows, from their
 * broadcast; a row's bind action reads its agent (a found one against its broadcast id) and pairs it
 * for updates with the entered 8-digit code (AgentUpdateManager.pairAgent, under the app's device
 * authorization, ModelSource). Beside it, the host's own pieces
 * where that page has no control: the address, the pairing code, "检查更新"
 * (AgentUpgradeFlow: the agent against the current release from the cloud, ManifestCacheLoader, and its
 * stored pin; the release goes to the page, which offers the row's update when it is newer, a failure to
 * the row) and "开始更新" (the public update to the entered version; its status goes to the row).
 */
@Composable
fun AgentSettingsHost(content: MainScaffoldContent) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val updates = remember(context) {
        AgentUpdateManager(context, SingletonComponent.of(context).instanceManagerProvider.get().getModelSource())
    }
    var address by remember { mutableStateOf("") }
    var endpoint by remember { mutableStateOf<AgentEndpoint?>(null) }
    // The agent probed at the entered address: it stays listed while another agent is paired or updated.
    var probed by remember { mutableStateOf<AgentEndpoint?>(null) }
    var identity by remember { mutableStateOf<AgentIdentity?>(null) }
    var pairingCode by remember { mutableStateOf("") }
    var targetVersion by remember { mutableStateOf("") }
    var updateStatus by remember { mutableStateOf<AgentUpdateStatus?>(null) }
    var message by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    // The agent being paired (the page's agentHint) and the one whose update is being started (its agentError).
    var pairingId by remember { mutableStateOf<String?>(null) }
    var startingId by remember { mutableStateOf<String?>(null) }
    var installing by remember { mutableStateOf(false) }
    // The update check's states (AgentUpgradeFlow): the agent being checked, the current release, the per-agent failures,
    // and its outcomes (a first manual upgrade needed, pairing needed with its error cleared, ready to update).
    val releases = remember(context) { ManifestRepository(context, SingletonComponent.of(context).instanceManagerProvider.get().client) }
    val checkingId = remember { mutableStateOf<Any?>(null) }
    val latestRelease = remember { mutableStateOf<Any?>(null) }
    val updateErrors = remember { mutableStateOf<Any?>(emptyMap<String, String>()) }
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

    val onManualProbe = ValueProvider {
        act {
            val probe = probeEndpoint(address)
            val found = BlockingRunner().runSuspend(probe, verifyLocal = false).first
            endpoint = reported(probe, found)
            probed = endpoint
            identity = found
            updateStatus = null
            null
        }
    }
    val onBind = Callback { item ->
        val target = (item as AgentSettingsItem).localEndpoint
        if (target != null) {
            act {
                pairingId = item.getAgentId()
                try {
                    // A row found on the local network is read first: its identity holds the key to pin.
                    val agent = identity?.takeIf { endpoint == target } ?: BlockingRunner().runSuspend(target, verifyLocal = true).first
                    endpoint = reported(target, agent)
                    identity = agent
                    updates.pairAgent(target, agent.tlsSpkiSha256, pairingCode.trim())
                } finally {
                    pairingId = null
                }
                "已配对"
            }
        }
    }
    val runUpdate = {
        val target = endpoint
        if (target != null) {
            act {
                val version = AgentProfile.fromName(targetVersion) ?: throw IllegalArgumentException("版本号无效")
                startingId = target.deviceId
                val status = try {
                    updates.requestPublicUpdate(target, version, UUID.randomUUID().toString())
                } finally {
                    startingId = null
                }
                updateStatus = status
                val pinned = updates.getPinnedAgent(target)
                identity = pinned
                endpoint = reported(target, pinned)
                null
            }
        }
    }
    val onUpdateAgent = Callback { runUpdate() }
    val none = ValueProvider { Unit }

    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(address, { address = it }, Modifier.fillMaxWidth().testTag("agent-address"), label = { Text("Agent 地址") }, singleLine = true)
        val target = endpoint
        // The bound (or probed) agent, the probed one when it is another, then those found on the local network
        // (mDNS "_printdeck._tcp") that neither is.
        val shown = listOfNotNull(target) + listOfNotNull(probed).filter { it.deviceId != target?.deviceId }
        val found = discovery.agents.mapNotNull { broadcastEndpoint(it) }.filter { agent -> shown.none { it.deviceId == agent.deviceId } }
        val agents = (shown + found).map { AgentSettingsItem(null, it, null, false) }
        val status = updateStatus
        val statuses = if (target != null && status != null) mapOf(target.deviceId to status) else emptyMap()
        // Signed in (the app's device authorization): the row's bind action is open; a search that found
        // nothing yet lets the page offer the manual probe; the host's busy holds the page's actions.
        AgentSettingsPanels.renderAgentSettings(
            LocalConfiguration.current.screenWidthDp.toFloat(), true, true, agents, AgentOperation.NONE, latestRelease.value as AgentRelease?,
            statuses, updateErrors.value as Map<*, *>, emptyMap<String, AgentUpdateAttempt>(), emptyMap<String, TimingRecord>(),
            startingId ?: checkingId.value as String?, true, true, false, false, false, false, false, false, false, false, null, null, busy,
            pairingId, null, null, ValueProvider { installing = true }, onUpdateAgent, onManualProbe, none, none, none,
            discovery.status, discovery.agents.isEmpty(), ValueProvider { discoveryRound++ }, onBind, none,
            Modifier, UiComposer.of(currentComposer), 0, 0,
        )
        if (agents.isNotEmpty()) {
            OutlinedTextField(pairingCode, { pairingCode = it }, Modifier.testTag("agent-pairing-code"), label = { Text("配对码") }, singleLine = true)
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
    }
}
