// The call MutexGate holds in activeCall while it waits: the request and the continuation its answer resumes.
package app.core

import kotlinx.coroutines.CancellableContinuation

class PendingCall(val request: CommandRequest, val continuation: CancellableContinuation<JsonObject>)
