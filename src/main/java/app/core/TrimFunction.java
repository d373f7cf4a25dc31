/*
 * Function reference to StringUtils.trim, used as a one-argument Callback. invoke rejects a null
 * argument, trims the string and returns the result as a String. Callers share the single
 * INSTANCE.
 */
package app.core;

public final class TrimFunction extends FunctionReference implements Callback {
    public static final TrimFunction INSTANCE = new TrimFunction(1, StringUtils.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object valueObj) {
        String p0 = (String) valueObj;
        Checks.checkNotNullParameter(p0, "p0");
        return StringUtils.trim(p0).toString();
    }

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
