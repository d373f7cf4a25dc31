// The main scaffold's window layout (DeviceLayout, chosen by WindowLayouts from the configuration) and the clock ticker that its emergency-stop freshness check reads.
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * The layout the window allows: a phone held upright, a phone turned sideways, or a window wide
 * enough in both directions (a tablet) for the expanded layout with the tool panel always shown.
 */
enum class DeviceLayout : WindowSize {
    PORTRAIT,
    LANDSCAPE,
    EXPANDED;

    override fun isExpanded(): Boolean = this == EXPANDED

    /** A phone held upright: the compact, portrait layout. */
    override fun isCompact(): Boolean = this == PORTRAIT
}

object WindowLayouts {
    /** The smallest width, in dp, from which the window counts as expanded (the platform's tablet breakpoint). */
    const val EXPANDED_SMALLEST_WIDTH_DP = 600

    /** The layout of the window that AppRoot classified; screens outside AppRoot see PORTRAIT. */
    @JvmField
    val localWindowClass: ProvidableCompositionLocal<DeviceLayout> = staticCompositionLocalOf { DeviceLayout.PORTRAIT }

    /** Classifies the window from the configuration's smallest width, width and height, all in dp. */
    @JvmStatic
    fun classify(smallestWidthDp: Int, widthDp: Int, heightDp: Int): DeviceLayout = when {
        smallestWidthDp >= EXPANDED_SMALLEST_WIDTH_DP -> DeviceLayout.EXPANDED
        widthDp > heightDp -> DeviceLayout.LANDSCAPE
        else -> DeviceLayout.PORTRAIT
    }
}

/**
 * Keeps the main scaffold's clock moving: it sets the clock to the current time at once and then
 * every [TICK_MS], so that a relayed printer state's age (Freshness.isFresh(updatedAt, now)) is
 * judged against the present. The scaffold restarts it when the connection kind or the state's
 * time changes, and it runs until then.
 */
class ClockTicker(
    val clock: ClockState,
    val printerState: androidx.compose.runtime.State<*>,
    completion: Resumable?
) : Function2<CoroutineScope, Resumable, Any?>, ArityLambda(2, completion) {
    var step = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClockTicker(clock, printerState, completion as Resumable)
    }

    override fun invoke(p1: CoroutineScope, p2: Resumable): Any? {
        return (create(p1, p2) as ClockTicker).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any {
        when (step) {
            0 -> ResultKt.throwOnFailure(resumed.raw)
            1 -> ResultKt.throwOnFailure(resumed.raw)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            clock.set(System.currentTimeMillis())
            step = 1
            @Suppress("UNCHECKED_CAST")
            if (wait.startCoroutineUninterceptedOrReturn(TICK_MS, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
    }

    companion object {
        const val TICK_MS = 1_000L

        /** The pause between ticks, called with this lambda as its continuation. */
        private val wait: suspend Long.() -> Unit = { delay(this) }
    }
}
