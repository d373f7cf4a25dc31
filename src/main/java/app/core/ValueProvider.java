package app.core;

public interface ValueProvider extends FunctionBase {
    /**
     * Zero-argument function that returns an Object.
     */
    Object invoke();
}
