// The body column of the spool detail (SpoolDetailContent): the record's
// fields (a spool's in the spool section, SpoolPanelContent kind 0; the others SpoolDetailParts.DetailFields). It keeps what the detail hands it; the detail's
// other states (its lists, selection, dialog and message states) are not read.
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SpoolDetailBody implements BodyContent {
    public final SelectableItem item;
    public final Integer activeSpoolId;
    public final MutableState listState;
    public final MutableState selectionState;
    public final RoundedCornerShape shape;
    public final FilamentUiState uiState;
    public final Palette palette;
    public final MutableState busyState;
    public final MutableState dialogState;
    public final MutableState messageState;
    public final ThemeColors colors;
    public final CoroutineScope scope;
    public final PrinterSession session;
    public final ValueProvider onChanged;

    public SpoolDetailBody(SelectableItem item, Integer activeSpoolId, MutableState listState, MutableState selectionState, RoundedCornerShape shape, FilamentUiState uiState, Palette palette, MutableState busyState, MutableState dialogState, MutableState messageState, ThemeColors colors, CoroutineScope scope, PrinterSession session, ValueProvider onChanged) {
        this.item = item;
        this.activeSpoolId = activeSpoolId;
        this.listState = listState;
        this.selectionState = selectionState;
        this.shape = shape;
        this.uiState = uiState;
        this.palette = palette;
        this.busyState = busyState;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.colors = colors;
        this.scope = scope;
        this.session = session;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (this.item instanceof Spool) {
                // A spool's fields are the spool section (SpoolPanelContent kind 0).
                ComposeWidgets.showPanel(ComposeWidgets.getTypeLabel(RelationResource.SPOOL), CommonUtilsKt.rememberRetainedHandle(-1187311207, new SpoolPanelContent(this.item, this.activeSpoolId, 0), composer), composer, 54);
            } else {
                SpoolDetailParts.DetailFields(this.item, this.activeSpoolId, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
