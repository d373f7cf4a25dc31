/*
 * Shared Compose constants: the empty remember-slot marker and a default content holder built once
 * from the cancel button.
 */
package app.core;

public abstract class ComposeDefaults {
    /** Composer.Empty, the remember-slot sentinel. */
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    public static final ComposableContent2 defaultHolder;

    static {
        ActionButtonContent cancelButton = ActionButtonContent.CancelButton;
        defaultHolder = new ComposableContent2(cancelButton, false, 744349910);
    }
}
