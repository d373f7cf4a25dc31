// A host bound to the application context: the owner of local-network camera discovery (WS-Discovery) and other context-bound services.
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Host(@JvmField val context: Context, @JvmField val kind: Int) {
    /**
     * The ONVIF devices that answer a WS-Discovery probe on the Wi-Fi or wired network, found on
     * the IO dispatcher (the search takes about eight seconds).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun discoverCameras(): List<OnvifDeviceInfo> =
        withContext(Dispatchers.IO, CameraDiscovery(this, null) as suspend CoroutineScope.() -> List<OnvifDeviceInfo>)
}
