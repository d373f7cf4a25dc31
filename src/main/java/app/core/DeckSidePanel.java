/*
 * Renders the column body of a side panel that creates or edits a Spoolman record. invoke computes
 * Compose dirty bits from the scope and the spacing value, and skips the whole body when nothing
 * changed. Otherwise it draws, in order: an action dialog header wired to onSave, the header row,
 * an optional error line, and then a bottom action. That action is a DeckContent2 in a full-width
 * container when CompactLayoutLocal is true, or an inline button. The saveEnabled and errorMessage
 * states are shared with DeckContent2 and LaunchTask, which read and update them while a save
 * runs.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;

public final class DeckSidePanel implements PentaFunction {
    /**
     * Passed as the first argument of showActionDialog, next to the computed title text.
     */
    public final String title;
    public final EditTarget editTarget;
    public final FilamentUiState uiState;
    public final ValueProvider onSave;
    public final ComposableContent2 header;
    public final Palette palette;
    public final CoroutineScope controller;
    /**
     * Read as an in-progress flag: while it holds true, the dialog flag is true and the inline
     * button is disabled.
     */
    public final MutableState saveEnabled;
    /**
     * A non-null String here adds an 8-unit spacer and an error row below the header.
     */
    public final MutableState errorMessage;
    public final Callback onDismiss;
    public final ValueProvider onConfirm;
    public final RoundedCornerShape sheetShape;
    public final ThemeColors listState;

    public DeckSidePanel(String str, EditTarget editTarget, FilamentUiState uiState, ValueProvider onSave, ComposableContent2 header, Palette palette, CoroutineScope controller, MutableState saveEnabled, MutableState errorMessage, Callback onDismiss, ValueProvider onConfirm, RoundedCornerShape sheetShape, ThemeColors listState) {
        this.title = str;
        this.editTarget = editTarget;
        this.uiState = uiState;
        this.onSave = onSave;
        this.header = header;
        this.palette = palette;
        this.controller = controller;
        this.saveEnabled = saveEnabled;
        this.errorMessage = errorMessage;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.sheetShape = sheetShape;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object $this$DeckSidePanel, Object paddingDp, Object spacingDp, Object composerArg, Object $changed) {
        ColumnScope columnScope = (ColumnScope) $this$DeckSidePanel;
        float padding = ((zH) paddingDp).g;
        float spacing = ((zH) spacingDp).g;
        UiComposer composer1 = UiComposer.of(composerArg);
        int changed = ((Number) $changed).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$DeckSidePanel");
        int $dirty;
        // When the caller has not settled the scope bits (mask 6), composer.changed decides
        // between 4 (changed) and 2 (unchanged).
        if ((changed & 6) == 0) {
            $dirty = (composer1.changed(columnScope) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        // Bits 7 and 8 (0x180) track spacing: changedFloat adds 256 if it changed or 128 if not.
        if ((changed & 0x180) == 0) {
            $dirty |= composer1.changedFloat(spacing) ? 256 : 128;
        }
        // 0x483 is 1155, so the test needs bit 0 clear and bits 1, 7 and 10 set. Bit 10 can only
        // come from the caller. Example: changed 1024 with an unchanged scope and spacing gives
        // 1024|2|128 = 1154, which skips while the composer is skipping.
        if (($dirty & 0x483) == 1154 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            EditTarget editTarget = this.editTarget;
            // A NewResourceState target gets the creation prefix plus its resource type label; any
            // other target gets the fixed Spoolman editing title.
            String titleText = editTarget instanceof NewResourceState ? "创建".concat(ComposeWidgets.getTypeLabel(((NewResourceState) editTarget).resource)) : "编辑 Spoolman 记录";
            MutableState saveEnabledState = this.saveEnabled;
            boolean saving = (Boolean) saveEnabledState.getValue();
            FilamentUiState h = this.uiState;
            // Dialog flag: true if saveEnabled holds true or uiState is busy.
            boolean z = saving || h.busy;
            Modifier baseModifier = Modifier.Companion;
            // The test tag lets UI tests find the editor node.
            Modifier taggedModifier = AgentChecks.testTag(baseModifier, "spoolman-editor");
            ValueProvider onSave = this.onSave;
            ComposeWidgets.showActionDialog(this.title, titleText, z, onSave, taggedModifier, null, composer1, 24576, 32);
            Kind.spacer(composer1, androidx.compose.foundation.layout.b.g(baseModifier, spacing));
            DeckComponents.AdaptiveRow(columnScope, null, Dimens3.spacedBy(12), null, this.header, composer1, ($dirty & 14) | 384, 5);
            MutableState errorMessageState = this.errorMessage;
            String value = (String) errorMessageState.getValue();
            // startGroup and endGroup stay paired around the conditional, so the composer sees the
            // same group structure whether or not an error is shown.
            composer1.startGroup(1667344215);
            if (value != null) {
                Kind.spacer(composer1, androidx.compose.foundation.layout.b.g(baseModifier, 8));
                ComposeWidgets.renderWeightRow(value, null, composer1, 0, 2);
            }
            composer1.endGroup(false);
            Kind.spacer(composer1, androidx.compose.foundation.layout.b.g(baseModifier, spacing));
            // The composition local picks the bottom action: true delegates it to DeckContent2,
            // false builds the button inline.
            if ((Boolean) composer1.consume(ComposeComponents.CompactLayoutLocal)) {
                composer1.startGroup(148260368);
                ComposeComponents.FillWidthContainer(null, CommonUtilsKt.rememberRetainedHandle(1527233891, new DeckContent2(this.controller, this.saveEnabled, this.errorMessage, this.onDismiss, this.onConfirm, this.uiState), composer1), composer1, 48, 1);
                composer1.endGroup(false);
            } else {
                composer1.startGroup(149126539);
                // Button enabled flag: exactly the negation of the dialog flag above, so the
                // button is enabled only when neither saveEnabled nor uiState.busy is true.
                boolean z2 = !(Boolean) saveEnabledState.getValue() && !h.busy;
                Theme defaultPadding = PaddingDefaults.defaultPadding;
                Palette palette = this.palette;
                long paletteForeground = palette.foreground;
                ColorValues colors = PaddingDefaults.colors(palette.background, paletteForeground, 0L, 0L, composer1, 12);
                Modifier modifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), 48, 0.0F, 2);
                composer1.startGroup(1667378864);
                // The non-short-circuit | makes every changed check run. The cached LaunchTask is
                // rebuilt when any of its five inputs changed or on first use, when the slot still
                // holds DefaultLayoutSpec.DEFAULT; otherwise the remembered click handler is
                // reused.
                boolean changedA = composer1.changedInstance(this.controller) | composer1.changed(saveEnabledState);
                boolean z3 = composer1.changed(errorMessageState) | changedA | composer1.changedInstance(this.onDismiss) | composer1.changed(this.onConfirm);
                Object rememberedValue = composer1.rememberedValue();
                if (z3 || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                    LaunchTask launchTask = new LaunchTask(this.controller, this.onDismiss, this.onConfirm, saveEnabledState, this.errorMessage, 0);
                    composer1.updateRememberedValue(launchTask);
                    rememberedValue = launchTask;
                }
                ValueProvider onClick = (ValueProvider) rememberedValue;
                composer1.endGroup(false);
                // The button label is a retained ComposeContentLambda over listState and
                // saveEnabled.
                ComposableContent2 content = CommonUtilsKt.rememberRetainedHandle(1083695889, new ComposeContentLambda(this.listState, saveEnabledState, 13), composer1);
                AgentChecks.button(onClick, modifier, z2, this.sheetShape, colors, null, null, null, content, composer1, 805306416, 480);
                composer1.endGroup(false);
            }
        }
        return Unit.INSTANCE;
    }
}
