/*
 * Wraps the listener and input source in a FrameBlock, then suspends on MapUtils.awaitBlock.
 */
package app.core

class SuspendFetchCoroutine(
    private val scope: UserInputSource
) {
    suspend operator fun invoke(listener: FrameListener) {
        MapUtils.awaitBlock(FrameBlock(listener, scope))
    }
}
