package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs VendorFetchContinuation (the Spoolman vendor GET) on Default with vendorId and this client.
 */
suspend fun MoonrakerClient.DispatchCoroutine2(vendorId: Int): Any? {
    return withContext(Dispatchers.Default, VendorFetchContinuation(vendorId, null, this) as suspend CoroutineScope.() -> Any?)
}
