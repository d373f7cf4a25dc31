/*
 * Exposes System.currentTimeMillis as a shared, stateless ValueProvider whose invoke returns the
 * current wall-clock time in milliseconds as a boxed Long.
 */
package app.core;

public final class CurrentTimeMillisReference extends FunctionReference implements ValueProvider {
    public static final CurrentTimeMillisReference INSTANCE = new CurrentTimeMillisReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
