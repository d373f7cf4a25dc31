package app.core

/** Calls [delegate] with the value of [target] and returns its result. */
internal class DelegateContinuation(
    private val delegate: suspend (Any?) -> Any?,
    private val target: ConnectionTarget,
) {
    suspend fun invoke(): Any? {
        // target.value is read at call time, not at construction.
        return delegate(target.value)
    }
}
