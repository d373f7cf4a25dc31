package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 提交请求；结果为 true 时清空 flagOn，随后把 flagOff 置为 false。 */
internal class CheckFlagCoroutine(
    private val controller: PrinterController,
    private val request: FlowTarget,
    private val flagOn: MutableState<Any?>,
    private val flagOff: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The launched block as the Java caller builds it (a trailing null continuation). */
    constructor(
        controller: PrinterController,
        request: FlowTarget,
        flagOn: MutableState<Any?>,
        flagOff: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(controller, request, flagOn, flagOff)

    override suspend fun invoke(scope: CoroutineScope) {
        val flag: Boolean = controller.store.sendConsoleCommand(request.command, request.printerId)
        if (flag) flagOn.value = null
        // flagOff is reset whatever the send returned, but not if it throws.
        flagOff.value = false
    }
}
