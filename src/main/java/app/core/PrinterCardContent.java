/*
 * Composable content for a printer card in two variants, chosen by which constructor builds it.
 * The (size, canStartPrint, colors) form sets variant 0, which emits a row holding a StatusCard
 * and a box, and the box holds an inner row with a folder icon, a spacer and a status text. The
 * (canStartPrint, colors, size) form sets variant 1, which draws a single delete icon. Both
 * variants scale their dimensions from size and use canStartPrint to switch the text or tint, then
 * return Unit.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;

import com.evdavia.R;
import kotlin.Unit;

public final class PrinterCardContent implements ComposeContentAction {
    public final int variant;
    public final float size;
    public final boolean canStartPrint;
    public final ThemeColors colors;

    /**
     * Variant 0 constructor. Only the parameter order, (float, boolean, ThemeColors) here against
     * (boolean, ThemeColors, float) below, tells the two constructors apart at a call site.
     */
    public PrinterCardContent(float size, boolean canStartPrint, ThemeColors colors) {
        this.variant = 0;
        this.size = size;
        this.canStartPrint = canStartPrint;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                UiComposer composer = UiComposer.of(composerArg);
                // Composes unless the low two bits of the changed mask equal 2 while the composer
                // may skip; in that case the whole group is skipped.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier identityModifier = Modifier.Companion;
                    Modifier fillElement = androidx.compose.foundation.layout.b.c;
                    MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.ROW_ARRANGEMENT, MotionTokens.ROW_ALIGNMENT, composer, 48);
                    // Read before the node starts, then written into it through SET_KEY_HASH; each
                    // of the three nodes below captures its own value the same way.
                    int currentCompositeKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterializeModifier = DecoderLike.materializeModifier(composer, fillElement);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                    // Every node here follows the same sequence: start a reusable node, create it
                    // when inserting or reuse the existing one otherwise, then set the measure
                    // policy, composition locals, key hash and materialized modifier. The setters
                    // act on the node that was just started or reused, so the sequence must stay
                    // in this order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(compositionLocalDefault);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(rowPolicy, composer, PrinterDefaults.SET_MEASURE_POLICY);
                    NodeUpdates.set(localMap, composer, PrinterDefaults.SET_LOCALS);
                    Integer boxedHash = currentCompositeKeyHash;
                    NodeUpdates.setKeyHash(composer, boxedHash, PrinterDefaults.SET_KEY_HASH);
                    NodeUpdates.runCheck(composer, PrinterDefaults.NODE_CHECK);
                    NodeUpdates.set(modifierMaterializeModifier, composer, PrinterDefaults.SET_MODIFIER);
                    float f = this.size;
                    // Header card with a fixed drawable and label; size is passed through to it
                    // unchanged.
                    Checks.StatusCard(R.drawable.pd_icon_file_title_lime, "\u6587\u4ef6", f, androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), null, composer, 3120, 16);
                    Modifier scope = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
                    if (1.0f <= 0.0d) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    Modifier weightedScope = StringUtil.applyCustomModifier(1.0f, scope, true);
                    MeasurePolicy boxMeasure = BoxPolicies.measureFor(MotionTokens.BOX_ALIGNMENT, false);
                    int currentCompositeKeyHash2 = Long.hashCode(composer.at);
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterializeModifier2 = DecoderLike.materializeModifier(composer, weightedScope);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(compositionLocalDefault);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(boxMeasure, composer, PrinterDefaults.SET_MEASURE_POLICY);
                    NodeUpdates.set(localMap2, composer, PrinterDefaults.SET_LOCALS);
                    HashCodes.hashInt(currentCompositeKeyHash2, composer, PrinterDefaults.SET_KEY_HASH, composer, PrinterDefaults.NODE_CHECK);
                    NodeUpdates.set(modifierMaterializeModifier2, composer, PrinterDefaults.SET_MODIFIER);
                    // Third node, started while the box is still open, so it nests inside the box.
                    // It is a row built with the same arrangement and alignment as the outer row.
                    MeasurePolicy rowPolicy2 = RowPolicies.rowMeasurePolicy(Dimens3.ROW_ARRANGEMENT, MotionTokens.ROW_ALIGNMENT, composer, 48);
                    int currentCompositeKeyHash3 = Long.hashCode(composer.at);
                    CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterializeModifier3 = DecoderLike.materializeModifier(composer, identityModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(compositionLocalDefault);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(rowPolicy2, composer, PrinterDefaults.SET_MEASURE_POLICY);
                    NodeUpdates.set(localMap3, composer, PrinterDefaults.SET_LOCALS);
                    HashCodes.hashInt(currentCompositeKeyHash3, composer, PrinterDefaults.SET_KEY_HASH, composer, PrinterDefaults.NODE_CHECK);
                    NodeUpdates.set(modifierMaterializeModifier3, composer, PrinterDefaults.SET_MODIFIER);
                    // All dimensions scale with size: the icon is 0.07 of it, the spacer 0.01, the
                    // text 0.014 and the line height 0.016. For size 1000 that gives 70, 10, 14
                    // and 16.
                    Checks.printerIcon(R.drawable.pd_icon_file_folder_card, 0.07f * f, null, null, composer, 0, 12);
                    AnimatableKt.Spacer(composer, androidx.compose.foundation.layout.b.g(identityModifier, 0.01f * f));
                    // The label switches between two fixed strings on canStartPrint and is drawn
                    // in colors.textColor.
                    AppButton.Text(this.canStartPrint ? "\u9009\u62e9\u6587\u4ef6\u5f00\u59cb\u6253\u5370" : "\u8fdc\u7a0b\u8fde\u63a5\u4e0b\u4e0d\u53ef\u7528", null, this.colors.textColor, TextSizes.sp(0.014f * f, 4294967296L), null, null, 0L, null, TextSizes.sp(f * 0.016f, 4294967296L), 2, false, 1, 0, null, composer, 0, 3120, 119794);
                    HashCodes.applyFlags(composer, true, true, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                UiComposer iconComposer = UiComposer.of(composerArg);
                // Uses the same skip rule as variant 0.
                if ((((Number) changedArg).intValue() & 3) != 2 || !iconComposer.getSkipping()) {
                    ImageVector filamentSpec = DeleteIcons.createDeleteIcon();
                    ThemeColors colorTokens = this.colors;
                    boolean enabled = this.canStartPrint;
                    long origin = colorTokens.textColor;
                    // The icon is 0.03 of size, for example 30 when size is 1000. When
                    // canStartPrint is false the tint is textColor at 0.35 alpha, so the disabled
                    // look still follows the theme color.
                    TintedVectorIcon.TintedVectorIcon(filamentSpec, "\u5220\u9664\u6253\u5370\u673a", androidx.compose.foundation.layout.b.n(Modifier.Companion, this.size * 0.03f), enabled ? origin : ColorValue.withAlpha(0.35f, origin), iconComposer, 48, 0);
                } else {
                    iconComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor. It sets the same three fields as the other constructor, and only
     * variant differs.
     */
    public PrinterCardContent(boolean canStartPrint, ThemeColors colors, float size) {
        this.variant = 1;
        this.canStartPrint = canStartPrint;
        this.colors = colors;
        this.size = size;
    }
}
