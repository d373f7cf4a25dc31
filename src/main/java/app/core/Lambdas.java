// The compiled code's name Lambdas for the runtime's composable-lambda helpers (see CommonUtilsKt).
package app.core;

public final class Lambdas extends CommonUtilsKt {
    private Lambdas() {
    }
}
