/*
 * Starts or resumes an account deletion for name. It reuses a stored PendingAccountDeletion or
 * creates one with a random UUID and a 32-byte random secret. The secret is base64url-encoded
 * without padding, which gives 43 characters. runSuspendOptional gets whether a record existed, a
 * resume step, a request step and a predicate, and its result is cast to the receipt that is then
 * confirmed.
 */
package app.core

import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CancellationException

public suspend fun sessionSyncTask(
    service: CloudSessionManager,
    name: String,
    value: String,
    params: DeletionOptions
): AccountDeletionReceipt {
    service.requireSessionFor(name, value)
    val sessionKey = service.authorizeFor(name, value)
    val session: PendingAccountDeletion
    val hasExisting: Boolean
    // Lookup and save share one lock, so concurrent calls of this function cannot interleave
    // between them.
    synchronized(service.lock) {
        service.requireSession(sessionKey)
        val existing = service.findPendingDeletion(name)
        if (existing == null) {
            val id = UUID.randomUUID().toString()
            val secretBytes = ByteArray(32)
            SecureRandom().nextBytes(secretBytes)
            val secret = Base64.getUrlEncoder().withoutPadding().encodeToString(secretBytes)
            session = PendingAccountDeletion(
                id,
                secret,
                name
            )
            service.savePendingDeletion(session)
        } else {
            session = existing
        }
        hasExisting = existing != null
    }

    return try {
        val resumeStep: suspend () -> Any? = { AccountDeletionRunner2(service, session, null, 1).invokeSuspend(Unit) }
        val requestStep = RequestDeletionStep(service, sessionKey, session, params)
        val stepPredicate = DeletionStepPredicate(1)
        val receipt = runSuspendOptional(hasExisting, resumeStep, requestStep, stepPredicate) as AccountDeletionReceipt
        service.confirmAccountDeletion(receipt, session)
        receipt
    } catch (e: Exception) {
        // Cancellation is rethrown unchanged; any other Exception is wrapped with text from
        // deletionErrorMessage.
        if (e is CancellationException) throw e
        throw IllegalStateException(deletionErrorMessage(e), e)
    }
}
