// The compiled code's name ComposableLambdas for the runtime's composable-lambda helpers (see CommonUtilsKt).
package app.core;

public final class ComposableLambdas extends CommonUtilsKt {
    private ComposableLambdas() {
    }
}
