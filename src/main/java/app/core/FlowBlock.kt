/*
 * Acts as a CommandSink whose emit behaviour is picked by mode, with the untyped constructor
 * fields cast differently for each mode. Mode 0 keeps a job in a shared ObjectRef: it cancels and
 * awaits the previous job, then launches a LatestTransform for the new value, so only the latest
 * value is being transformed. Mode 1 starts a text input session when the value is true and the
 * host has focus, and finishes it otherwise. Any other mode counts press, hover and focus
 * interactions and pushes the derived flags to a HighlightNode, requesting a redraw only on
 * change.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlowBlock(
        val scope: Any?,
        val camera: Any?,
        val owner: Any?,
        val dispatcher: Any?,
        val mode: Int
) : CommandSink {
        override suspend fun emit(updateDialog: Any?) {
                when (mode) {
                        0 -> {
                                // The ref outlives single emissions and holds the job started for
                                // the previous value.
                                val jobRef = scope as Ref.ObjectRef<Job?>
                                val existingJob = jobRef.element
                                if (existingJob != null) {
                                        existingJob.cancel(CancelledException("Child of the scoped flow was cancelled"))
                                        // Joining waits until the old transform has fully stopped,
                                        // so two transforms never run at once for this ref.
                                        existingJob.join()
                                }
                                val collector = dispatcher as CommandSink
                                val transform = owner as LatestTransform
                                jobRef.element =
                                        (camera as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                                                transform.transform(collector, updateDialog)
                                        }
                        }
                        1 -> {
                                val host = scope as Ref.ObjectRef<Any?>
                                // The cast throws if the value is not a Boolean. A false value, or
                                // a host without focus, ends the session.
                                if (updateDialog as Boolean && host.hasFocus) {
                                        val manager = owner as SelectionController
                                        beginInputSession(
                                                camera as InputService,
                                                host,
                                                manager.fieldValue,
                                                dispatcher as ImeConfig,
                                                manager.offsetMapping
                                        )
                                } else {
                                        finishInputSession(host)
                                }
                        }
                        else -> {
                                val bitmap = updateDialog as UserInteraction
                                val pressCount = scope as Ref.IntRef
                                val hoverCount = camera as Ref.IntRef
                                val focusCount = owner as Ref.IntRef
                                // Counters are used rather than flags so that overlapping
                                // interactions nest. For example, two presses followed by one
                                // release leave a count of 1, and the node stays pressed.
                                when (bitmap) {
                                        is PressStarted -> pressCount.element++
                                        is PressReleased -> pressCount.element--
                                        is PressCancelled -> pressCount.element--
                                        is HoverEntered -> hoverCount.element++
                                        is HoverExited -> hoverCount.element--
                                        is FocusGained -> focusCount.element++
                                        is FocusLost -> focusCount.element--
                                }
                                val pressed = pressCount.element > 0
                                val hovered = hoverCount.element > 0
                                val focused = focusCount.element > 0
                                val node = dispatcher as HighlightNode
                                // Each flag is compared on its own, but a single redraw covers any
                                // number of changes.
                                var invalidate = false
                                if (node.isPressed != pressed) {
                                        node.isPressed = pressed
                                        invalidate = true
                                }
                                if (node.isHovered != hovered) {
                                        node.isHovered = hovered
                                        invalidate = true
                                }
                                if (node.isFocused != focused) {
                                        node.isFocused = focused
                                        invalidate = true
                                }
                                if (invalidate) {
                                        requestRedraw(node)
                                }
                        }
                }
        }
}
