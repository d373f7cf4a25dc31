package app.core;

/**
 * Stateless singleton; arguments of the wrong type fail with ClassCastException.
 */
public final class Pair2Factory extends LambdaBase implements BodyContent {
    public static final Pair2Factory INSTANCE = new Pair2Factory();

    // AbstractLambda is another name for Kotlin's Lambda (LambdaBase); the arity is BodyContent's three.
    public Pair2Factory() {
        super(3);
    }

    @Override
    public final Object invoke(Object key, Object flag, Object ignored) {
        return new Pair2((KeyHolder) key, (Boolean) flag);
    }
}
