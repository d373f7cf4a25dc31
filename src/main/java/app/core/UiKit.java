// Compose UI helpers the Java files call through UiKit: testTag (TestTagKt), clip (ClipKt), rectangleShape (RectangleShapeKt) and
// updateChangedFlags (the runtime's, as CommonUtilsKt forwards it).
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.TestTagKt;

public final class UiKit {
    private UiKit() {
    }

    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();

    public static int updateChangedFlags(int flags) {
        return CommonUtilsKt.updateChangedFlags(flags);
    }
}
