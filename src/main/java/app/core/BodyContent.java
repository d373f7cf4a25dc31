package app.core;

/**
 * Body contract with three arguments: receiver scope, composer, change flags. It is Kotlin's
 * Function3, so the runtime's composable lambdas (ComposableContent) can run these bodies.
 */
@SuppressWarnings("rawtypes")
public interface BodyContent extends FunctionBase, kotlin.jvm.functions.Function3 {
    Object invoke(Object o, Object o2, Object o3);
}
