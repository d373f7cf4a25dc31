package app.core;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Two tasks share this class, selected by switchId. Kind 0 applies a computed flag value; any
 * other kind posts a pending account deletion.
 */
// A one-argument suspend lambda: Function1<Object, Object> (Callback's raw Function1 clashes with SuspendLambda's Function<Object>).
public final class AccountDeletionRunner2 extends ArityLambda implements Function1<Object, Object> {

    public final int switchId;
    public final Object arg0;
    public final Object arg1;

    public AccountDeletionRunner2(Object raw, Object input, Continuation continuation, int kind) {
        super(1, continuation);

        this.switchId = kind;
        this.arg0 = raw;
        this.arg1 = input;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchId;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                // Kind 0 is in AccountDeletionRunner2.2.java until FlagSetter is joined.
                throw new UnsupportedOperationException("AccountDeletionRunner2 kind 0");
            default:
                return new AccountDeletionRunner2((CloudSessionManager) this.arg0, (PendingAccountDeletion) this.arg1, continuation, 1).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object obj2 = this.arg0;
            Object obj3 = this.arg1;
            switch (this.switchId) {
                case 0:
                    // Kind 0 is in AccountDeletionRunner2.2.java until FlagSetter is joined.
                    throw new UnsupportedOperationException("AccountDeletionRunner2 kind 0");
                default:
                    CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);

                    PendingAccountDeletion pendingAccountDeletion = (PendingAccountDeletion) obj3;
                    CloudSessionManager cloudSessionManager = (CloudSessionManager) obj2;
                    cloudSessionManager.getClass();

                    // The body carries requestId and retryToken, and the receipt is parsed against
                    // the same requestId.
                    JSONObject put = new JSONObject().put("requestId", pendingAccountDeletion.requestId).put("retryToken", pendingAccountDeletion.retryToken);

                    ProfileInstallerUtils.checkNotNullExpressionValue(put, "put(...)");
                    return AccountDeletionKt.parseDeletionReceipt(pendingAccountDeletion.requestId, cloudSessionManager.sendRequest("POST", "/api/v3/account/deletion-requests", put, null, false));
            }
        } catch (Throwable thrown) {
            // Everything thrown is rethrown unchanged, including failures of the incoming result.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
