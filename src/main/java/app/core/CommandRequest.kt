// One command MutexGate passes to whoever answers it: the command text and how long the answer may take.
package app.core

data class CommandRequest(val command: String, val timeoutMs: Int)
