package app.core;

public interface FormContentRenderer extends ComposableFunction {
    /**
     * checked and changed are boxed, so the signature admits null for them.
     */
    Object render(String key, Boolean checked, FormFieldOptions options, Object state, Object context, UiComposer composer, Integer changed);
}
