/*
 * Produces a list of toolchange stages by polling three Compose states every 100 ms and writing a
 * display list to output. The series holds the stages as reported, enabled switches live counting
 * on, and selectedKey names the stage whose seconds are extrapolated from the monotonic clock
 * between reports. Local state kept across ticks (the display list, the anchor seconds with its
 * timestamp, and the last seen enabled and selection) lets a change of either setting reseed the
 * display once, while later ticks only advance the selected stage. While a selected stage has
 * seconds available, every shown value is a maximum against what was shown before.
 */
package app.core

import androidx.compose.runtime.MutableState
import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation

internal class RateSmoother(
    private val inputs: ArrayList<ToolchangeStage>,
    private val series: MutableState<List<ToolchangeStage>>,
    private val enabled: MutableState<Boolean>,
    private val selectedKey: MutableState<String?>,
) : suspend (MutableOutput) -> Unit {
    /** The produceState block as the Java caller builds it (a trailing null continuation). */
    constructor(
        inputs: ArrayList<ToolchangeStage>,
        series: MutableState<List<ToolchangeStage>>,
        enabled: MutableState<Boolean>,
        selectedKey: MutableState<String?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(inputs, series, enabled, selectedKey)

    // Lets the selected stage's seconds keep counting up between updates of the series.
    override suspend fun invoke(output: MutableOutput) {
        // Holds the list last written to output; it starts as inputs, and later steps compare
        // against it so shown seconds do not drop.
        val display = Ref.ObjectRef<List<ToolchangeStage>>()
        display.element = inputs
        // displayed is the anchor seconds of the selected stage and lastFrameAt the
        // elapsedRealtimeNanos at which it was set; the time since then is added on each tick.
        var lastFrameAt = SystemClock.elapsedRealtimeNanos()
        var displayed = 0.0
        var hadState = false
        var lastEnabled = false
        var lastSelected: String? = null
        while (true) {
            val streams = series.value
            val enabledNow = enabled.value
            val selectedNow = selectedKey.value
            // Reseeds only on the first pass or when enabled or the selection changed, so steady
            // ticks skip this block.
            if (!hadState || enabledNow != lastEnabled || selectedNow != lastSelected) {
                // The shown values are merged into the new series, except on the first pass or
                // when counting is switched on from off, where the raw series replaces them.
                val carried =
                    if (hadState && (lastEnabled || !enabledNow)) {
                        mergeStepWeights(display.element, streams)
                    } else {
                        streams
                    }
                display.element = carried
                if (enabledNow && selectedNow != null) {
                    val stream = streams.firstOrNull { it.key == selectedNow }
                    val previous = carried.firstOrNull { it.key == selectedNow }
                    // The anchor starts from the carried value if the stage is in it, else from
                    // the series, else 0.0, and the clock restarts so no stale time is added.
                    displayed = (previous ?: stream)?.seconds?.finiteOrZero() ?: 0.0
                    lastFrameAt = SystemClock.elapsedRealtimeNanos()
                }
                output.value =
                    display.element
                hadState = true
                lastEnabled = enabledNow
                lastSelected = selectedNow
            }
            if (enabledNow && selectedNow != null) {
                val stream = streams.firstOrNull { it.key == selectedNow }
                // With no matching stage or no available seconds there is nothing to extrapolate,
                // so the raw series is shown as is.
                if (stream == null || !stream.secondsAvailable) {
                    display.element = streams
                    output.value =
                        display.element
                } else {
                    val now = SystemClock.elapsedRealtimeNanos()
                    val previous =
                        display.element.firstOrNull {
                            it.key == selectedNow
                        }?.seconds?.finiteOrZero() ?: 0.0
                    val raw = stream.seconds.finiteOrZero()
                    // A fresh report beyond the anchor re-anchors at the larger of it and what is
                    // shown, restarting the clock; for anchor 10.0 shown as 12.5 after 2.5 s, a
                    // report of 12.0 gives anchor 12.5, and 0.1 s later the total is 12.6.
                    if (raw > displayed) {
                        displayed = max(raw, previous)
                        lastFrameAt = now
                    }
                    // Nanoseconds to seconds, with a negative difference clamped to zero.
                    val elapsed = ((now - lastFrameAt).coerceAtLeast(0L)) / 1_000_000_000.0
                    val anchor = displayed.finiteOrZero()
                    // The selected stage shows the largest of what was shown, the latest report
                    // and the anchor plus elapsed time, so it counts up between reports without
                    // stepping back.
                    val total = max(previous, max(raw, anchor + elapsed))
                    val smoothed =
                        streams.map { item ->
                            val existing = display.element.firstOrNull { it.key == item.key }
                            item.copyWithSeconds(
                                if (item.key == selectedNow) {
                                    total
                                } else {
                                    // Other stages keep the higher of their reported seconds and
                                    // the seconds already shown for the same key, using 0.0 when
                                    // the key is new.
                                    maxOf(item.seconds.finiteOrZero(), existing?.seconds ?: 0.0)
                                },
                            )
                        }
                    display.element = smoothed
                    output.value =
                        smoothed
                }
            } else if (!enabledNow || selectedNow == null) {
                // Reached when counting is off or nothing is selected: each tick merges the
                // current display into the latest series via mergeStepWeights.
                display.element = mergeStepWeights(display.element, streams)
                output.value =
                    display.element
            }
            // Polls every 100 ms; the loop only ends when the producing coroutine is cancelled.
            delay(100)
        }
    }
}

// SpoolScreensKt's and ToolchangeStage's static helpers under the names this file calls.
private fun Double.finiteOrZero(): Double = SpoolScreensKt.finiteOrZero(this)
private fun ToolchangeStage.copyWithSeconds(seconds: Double): ToolchangeStage = ToolchangeStage.copyWithSeconds(this, seconds)
private fun mergeStepWeights(current: List<ToolchangeStage>, incoming: List<ToolchangeStage>): List<ToolchangeStage> =
    SpoolScreensKt.mergeStepWeights(current, incoming)
