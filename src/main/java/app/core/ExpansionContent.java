// The label of the file-details card's print button (DeckContent builds kind 1 with the card's busy flag): while the
// workbench is busy a spinner, otherwise 打印, in the bold 14 sp of its queue button's label (AppDefaults.defaultConfig).
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

public final class ExpansionContent implements GR {
    public final int kind;
    public final boolean inProgress;

    public ExpansionContent(int kind, boolean inProgress) {
        this.kind = kind;
        this.inProgress = inProgress;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.inProgress) {
            // The two branches open groups with different keys, so their slots stay apart when the flag flips.
            composer.startReplaceGroup(-1206417342);
            ProgressIndicators.spinner(2, 0, 390, 26, 0L, 0L, composer, androidx.compose.foundation.layout.b.n(Modifier.Companion, 18));
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1206246089);
            AppButton.show("\u6253\u5370", null, 0L, TextSizes.textSize(14), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 199686, 3072, 122838);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
