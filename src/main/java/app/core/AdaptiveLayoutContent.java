/*
 * Renders a temperature overview body inside a BoxWithConstraints scope. It reads the maximum
 * height and width to set compact, narrow and very-narrow flags, then emits a column node holding
 * a header summary, a divider and a padded box. The box content is picked in order: a no-sensor
 * hint, a no-selection hint, or one of three item renderers. Callbacks are kept in composer slots
 * and rebuilt only when the state or instances they capture change. Every startReplaceableGroup
 * has a matching end call, and the trailing end calls must stay after all emitted content.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class AdaptiveLayoutContent implements BodyContent {

    public final int bodyEnabled;

    public final int bodyIndex;

    public final GroupedItems bodyItems;

    public final ThemeColors colors;

    /**
     * Passed unchanged to the item renderers, but inverted before it reaches the header.
     */
    public final boolean crossSectionFlag;

    public final int emojiSize;

    public final List emojiStamps;

    public final TemperatureHistoryState historyState;

    public final boolean mutableFlag;

    public final CoroutineScope scope;

    public final List statItems;

    public final PrinterController uiState;

    public final MutableState valueState;

    public final MutableState widthState;

    public final SettingsContent widthValueHolder;

    public final List targetItems;

    public AdaptiveLayoutContent(
            boolean mutableFlag,
            int bodyIndex,
            int emojiSize,
            boolean crossSectionFlag,
            int bodyEnabled,
            MutableState widthState,
            MutableState valueState,
            ThemeColors colors,
            List statItems,
            List emojiStamps,
            GroupedItems bodyItems,
            TemperatureHistoryState historyState,
            SettingsContent widthValueHolder,
            CoroutineScope scope,
            PrinterController uiState,
            List targetItems) {
        this.mutableFlag = mutableFlag;
        this.bodyIndex = bodyIndex;
        this.emojiSize = emojiSize;
        this.crossSectionFlag = crossSectionFlag;
        this.bodyEnabled = bodyEnabled;
        this.widthState = widthState;
        this.valueState = valueState;
        this.colors = colors;
        this.statItems = statItems;
        this.emojiStamps = emojiStamps;
        this.bodyItems = bodyItems;
        this.historyState = historyState;
        this.widthValueHolder = widthValueHolder;
        this.scope = scope;
        this.uiState = uiState;
        this.targetItems = targetItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope constraints = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changedFlags = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(constraints, "$this$BoxWithConstraints");
        // Skip recomposition when the scope is unchanged and skipping is allowed
        if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(constraints) ? 4 : 2) : changedFlags) & 0x13) == 18
                && composer.getSkipping()) {
            // Reached when the caller's flags and the composer agree that constraints are
            // unchanged. For example, flags 16 with constraints unchanged gives 16|2 = 18, and 18
            // & 0x13 = 18, so the body is skipped. With constraints changed it gives 16|4 = 20,
            // and 20 & 0x13 = 16, so the body runs again.
            composer.skipToGroupEnd();
        } else {
            // With maxWidth 320 and maxHeight 550, compact, narrow and veryNarrow are all true.
            // With maxWidth 400 and maxHeight 800, all three are false. veryNarrow can only be
            // true when compact is also true.
            boolean compact = DpMath.compare(ConstraintsScope.maxHeight(constraints), 600) < 0;
            boolean narrow = DpMath.compare(ConstraintsScope.maxWidth(constraints), 340) < 0;
            boolean veryNarrow = compact && DpMath.compare(ConstraintsScope.maxWidth(constraints), 500) < 0;
            // The padding applies only to the inner box, around whichever body branch is chosen.
            float padding = narrow ? 10 : 14;
            Modifier fill = androidx.compose.foundation.layout.b.c;
            ColumnMeasurePolicy columnMeasure = ColumnPolicies.measure(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier modifier = DecoderLike.materialize(composer, fill);
            Function0 constructor = NodeSetters.constructor;
            // createNode runs on the first insertion; later passes call useNode to reuse the node
            // already in the tree. The policy, local map, key hash and modifier are then applied
            // to that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(columnMeasure, composer, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.setHash(composer, keyHashValue, setKeyHash);
            Function1 nodeCheck = NodeSetters.nodeCheck;
            NodeUpdater.run(composer, nodeCheck);
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(modifier, composer, setModifier);
            MutableState widthState = this.widthState;
            int width = ((Number) widthState.getValue()).intValue();
            // The header uses the compact form when either dimension is tight.
            boolean compactHeader = narrow || compact;
            boolean crossSectionFlag = this.crossSectionFlag;
            boolean notCrossSection = !crossSectionFlag;
            // The width callback is rebuilt only when the widthState object changes or the slot is
            // still empty on first composition. Otherwise the remembered instance is reused across
            // recompositions.
            composer.startReplaceableGroup(-916672030);
            boolean widthChanged = composer.changed(widthState);
            Object widthCallback = composer.rememberedValue();
            Object empty = Compositions.EMPTY;
            if (widthChanged || widthCallback == empty) {
                widthCallback = new ValueSetterAction(widthState, 16);
                composer.updateRememberedValue(widthCallback);
            }
            Callback onWidth = (Callback) widthCallback;
            composer.endReplaceableGroup(false);
            // The value callback is remembered in the same way, keyed on the valueState object.
            composer.startReplaceableGroup(-916670211);
            MutableState valueState = this.valueState;
            boolean valueChanged = composer.changed(valueState);
            Object valueCallback = composer.rememberedValue();
            if (valueChanged || valueCallback == empty) {
                valueCallback = new StateUpdater2(valueState, 23);
                composer.updateRememberedValue(valueCallback);
            }
            ValueProvider onValue = (ValueProvider) valueCallback;
            composer.endReplaceableGroup(false);
            int bodyIndex = this.bodyIndex;
            int emojiSize = this.emojiSize;
            boolean mutableFlag = this.mutableFlag;
            // This is the same object as widthState. Each item branch reads it again to pass the
            // current width to its renderer.
            State widthReadable = widthState;
            TemperatureOverviewKt.renderHeaderSummary(mutableFlag, bodyIndex, emojiSize, width, compactHeader, compact, notCrossSection, bodyEnabled, onWidth, onValue, composer, 0);
            Dividers.horizontal(null, 0.0F, colors.dividerColor, composer, 0, 3);
            // The box node is emitted the same way as the column node above, but with the padded
            // modifier and a box measure policy.
            Modifier padded = SizeModifiers.pad(fill, padding);
            MeasurePolicy boxMeasure = BoxPolicies.measurePolicy(Alignments.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentLocalMap();
            Modifier boxModifier = DecoderLike.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(boxMeasure, composer, setMeasurePolicy);
            NodeUpdater.set(boxLocalMap, composer, setLocalMap);
            ComposeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdater.set(boxModifier, composer, setModifier);
            // Branch order matters. Empty statItems wins over empty emojiStamps, so with no stat
            // items the no-selection hint never shows.
            if (this.statItems.isEmpty()) {
                composer.startReplaceableGroup(71592427);
                TemperatureOverviewKt.renderNoSensorHint(0, composer, mutableFlag);
                composer.endReplaceableGroup(false);
            } else {
                // Each branch opens its own group key, so the composer never reuses slot contents
                // from one branch in another.
                List emojiStamps = this.emojiStamps;
                if (emojiStamps.isEmpty()) {
                    composer.startReplaceableGroup(71698478);
                    TemperatureOverviewKt.renderNoSelectionHint(0, composer);
                    composer.endReplaceableGroup(false);
                } else {
                    GroupedItems groupedItems = this.bodyItems;
                    TemperatureHistoryState temperatureHistoryState = this.historyState;
                    SettingsContent settingsContent = this.widthValueHolder;
                    CoroutineScope taskScope = this.scope;
                    PrinterController printerController = this.uiState;
                    List targetItems = this.targetItems;
                    // Only the compact branch passes veryNarrow. The two wider layouts split on
                    // nozzle count: with 2 nozzles the temperature section renders, and with 3 the
                    // nozzle section renders.
                    if (compact) {
                        composer.startReplaceableGroup(71807071);
                        int intValue = ((Number) widthReadable.getValue()).intValue();
                        composer.startReplaceableGroup(2080542480);
                        // The item callback is rebuilt when the scope, the printer controller or
                        // the target list instance changes. Each branch builds it with its own
                        // last argument (0, 1 or 2).
                        boolean z2 = composer.changedInstance(taskScope) | composer.changedInstance(printerController) | composer.changedInstance(targetItems);
                        Object rememberedValue = composer.rememberedValue();
                        if (z2 || rememberedValue == empty) {
                            rememberedValue = new ItemActionCallback(taskScope, printerController, targetItems, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ValueProvider onItem = (ValueProvider) rememberedValue;
                        composer.endReplaceableGroup(false);
                        TemperatureOverviewKt.renderAdaptiveLayout(groupedItems, emojiStamps, temperatureHistoryState, intValue, mutableFlag, crossSectionFlag, narrow, veryNarrow, settingsContent, onItem, composer, 0);
                        composer.endReplaceableGroup(false);
                    } else if (groupedItems.nozzles.size() <= 2) {
                        composer.startReplaceableGroup(72533308);
                        int intValue2 = ((Number) widthReadable.getValue()).intValue();
                        composer.startReplaceableGroup(2080564016);
                        boolean z3 = composer.changedInstance(taskScope) | composer.changedInstance(printerController) | composer.changedInstance(targetItems);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (z3 || rememberedValue2 == empty) {
                            rememberedValue2 = new ItemActionCallback(taskScope, printerController, targetItems, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        ValueProvider onItem2 = (ValueProvider) rememberedValue2;
                        composer.endReplaceableGroup(false);
                        TemperatureOverviewKt.renderTemperatureSection(groupedItems, emojiStamps, temperatureHistoryState, intValue2, mutableFlag, crossSectionFlag, narrow, settingsContent, onItem2, composer, 0);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(73168157);
                        int intValue3 = ((Number) widthReadable.getValue()).intValue();
                        composer.startReplaceableGroup(2080584464);
                        boolean z4 = composer.changedInstance(taskScope) | composer.changedInstance(printerController) | composer.changedInstance(targetItems);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (z4 || rememberedValue3 == empty) {
                            rememberedValue3 = new ItemActionCallback(taskScope, printerController, targetItems, 2);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        ValueProvider onItem3 = (ValueProvider) rememberedValue3;
                        composer.endReplaceableGroup(false);
                        TemperatureOverviewKt.renderNozzleSection(groupedItems, emojiStamps, temperatureHistoryState, intValue3, mutableFlag, crossSectionFlag, narrow, settingsContent, onItem3, composer, 0);
                        composer.endReplaceableGroup(false);
                    }
                }
            }
            // These two closing calls come after the box content and after the column content, in
            // that order.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        }
        return UnitValue.INSTANCE;
    }
}
