// Modifier.testTag (androidx.compose.ui.platform.TestTagKt) and RectangleShape under the names the Java files call them by.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.TestTagKt;

public final class ModifierExtras {
    /** RectangleShape: the shape a plain background fills. */
    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();

    private ModifierExtras() {
    }

    /** Modifier.testTag(tag). */
    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static Modifier tagged(Modifier modifier, String tag) {
        return testTag(modifier, tag);
    }
}
