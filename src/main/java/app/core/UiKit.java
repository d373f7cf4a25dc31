// Compose UI helpers the Java files call through UiKit: testTag (TestTagKt), clip (ClipKt), rectangleShape (RectangleShapeKt),
// updateChangedFlags (the runtime's, as CommonUtilsKt forwards it) and the dashboard cards' status chip and summary line
// (DashboardUi.StatusChip, DashboardUi.CardSubtitle).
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

    /** A card's status chip: text centred in a muted chip filling modifier, sized by the card's layout (DashboardUi.StatusChip). */
    public static void DrawStatusChip(String text, ControlCardLayout layout, Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        DashboardUi.StatusChip(text, layout, modifier, composer, changed);
    }

    /** A line of a card's summary row in the layout's supporting size (DashboardUi.CardSubtitle). */
    public static void DrawSubtitle(String text, ControlCardLayout layout, androidx.compose.runtime.Composer composer, int changed) {
        DashboardUi.CardSubtitle(text, layout, composer, changed);
    }
}
