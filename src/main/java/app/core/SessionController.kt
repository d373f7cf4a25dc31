/*
 * Turns main-pass touch events of types 4 and 5 into acquire and release requests on launcher,
 * keeping at most one PendingRequest open. Cancelled pointer input and detaching both release any
 * open request.
 */
package app.core

class SessionController : AttachableNode(), PointerInputHandler {
    lateinit var launcher: EventSink
    var pending: PendingRequest? = null

    /**
     * Does nothing while a request is pending. pending is set only after emit returns.
     */
    suspend fun acquire() {
        if (pending == null) {
            val request = PendingRequest()
            launcher.emit(request)
            pending = request
        }
    }

    suspend fun release() {
        val request = pending
        if (request != null) {
            launcher.emit(PendingRelease(request))
            pending = null
        }
    }

    override fun onCancelPointerInput() {
        cancelPending()
    }

    override fun onPointerEvent(event: TouchEvent, pass: TouchPass, bounds: Long) {
        when {
            pass != TouchPass.Main -> return
            event.type == 4 -> Coroutines.launch(coroutineScope(), null, null, AcquireTask(this, null), 3)
            event.type == 5 -> Coroutines.launch(coroutineScope(), null, null, ReleaseTask(this, null), 3)
        }
    }

    override fun onDetach() {
        cancelPending()
    }

    fun cancelPending() {
        // Uses tryEmit because this path is not a suspend function. pending is cleared whatever
        // tryEmit returns.
        pending?.let { request -> launcher.tryEmit(PendingRelease(request)); pending = null }
    }
}
