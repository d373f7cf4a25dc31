package app.core;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class SpoolPanelContent implements BodyContent {
    public final int kind;
    public final SelectableItem state;
    public final Integer selectedId;

    public SpoolPanelContent(SelectableItem state, Integer selectedId, int kind) {
        this.kind = kind;
        this.state = state;
        this.selectedId = selectedId;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Kind 0 renders the spool details inside a column. Any other kind renders the outlined
        // button content for the same spool.
        switch (this.kind) {
            case 0:
                // Kind 0 waits in SpoolPanelContent.2.java until its name is joined.
                throw new UnsupportedOperationException("SpoolPanelContent kind " + this.kind);
            default:
                RowScope outlinedButton = (RowScope) scope;
                UiComposer buttonComposer = UiComposer.of(composerArg);
                int buttonChangedFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((buttonChangedFlags & 17) != 16 || !buttonComposer.getSkipping()) {
                    Spool selectedSpool = (Spool) this.state;
                    // The same selection rule picks the remove icon and first label when selected,
                    // and the add icon and second label otherwise.
                    boolean selected = this.selectedId != null && selectedSpool.code == this.selectedId.intValue();
                    TintedVectorIcon.TintedVectorIcon(selected ? StepIcons.removeIcon() : ImageUtils.createAddIcon(), null, null, 0L, buttonComposer, 48, 12);
                    AnimatableKt.Spacer(buttonComposer, androidx.compose.foundation.layout.b.r(Modifier.Companion, 8));
                    AppButton.Text(selected ? "\u6e05\u9664\u6d3b\u52a8\u6599\u76d8" : "\u8bbe\u4e3a\u6d3b\u52a8\u6599\u76d8", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, buttonComposer, 0, 0, 131070);
                } else {
                    buttonComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
