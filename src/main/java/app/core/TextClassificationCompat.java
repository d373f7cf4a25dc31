/*
 * Static helpers: one creates a TextClassificationContext.Builder from a package name and widget
 * type, and warmUp does nothing.
 */
package app.core;

import android.view.textclassifier.TextClassificationContext;

public abstract class TextClassificationCompat {
    public static TextClassificationContext.Builder newContextBuilder(String packageName, String widgetType)
    {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

    public static void warmUp() { }
}
