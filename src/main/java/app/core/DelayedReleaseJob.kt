/*
 * Waits the long-press timeout of the ViewConfiguration that q00.aa returns for the tracker, then
 * invokes the tracker's callback if it is not null.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.platform.ViewConfiguration
import app.core.hw
import app.core.q00

class DelayedReleaseJob(
    private val tracker: KeyPressTracker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val c = (q00.aa(tracker, hw.s) as ViewConfiguration).longPressTimeoutMillis
        delay(c)
        tracker.callback?.invoke()
    }
}
