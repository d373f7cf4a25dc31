/*
 * Holds one shared ComposableContent2 wrapping ActionButtonLambda.VARIANT_3, created once at class
 * load.
 */
package app.core;

public abstract class LoadingSpinnerDefaults {
    public static final ComposableContent2 spinnerStyle;

    static {
        ActionButtonLambda actionButtonLambda = ActionButtonLambda.VARIANT_3;
        spinnerStyle = new ComposableContent2(actionButtonLambda, false, 1470358607);
    }
}
