/*
 * Column-scope body for a deck side panel. invoke casts its three arguments to the scope, the
 * composer and the changed flags, and skips the whole body when nothing changed and the composer
 * allows skipping. Otherwise, in ALL mode only, it draws the extruder card and a divider. It then
 * always draws the pressure advance section and a bottom spacer of at least 12 dp.
 */
package app.core;

import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeckSidePanelBody2 implements BodyContent {
    public final float width;
    public final Callback onAction;
    public final TuningDialogState mode;
    public final ControlUiState panelState;
    public final PrinterController listState;
    public final SendCallback palette;

    public DeckSidePanelBody2(
            TuningDialogState mode,
            ControlUiState panelState,
            PrinterController listState,
            SendCallback palette,
            Callback onAction,
            ThemeColors typography,
            float width) {
        this.mode = mode;
        this.panelState = panelState;
        this.listState = listState;
        this.palette = palette;
        this.onAction = onAction;
        this.typography = typography;
        this.width = width;
    }

    /**
     * Only dividerColor is read from this, as the color of the divider under the extruder card.
     */
    public final ThemeColors typography;

    @Override
    public Object invoke(Object outer, Object obj, Object changed) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) outer;
        UiComposer composer = UiComposer.of(obj);
        int changedFlags = ((Number) changed).intValue();
        ProfileInstallerUtils.checkNotNullParameter(scope, "$this$DeckSidePanelScrollableBody");
        // Skips only when bit 0x01 is clear, bit 0x10 is set and the composer is skipping. For
        // example, flags 0x10 can skip, while 0x11 or 0x00 always compose.
        if ((changedFlags & 0x11) == 0x10 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The group wraps the optional card and divider, so the composer's slots stay aligned
            // whether or not mode is ALL.
            composer.startGroup(910561940);
            if (mode == TuningDialogState.ALL) {
                ExtruderControlsKt.ExtruderCard(panelState, listState, palette, onAction, composer, 0);
                ComposeWidgets.divider(null, 0.0f, typography.dividerColor, composer, 0, 3);
            }
            composer.endGroup(false);
            ExtruderControlsKt.PressureAdvanceSection(panelState, listState, palette, onAction, composer, 0);
            // The spacer size is the larger of width and 12 dp. For example, width 8 gives 12 and
            // width 20 gives 20.
            float maxWidth = ((Dp) MiscUtils.maxComparable(DpMath.box(width), DpMath.box(12))).getValue();
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(Modifier.Companion, maxWidth));
        }
        return Unit.INSTANCE;
    }
}
