/*
 * Function-reference object for System.currentTimeMillis: INSTANCE is the shared copy, and each
 * invoke returns a fresh wall-clock reading in milliseconds boxed as a Long.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeClock extends FunctionReference implements Function0 {
    public static final CurrentTimeClock INSTANCE = new CurrentTimeClock(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
