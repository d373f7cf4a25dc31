// Restart block of AgentSettingsPanels.showSizedDialog: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Each final field holds one captured argument of a showSizedDialog call, passed back in the
 * constructor's order, so the rerun sees the same values as the call that created this block.
 */
public final class SizedDialogRestart implements ComposeContentAction {
    public final SizedDialogModel s;
    public final SizedDialogState thresholdPx;
    public final boolean detailStatus;
    public final ValueProvider scrollToEnd;
    public final ValueProvider onClose;
    public final int i;
    public final int kind;

    public SizedDialogRestart(SizedDialogModel s, SizedDialogState thresholdPx, boolean detailStatus, ValueProvider scrollToEnd, ValueProvider onClose, int i, int kind) {
        this.s = s;
        this.thresholdPx = thresholdPx;
        this.detailStatus = detailStatus;
        this.scrollToEnd = scrollToEnd;
        this.onClose = onClose;
        this.i = i;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is set in the captured flags before they go through updateChangedFlags. Under the
        // Compose convention that bit forces the rerun instead of letting it skip; for example, 6
        // becomes 7.
        AgentSettingsPanels.showSizedDialog(this.s, this.thresholdPx, this.detailStatus, this.scrollToEnd, this.onClose, composer, CommonUtilsKt.updateChangedFlags(this.i | 1));
        return Unit.INSTANCE;
    }
}
