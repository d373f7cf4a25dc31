// The rest of class HybridPrintManager: its network monitor (SecureStore kind 17) and local route factory
// (LocalRouteFactory kind 8), whose classes are not joined yet (HybridPrintManagerRest). They move back into
// HybridPrintManager.kt once what they use is in the build.
package app.core

import android.content.Context

class HybridPrintManagerRest(context: Context) {
    private val networkMonitor: SecureStore
    private val localRouteFactory: LocalRouteFactory

    init {
        val appContext = context.applicationContext
        networkMonitor = SecureStore(appContext, 17)
        localRouteFactory = LocalRouteFactory(appContext, 8)
    }
}
