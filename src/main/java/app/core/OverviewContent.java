/*
 * Compose content lambda for the settings overview: a vertically scrollable, test-tagged column
 * whose children are spaced by sizeDp and which holds three settings cards in a fixed order. The
 * first captured object is the action content shared by all three cards, and the second card also
 * receives the two callbacks. invoke takes the composer and the changed-flags integer as the
 * Compose runtime passes them, and returns Unit.
 */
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

public final class OverviewContent implements PairCallback {
    /**
     * Selects the branch in invoke; the only constructor sets it to 1.
     */
    public final int kind;
    public final float sizeDp;
    /**
     * first holds the ComposableContent2 actions, second and third the two Callbacks, all typed as
     * Object and cast back in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                // The group is skipped only when the low two flag bits equal 2 and the composer
                // allows skipping; otherwise the column and its cards are emitted.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.skipping()) {
                    Modifier modifierAv = AgentChecks.verticalScroll(AgentChecks.testTag(androidx.compose.foundation.layout.b.c, "settings-workbench-overview"), AgentChecks.rememberScrollState(composer2), false, 14);
                    androidx.compose.foundation.layout.Arrangement.Horizontal defaultArrangement = Arrangements.start;
                    // The column's measure policy spaces children by sizeDp and aligns them to the
                    // start.
                    ColumnMeasurePolicy columnPolicy2 = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(this.sizeDp), Alignments.start, composer2, 0);
                    int iC3 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap localMap3 = composer2.currentLocals();
                    Modifier modifierAu3 = ModifierMaterializer.materialize(composer2, modifierAv);
                    Function0 constructor2 = NodeSetters.constructor;
                    // The layout node is created when the composer is inserting and reused
                    // otherwise, then its measure policy, locals, key hash and modifier are set
                    // before any child is emitted.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(columnPolicy2, composer2, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(localMap3, composer2, NodeSetters.setLocals);
                    NodeUpdater.setKeyHash(composer2, iC3, NodeSetters.setKeyHash);
                    NodeUpdater.init(composer2, NodeSetters.initNode);
                    NodeUpdater.set(modifierAu3, composer2, NodeSetters.setModifier);
                    ComposableContent2 actions;
                    // Each card body goes through rememberRetainedHandle under its own fixed key;
                    // the first and third cards wrap the same actions in ComposableSlot with
                    // different indices.
                    SettingsSectionsKt.SettingsCard("\u8d26\u6237\u4e0e\u5b89\u5168", SecurityIcons.shield(), null, false, false, null, CommonUtilsKt.rememberRetainedHandle(-1206458358, new ComposableSlot(actions = (ComposableContent2) this.first, 2), composer2), composer2, 12582918, 124);
                    SettingsSectionsKt.SettingsCard("\u6253\u5370\u673a\u4e0e\u8bbe\u5907", PrinterIcons.printer(), null, false, false, null, CommonUtilsKt.rememberRetainedHandle(820635393, new ComposeSlot(actions, (Callback) this.second, (Callback) this.third, 5), composer2), composer2, 12582918, 124);
                    SettingsSectionsKt.SettingsCard("\u5e94\u7528\u8bbe\u7f6e", ComposeSupport.settingsIcon(), null, false, false, null, CommonUtilsKt.rememberRetainedHandle(-2093448254, new ComposableSlot(actions, 3), composer2), composer2, 12582918, 124);
                    // endNode closes the node opened by startReusableNode once all three cards
                    // have been emitted as its children.
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                // Kind 0 (the status card over a list section) waits in OverviewContent.2.java until its names are joined.
                throw new UnsupportedOperationException("OverviewContent kind " + this.kind);
        }
    }

    public OverviewContent(float f, ComposableContent2 actions, Callback callback, Callback callback2) {
        this.kind = 1;
        this.sizeDp = f;
        this.first = actions;
        this.second = callback;
        this.third = callback2;
    }
}
