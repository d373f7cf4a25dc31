// The printer repository: the printer session store (Connection) and the active printer's config files, with the runner that turns a repository call into a value or an error.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException

/**
 * One repository per app: [connection] is the printer session store the printer screens share,
 * [engine] reads the config files of the printer the connection points at. [execute] runs one
 * repository call (a suspend block taking only its continuation, such as [ConfigFetchJob]) and reports its value, or the message
 * of the error that ended it, as a [PrinterActionResult]; a call answering with a [Result] is
 * unwrapped the same way.
 */
class Repository(@JvmField val connection: Connection) {
    @JvmField val engine = ConfigFileEngine(connection)

    @JvmName("executeSuspending")
    suspend fun execute(block: Any): PrinterActionResult {
        var value = try {
            @Suppress("UNCHECKED_CAST")
            (block as suspend () -> Any?).invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return PrinterActionResult(null, PrinterStatusUtils.describeError(e))
        }
        // A Result may come boxed once more by the block that passed it on.
        while (value is Result<*>) {
            val failure = value.exceptionOrNull()
            if (failure is CancellationException) throw failure
            if (failure != null) return PrinterActionResult(null, PrinterStatusUtils.describeError(failure))
            value = value.getOrNull()
        }
        // A call that judged its own outcome (a value with a message) hands it back as it is.
        return value as? PrinterActionResult ?: PrinterActionResult(value, null)
    }

    /** [execute] for a compiled caller passing its own continuation: the result, or the suspension marker. */
    @Suppress("UNCHECKED_CAST")
    fun execute(block: Any, continuation: Continuation<*>): Any? =
        suspend { execute(block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** Loads a config directory listing through [job] (a [ConfigFetchJob] in listing mode). */
    suspend fun load(job: Any): Loaded<ConfigDirResult> {
        val result = execute(job)
        return Loaded(result.value as ConfigDirResult?, result.error)
    }

    /** Whether [context] (a printer and the selection it was opened on) is still the store's active selection. */
    fun isCurrent(context: CameraOperationContext): Boolean = connection.isActiveFor(context)

    /** What [load] gives: the loaded value, or null and the error that stopped the load. */
    class Loaded<T>(@JvmField val value: T?, @JvmField val error: String?)
}
