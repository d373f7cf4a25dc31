// Compose's composable-lambda factories (CommonUtilsKt) under the name some files call them by.
package app.core;

public final class ComposeKit extends CommonUtilsKt {
}
