package app.core;

@SuppressWarnings("rawtypes")
public interface FormContentRenderer extends FunctionBase, kotlin.jvm.functions.Function7 {
    /**
     * checked and changed are boxed, so the signature admits null for them.
     */
    Object render(String key, Boolean checked, ContextMenuColors options, Object state, Object context, UiComposer composer, Integer changed);

    /** Kotlin's Function7 entry (a composable lambda of five parameters plus composer and change flags): render. */
    @Override
    default Object invoke(Object key, Object checked, Object options, Object state, Object context, Object composer, Object changed) {
        return render((String) key, (Boolean) checked, (ContextMenuColors) options, state, context, UiComposer.of(composer), (Integer) changed);
    }
}
