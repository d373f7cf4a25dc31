package app.core

import kotlinx.coroutines.yield

/**
 * Each value is queued with its delay, then the coroutine yields so others can run.
 */
fun <T> DelayedEmitter(emitter: CommandQueue, delayMillis: Int): CommandSink<T> = CommandSink {
    emitter.send(DelayedValue(delayMillis, it))
    yield()
}
