/*
 * Wraps a view's root window insets and ties the wrapper to its implementation and to the root
 * view.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class RootInsetsHelper {
    public static WindowInsetsWrapper getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // The platform returns null here when the view is not attached, and so does this method.
        if (rootWindowInsets == null) {
            return null;
        }
        WindowInsetsWrapper insets = WindowInsetsWrapper.wrap(null, rootWindowInsets);
        WindowInsetsHolder windowInsetsHolder = insets.impl;
        // The wrapper is set as the implementation's root insets before the implementation is
        // attached to the root view.
        windowInsetsHolder.setRootWindowInsets(insets);
        windowInsetsHolder.attachToView(view.getRootView());
        return insets;
    }
}
