// The rest of class AccountDeletionRunner2: kind 0 (applying a computed flag value), whose FlagSetter is not joined yet.
// Its blocks move back into AccountDeletionRunner2.java (invoke and invokeSuspend) once FlagSetter is in the build.
package app.core;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AccountDeletionRunner2 {
    public final Object invoke(Object obj) {
        int i = this.switchId;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                // Kind 0 always returns Unit. Other kinds return whatever invokeSuspend yields,
                // which is the parsed receipt.
                AccountDeletionRunner2 accountDeletionRunner2 = new AccountDeletionRunner2((FlagSetter) this.arg0, this.arg1, continuation, 0);
                Unit unit = UnitValue.INSTANCE;
                accountDeletionRunner2.invokeSuspend(unit);
                return unit;
        }
    }

    public final Object invokeSuspend(Object obj) {
            Object obj2 = this.arg0;
            Object obj3 = this.arg1;
            switch (this.switchId) {
                case 0:
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    FlagSetter flagSetter = (FlagSetter) obj2;
                    FlagSetter.prepare(flagSetter);
                    Object compute = FlagSetter.compute(flagSetter, obj3);
                    // After prepare, the same computed value is written to both
                    // stateHolder.current and flagState.
                    flagSetter.stateHolder.current.setValue(compute);
                    flagSetter.flagState.setValue(compute);
                    return UnitValue.INSTANCE;
            }
    }
}
