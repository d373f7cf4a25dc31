/*
 * Parses the manual address into a provisional endpoint with empty id and version, resolves its
 * identity through the runner, then checks device id, device key hash and TLS key hash against the
 * config. Any mismatch throws IllegalStateException; otherwise the resolved identity fills the
 * endpoint.
 */
package app.core

import java.net.InetSocketAddress

// Resolves a manually entered agent address and checks it against the current binding.
internal class AgentBinder3(
    private val resolver: BlockingRunner,
) {
    suspend fun bindAgent(address: String, config: AgentConfig?): AgentEndpoint = run {
        val manual: InetSocketAddress = parseAgentAddress(address)
        val initial = AgentEndpoint(
            "",
            manual.address,
            manual.port,
            3,
            true,
            BindingState.UNKNOWN,
            ""
        )
        val result: AgentIdentity = resolver.runSuspend(initial, false).first
        // A null config skips all three checks, and any null field in it skips only its own check.
        config?.let {
            check(it.agentId == null || result.deviceId == it.agentId) { "手动地址与当前绑定的 Agent 不一致" }
        }
        config?.let {
            check(it.deviceSpkiSha256 == null || result.spkiSha256 == it.deviceSpkiSha256) { "手动地址的设备身份与当前绑定不一致" }
        }
        config?.let {
            check(it.tlsSpkiSha256 == null || result.tlsSpkiSha256 == it.tlsSpkiSha256) { "手动地址的 TLS 身份与当前绑定不一致" }
        }
        // Host and port come from the parsed address, not from the resolved identity.
        AgentEndpoint(
            result.deviceId,
            initial.host,
            initial.port,
            3,
            true,
            result.binding,
            result.agentVersion
        )
    }
}
