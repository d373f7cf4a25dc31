// The rest of class ActionButtonComposable: classId 2 (the labelled numeric readout, whose App2, FontSpec/TextSizeTokens,
// CollectionsKt.formatValue and HashUtils.applyCompoundHash are not joined), moved verbatim. It moves back into
// ActionButtonComposable.java once what it uses is in the build.
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public abstract class ActionButtonComposable {
    /**
     * Sets classId to 2 and keeps the label text, the enabled flag, the theme colours, the two
     * numbers and the loading flag for invoke, which reads them back through these fields.
     */
    public ActionButtonComposable(String text, boolean enabled, ThemeColors state, Double label, Double value, boolean loading) {
        this.classId = 2;
        this.text = text;
        this.enabled = enabled;
        this.state = state;
        this.label = label;
        this.value = value;
        this.loading = loading;
    }

    public final Object invoke(Object p0, Object p1) {
        // The switch has only a default branch, so every classId draws the same readout: a row
        // holding the label on the left and, on the right, a column with the bracketed label
        // number above the value.
        switch (this.classId) {
            default: {
                UiComposer composer = UiComposer.of(p0);
                // When the low two bits of the change flags (p1) are 2 and the composer reports it
                // may skip, the whole readout is skipped to its group end and nothing is emitted
                // again.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifierBase = Modifier.Companion;
                    Modifier padded = SizeModifiers.paddingHorizontal(androidx.compose.foundation.layout.b.c, 7, 0.0F, 2);
                    androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                    // The row lays out its children from the start edge and centres them
                    // vertically.
                    RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.START, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.currentLocals();
                    Modifier rowModifier = DecoderLike.materialize(composer, padded);
                    App2.Companion.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    // The node is created on the first composition (inserting) and reused on later
                    // ones. Its measure policy, locals, key hash, initialisation and modifier are
                    // then applied in that order.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UpdateAction setPolicy = PrinterDefaults.defaultLabelFont;
                    WebSocketListener.update(rowPolicy, composer, setPolicy);
                    UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
                    WebSocketListener.update(rowLocals, composer, setLocals);
                    Integer hashValue = rowHash;
                    UpdateAction setHash = PrinterDefaults.defaultCaptionFont;
                    WebSocketListener.setKeyHash(composer, hashValue, setHash);
                    ActionSelector initNode = PrinterDefaults.defaultTypography;
                    WebSocketListener.initialize(composer, initNode);
                    UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
                    WebSocketListener.update(rowModifier, composer, setModifier);
                    ThemeColors colors = (ThemeColors) this.state;
                    // An enabled readout shows its label in the accent colour, a disabled one in
                    // the muted text colour.
                    long labelColor = this.enabled ? colors.accent : colors.textMuted;
                    long labelSize = TextSizes.sp(12);
                    String name = (String) this.text;
                    AppButton.text(name, null, labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // A 4 dp spacer separates the label from the numbers' column.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifierBase, 4));
                    // The weight of 1.0 always passes this check. The column then takes the rest
                    // of the row's width, filling it because fill is true.
                    if (!(1.0F > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                    androidx.compose.ui.Alignment.Horizontal end = Alignments.end;
                    // The column stacks from the top and aligns its children to the end edge, so
                    // both numbers sit flush right.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.TOP, end, composer, 48);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap columnLocals = composer.currentLocals();
                    Modifier columnModifier = DecoderLike.materialize(composer, weightElement);
                    // The column's node follows the same create-or-reuse order as the row's, with
                    // the same update actions, so the two nodes stay in step across
                    // recompositions.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.update(columnPolicy, composer, setPolicy);
                    WebSocketListener.update(columnLocals, composer, setLocals);
                    HashUtils.applyCompoundHash(columnHash, composer, setHash, composer, initNode);
                    WebSocketListener.update(columnModifier, composer, setModifier);
                    // The label number is formatted with the label text and wrapped in square
                    // brackets, then drawn at 10 sp with a 12 sp line height in the numeric font.
                    String range = Utils.concat("[", CollectionsKt.formatValue((Double) this.label, name), "]");
                    long rangeSize = TextSizes.sp(10);
                    long rangeLineHeight = TextSizes.sp(12);
                    FontSpec numericFont = TextSizeTokens.NUMERIC;
                    AppButton.text(range, null, colors.textSecondary, rangeSize, null, numericFont, 0L, null, rangeLineHeight, 2, false, 1, 0, null, composer, 3072, 3126, 119730);
                    String valueText = CollectionsKt.formatValue((Double) this.value, name);
                    boolean loading = this.loading;
                    // While loading, the value shrinks from 17 sp text on a 21 sp line to 14 sp
                    // text on a 17 sp line.
                    long valueSize = loading ? TextSizes.sp(14) : TextSizes.sp(17);
                    long valueLineHeight = TextSizes.sp(!loading ? 21 : 17);
                    AppButton.text(valueText, null, colors.textPrimary, valueSize, null, numericFont, 0L, null, valueLineHeight, 2, false, 1, 0, null, composer, 0, 3120, 119730);
                    // The two endGroup calls close the column's node and then the row's, matching
                    // the two startNode calls. Dropping either would leave the composer's groups
                    // unbalanced.
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
