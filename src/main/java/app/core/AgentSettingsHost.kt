// The agent section's page (SettingsDetailScreen(AGENT)) in its plainest working form: agents found on the local network or probed by address, their status, pairing for updates and the update run, over the app's AgentUpdateManager.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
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

/**
 * The agent section: the agents that AgentDiscoverySession finds on the local network (a tap takes
 * one's address; a failed search can be retried); "手动探测 Agent" reads the identity of the agent at the entered address over the
 * pinned connection (BlockingRunner, which checks its TLS key against the identity) and shows its
 * status; "配对" pairs it for updates with its 8-digit code (AgentUpdateManager.pairAgent, under the
 * app's device authorization, ModelSource); "检查更新" reads the paired agent again through its stored
 * pin; "开始更新" runs the public update to the entered version and shows the update's status.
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
    var identity by remember { mutableStateOf<AgentIdentity?>(null) }
    var pairingCode by remember { mutableStateOf("") }
    var targetVersion by remember { mutableStateOf("") }
    var updateStatus by remember { mutableStateOf<AgentUpdateStatus?>(null) }
    var message by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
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

    Column(Modifier.fillMaxWidth().testTag("settings-workbench-group-agent-devices"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("设备与备份")
        // Agents found on the local network (mDNS "_printdeck._tcp"): a tap takes the agent's address.
        for (service in discovery.agents) {
            val host = service.host?.hostAddress ?: continue
            val url = "https://" + (if (host.contains(':')) "[$host]" else host) + ":" + service.port
            Button({ address = url }, Modifier.testTag("agent-discovered"), enabled = !busy) { Text(service.serviceName.orEmpty() + " " + url) }
        }
        if (discovery.status == DiscoveryPhase.FAILED) {
            Text("局域网 Agent 发现失败，可重试或手动探测")
            Button({ discoveryRound++ }, Modifier.testTag("agent-discovery-retry"), enabled = !busy) { Text("重试局域网 Agent 发现") }
        }
        OutlinedTextField(address, { address = it }, Modifier.fillMaxWidth().testTag("agent-address"), label = { Text("Agent 地址") }, singleLine = true)
        Button({
            act {
                val probe = probeEndpoint(address)
                val found = BlockingRunner().runSuspend(probe, verifyLocal = false).first
                endpoint = AgentEndpoint(found.deviceId, probe.host, probe.port, probe.protocol, probe.tls, found.binding, found.agentVersion)
                identity = found
                updateStatus = null
                null
            }
        }, Modifier.testTag("agent-probe"), enabled = !busy) { Text("手动探测 Agent") }

        val agent = identity
        val target = endpoint
        if (agent != null && target != null) {
            Column(Modifier.fillMaxWidth().testTag("agent-status")) {
                Text("设备 ${agent.deviceId}")
                Text("版本 ${agent.agentVersion}")
                Text(
                    when (agent.binding) {
                        BindingState.BOUND -> "已绑定"
                        BindingState.UNBOUND -> "未绑定"
                        else -> "绑定状态未知"
                    },
                )
                Text(if (agent.publicUpdate) "支持 App 内安全更新" else "当前 Agent 需要先手动升级一次")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(pairingCode, { pairingCode = it }, Modifier.testTag("agent-pairing-code"), label = { Text("配对码") }, singleLine = true)
                Button({
                    act {
                        updates.pairAgent(target, agent.tlsSpkiSha256, pairingCode.trim())
                        "已配对"
                    }
                }, Modifier.testTag("agent-pair"), enabled = !busy) { Text("配对") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button({
                    act {
                        val pinned = updates.getPinnedAgent(target)
                        identity = pinned
                        if (pinned.publicUpdate) "当前版本 ${pinned.agentVersion}" else "当前 Agent 需要先手动升级一次"
                    }
                }, Modifier.testTag("agent-check-update"), enabled = !busy) { Text("检查更新") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(targetVersion, { targetVersion = it }, Modifier.testTag("agent-target-version"), label = { Text("目标版本") }, singleLine = true)
                Button({
                    act {
                        val version = AgentProfile.fromName(targetVersion) ?: throw IllegalArgumentException("版本号无效")
                        val status = updates.requestPublicUpdate(target, version, UUID.randomUUID().toString())
                        updateStatus = status
                        identity = updates.getPinnedAgent(target)
                        null
                    }
                }, Modifier.testTag("agent-run-update"), enabled = !busy) { Text("开始更新") }
            }
            updateStatus?.let { status ->
                Text("更新 ${status.targetVersion}: ${status.phase} ${status.progress}%", Modifier.testTag("agent-update-status"))
            }
        }
        message?.let { Text(it, Modifier.testTag("agent-message")) }
    }
}
