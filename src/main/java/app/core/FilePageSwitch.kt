// Switches the files page on or off (StateHolderWrapper.setEnabledSuspending); switching it on refreshes the selected root if it needs it.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FilePageSwitch(private val holder: StateHolderWrapper, private val enabled: Boolean, completion: Continuation<*>?) : BR {
    @Suppress("UNCHECKED_CAST")
    override fun a(p1: Any?): Any? = ::run.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)

    private suspend fun run(): Any? {
        holder.setEnabledLocked(enabled)
        if (enabled) suspendCoroutineUninterceptedOrReturn<Any?> { JobQueueCommand(holder, null, 4).a(it) }
        return Unit
    }
}
