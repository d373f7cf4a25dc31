// The function reference LoginManager::finish that a WeChat login leaves pending (the body MultiCaseCallback held as its case 0).
package app.core;

import kotlin.Unit;

public final class LoginFinishReference extends FunctionReference implements PendingCallback {
    public LoginFinishReference(LoginManager manager) {
        super(1, 0, LoginManager.class, manager, "finish", "finish(Ljava/lang/Object;)V");
    }

    @Override
    public final Object invoke(Object p0) {
        Object value = ((Result2) p0).value;
        ((LoginManager) this.receiver).finish(value);
        return Unit.INSTANCE;
    }
}
