package app.core;

/**
 * Body contract with three arguments: receiver scope, composer, change flags.
 */
public interface BodyContent extends FunctionBase {
    Object invoke(Object o, Object o2, Object o3);
}
