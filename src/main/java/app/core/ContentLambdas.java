// The runtime's composable-lambda helpers (CommonUtilsKt) under the name DeckComponents calls them by.
package app.core;

public final class ContentLambdas extends CommonUtilsKt {
    private ContentLambdas() {
    }
}
