/*
 * A coroutine scope that borrows its parent's context. captureSession builds a ReplayCaptureFlow
 * from the source, the shared sessionRef and a CaptureBlock, then hands it to MapUtils.runForever.
 */
package app.core

import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ReplayCaptureScope(
    val view: View,
    val recorder: ResultHolder2,
    val parentScope: CoroutineScope
) : CoroutineScope {

    /**
     * Holds the session state that each flow built by captureSession receives.
     */
    val sessionRef = AtomicReference<Any?>(null)

    override val coroutineContext: CoroutineContext
        get() = parentScope.coroutineContext

    suspend fun captureSession(source: CaptureSource): Nothing {
        val self = this
        val flow = ReplayCaptureFlow(
            io.sentry.android.replay.capture.e(4, source, self),
            sessionRef,
            CaptureBlock(self, null),
            null
        )
        // The Nothing return type means this call never completes normally; it can only end by
        // throwing.
        MapUtils.runForever(flow)
    }
}
