// The label of AccountDeletionContent's redemption submit button (kind 0 builds it with kind 1): while busy a
// spinner in the palette's content colour, otherwise the label text.
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ButtonLabelContent implements BodyContent {
    public final boolean busy;
    public final Palette palette;
    public final String label;
    public final int kind;

    public ButtonLabelContent(boolean busy, Palette palette, String label, int kind) {
        this.busy = busy;
        this.palette = palette;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) receiver;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.busy) {
            // The two branches open groups with different keys, so their slots stay apart when busy flips.
            composer.startReplaceGroup(-1311560203);
            ProgressIndicators.spinner(2, 0, 390, 24, this.palette.contentColor, 0L, composer, androidx.compose.foundation.layout.b.n(Modifier.Companion, 18));
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1311392810);
            AppButton.show(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
