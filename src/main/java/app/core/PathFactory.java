// The Path() factory of androidx.compose.ui.graphics (AndroidPath_androidKt) under the name the files use.
package app.core;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

public final class PathFactory {
    private PathFactory() {
    }

    /** Path(): a new empty Android-backed path. */
    public static Path create() {
        return AndroidPath_androidKt.Path();
    }

    /** throwIllegalStateException(message). */
    public static void fail(String message) {
        AndroidPath_androidKt.throwIllegalStateException(message);
    }
}
