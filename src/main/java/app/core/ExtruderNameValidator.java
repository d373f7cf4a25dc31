/*
 * Exposes MapUtils.isValidExtruderName as a one-argument function reference that can be used as a
 * Callback. invoke casts its argument to String, passes it to q00.t with the name "p0", and
 * returns the boxed boolean result.
 */
package app.core;

public final class ExtruderNameValidator extends FunctionReference implements Callback {
    public static final ExtruderNameValidator INSTANCE = new ExtruderNameValidator(1, MapUtils.class, "isValidExtruderName", "isValidExtruderName(Ljava/lang/String;)Z", 1);

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        q00.t(p0, "p0");
        return MapUtils.isValidExtruderName(p0);
    }

    public ExtruderNameValidator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
