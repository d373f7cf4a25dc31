// The compiled code's name Composables for the runtime's composable-lambda helpers (see CommonUtilsKt).
package app.core;

public final class Composables extends CommonUtilsKt {
    private Composables() {
    }
}
