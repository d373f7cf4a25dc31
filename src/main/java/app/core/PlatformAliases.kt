// Names the Kotlin files give library types of OkHttp, org.json and androidx.lifecycle (and its compose LocalLifecycleOwner), as aliases of the real ones.
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import org.json.JSONObject

/** OkHttp's client (PrintDeckHelpers' release fetch). */
typealias HttpClient = OkHttpClient

/** An OkHttp WebSocket, as the relay and realtime clients name their socket (send, close(code, reason)). */
typealias SocketHandle = WebSocket

/** org.json's object (MutexGate's command replies). */
typealias JsonObject = JSONObject

/** The lifecycle owner read from LocalLifecycleOwner, under the names its readers use. */
typealias LifecycleOwnerRef = LifecycleOwner
typealias LifecycleHolder = LifecycleOwner
typealias LifecycleHost = LifecycleOwner

/** lifecycle-runtime-compose's LocalLifecycleOwner, under the holder name PrintDeckHelpers reads it from. */
object LifecycleLocals {
    @JvmStatic
    val owner: ProvidableCompositionLocal<LifecycleOwner>
        get() = LocalLifecycleOwner
}
