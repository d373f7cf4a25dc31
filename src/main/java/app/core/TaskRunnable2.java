package app.core;

import okhttp3.Call;

/**
 * kind selects the branch of invoke that runs, so every caller must pass the number of the branch
 * it expects.
 */
public final class TaskRunnable2 extends FunctionReference implements app.core.ValueProvider {
    public final int kind;

    /**
     * All arguments but kind go to FunctionReference; only kind is kept here.
     */
    public TaskRunnable2(int arity, java.lang.Object receiver, java.lang.Class owner, java.lang.String name, java.lang.String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke() {
        // Some kinds share a branch: 0 to 2, 7 and 8, 9 and 11, 16 and 17.
        switch (kind) {
            case 20: {
                app.core.CloudInstanceManager manager = (app.core.CloudInstanceManager) this.h;
                return manager.resolveInstanceId();
            }
            default:
                // The other kinds are in TaskRunnable2.2.java until the names they use are joined.
                throw new UnsupportedOperationException("TaskRunnable2 kind " + kind);
        }
    }
}
