// sessionSyncTask's choice between its steps: which failure of resending a pending deletion falls back to a new request.
package app.core

/**
 * Kind 1: the cloud doesn't take the pending deletion as it is resent (without authorization): it
 * answers 401 or 404, so the request is sent again with the session's authorization.
 */
class DeletionStepPredicate(@JvmField val kind: Int) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = when (kind) {
        1 -> error is CodedStateException && (error.code == 401 || error.code == 404)
        else -> throw IllegalStateException("DeletionStepPredicate kind $kind is not joined")
    }
}
