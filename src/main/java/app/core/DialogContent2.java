/*
 * Builds the body of the theme mode dialog in two stages. The default kind runs inside the dialog
 * scope and, unless the composer may skip, passes a new kind 0 instance with the same three fields
 * to a constraint box. Kind 0 then runs with the box's constraints and lays out a column holding a
 * title, a middle section built from actions and callbacks, and a button area. Before each styling
 * choice it reads the compact layout local. When that local is true it picks a full-width, flat,
 * borderless look, and otherwise a sized, bordered dialog look.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

public final class DialogContent2 implements BodyContent {
    /**
     * Selects the stage: 0 is the constrained content, and any other value is the outer dialog
     * body.
     */
    public final int kind;

    /**
     * Handed to the title in the compact layout and to the button area in both layouts.
     */
    public final ValueProvider themeState;
    /**
     * actions and callbacks are used only by the middle section lambda.
     */
    public final ThemeMode actions;
    public final Callback callbacks;

    public DialogContent2(ValueProvider themeState, ThemeMode actions, Callback callbacks, int kind) {
        this.kind = kind;
        this.themeState = themeState;
        this.actions = actions;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object value, Object value2, Object value3) {
        switch (this.kind) {
            case 0:
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) value;
                UiComposer composer2 = UiComposer.of(value2);
                int flags = ((Number) value3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                // When the low two bits of flags are clear, it is not yet known whether scope
                // changed. The composer is asked, and the answer is recorded as 4 for changed or 2
                // for unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer2.changed(scope) ? 4 : 2;
                }
                // Skips the body only when the bits say unchanged and the composer is skipping.
                // For example, flags 18 gives 18 & 19 = 18 and may skip, while flags 20 (scope
                // changed) gives 16 and composes.
                if ((flags & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier m = Modifier.Companion;

                    ProvidableCompositionLocal localValueHolderLocal = ComposeComponents.CompactLayoutLocal;
                    // True selects the compact look. The same local is read again before each
                    // later styling choice.
                    boolean isPhone = ((Boolean) composer2.consume(localValueHolderLocal)).booleanValue();
                    float v = ConstraintsScope.maxWidth(scope);
                    // Compact uses the full max width; otherwise the width is 90% of it, capped at
                    // 440. A max width of 600 gives 540, which is capped to 440, while 400 gives
                    // 360.
                    Modifier sized = androidx.compose.foundation.layout.b.r(m, !isPhone ? ((zH) Outlines.coerceDpAtMost(440, new zH(0.9f * v))).g : v);
                    long usageColor;
                    // The container colour is the theme surface token when compact and the dialog
                    // default otherwise. Each choice sits in its own keyed replaceable group, so
                    // the two paths keep distinct group identities.
                    if (((Boolean) composer2.consume(localValueHolderLocal)).booleanValue()) {
                        composer2.startReplaceableGroup(-468444732);
                        ThemeColors colorTokens = ((DeckWorkbenchTokens) composer2.consume(ThemeLocal.tokens)).colors;
                        composer2.endReplaceableGroup(false);
                        usageColor = colorTokens.surface;
                    } else {
                        composer2.startReplaceableGroup(-468444380);

                        usageColor = DialogDefaults.containerColor(composer2);

                        composer2.endReplaceableGroup(false);
                    }
                    Shape shape;
                    // Unlike the colour, both shape choices sit in one shared group.
                    composer2.startReplaceableGroup(-468444062);

                    shape = ((Boolean) composer2.consume(localValueHolderLocal)).booleanValue()
                            ? AgentChecks.rectangle
                            : DialogDefaults.shape(composer2);

                    composer2.endReplaceableGroup(false);
                    // The background is drawn with the same shape the border below uses when not
                    // compact, so the two outlines line up.
                    Modifier modifier2 = Backgrounds.background(sized, usageColor, shape);

                    Modifier borderedModifier;
                    composer2.startReplaceableGroup(-468439994);

                    // Compact leaves the modifier unchanged. Otherwise a border of width 1 is
                    // added in the dialog border colour and shape.
                    if (((Boolean) composer2.consume(localValueHolderLocal)).booleanValue()) {
                        borderedModifier = m;
                    } else {
                        borderedModifier = Borders.border(m, 1, DialogDefaults.borderColor(composer2), DialogDefaults.shape(composer2));
                    }
                    composer2.endReplaceableGroup(false);

                    // The border is chained after the background, padding of 16 (compact) or 20 is
                    // applied after it, and the result carries the fixed test tag.
                    Modifier tagged = AgentChecks.testTag(SizeModifiers.padding(modifier2.then(borderedModifier), ((Boolean) composer2.consume(localValueHolderLocal)).booleanValue() ? 16 : 20), "theme-mode-dialog");
                    // The column places its children 12 apart vertically.
                    ColumnMeasurePolicy policy = ColumnPolicies.measurePolicy(Dimens3.spacedBy(12), Alignments.column, composer2, 6);

                    // The key hash, the local map and the materialized modifier are captured
                    // before startNode and written into the node after it.
                    int i2 = Long.hashCode(composer2.compositeKeyHash);
                    CompositionLocalMap provided = composer2.getCompositionLocalMap();
                    Modifier materializedModifier = DecoderLike.materialize(composer2, tagged);

                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // A node is created only while the composer is inserting; on recomposition the
                    // existing node is reused. The setters then apply the policy, locals, key hash
                    // and modifier in that order.
                    composer2.startNode();

                    if (composer2.inserting) {
                        composer2.createNode(PrinterDefaults.defaultWeight);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(policy, composer2, PrinterDefaults.defaultLabelFont);
                    NodeUpdater.set(provided, composer2, PrinterDefaults.defaultTitleFont);

                    Integer keyHash = i2;
                    NodeUpdater.setKeyHash(composer2, keyHash, PrinterDefaults.defaultCaptionFont);
                    NodeUpdater.attach(composer2, PrinterDefaults.defaultTypography);
                    NodeUpdater.set(materializedModifier, composer2, PrinterDefaults.defaultBodyFont);

                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;

                    // In the compact layout the title string goes to ConfirmDialog together with
                    // themeState. Otherwise it becomes a plain 18 sp emphasized label in the
                    // dialog title colour.
                    if (((Boolean) composer2.consume(localValueHolderLocal)).booleanValue()) {
                        composer2.startReplaceableGroup(454704021);
                        ComposeComponents.ConfirmDialog("主题", this.themeState, null, null, false, null, composer2, 6, 60);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(1538691352);
                        AppButton.Label(
                                "主题",
                                null,
                                DialogDefaults.titleColor(composer2),
                                TextSizes.sp(18),
                                FontWeights.emphasized,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer2,
                                199686, 0, 131026
                        );
                        composer2.endReplaceableGroup(false);
                    }

                    // The middle section is a kind 9 ComposeContentLambda given actions and
                    // callbacks, and it is composed the same way in both layouts.
                    ComposeComponents.renderAdaptiveIcon(columnScope, CommonUtilsKt.sectionLambda(735251298,
                            new ComposeContentLambda(9, this.actions, this.callbacks), composer2), composer2, 54);
                    // In the compact layout the buttons are a DialogButtonContent2 over
                    // themeState, placed in a full-width container.
                    if (((Boolean) composer2.consume(localValueHolderLocal)).booleanValue()) {

                        composer2.startReplaceableGroup(457439368);

                        ComposeComponents.FillWidthContainer(
                                null,
                                CommonUtilsKt.sectionLambda(-79882588,
                                        new DialogButtonContent2(this.themeState, 7), composer2),
                                composer2,
                                48,
                                1
                        );

                        composer2.endReplaceableGroup(false);
                    } else {

                        // Otherwise a full-width row, arranged to the end and aligned to the top,
                        // holds one dialog button. The row is emitted as its own node, in the same
                        // steps as the column.
                        composer2.startReplaceableGroup(1538783146);

                        Modifier fillWidth = androidx.compose.foundation.layout.b.e(m, 1f);

                        MeasurePolicy measurePolicy = RowPolicies.measurePolicy(Dimens3.end, Alignments.top, composer2, 6);

                        int key = Long.hashCode(composer2.compositeKeyHash);
                        CompositionLocalMap localMap = composer2.getCompositionLocalMap();
                        Modifier materialized = DecoderLike.materialize(composer2, fillWidth);

                        composer2.startNode();

                        if (composer2.inserting) {
                            composer2.createNode(PrinterDefaults.defaultWeight);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(measurePolicy, composer2, PrinterDefaults.defaultLabelFont);
                        NodeUpdater.set(localMap, composer2, PrinterDefaults.defaultTitleFont);
                        Utils.applyKeyHash(key, composer2, PrinterDefaults.defaultCaptionFont, composer2, PrinterDefaults.defaultTypography);
                        NodeUpdater.set(materialized, composer2, PrinterDefaults.defaultBodyFont);

                        Shape buttonStyle = DialogDefaults.buttonStyle(composer2);

                        // The button takes themeState as its first argument and uses the dialog
                        // button shape and the shared close content.
                        AgentChecks.DialogButton(
                                this.themeState,
                                androidx.compose.foundation.layout.b.i(m, 48, 0f, 2),
                                false,
                                buttonStyle,
                                null,
                                null,
                                ButtonContents.closeContent,
                                composer2,
                                805306416,
                                500
                        );

                        // Calls with true close nodes and calls with false close groups, in
                        // reverse order of opening. Here the row node closes first, then its
                        // enclosing group.
                        composer2.endReplaceableGroup(true);
                        composer2.endReplaceableGroup(false);
                    }
                    // Closes the column node opened before the title, in both layouts.
                    composer2.endReplaceableGroup(true);
                }
                return UnitValue.INSTANCE;

            // In the outer stage only the DeckDialog receiver is null-checked. The stage skips
            // when bit 16 is set, bit 0 is clear and the composer is skipping.
            default:
                ProfileInstallerUtils.checkNotNullParameter((DeckDialogScope) value, "$this$DeckDialog");
                UiComposer composer = UiComposer.of(value2);
                if ((((Number) value3).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each composition builds a fresh kind 0 instance over the same fields and
                    // passes it as the constraint box content.
                    CommonUtilsKt.constraintBox(null, null, false, CommonUtilsKt.sectionLambda(-1732762059, new DialogContent2(this.themeState, this.actions, this.callbacks, 0), composer), composer, 3072, 7);
                }
                return UnitValue.INSTANCE;
        }
    }
}
