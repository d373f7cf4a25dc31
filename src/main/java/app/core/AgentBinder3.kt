package app.core

// Resolves a manually entered agent address and checks it against the current binding.
internal class AgentBinder3(
    private val resolver: SdkHolder,
) {
    suspend fun bindAgent(address: String, config: AgentConfig?): AgentEndpoint = run {
        val manual: AgentAddress = AddressHelpers.parseAgentAddress(address)
        val initial = AgentEndpoint(
            id = "",
            host = manual.host,
            port = manual.port,
            protocol = 3,
            useTls = true,
            uiBrand = UiBrand.UNKNOWN,
            version = ""
        )
        // The probe carries only the entered host and port; id and version stay empty until
        // resolved.
        val result: AgentIdentity = resolver.fetchResult(item = initial) as AgentIdentity
        // A null config, or a null field within it, skips that comparison; any mismatch throws
        // IllegalStateException.
        config?.let {
            check(it.agentId == null || result.id == it.agentId) { "手动地址与当前绑定的 Agent 不一致" }
        }
        config?.let {
            check(it.deviceId == null || result.deviceId == it.deviceId) { "手动地址的设备身份与当前绑定不一致" }
        }
        config?.let {
            check(it.tlsIdentity == null || result.tlsIdentity == it.tlsIdentity) { "手动地址的 TLS 身份与当前绑定不一致" }
        }
        // Host and port keep the entered values, while id, brand and version come from the
        // resolved identity.
        AgentEndpoint(
            id = result.id,
            host = initial.host,
            port = initial.port,
            protocol = 3,
            useTls = true,
            uiBrand = result.uiBrand,
            version = result.version
        )
    }
}
