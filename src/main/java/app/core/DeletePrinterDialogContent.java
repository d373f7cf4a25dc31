/*
 * Composable body of a delete-printer confirmation dialog, with kind choosing one of two roles.
 * Any kind other than 0 is the DeckDialog content, which renders a card through DrawCloudAiCard
 * whose inner content is a copy of this object with kind 0. Kind 0 runs inside BoxWithConstraints
 * and emits a column holding a title, a message naming fileName, and a row of two buttons. By the
 * code, the two ValueProviders are the buttons' actions and the two RoundedCornerShapes are the
 * card's and the buttons' shapes.
 */
package app.core;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeletePrinterDialogContent implements BodyContent {
    /**
     * 0 selects the card layout; every other value selects the dialog wrapper.
     */
    public final int kind;
    public final RoundedCornerShape onCancel;
    public final ValueProvider onConfirm;
    public final RoundedCornerShape onDelete;
    public final ValueProvider confirmAction;
    public final String fileName;
    public final long printerId;
    public final ThemeColors printer;

    /**
     * The default branch rebuilds this object by passing its fields back in this same order, so
     * any reordering of parameters has to be mirrored there.
     */
    public DeletePrinterDialogContent(RoundedCornerShape contentModifier, long j, ThemeColors themeColors, String str, ValueProvider valueProvider, RoundedCornerShape contentModifier2, ValueProvider valueProvider2, int i) {
        this.kind = i;
        this.onDelete = contentModifier;
        this.printerId = j;
        this.printer = themeColors;
        this.fileName = str;
        this.onConfirm = valueProvider;
        this.onCancel = contentModifier2;
        this.confirmAction = valueProvider2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // If the caller left bits 6 clear, 4 or 2 is added for a changed or unchanged
                // scope; e.g. intValue 16 with an unchanged scope gives 18, and 18 & 19 == 18
                // allows skipping.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier companion = Modifier.Companion;
                    // The card width starts from 92 percent of the box's maximum width, combined
                    // with 420 through Utils.toComparable; e.g. a 400 dp box gives 368 for that
                    // comparison.
                    float maxWidth = ConstraintsScope.maxWidth(boxWithConstraintsScope) * 0.92f;
                    Modifier widthModifier = androidx.compose.foundation.layout.b.r(companion, ((Dp) Utils.toComparable(420, DpMath.box(maxWidth))).getValue());
                    RoundedCornerShape contentModifier3 = this.onDelete;
                    // The onDelete shape is applied to the card here and again for its border of
                    // width 1 below.
                    Modifier clipped = ImageUtils.withColorFilter(widthModifier, contentModifier3);
                    Shape defaultTint = AgentChecks.defaultTint;
                    // printerId is the long passed together with defaultTint to
                    // FlowBuilder.tinted.
                    Modifier tinted = FlowBuilder.tinted(clipped, this.printerId, defaultTint);
                    ThemeColors themeColors = this.printer;
                    Modifier roundedClip = SizeModifiers.roundedClip(PrintDeckUtils.withBorder(tinted, 1, themeColors.borderColor, contentModifier3), 24);
                    // Column children are spaced by Dimens3.dp(16) and placed with
                    // CoroutineNameKey.columnAlignment.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.dp(16), CoroutineNameKey.columnAlignment, composer, 6);
                    int compositionKey = Long.hashCode(composer.compositionKey);
                    CompositionLocalMap compositionLocalMap = composer.getCompositionLocalMap();
                    Modifier materialize = DecoderLike.materialize(composer, roundedClip);
                    NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                    // A new node is created only while the composer is inserting, otherwise the
                    // existing one is reused; the setters that follow then apply measure policy,
                    // locals, key and modifier in that order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(compositionLocalDefault);
                    } else {
                        composer.useNode();
                    }
                    UpdateAction setMeasurePolicy = PrinterDefaults.defaultLabelFont;
                    WebSocketListener.set(columnPolicy, composer, setMeasurePolicy);
                    UpdateAction setLocalMap = PrinterDefaults.defaultTitleFont;
                    WebSocketListener.set(compositionLocalMap, composer, setLocalMap);
                    Integer key = compositionKey;
                    UpdateAction setKey = PrinterDefaults.defaultCaptionFont;
                    WebSocketListener.setKey(composer, key, setKey);
                    ActionSelector updateAction = PrinterDefaults.defaultTypography;
                    WebSocketListener.applyUpdate(composer, updateAction);
                    UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
                    WebSocketListener.set(materialize, composer, setModifier);
                    long titleSize = TextSizes.sp(18);
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // Title line: fixed text in titleColor at 18 sp and medium weight.
                    AppButton.render("删除打印机", null, themeColors.titleColor, titleSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                    // The message embeds fileName between a fixed prefix and suffix and is drawn
                    // in textColor at 15 sp.
                    String message = Utils.buildString(new StringBuilder("确定删除 "), this.fileName, " 吗？");
                    long messageSize = TextSizes.sp(15);
                    AppButton.render(message, null, themeColors.textColor, messageSize, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072, 3120, 120818);
                    Modifier fillMaxWidth = androidx.compose.foundation.layout.b.e(companion, 1.0f);
                    // The button row sits inside the column because the column's node stays open
                    // until the second endNode.
                    RowMeasurePolicy spacing = RowPolicies.rowMeasurePolicy(Dimens3.textSpacing, CoroutineNameKey.top, composer, 6);
                    int compositionKey2 = Long.hashCode(composer.compositionKey);
                    CompositionLocalMap compositionLocalMap2 = composer.getCompositionLocalMap();
                    Modifier materialize2 = DecoderLike.materialize(composer, fillMaxWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(compositionLocalDefault);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.set(spacing, composer, setMeasurePolicy);
                    WebSocketListener.set(compositionLocalMap2, composer, setLocalMap);
                    // HashUtils.updateNodes applies the key and the update action together, where
                    // the column used separate calls.
                    HashUtils.updateNodes(compositionKey2, composer, setKey, composer, updateAction);
                    WebSocketListener.set(materialize2, composer, setModifier);
                    Theme theme = PaddingDefaults.defaultPadding;
                    // First button: containerColor background with titleColor content, text style,
                    // onConfirm as its action.
                    ColorValues colors = PaddingDefaults.colors(themeColors.containerColor, themeColors.titleColor, 0L, 0L, composer, 12);
                    float buttonHeight = 48;
                    Modifier height = androidx.compose.foundation.layout.b.g(companion, buttonHeight);
                    float buttonWidth = 82;
                    Modifier buttonSize = androidx.compose.foundation.layout.b.r(height, buttonWidth);
                    ComposableContent2 variant = ButtonStyles.TextButtonStyle;
                    RoundedCornerShape contentModifier2 = this.onCancel;
                    // Both buttons use the onCancel shape and take 48 and 82 as their height and
                    // width values.
                    AgentChecks.renderButton(this.onConfirm, buttonSize, false, contentModifier2, colors, null, null, null, variant, composer, 805306416, 484);
                    // A spacer of 10 separates the two buttons.
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.r(companion, 10));
                    // Second button: buttonColor with buttonTextColor, filled style, confirmAction
                    // as its action.
                    ColorValues colors2 = PaddingDefaults.colors(themeColors.buttonColor, themeColors.buttonTextColor, 0L, 0L, composer, 12);
                    Modifier buttonSize2 = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.g(companion, buttonHeight), buttonWidth);
                    ComposableContent2 variant2 = ButtonStyles.FilledButtonStyle;
                    AgentChecks.renderButton(this.confirmAction, buttonSize2, false, contentModifier2, colors2, null, null, null, variant2, composer, 805306416, 484);
                    // The first endNode closes the row and the second the column; dropping either
                    // leaves the node tree unbalanced.
                    composer.endNode(true);
                    composer.endNode(true);
                }
                return unit;
            }
            default: {
                DeckDialogScope deckDialogScope = (DeckDialogScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int intValue2 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(deckDialogScope, "$this$DeckDialog");
                // Skips when bit 16 is set, bit 1 is clear and the composer is skipping; e.g. 16
                // skips, 17 doesn't.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The kind-0 copy is kept by rememberRetainedHandle under a fixed key and
                    // carries the same fields, so the card draws this same dialog.
                    CommonUtilsKt.DrawCloudAiCard(null, null, false, CommonUtilsKt.rememberRetainedHandle(1738081820, new DeletePrinterDialogContent(this.onDelete, this.printerId, this.printer, this.fileName, this.onConfirm, this.onCancel, this.confirmAction, 0), composer2), composer2, 3072, 7);
                }
                return unit;
            }
        }
    }
}
