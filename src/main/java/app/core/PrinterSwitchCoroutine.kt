/*
 * Runs a named printer operation only while the given Moonraker client is still the connection's
 * active, directly connected client. The check runs under the connection lock with a nesting
 * depth. The outermost entry saves the state flow value and restores it when it leaves. The
 * operation starts undispatched, so it runs up to its first suspension before that restore.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

suspend fun printerSwitchCoroutine(scope: CoroutineScope, name: String, listener: suspend () -> Any?, client: MoonrakerClient, connection: Connection): Any? {
    var y = synchronized(connection.lock) {
        val first = connection.depth == 0
        if (first) connection.savedState = connection.stateFlow.value
        connection.depth += 1
        try {
            // All three conditions must hold; for example, a REMOTE_AGENT route yields null and
            // the operation never starts.
            if (connection.currentState().connectionRoute != ConnectionRoute.REMOTE_AGENT &&
                connection.currentState().snapshot.moonrakerConnected &&
                connection.activeClient === client
            ) {
                scope.async(start = CoroutineStart.UNDISPATCHED) { SubmitCoroutine(name, listener, client) }
            } else null
        } finally {
            connection.depth -= 1
            if (first) {
                val savedSession = connection.savedState ?: throw IllegalArgumentException("Required value was null.")
                connection.savedState = null
                // Retries until the saved state replaces whatever value is current.
                do {
                    val current = connection.stateFlow.value
                } while (!connection.stateFlow.compareAndSet(current, savedSession))
            }
        }
    }
    // A null deferred means the checks failed, and the message says the printer connection
    // switched and the named operation did not run.
    return y?.await() ?: throw IllegalStateException(Utils.concatThree("打印机连接已切换，", name, " 未执行"))
}

/**
 * Runs the printer operation [block] named [label] on [client] (printerSwitchCoroutine): it fails as not run
 * unless [client] is still the active printer's; a failure of the operation is reported under [label].
 */
suspend fun Connection.runOperation(label: String, block: suspend () -> Any?, client: MoonrakerClient): Any? =
    kotlinx.coroutines.coroutineScope { printerSwitchCoroutine(this, label, block, client, this@runOperation) }
