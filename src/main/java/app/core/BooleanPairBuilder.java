package app.core;

import kotlin.coroutines.Continuation;

public final class BooleanPairBuilder extends FunctionReferenceBase implements BodyContent {

    public static final BooleanPairBuilder INSTANCE = new BooleanPairBuilder();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        FallbackKey key = (FallbackKey) first;
        Boolean flag = (Boolean) second;
        // Unboxing here throws NullPointerException on a null flag before the pair is built.
        flag.booleanValue();
        Continuation continuation = (Continuation) third;
        return new Pair2(key, flag);
    }
}
