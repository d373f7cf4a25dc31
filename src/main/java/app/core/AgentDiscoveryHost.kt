// The system services AgentDiscoverySession searches with: the NSD manager and the Wi-Fi manager (for its multicast lock), either absent on a device without them.
package app.core

import android.content.Context
import android.net.nsd.NsdManager

class AgentDiscoveryHost(context: Context) {
    @JvmField val nsdManager: NsdManager? = runCatching { context.getSystemService(NsdManager::class.java) }.getOrNull()

    /** The Wi-Fi manager, as AgentDiscoverySession reads it (`holder.target`). */
    @JvmField val holder: ServiceHolder = ServiceHolder(runCatching { context.applicationContext.getSystemService(Context.WIFI_SERVICE) }.getOrNull())

    class ServiceHolder(@JvmField val target: Any?)
}
