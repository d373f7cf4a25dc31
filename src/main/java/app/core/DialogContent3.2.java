// The rest of class DialogContent3: its default kind (the clear-queue dialog), whose names are not joined yet
// (ComposableDefaults.emptyContent, ContentLambda kind 23). It moves back into DialogContent3.java's switch once they are.
package app.core;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

public final class DialogContent3 {
    /**
     * Takes the DeckDialog receiver scope, the composer and the changed flags as its three
     * arguments, and returns unit whether the body was composed or skipped.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            default: {
                DeckDialogScope DeckDialog2 = (DeckDialogScope) obj;
                UiComposer composer3 = UiComposer.of(obj2);
                int flags3 = ((Number) obj3).intValue();
                // A null receiver throws here, naming the "$this$DeckDialog" parameter, before
                // anything is composed.
                Intrinsics.checkNotNullParameter(DeckDialog2, "$this$DeckDialog");
                // The body is skipped only when the flags masked with 17 equal exactly 16 and the
                // composer reports skipping. For example, flags 16 give 16, so a skipping composer
                // skips; flags 17 give 17, so the body is always composed.
                if ((flags3 & 17) != 16 || !composer3.getSkipping()) {
                    // The width here is a fixed 420, unlike the stop-printing body, which derives
                    // its width from the constraints.
                    Modifier modifierWithContentColor = ImageUtils.withContentColor(androidx.compose.foundation.layout.b.r(identityModifier, 420), dialogShape);
                    Shape colorTint = AgentChecks.defaultTint;
                    // The background with the surface color comes first in the chain, then a
                    // border of width 1 in the border color on the same dialog shape, then a
                    // rounded clip of 24.
                    Modifier modifierClipRounded = SizeModifiers.clipRounded(Borders.border(FlowBuilder.background(modifierWithContentColor, themeColors.surface, colorTint), 1, themeColors.border, dialogShape), 24);
                    // The title, the detail and the button row are stacked in a column with 18
                    // between each child.
                    ColumnMeasurePolicy measurePolicy2 = ColumnPolicies.columnMeasure(Arrangements.spacedBy(18), CoroutineNameKey.columnAlignment, composer3, 6);
                    int compoundKeyHash3 = Long.hashCode(composer3.compoundHash);
                    CompositionLocalMap compositionLocalEventSource3 = composer3.currentScope();
                    Modifier materialized3 = DecoderLike.materialize(composer3, modifierClipRounded);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory compositionLocalDefault2 = PrinterDefaults.defaultWeight;
                    // The column's node is started here and stays open until the second end(true)
                    // at the bottom, so every child below is emitted inside it.
                    composer3.startNode();
                    // On the first composition the node is created from the default factory; on
                    // later ones the existing node is reused, so its properties are only updated.
                    if (composer3.inserting) {
                        composer3.createNode(compositionLocalDefault2);
                    } else {
                        composer3.useNode();
                    }
                    UpdateAction updateAction5 = PrinterDefaults.defaultLabelFont;
                    // The measure policy, the current locals, the compound hash and the
                    // materialized modifier are applied in this order. The row below repeats the
                    // same order with the same update actions.
                    WebSocketListener.update(measurePolicy2, composer3, updateAction5);
                    UpdateAction updateAction6 = PrinterDefaults.defaultTitleFont;
                    WebSocketListener.update(compositionLocalEventSource3, composer3, updateAction6);
                    Integer hashKey2 = compoundKeyHash3;
                    UpdateAction updateAction7 = PrinterDefaults.defaultCaptionFont;
                    WebSocketListener.initial(composer3, hashKey2, updateAction7);
                    ActionSelector actionSelector2 = PrinterDefaults.defaultTypography;
                    WebSocketListener.reconcile(composer3, actionSelector2);
                    UpdateAction updateAction8 = PrinterDefaults.defaultBodyFont;
                    WebSocketListener.update(materialized3, composer3, updateAction8);
                    long titleSize2 = TextSizes.size(19);
                    FontWeight fontWeight2 = FontWeight.Companion.getSemiBold();
                    // The title label uses size 19 and semibold weight in the primary text color.
                    AppButton.label("清空作业队列？", null, themeColors.textPrimary, titleSize2, fontWeight2, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 199680, 0, 131026);
                    long detailSize = TextSizes.size(14);
                    // The detail is shown as given, with no blank fallback, unlike the
                    // stop-printing message.
                    AppButton.label(this.detail, null, themeColors.textSecondary, detailSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131058);
                    Modifier modifierE2 = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
                    MeasurePolicy rowPolicy2 = RowPolicies.rowMeasure(Arrangements.rowDefault, CoroutineNameKey.top, composer3, 6);
                    int compoundKeyHash4 = Long.hashCode(composer3.compoundHash);
                    CompositionLocalMap compositionLocalEventSource4 = composer3.currentScope();
                    Modifier materialized4 = DecoderLike.materialize(composer3, modifierE2);
                    // The row is a second node, opened inside the column and closed by the first
                    // end(true).
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(compositionLocalDefault2);
                    } else {
                        composer3.useNode();
                    }
                    WebSocketListener.update(rowPolicy2, composer3, updateAction5);
                    WebSocketListener.update(compositionLocalEventSource4, composer3, updateAction6);
                    // Applies the compound hash and the reconcile step with the same update action
                    // and selector that the column uses in its three separate calls above.
                    HashUtils.updateNodes(compoundKeyHash4, composer3, updateAction7, composer3, actionSelector2);
                    WebSocketListener.update(materialized4, composer3, updateAction8);
                    Theme theme2 = PaddingDefaults.defaultPadding;
                    // The primary button uses the accent and primary text colors, and the
                    // secondary button further down uses the secondary surface and text colors.
                    // Both buttons share this dialog's button shape and the same size argument of
                    // 48.
                    ColorValues primaryColors2 = PaddingDefaults.dialogColors(themeColors.accent, themeColors.textPrimary, 0L, 0L, composer3, 12);
                    Modifier modifierG3 = androidx.compose.foundation.layout.b.g(identityModifier, 48);
                    ComposableContent2 emptyContent = ComposableHolder.emptyContent;
                    RoundedCornerShape buttonShape2 = this.buttonShape;
                    // Tapping the primary button runs onPrimary. Its content is the shared empty
                    // content, unlike the secondary button, which gets its own lambda.
                    AgentChecks.button(this.onPrimary, modifierG3, false, buttonShape2, primaryColors2, null, null, null, emptyContent, composer3, 805306416, 484);
                    // Places a spacer with the argument 10 between the two buttons in the row.
                    Kind.spacer(composer3, androidx.compose.foundation.layout.b.r(identityModifier, 10));
                    ColorValues secondaryColors2 = PaddingDefaults.dialogColors(themeColors.secondarySurface, themeColors.secondaryText, 0L, 0L, composer3, 12);
                    Modifier modifierG4 = androidx.compose.foundation.layout.b.g(identityModifier, 48);
                    // This key must stay constant across compositions for the secondary button's
                    // content to keep its slot.
                    ComposableContent2 secondaryContent = CommonUtilsKt.composableLambda(-392875643, new ContentLambda(23), composer3);
                    // Tapping the secondary button runs onSecondary.
                    AgentChecks.button(this.onSecondary, modifierG4, false, buttonShape2, secondaryColors2, null, null, null, secondaryContent, composer3, 805306416, 484);
                    // Closes the row node that was opened at the second startNode call.
                    composer3.end(true);
                    // Closes the column node, which balances the first startNode call.
                    composer3.end(true);
                } else {
                    // Only the skipping branch reaches here, so the composer jumps past the whole
                    // group and leaves the nodes composed earlier in place.
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
