/*
 * Copies a view's accessibility class name, as a string, into a ViewStructure through the shared
 * INSTANCE.
 */
package app.core;

import android.view.View;
import android.view.ViewStructure;

public final class AccessibilityHelper {
    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    public final void setClassName(ViewStructure viewStructure, View view) {
        viewStructure.setClassName(view.getAccessibilityClassName().toString());
    }
}
