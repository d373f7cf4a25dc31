/*
 * Builds a collector that wraps each value with the delay, sends it to the queue, then yields.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

fun <T> DelayedEmitter(emitter: CommandQueue, delayMillis: Int): FlowCollector<T> = FlowCollector {
    emitter.send(DelayedValue(delayMillis, it))
    yield()
}
