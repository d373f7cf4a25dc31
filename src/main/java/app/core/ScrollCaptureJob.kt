/*
 * Copies the capture area into a UZ, passes it with the provider and session to Av.a, then hands
 * the Rect that ZC.ar makes from the returned UZ to the consumer.
 */
package app.core

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import app.core.Av
import app.core.UZ
import app.core.ZC

class ScrollCaptureJob(
    private val provider: Av,
    private val session: ScrollCaptureSession,
    private val area: Rect,
    private val callback: Consumer<Rect>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uz = UZ(area.left, area.top, area.right, area.bottom)
        val rect = ZC.ar(Av.a(provider, session, uz) as UZ)
        callback.accept(rect)
    }
}
