/*
 * Draws the body of a motion-control mode dialog, with both steps packed into one lambda class and
 * selected by mode. A non-zero mode is the outer call: it wraps a mode-0 copy of itself, carrying
 * the same colors, shapes and callbacks, in a constraint box. Mode 0 receives that box's scope and
 * builds one column with 12 dp spacing: a header, the mode choices drawn by WorkbenchLambda, and a
 * dismiss control. The compact-layout composition local is read several times, and each read
 * switches the width, background, shape, border, padding, header and footer between a compact and
 * a wide form.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.shape.CornerBasedShape;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * The three invoke arguments are the scope (mode 0 only), the composer and the change-flag bits.
 */
public final class DialogContentLambda implements BodyContent {
    /**
     * A value of 0 draws the dialog inside a BoxWithConstraintsScope. Any other value draws the
     * outer wrapper that supplies that scope.
     */
    public final int mode;
    public final ThemeColors colors;
    public final CornerBasedShape shape;
    public final ValueProvider onDismiss;
    public final MotionControlMode controlMode;
    public final CornerBasedShape buttonShape;
    public final Callback onModeSelected;

    public DialogContentLambda(ThemeColors colors, CornerBasedShape shape, ValueProvider onDismiss, MotionControlMode controlMode,
            CornerBasedShape buttonShape, Callback onModeSelected, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.controlMode = controlMode;
        this.buttonShape = buttonShape;
        this.onModeSelected = onModeSelected;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.mode) {
            case 0: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) first;
                UiComposer composer = UiComposer.of(second);
                int changed = ((Number) third).intValue();
                // If bits 1–2 of changed are clear, the scope's own change state is folded in: 4
                // if the composer reports the scope changed, 2 if not. Masking with 0x13 and
                // comparing to 18 means "scope unchanged, bit 16 set, bit 0 clear". For example,
                // changed = 16 becomes 18, so the group is skipped while the composer is skipping.
                // A changed scope gives 20 and recomposes.
                if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18
                        && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier root = Modifier.Companion;
                    ProvidableCompositionLocal compactLocal = ComposeComponents.CompactLayoutLocal;
                    boolean compact = (Boolean) composer.consume(compactLocal);
                    // Compact dialogs take the full maxWidth. In the wide layout the width is 90%
                    // of maxWidth, capped at 440 dp: a 600 dp box gives 440 dp.
                    float maxWidth = ConstraintsScope.maxWidth(scope);
                    Modifier sized = androidx.compose.foundation.layout.b.r(root,
                            !compact ? ((zH) Outlines.coerceDpAtMost(440, new zH(maxWidth * 0.9F))).g : maxWidth);
                    // This replace group holds only the background choice: the theme tokens'
                    // surface color when compact, otherwise colors.backgroundColor.
                    composer.startReplaceGroup(136885732);
                    boolean compactBackground = (Boolean) composer.consume(compactLocal);
                    ThemeColors colors = this.colors;
                    long background = compactBackground
                            ? ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors.surface
                            : colors.backgroundColor;
                    composer.end(false);
                    boolean compactShape = (Boolean) composer.consume(compactLocal);
                    CornerBasedShape shape = this.shape;
                    // The background is clipped to a rectangle when compact and to the dialog
                    // shape otherwise. A 1 dp border in borderColor is added only in the wide
                    // layout. Padding is 16 when compact and 20 otherwise. The tag lets UI tests
                    // find the dialog.
                    Modifier dialogModifier = AgentChecks.testTag(SizeModifiers.padding(FlowBuilder.background(sized, background,
                            compactShape ? AgentChecks.rectangle : shape)
                            .then(((Boolean) composer.consume(compactLocal)).booleanValue()
                                    ? root
                                    : Borders.border(root, 1, colors.borderColor, shape)),
                            ((Boolean) composer.consume(compactLocal)).booleanValue() ? 16 : 20),
                            "motion-control-mode-dialog");
                    // The column's children are spaced 12 apart and aligned with the shared column
                    // alignment.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(12),
                            Alignments.columnAlignment, composer, 6);
                    // The key hash, the local map and the materialized modifier are captured
                    // before the reusable node starts. After that, policy, locals, key hash and
                    // modifier are applied in a fixed order. The node stays open until the final
                    // composer.end(true).
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, dialogModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused and only the updated values are applied.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = NodeSetters.SET_POLICY;
                    NodeUpdates.set(columnPolicy, composer, setPolicy);
                    Function2 setLocals = NodeSetters.SET_LOCALS;
                    NodeUpdates.set(locals, composer, setLocals);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
                    NodeUpdates.setKey(composer, keyHashValue, setKeyHash);
                    Function1 keyHashAction = NodeSetters.KEY_HASH_ACTION;
                    NodeUpdates.run(composer, keyHashAction);
                    Function2 setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdates.set(materialized, composer, setModifier);
                    ColumnScope column = ColumnScopeInstance.INSTANCE;
                    boolean compactHeader = (Boolean) composer.consume(compactLocal);
                    ValueProvider onDismiss = this.onDismiss;
                    // Each header form sits in its own replace group with a distinct key, so
                    // switching between compact and wide replaces the slot contents instead of
                    // mixing them. Compact uses ConfirmDialog wired to onDismiss. Wide draws the
                    // title as plain text at 18 sp with heading weight in textColor.
                    if (compactHeader) {
                        composer.startReplaceGroup(-193534324);
                        ComposeComponents.ConfirmDialog("XYZ \u8fd0\u52a8\u65b9\u5f0f", onDismiss, null, null, false, null,
                                composer, 6, 60);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(825043873);
                        long titleSize = TextSizes.sp(18);
                        androidx.compose.ui.text.font.FontWeight weight = TextWeight.HEADING;
                        AppButton.text("XYZ \u8fd0\u52a8\u65b9\u5f0f", null, colors.textColor, titleSize, weight, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                        composer.end(false);
                    }
                    CornerBasedShape buttonShape = this.buttonShape;
                    MotionControlMode controlMode = this.controlMode;
                    Callback onModeSelected = this.onModeSelected;
                    // The choice list receives the current mode, colors, button shape and the
                    // selection callback through a WorkbenchLambda of kind 6.
                    ComposeComponents.renderAdaptiveIcon(column, Composables.lambda(-936443993,
                            new WorkbenchLambda(controlMode, colors, buttonShape, onModeSelected, 6), composer),
                            composer, 54);
                    // In the compact footer, a DialogButtonContent2 sits in a full-width
                    // container. In the wide footer, a full-width row holds one text button that
                    // calls onDismiss and shows a ComposeLambdaWrapper2 label.
                    if ((Boolean) composer.consume(compactLocal)) {
                        composer.startReplaceGroup(-191756443);
                        ComposeComponents.FillWidthContainer(null,
                                Composables.lambda(1817747621, new DialogButtonContent2(onDismiss, 6), composer),
                                composer, 48, 1);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(825104573);
                        Modifier fullWidth = androidx.compose.foundation.layout.b.e(root, 1.0F);
                        MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowArrangement, Alignments.top,
                                composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, fullWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(rowPolicy, composer, setPolicy);
                        NodeUpdates.set(rowLocals, composer, setLocals);
                        ComposeHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashAction);
                        NodeUpdates.set(rowMaterialized, composer, setModifier);
                        AgentChecks.textButton(onDismiss, null, false, buttonShape, null, null,
                                Composables.lambda(775599618, new ComposeLambdaWrapper2(colors, 5), composer), composer,
                                805306368, 502);
                        // end(true) closes the row node and end(false) closes its replace group.
                        // Reversing these calls would unbalance the composer's groups.
                        composer.end(true);
                        composer.end(false);
                    }
                    // Closes the column node opened before the header.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = UiComposer.of(second);
                int changed = ((Number) third).intValue();
                // The test (changed & 0x11) == 16 means bit 16 is set and bit 0 is clear. With a
                // skipping composer, the call is skipped. For example, 16 skips and 17 recomposes.
                if ((changed & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ThemeColors colors = this.colors;
                    CornerBasedShape shape = this.shape;
                    CornerBasedShape buttonShape = this.buttonShape;
                    Callback onModeSelected = this.onModeSelected;
                    ValueProvider onDismiss = this.onDismiss;
                    MotionControlMode controlMode = this.controlMode;
                    // Builds a mode-0 instance with identical fields, wrapped as a keyed
                    // composable lambda. constraintBox then calls it with the
                    // BoxWithConstraintsScope that mode 0 casts its first argument to.
                    Composables.constraintBox(null, null, false, Composables.lambda(-148994764,
                            new DialogContentLambda(colors, shape, onDismiss, controlMode, buttonShape, onModeSelected, 0),
                            composer), composer, 3072, 7);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
