package app.core;

import androidx.compose.ui.Modifier;

/**
 * A single modifier element: any tests only this element, and foldIn applies the action once.
 */
public interface ModifierElement extends Modifier {
    @Override
    default boolean any(Callback callback) {
        return ((Boolean) callback.invoke(this)).booleanValue();
    }

    @Override
    default Object foldIn(Object obj, ComposeContentAction composeContentAction) {
        return composeContentAction.invoke(obj, this);
    }
}
