package app.core

/**
 * Runs DispatchBlock on Default with vendorId and this client.
 */
suspend fun MoonrakerClient.DispatchCoroutine2(vendorId: Int): Any? {
    return Coroutines.runOn(Default, DispatchBlock(vendorId, null, this))
}
