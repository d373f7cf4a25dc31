// The compiled code's name NodeViews for the runtime's composable-lambda helpers (see CommonUtilsKt).
package app.core;

public final class NodeViews extends CommonUtilsKt {
    private NodeViews() {
    }
}
