/*
 * Composable content for a confirmation dialog that clears a printer's control layout. Mode 0
 * draws the dialog body inside a BoxWithConstraints: a bordered column holding a title, a warning
 * message and an end-aligned row of two buttons, whose actions come from first and second. Any
 * other mode runs inside a DeckDialog and hands DrawCloudAiCard a remembered mode-0 instance built
 * from the same captured values.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ClearLayoutContent implements BodyContent {
    public final RoundedCornerShape $constraintPos;
    public final RoundedCornerShape $contentPos;
    public final ValueProvider $first;
    public final ValueProvider $second;
    public final Palette $c1;
    public final Palette $c2;
    public final ThemeColors $colors;
    public final String $printerName;
    /**
     * Selects which body invoke renders: 0 for the inner dialog body, anything else for the outer
     * dialog.
     */
    public final int mode;

    public ClearLayoutContent(RoundedCornerShape constraintPos, ThemeColors colors, String printerName, Palette c1, ValueProvider first, RoundedCornerShape contentPos, Palette c2, ValueProvider second, int mode) {
        this.mode = mode;
        this.$constraintPos = constraintPos;
        this.$colors = colors;
        this.$printerName = printerName;
        this.$c1 = c1;
        this.$first = first;
        this.$contentPos = contentPos;
        this.$c2 = c2;
        this.$second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch(this.mode) {
            case 0: {
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope)scope;
                UiComposer composer = UiComposer.of(composerArg);
                int changed = ((Number)changedArg).intValue();
                ProfileInstallerUtils.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // Skip check. When bits 1-2 of changed are 0, the scope is compared and 4
                // (changed) or 2 (same) is merged in. The body is skipped only if the masked value
                // is 18, meaning bit 0x10 is set and the scope is unchanged, and the composer
                // allows skipping. Example: changed 0x10 with the same scope gives 0x12 = 18, so
                // the body is skipped.
                if((((changed & 6) == 0 ? changed | (composer.changed(boxScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Modifier companion = Modifier.Companion;
                float maxWidth = ConstraintsScope.maxWidth(boxScope) * 0.92F;
                // Dialog width: 92% of the available width, capped at 460.
                Modifier widthModifier = androidx.compose.foundation.layout.b.r(companion, ((Dp)Utils.atMost(460, DpMath.box(maxWidth))).getValue());
                RoundedCornerShape shape = this.$constraintPos;
                // The same shape is passed here and to the border below, so both use identical
                // corners.
                Modifier clipped = ImageUtils.withColorFilter(widthModifier, shape);
                ThemeColors colors = this.$colors;
                androidx.compose.ui.graphics.Shape rectangle = AgentChecks.rectangleShape;
                // Applied in this order: the surface background, a 1-wide border in colors.border,
                // then 24 of padding.
                Modifier framed = SizeModifiers.withPadding(PrintDeckUtils.withBorder(BlendModeUtils.background(clipped, colors.surface, rectangle), 1, colors.border, shape), 24);
                // Column children are spaced 16 apart.
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.spacedBy(16), CoroutineNameKey.columnAlignment, composer, 6);
                int keyHash = Long.hashCode(composer.at);
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = DecoderLike.materializeModifier(composer, framed);
                DefaultsHolder.defaults.getClass();
                NodeFactory factory = NodeSetters.constructor;
                // Starts the column's layout node. A new node is created while inserting;
                // otherwise the node from the previous composition is reused.
                composer.startReusableNode();
                if(composer.inserting) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                // Node properties are applied in a fixed order: measure policy, composition
                // locals, the key hash (only if it changed), node init, then the materialized
                // modifier.
                WebSocketListener.set(columnPolicy, composer, setMeasurePolicy);
                Function2 setLocals = NodeSetters.setLocals;
                WebSocketListener.set(locals, composer, setLocals);
                Integer keyHashValue = keyHash;
                Function2 setKeyHash = NodeSetters.setKeyHash;
                WebSocketListener.setIfChanged(composer, keyHashValue, setKeyHash);
                Function1 nodeInit = NodeSetters.nodeInit;
                WebSocketListener.initNode(composer, nodeInit);
                Function2 setModifier = NodeSetters.setModifier;
                WebSocketListener.set(materialized, composer, setModifier);
                // The title reads "Clear <printer name> control layout", drawn at 18 sp in medium
                // weight.
                StringBuilder builder = new StringBuilder("清空");
                String printerName = this.$printerName;
                String s = Utils.appendTwoStrings(builder, printerName, " 控制布局");
                long l = TextSizes.sp(18);
                FontWeight fontWeight = FontWeight.Companion.getMedium();
                AppButton.text(s, null, colors.textPrimary, l, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                // The message, in the secondary color at 14 sp with a 20 sp line height, warns
                // that the printer's cards and column layouts are cleared and card instance
                // bindings deleted. It adds that default component mappings and light colors are
                // kept and that the action cannot be undone.
                String s1 = Utils.concat("将清空当前打印机的", printerName, " 卡片及各列布局。卡片实例绑定会一并删除；默认组件映射和灯光颜色会保留。此操作无法撤销。");
                long messageSize = TextSizes.sp(14);
                long lineHeight = TextSizes.sp(20);
                AppButton.text(s1, null, colors.textSecondary, messageSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3072, 6, 130034);
                // Full-width row whose children are arranged toward the end.
                Modifier rowModifier = androidx.compose.foundation.layout.b.e(companion, 1.0f);
                MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.end, CoroutineNameKey.top, composer, 6);
                int rowKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = DecoderLike.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if(composer.inserting) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                WebSocketListener.set(rowPolicy, composer, setMeasurePolicy);
                WebSocketListener.set(rowLocals, composer, setLocals);
                // Performs the same key-hash update and node init as the column, combined into one
                // helper call.
                HashUtils.updateNode(rowKeyHash, composer, setKeyHash, composer, nodeInit);
                WebSocketListener.set(rowMaterialized, composer, setModifier);
                Palette c1 = this.$c1;
                ColorValues firstColors = PaddingDefaults.colors(c1.container, c1.content, 0L, 0L, composer, 12);
                // The first button is 88 wide and the second 112 wide, both 48 tall, with a
                // 10-wide spacer between them; both share the contentPos shape.
                Modifier firstWidth = androidx.compose.foundation.layout.b.r(companion, 88);
                float buttonHeight = 48;
                Modifier modifier4 = androidx.compose.foundation.layout.b.g(firstWidth, buttonHeight);
                ButtonLabel firstLabel = AvatarRepository.firstLabel;
                RoundedCornerShape buttonShape = this.$contentPos;
                AgentChecks.button(this.$first, modifier4, false, buttonShape, firstColors, null, null, null, firstLabel, composer, 805306416, 484);
                AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.r(companion, 10));
                Palette c2 = this.$c2;
                ColorValues secondColors = PaddingDefaults.colors(c2.container, c2.content, 0L, 0L, composer, 12);
                Modifier modifier5 = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.r(companion, 112), buttonHeight);
                ButtonLabel secondLabel = AvatarRepository.secondLabel;
                AgentChecks.button(this.$second, modifier5, false, buttonShape, secondColors, null, null, null, secondLabel, composer, 805306416, 484);
                // Closes the row node, then the column node. These two ends must mirror the two
                // startReusableNode calls.
                composer.end(true);
                composer.end(true);
                return unit;
            }
            default: {
                DeckDialogScope deckDialogScope = (DeckDialogScope)scope;
                UiComposer composer = UiComposer.of(composerArg);
                int changed = ((Number)changedArg).intValue();
                ProfileInstallerUtils.checkNotNullParameter(deckDialogScope, "$this$DeckDialog");
                // Skips only when bit 0x10 is set, bit 0x01 is clear, and the composer is
                // skipping.
                if((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                RoundedCornerShape contentPos = this.$contentPos;
                RoundedCornerShape constraintPos = this.$constraintPos;
                ThemeColors colors = this.$colors;
                String printerName = this.$printerName;
                Palette c1 = this.$c1;
                Palette c2 = this.$c2;
                ValueProvider second = this.$second;
                // Builds a mode-0 instance with the same captured values and remembers it under a
                // fixed key, then passes it to DrawCloudAiCard as its content.
                CommonUtilsKt.DrawCloudAiCard(null, null, false, CommonUtilsKt.rememberRetainedHandle(1065926006, new ClearLayoutContent(constraintPos, colors, printerName, c1, this.$first, contentPos, c2, second, 0), composer), composer, 3072, 7);
                return unit;
            }
        }
    }
}
