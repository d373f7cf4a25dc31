/*
 * Two-argument composable lambda whose variant, fixed by the constructor, picks the body. Variant
 * 0 emits a box padded by padding and the stored PaddingValues, holding a start-aligned,
 * vertically centred row tagged "label" that runs the composable block. Variant 1 forwards
 * padding, modifier and block to LabelSlots.labelSlot. Each invoke takes the composer and the
 * changed flags and returns UnitValue.INSTANCE.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class LabelSlotLambda extends LambdaBase implements ComposeContentAction {
    public final int variant;
    public final float padding;
    /**
     * Holds PaddingValues for variant 0 and a Modifier for variant 1; invoke casts it according to
     * the variant.
     */
    public final Object content;
    public final ComposableBlock composable;

    public LabelSlotLambda(float padding, PaddingValues paddingValues, long containerColor, ComposableBlock composableContent, long contentColor) {
        super(2);
        this.variant = 0;
        this.padding = padding;
        this.content = paddingValues;
        this.composable = composableContent;
    }

    public LabelSlotLambda(Modifier modifier, float padding, ComposableBlock composableContent, int unused) {
        super(2);
        this.variant = 1;
        this.content = modifier;
        this.padding = padding;
        this.composable = composableContent;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.variant) {
            case 0:
                {
                    UiComposer composer = UiComposer.of(o);
                    int i = ((Number) o2).intValue();
                    // Skips only when the low two bits equal 2 and the composer allows skipping;
                    // for example, flags 2 can skip, while flags 3 or 0 recompose.
                    if ((i & 0x3) == 0x2 && composer.isSkipping()) {
                        composer.skipGroup();
                    } else {
                        Modifier inset = androidx.compose.foundation.layout.b.b(Modifier.Companion, 0.0f, this.padding, 0x1);
                        Modifier padded = PaddingKit.padding(inset, (PaddingValues) this.content);
                        SimpleMeasurePolicy boxPolicy = SimpleMeasurePolicy.INSTANCE;
                        int keyHash = Guard.compositeKeyHash(composer);
                        CompositionLocalMap locals = composer.localsMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        // When inserting, a new node is built from the factory; otherwise the
                        // existing node at this position is reused, so the setters below update
                        // it.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(boxPolicy, composer, NodeSetters.SET_POLICY);
                        NodeUpdater.set(locals, composer, NodeSetters.SET_LOCALS);
                        Function2 keySetter = NodeSetters.SET_KEY_HASH;
                        // The key hash is written only on insert or when it differs from the
                        // stored slot, so an unchanged value is not rewritten.
                        if (composer.inserting || !ProfileInstallerUtils.areEqual(composer.nextSlot(), keyHash)) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keySetter);
                        }
                        NodeUpdater.set(materialized, composer, NodeSetters.SET_MODIFIER);
                        composer.startGroup(-1293169671);
                        composer.endGroup(false);
                        // The row carries layoutId "label" and horizontal LabelDefaults.PADDING
                        // around the block's content.
                        Modifier labelModifier = PaddingKit.paddingHV(DeckWidgets.layoutId(Modifier.Companion, "label"), LabelDefaults.PADDING, 0);
                        MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0x36);
                        int labelKeyHash = Guard.compositeKeyHash(composer);
                        CompositionLocalMap labelLocals = composer.localsMap();
                        Modifier labelMaterialized = ModifierMaterializer.materialize(composer, labelModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(rowPolicy, composer, NodeSetters.SET_POLICY);
                        NodeUpdater.set(labelLocals, composer, NodeSetters.SET_LOCALS);
                        if (composer.inserting || !ProfileInstallerUtils.areEqual(composer.nextSlot(), labelKeyHash)) {
                            ComposeHelpers.applyKeyHash(labelKeyHash, composer, labelKeyHash, keySetter);
                        }
                        NodeUpdater.set(labelMaterialized, composer, NodeSetters.SET_MODIFIER);
                        Integer num = 0;
                        // The block is called with changed flags 0 while the row node is open.
                        this.composable.invoke(composer, num);
                        // This call and the final endGroup(true) close the row node and then the
                        // box node, which must stay in reverse order of the two startNode calls.
                        composer.endGroup(true);
                        composer.startGroup(-1293135324);
                        composer.endGroup(false);
                        composer.endGroup(true);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    UiComposer composer = UiComposer.of(o);
                    ((Number) o2).intValue();
                    // labelSlot's flags come from mixBits of the constant 0x181, not from o2.
                    int changed = CommonUtilsKt.mixBits(0x181);
                    ComposableBlock block = this.composable;
                    Modifier modifier = (Modifier) this.content;
                    LabelSlots.labelSlot(this.padding, changed, block, composer, modifier);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
