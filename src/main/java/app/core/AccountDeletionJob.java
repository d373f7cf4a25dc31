/*
 * Coroutine body that re-sends a pending account-deletion request for a CloudSessionManager. Under
 * the manager's lock it finds the pending deletion in three steps. It tries the signed-in
 * account's id first, then an owner id kept in the secure store, then a credential stored under a
 * separate key. After the lock is released it posts the request id and retry token, turns the
 * response into a receipt and hands the receipt and the pending record to confirmAccountDeletion.
 * It returns the receipt, or null when nothing is pending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class AccountDeletionJob extends ArityLambda implements ComposeContentAction {
    public final CloudSessionManager manager;

    public AccountDeletionJob(CloudSessionManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs its body at once with Unit as
        // the resume value.
        return ((AccountDeletionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountDeletionJob(this.manager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            CloudSessionManager manager = this.manager;
            PendingAccountDeletion pending;
            // Only the lookup runs under manager.lock; the network request below runs after the
            // block ends, so the lock is not held while waiting for the server.
            synchronized (manager.lock) {
                CloudSession session = manager.session;
                String accountId;
                if (session != null) {
                    accountId = session.account.id;
                } else {
                    accountId = null;
                }
                if (accountId != null) {
                    pending = manager.findPendingDeletion(accountId);
                } else {
                    // With no signed-in session the stored owner id is used only when it is
                    // present and not blank; a blank owner falls through to the stored credential.
                    String owner = manager.secureStore.readOrNull("pending_account_deletion_owner_v2");
                    if (owner != null && !StringUtils.isBlank(owner)) {
                        pending = manager.findPendingDeletion(owner);
                    } else {
                        String stored = manager.secureStore.readOrNull("pending_account_deletion");
                        if (stored == null) {
                            pending = null;
                        } else {
                            pending = AccountDeletionKt.parseRetryCredential(stored);
                            // A stored credential that cannot be parsed is deleted, so later runs
                            // do not try it again, and the job ends with null.
                            if (pending == null) {
                                manager.secureStore.delete("pending_account_deletion");
                            }
                        }
                    }
                }
            }
            // Nothing pending: no request is sent and the job completes with null.
            if (pending == null) {
                return null;
            }
            try {
                CloudSessionManager sessionManager = this.manager;
                sessionManager.getClass();
                JSONObject body = new JSONObject();
                String requestId = pending.requestId;
                JSONObject payload = body.put("requestId", requestId).put("retryToken", pending.retryToken);
                ProfileInstallerUtils.requireNonNullNamed(payload, "put(...)");
                // The request id is passed alongside the server response so the receipt can be
                // built for this request.
                AccountDeletionReceipt receipt = AccountDeletionKt.parseDeletionReceipt(requestId,
                        sessionManager.sendRequest("POST", "/api/v3/account/deletion-requests", payload, null, false));
                // confirmAccountDeletion is reached only when the request and parsing succeeded;
                // any exception skips it and goes to the handler below.
                this.manager.confirmAccountDeletion(receipt, pending);
                return receipt;
            } catch (Throwable e) {
                // Cancellation is rethrown unchanged so the coroutine is cancelled normally. Every
                // other failure is wrapped in an IllegalStateException whose message comes from
                // deletionErrorMessage, with the original kept as the cause.
                if (e instanceof CancellationException) {
                    throw e;
                }
                throw new IllegalStateException(AccountDeletionKt.deletionErrorMessage(e), e);
            }
        } catch (Throwable thrown) {
            // Anything escaping the body, including checked exceptions, is rethrown as it is
            // without extra wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
