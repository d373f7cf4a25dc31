package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class BooleanPairBuilder extends AdaptedFunctionReference implements BodyContent {

    public static final BooleanPairBuilder INSTANCE = new BooleanPairBuilder();

    // The constructor reference ::Pair2 adapted to a suspend function of three arguments.
    public BooleanPairBuilder() {
        super(3, Pair2.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);
    }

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
