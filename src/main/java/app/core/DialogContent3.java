/*
 * Acts as a composable lambda body, called with a scope, a composer and packed change flags; kind
 * picks the branch. The first branch builds a confirmation card: a rounded, bordered column sized
 * from the available width, holding a title, a message naming the task and a row with a danger
 * button for onPrimary and a ghost button for onSecondary. The second branch builds a fresh
 * instance with the same fields but kind 0, and hands it as content to
 * CommonUtilsKt.DrawCloudAiCard. Any other kind throws UnsupportedOperationException. All fields
 * are final and only read during drawing.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class DialogContent3 implements Function3 {
    public final int kind;
    public final RoundedCornerShape dialogShape;
    public final ThemeColors themeColors;
    public final String detail;
    public final ValueProvider onPrimary;
    public final RoundedCornerShape buttonShape;
    public final ValueProvider onSecondary;

    /**
     * The argument order differs from the field order: kind comes last.
     */
    public DialogContent3(RoundedCornerShape dialogShape, ThemeColors themeColors, String detail, ValueProvider onPrimary, RoundedCornerShape buttonShape, ValueProvider onSecondary, int kind) {
        this.kind = kind;
        this.dialogShape = dialogShape;
        this.themeColors = themeColors;
        this.detail = detail;
        this.onPrimary = onPrimary;
        this.buttonShape = buttonShape;
        this.onSecondary = onSecondary;
    }

    // kind 0: stop-printing body, kind 1: that body inside a deck dialog, otherwise: clear-queue dialog
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        ThemeColors themeColors = this.themeColors;
        RoundedCornerShape dialogShape = this.dialogShape;
        Modifier identityModifier = Modifier.Companion;
        switch (this.kind) {
            case 0: {
                // The arguments are the BoxWithConstraints scope, the composer and the change
                // flags; a null scope fails checkNotNullParameter.
                BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                int dirty;
                // The scope's change bits (2 unchanged, 4 changed) are computed only when the
                // caller left bits 1-2 empty.
                if ((flags & 6) == 0) {
                    dirty = flags | (composer.changed(BoxWithConstraints) ? 4 : 2);
                } else {
                    dirty = flags;
                }
                // The content is redrawn unless bit 0 is clear, bits 2 and 16 are set and the
                // composer is skipping.
                if ((dirty & 19) != 18 || !composer.getSkipping()) {
                    // For example, a 400 dp max width gives 368 dp, which is passed with 420
                    // through Utils.toComparable to b.r.
                    float dialogWidth = ConstraintsScope.maxWidth(BoxWithConstraints) * 0.92f;
                    Modifier modifierWithContentColor = ImageUtils.withContentColor(androidx.compose.foundation.layout.b.r(identityModifier, ((Dp) Utils.toComparable(420, DpMath.box(dialogWidth))).getValue()), dialogShape);
                    Shape colorTint = AgentChecks.defaultTint;
                    // The chain applies size and dialogShape first, then the surface background
                    // with AgentChecks.defaultTint, then a width-1 border in themeColors.border,
                    // and finally clipRounded with 24.
                    Modifier modifierClipRounded = SizeModifiers.clipRounded(Borders.border(FlowBuilder.background(modifierWithContentColor, themeColors.surface, colorTint), 1, themeColors.border, dialogShape), 24);
                    // Title, message and button row are stacked with 16 spacing.
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasure(Arrangements.spacedBy(16), CoroutineNameKey.columnAlignment, composer, 6);
                    int compoundKeyHash = Long.hashCode(composer.compoundHash);
                    CompositionLocalMap compositionLocalEventSource = composer.currentScope();
                    Modifier materialized = DecoderLike.materialize(composer, modifierClipRounded);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                    // The column node is created while inserting and reused otherwise. Policy,
                    // locals, hash (through initial and reconcile) and modifier are then applied
                    // in that order.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(compositionLocalDefault);
                    } else {
                        composer.useNode();
                    }
                    UpdateAction updateAction = PrinterDefaults.defaultLabelFont;
                    WebSocketListener.update(measurePolicy, composer, updateAction);
                    UpdateAction updateAction2 = PrinterDefaults.defaultTitleFont;
                    WebSocketListener.update(compositionLocalEventSource, composer, updateAction2);
                    Integer hashKey = compoundKeyHash;
                    UpdateAction updateAction3 = PrinterDefaults.defaultCaptionFont;
                    WebSocketListener.initial(composer, hashKey, updateAction3);
                    ActionSelector actionSelector = PrinterDefaults.defaultTypography;
                    WebSocketListener.reconcile(composer, actionSelector);
                    UpdateAction updateAction4 = PrinterDefaults.defaultBodyFont;
                    WebSocketListener.update(materialized, composer, updateAction4);
                    long titleSize = TextSizes.size(18);
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // The title "停止打印" (stop printing) is drawn at size 18, medium weight, in
                    // textPrimary.
                    AppButton.label("停止打印", null, themeColors.textPrimary, titleSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                    // A blank detail falls back to "当前任务" (current task); for example, detail "Job
                    // 3" yields "确定停止 Job 3 吗？".
                    String message = "确定停止 " + (StringUtils.isBlank(this.detail) ? "当前任务" : this.detail) + " 吗？";
                    long messageSize = TextSizes.size(15);
                    AppButton.label(message, null, themeColors.textSecondary, messageSize, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072, 3120, 120818);
                    // The button row is sized through b.e with 1.0f and aligned to
                    // CoroutineNameKey.top.
                    Modifier modifierE = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
                    MeasurePolicy rowPolicy = RowPolicies.rowMeasure(Arrangements.rowDefault, CoroutineNameKey.top, composer, 6);
                    int compoundKeyHash2 = Long.hashCode(composer.compoundHash);
                    CompositionLocalMap compositionLocalEventSource2 = composer.currentScope();
                    Modifier materialized2 = DecoderLike.materialize(composer, modifierE);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(compositionLocalDefault);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.update(rowPolicy, composer, updateAction);
                    WebSocketListener.update(compositionLocalEventSource2, composer, updateAction2);
                    // HashUtils.updateNodes performs the hash and reconcile steps in one call,
                    // where the column node used separate calls.
                    HashUtils.updateNodes(compoundKeyHash2, composer, updateAction3, composer, actionSelector);
                    WebSocketListener.update(materialized2, composer, updateAction4);
                    Theme theme = PaddingDefaults.defaultPadding;
                    // Primary colors use accent as container and textPrimary as content. Both
                    // buttons are sized 48 by 82 through b.g and b.r and share buttonShape.
                    ColorValues primaryColors = PaddingDefaults.dialogColors(themeColors.accent, themeColors.textPrimary, 0L, 0L, composer, 12);
                    Modifier modifierG = androidx.compose.foundation.layout.b.g(identityModifier, 48);
                    Modifier modifierR = androidx.compose.foundation.layout.b.r(modifierG, 82);
                    ComposableContent2 dangerContent = ButtonStyles.DangerButtonStyle;
                    RoundedCornerShape buttonShape = this.buttonShape;
                    AgentChecks.button(this.onPrimary, modifierR, false, buttonShape, primaryColors, null, null, null, dangerContent, composer, 805306416, 484);
                    // A width-10 spacer separates the two buttons.
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.r(identityModifier, 10));
                    ColorValues secondaryColors = PaddingDefaults.dialogColors(themeColors.secondarySurface, themeColors.secondaryText, 0L, 0L, composer, 12);
                    Modifier modifierR2 = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.g(identityModifier, 48), 82);
                    ComposableContent2 ghostContent = ButtonStyles.GhostButtonStyle;
                    AgentChecks.button(this.onSecondary, modifierR2, false, buttonShape, secondaryColors, null, null, null, ghostContent, composer, 805306416, 484);
                    // The first end(true) closes the row and the second the column, matching the
                    // two startNode calls.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                DeckDialogScope DeckDialog = (DeckDialogScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int flags2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(DeckDialog, "$this$DeckDialog");
                // Only bits 0, 4 and the composer's skipping state decide; the scope's own change
                // bits are not computed in this branch.
                if ((flags2 & 17) != 16 || !composer2.getSkipping()) {
                    RoundedCornerShape shape = this.dialogShape;
                    ThemeColors colors = this.themeColors;
                    RoundedCornerShape buttonShape = this.buttonShape;
                    ValueProvider onSecondary = this.onSecondary;
                    // Each run builds a new kind-0 instance holding the same shapes, colors,
                    // detail and callbacks. It is wrapped by composableLambda under key 1418643320
                    // and passed to the card with flags 3072 and 7.
                    CommonUtilsKt.DrawCloudAiCard(null, null, false, CommonUtilsKt.composableLambda(1418643320, new DialogContent3(shape, colors, this.detail, this.onPrimary, buttonShape, onSecondary, 0), composer2), composer2, 3072, 7);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The clear-queue dialog (the default kind) is in DialogContent3.2.java until the names it uses are joined.
                throw new UnsupportedOperationException("DialogContent3 kind " + this.kind);
            }
        }
    }
}
