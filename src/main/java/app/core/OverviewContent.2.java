// The rest of class OverviewContent: kind 0 (and its constructor), whose ListSection (the box's content lambda, a
// float, a list and 1) is not in the build and whose ComposeHelpers.StatusCard is Checks.StatusCard; nothing creates this
// kind. It moves back into OverviewContent.java once ListSection is joined.
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;

import com.evdavia.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Composable body with a single kind: kind 0 lays out a column holding a status card and then a
 * box whose content is a ListSection. invoke takes the composer and the changed mask and returns
 * the Unit value.
 */
public final class OverviewContent implements PairCallback {
    /**
     * kind picks the body that invoke renders. The only constructor sets it to 0, and any other
     * value throws in the default branch.
     */
    public final int kind;
    public final float sizeDp;
    /**
     * first is the status card's first string and second its fifth argument. third is the list
     * handed to ListSection. sizeDp goes to both the card and ListSection.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                // Bits 0-1 of the changed mask equal 2 when the caller reports nothing changed.
                // The body is skipped only in that case and only while the composer may skip.
                // Example: changed 2 with skipping true goes to skipToGroupEnd, while changed 0
                // composes.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    Modifier companion = Modifier.Companion;
                    Modifier fillElement = androidx.compose.foundation.layout.b.c;
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 6);
                    // The key hash, locals and materialized modifier are read before
                    // startReusableNode, so the node setters below get the values for this
                    // position.
                    int iC = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocals();
                    Modifier modifierAu = ModifierMaterializer.materialize(composer, fillElement);
                    Function0 constructor = NodeSetters.constructor;
                    // On first composition the node is built from the constructor. On
                    // recomposition the existing node is reused and only setters whose values
                    // differ have an effect.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    // The setters run in a fixed order: measure policy, locals, key hash, init,
                    // then modifier. The box below repeats the same order.
                    NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
                    Function2 setLocals = NodeSetters.setLocals;
                    NodeUpdater.set(localMap, composer, setLocals);
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    NodeUpdater.setKeyHash(composer, iC, setKeyHash);
                    Function1 initNode = NodeSetters.initNode;
                    NodeUpdater.init(composer, initNode);
                    Function2 setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(modifierAu, composer, setModifier);
                    ComposeHelpers.StatusCard(R.drawable.pd_icon_filament_spool_lime, (String) this.first, this.sizeDp, null, (String) this.second, composer, 0, 8);
                    // androidx.compose.foundation.layout.b.e with 1.0f is applied both to the box node and to the box content.
                    Modifier modifierE = androidx.compose.foundation.layout.b.e(companion, 1.0f);
                    MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
                    int iC2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap2 = composer.currentLocals();
                    Modifier modifierAu2 = ModifierMaterializer.materialize(composer, modifierE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(boxPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(localMap2, composer, setLocals);
                    // For the box, updateNodes does the key-hash set and the node init in one
                    // call. For the column these were two separate steps.
                    HashUtils.updateNodes(iC2, composer, setKeyHash, composer, initNode);
                    NodeUpdater.set(modifierAu2, composer, setModifier);
                    // The ListSection lambda is held under key 329737483 by
                    // rememberRetainedHandle. It gets the same sizeDp as the card, plus third as
                    // its list.
                    CommonUtilsKt.box(androidx.compose.foundation.layout.b.e(companion, 1.0f), null, false, CommonUtilsKt.rememberRetainedHandle(329737483, new ListSection(this.sizeDp, (List) this.third, 1), composer), composer, 3078, 6);
                    // The first endNode closes the box and the second closes the column. They must
                    // mirror the order of the two startReusableNode calls.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Any kind other than 0 fails here, with its value in the message.
                throw new UnsupportedOperationException("OverviewContent kind " + this.kind);
        }
    }

    /**
     * Fills first, sizeDp, second and third from the arguments in that order, and always sets kind
     * 0.
     */
    public OverviewContent(String str, float f, String str2, List list) {
        this.kind = 0;
        this.first = str;
        this.sizeDp = f;
        this.second = str2;
        this.third = list;
    }
}
