// Where the local-network search for agents stands: the resolved agent services, the phase and the last error (AgentDiscoverySession's state).
package app.core

import android.net.nsd.NsdServiceInfo

data class DiscoveryState(
    @JvmField val agents: List<NsdServiceInfo> = emptyList(),
    @JvmField val status: DiscoveryPhase = DiscoveryPhase.STARTING,
    @JvmField val lastError: String? = null,
)
