/*
 * Composable content for a spool entry in two kinds: kind 0 shows the spool's details inside a
 * column, and any other kind fills a button row with an icon, a spacer and a label. Both kinds
 * treat state as a Spool and count it as selected when selectedId is non-null and equals the
 * spool's code.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class SpoolPanelContent implements BodyContent {
    public final int kind;
    public final SelectableItem state;
    public final Integer selectedId;

    /**
     * kind picks the branch in invoke, and state must be a Spool or the casts there fail.
     */
    public SpoolPanelContent(SelectableItem state, Integer selectedId, int kind) {
        this.kind = kind;
        this.state = state;
        this.selectedId = selectedId;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ColumnScope spoolmanPanelSection = (ColumnScope) scope;
                UiComposer composer = UiComposer.of(composerArg);
                int changedFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(spoolmanPanelSection, "$this$SpoolmanPanelSection");
                // The group is skipped only when the changed flags masked with 17 equal 16 and the
                // composer may skip.
                if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
                    Spool spool = (Spool) this.state;
                    // A null selectedId means nothing is selected, and it is unboxed only after
                    // the null check. Example: selectedId 5 with spool.code 5 gives true, and
                    // selectedId null gives false.
                    ComposeWidgets.showSpoolDetails(spool.value, this.selectedId != null && spool.code == this.selectedId.intValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope outlinedButton = (RowScope) scope;
                UiComposer buttonComposer = UiComposer.of(composerArg);
                int buttonChangedFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((buttonChangedFlags & 17) != 16 || !buttonComposer.getSkipping()) {
                    Spool selectedSpool = (Spool) this.state;
                    // When selected, the row shows the remove icon with the first label; when not,
                    // it shows the add icon with the second label, with a spacer of 8 between icon
                    // and text.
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
