// The app's own merged Runnable class (an R8 lambda group that landed under this package name); kind selects the body.
package io.sentry;

import android.app.Activity;

public final class r1 implements Runnable {
    public final int kind;
    public final Object target;

    public r1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21: {
                // ContextHolder's pending action, run on the holder's handler thread.
                Object action = this.target;
                if (action instanceof Runnable) {
                    ((Runnable) action).run();
                } else if (action != null) {
                    ((kotlin.jvm.functions.Function0<?>) action).invoke();
                }
                return;
            }
            case 28:
                // Back with no enabled callback: the activity's own default, which finishes it.
                ((Activity) this.target).finishAfterTransition();
                return;
            default:
                // Kinds 24, 27 and 29 are in r1.2.java until the classes they use are in the build.
                throw new IllegalStateException("r1 kind " + this.kind);
        }
    }
}
