// The label of the file-details card's delete button (DeckContent builds kind 1 with the card's confirm state):
// 删除, and 确认删除 once the first tap (ActionClickHandler) has asked for confirmation.
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

public final class LeftActionContent implements GR {
    public final MutableState confirmState;
    public final int kind;

    public LeftActionContent(MutableState confirmState, int kind) {
        this.confirmState = confirmState;
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = WorkbenchComposablesKt.readFlag(this.confirmState) ? "\u786e\u8ba4\u5220\u9664" : "\u5220\u9664";
            AppButton.show(label, null, 0L, TextSizes.textSize(14), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 199680, 3072, 122838);
        }
        return Unit.INSTANCE;
    }
}
