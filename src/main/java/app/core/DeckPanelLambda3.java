/*
 * Composable body whose content is chosen by mode. Mode 2 lays out a RESTART button and a
 * FIRMWARE_RESTART button inside BoxWithConstraints. They are stacked in a column when enabled is
 * true and the width is under 320; otherwise they share a row with equal weights. Any mode above 2
 * draws the items of a list in a scrollable column, with dividers between them, or a centred text
 * when the list is empty. The untyped slots first, second, onEvent and state are cast differently
 * by each mode, so whoever builds an instance must store the types that its mode reads back; modes
 * 0 and 1 throw.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeckPanelLambda3 implements BodyContent {
    /**
     * Chooses the invoke branch: 0 and 1 throw, 2 builds the button pair, and any other value
     * builds the list body.
     */
    public final int mode;
    /**
     * In mode 2, first holds the current FaultDetailState and second the RoundedCornerShape. In
     * the list mode, first holds the List and second the ThemeColors.
     */
    public final Object first;
    public final Object second;
    /**
     * In mode 2 this flag permits the narrow column layout and sets spacing, colour and the flag
     * passed to each button. In the list mode a false value makes every item active.
     */
    public final boolean enabled;
    /**
     * Passed through unchanged to every button or list item.
     */
    public final boolean selected;
    /**
     * Callback in mode 2; in the list mode, a MutableState that goes into each item's click
     * handler.
     */
    public final Object onEvent;
    /**
     * ThemeColors in mode 2; in the list mode, a MutableState holding a Set that is matched
     * against item names.
     */
    public final Object state;

    /**
     * General constructor: the caller picks the mode and fills the slots directly. Note that the
     * argument order differs from the field order.
     */
    public DeckPanelLambda3(Object first, Object second, boolean enabled, boolean selected, Object onEvent, Object state, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.selected = selected;
        this.onEvent = onEvent;
        this.state = state;
    }

    /**
     * Fixes mode 1 and stores title in first, the list in second, valueProvider in state and
     * callback in onEvent.
     */
    public DeckPanelLambda3(boolean enabled, String title, List list, boolean selected, ValueProvider valueProvider, Callback callback) {
        this.mode = 1;
        this.enabled = enabled;
        this.first = title;
        this.second = list;
        this.selected = selected;
        this.state = valueProvider;
        this.onEvent = callback;
    }

    /**
     * Fixes mode 2 and fills the slots in the same positions the mode 2 branch casts them back
     * from: fault state in first, shape in second, callback in onEvent and colours in state.
     */
    public DeckPanelLambda3(boolean enabled, boolean selected, FaultDetailState faultDetailState, RoundedCornerShape contentModifier, Callback callback, ThemeColors themeColors) {
        this.mode = 2;
        this.enabled = enabled;
        this.selected = selected;
        this.first = faultDetailState;
        this.second = contentModifier;
        this.onEvent = callback;
        this.state = themeColors;
    }


    /**
     * Takes the receiver scope in p1, the composer in p2 and the changed-flags int in p3, the way
     * a composable lambda with a receiver is called. It returns Unit for every mode except 0 and
     * 1.
     */
    @Override // app.core.BodyContent
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0:
            case 1:
                // Modes 0 (the fields section of a side panel) and 1 (the account workbench's device group) are in
                // DeckPanelLambda3.2.java until their names are joined.
                throw new UnsupportedOperationException("DeckPanelLambda3 mode " + this.mode);
            case 2:
                BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) p1;
                UiComposer composer3 = UiComposer.of(p2);
                int intValue3 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                // When the low slot bits are 0, the caller passed no change info for the scope, so
                // the composer is asked: 4 records it as changed and 2 as unchanged.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(BoxWithConstraints) ? 4 : 2;
                }
                // Skips the whole body only when the masked flags equal 18, meaning nothing
                // changed, and the composer allows skipping. Example: flags 20 give 20 & 19 = 16,
                // so the body recomposes.
                if ((intValue3 & 19) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ThemeColors themeColors = (ThemeColors) this.state;
                    Modifier companion = Modifier.Companion;
                    // Narrow widths stack the two buttons in a column, wider ones share a row
                    if (this.enabled && DpMath.compareTo(ConstraintsScope.maxWidth(BoxWithConstraints), 320) < 0) {
                        // The column is used only when enabled is true; a disabled panel always
                        // takes the row branch at any width. The distinct group keys here and in
                        // the row branch keep the two layouts in separate groups, so a width
                        // change replaces the content rather than reusing it.
                        composer3.startReplaceableGroup(216544853);
                        // Children of the column are spaced 10 apart.
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.spacedBy(10), CoroutineNameKey.columnAlignment, composer3, 6);
                        int hashCode = Long.hashCode(composer3.compositeKeyHashCode);
                        CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                        Modifier materialize = DecoderLike.materialize(composer3, companion);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                        // Emits one layout node: it is created on first composition, while
                        // inserting, or reused afterwards. The following set calls then store the
                        // measure policy, composition locals, key hash and modifier on it.
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(compositionLocalDefault);
                        } else {
                            composer3.useNode();
                        }
                        WebSocketListener.set(columnPolicy, composer3, PrinterDefaults.defaultLabelFont);
                        WebSocketListener.set(localMap, composer3, PrinterDefaults.defaultTitleFont);
                        WebSocketListener.setInt(composer3, hashCode, PrinterDefaults.defaultCaptionFont);
                        WebSocketListener.init(composer3, PrinterDefaults.defaultTypography);
                        WebSocketListener.set(materialize, composer3, PrinterDefaults.defaultBodyFont);
                        FaultDetailState faultDetailState = FaultDetailState.RESTART;
                        long buttonColor = ThemeDefaults2.accentColor;
                        // In the column both buttons pass true where the row branch passes
                        // enabled. The first button always uses the accent colour; the second
                        // takes firmwareRestartColor from ThemeColors.
                        ComposeHelpers.restartButton(faultDetailState, this.selected, (FaultDetailState) this.first, true, true, (RoundedCornerShape) this.second, buttonColor, (Callback) this.onEvent, androidx.compose.foundation.layout.b.e(companion, 1.0f), composer3, 100690950);
                        ComposeHelpers.restartButton(FaultDetailState.FIRMWARE_RESTART, this.selected, (FaultDetailState) this.first, true, false, (RoundedCornerShape) this.second, themeColors.firmwareRestartColor, (Callback) this.onEvent, androidx.compose.foundation.layout.b.e(companion, 1.0f), composer3, 100690950);
                        // end(true) closes the node and end(false) closes the replaceable group;
                        // leaving out either would unbalance the composer's group stack.
                        composer3.end(true);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceableGroup(217544572);
                        Modifier fillWidth = androidx.compose.foundation.layout.b.e(companion, 1.0f);
                        androidx.compose.foundation.layout.Arrangement.Horizontal start = Dimens3.start;
                        // The row spans the full width, with spacing 10 when enabled is true and
                        // 12 when it is false.
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.spacedBy(this.enabled ? 10 : 12), CoroutineNameKey.topAlignment, composer3, 0);
                        int hashCode2 = Long.hashCode(composer3.compositeKeyHashCode);
                        CompositionLocalMap localMap2 = composer3.getCurrentCompositionLocalMap();
                        Modifier materialize2 = DecoderLike.materialize(composer3, fillWidth);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory compositionLocalDefault2 = PrinterDefaults.defaultWeight;
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(compositionLocalDefault2);
                        } else {
                            composer3.useNode();
                        }
                        WebSocketListener.set(rowPolicy, composer3, PrinterDefaults.defaultLabelFont);
                        WebSocketListener.set(localMap2, composer3, PrinterDefaults.defaultTitleFont);
                        WebSocketListener.setInt(composer3, hashCode2, PrinterDefaults.defaultCaptionFont);
                        WebSocketListener.init(composer3, PrinterDefaults.defaultTypography);
                        WebSocketListener.set(materialize2, composer3, PrinterDefaults.defaultBodyFont);
                        FaultDetailState faultDetailState2 = FaultDetailState.RESTART;
                        // The first button's colour is the accent colour when enabled is true, or
                        // ThemeColors.restartColor when it is false.
                        long buttonColor2 = this.enabled ? ThemeDefaults2.accentColor : themeColors.restartColor;
                        if (1.0f <= 0.0d) {
                            Errors.illegalArgument("invalid weight; must be greater than zero");
                        }
                        // Each button gets a LayoutWeightElement of weight 1 with fill true, so
                        // the two split the row width evenly.
                        ComposeHelpers.restartButton(faultDetailState2, this.selected, (FaultDetailState) this.first, this.enabled, true, (RoundedCornerShape) this.second, buttonColor2, (Callback) this.onEvent, new LayoutWeightElement(Math.min(1.0f, Float.MAX_VALUE), true), composer3, 24582);
                        if (1.0f <= 0.0d) {
                            Errors.illegalArgument("invalid weight; must be greater than zero");
                        }
                        ComposeHelpers.restartButton(FaultDetailState.FIRMWARE_RESTART, this.selected, (FaultDetailState) this.first, this.enabled, false, (RoundedCornerShape) this.second, themeColors.firmwareRestartColor, (Callback) this.onEvent, new LayoutWeightElement(Math.min(1.0f, Float.MAX_VALUE), true), composer3, 24582);
                        composer3.end(true);
                        composer3.end(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                ColumnScope DeckSidePanelScrollableBody2 = (ColumnScope) p1;
                UiComposer composer4 = UiComposer.of(p2);
                int intValue4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(DeckSidePanelScrollableBody2, "$this$DeckSidePanelScrollableBody");
                // This scope has fewer flag slots than mode 2, so the mask is 17 and an unchanged
                // state reads 16.
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    List list2 = (List) this.first;
                    ThemeColors themeColors2 = (ThemeColors) this.second;
                    // An empty list draws only a centred text inside a full-width box, coloured
                    // with emptyTextColor at size 14.
                    if (list2.isEmpty()) {
                        composer4.startReplaceableGroup(1234931010);
                        Modifier companion4 = Modifier.Companion;
                        Modifier boxModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(companion4, 1.0f), 96, 0.0f, 2);
                        MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(CoroutineNameKey.center, false);
                        int hashCode3 = Long.hashCode(composer4.compositeKeyHashCode);
                        CompositionLocalMap localMap3 = composer4.getCurrentCompositionLocalMap();
                        Modifier materialize3 = DecoderLike.materialize(composer4, boxModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory compositionLocalDefault3 = PrinterDefaults.defaultWeight;
                        composer4.startReusableNode();
                        if (composer4.inserting) {
                            composer4.createNode(compositionLocalDefault3);
                        } else {
                            composer4.useNode();
                        }
                        WebSocketListener.set(boxPolicy, composer4, PrinterDefaults.defaultLabelFont);
                        WebSocketListener.set(localMap3, composer4, PrinterDefaults.defaultTitleFont);
                        WebSocketListener.setInt(composer4, hashCode3, PrinterDefaults.defaultCaptionFont);
                        WebSocketListener.init(composer4, PrinterDefaults.defaultTypography);
                        WebSocketListener.set(materialize3, composer4, PrinterDefaults.defaultBodyFont);
                        long fontSize = TextSizes.sp(14);
                        AppButton.text("\u672a\u68c0\u6d4b\u5230\u6e29\u5ea6\u7ec4\u4ef6", null, themeColors2.emptyTextColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131058);
                        composer4.end(true);
                        composer4.end(false);
                    } else {
                        composer4.startReplaceableGroup(1235182823);
                        // Both states are captured by every item's click handler; the Set in
                        // mutableState also decides each item's highlighted flag.
                        final MutableState mutableState = (MutableState) this.state;
                        final MutableState mutableState2 = (MutableState) this.onEvent;
                        Iterator it = list2.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int nextIndex = index + 1;
                            // The index grows alongside the iterator. A negative value means the
                            // int counter has wrapped past Integer.MAX_VALUE, so the call throws
                            // instead of passing a bad position.
                            if (index < 0) {
                                ListIndexes.throwIndexOverflow();
                                throw null;
                            }
                            SyncRequest request = (SyncRequest) next;
                            List itemColors = TemperatureOverviewKt.sensorPalette;
                            boolean contains = ((Set) mutableState.getValue()).contains(request.name);
                            // contains is true when the item's name is in the set. active is true
                            // if contains is true or if enabled is false, so with enabled false
                            // every item counts as active.
                            boolean active = contains || !this.enabled;
                            // The colour is chosen from the item and its position in the list.
                            long itemColor = TemperatureOverviewKt.pickItemColor(request, index);
                            composer4.startReplaceableGroup(-672347554);
                            // The handler is rebuilt only when either state or the item instance
                            // changes, or when nothing has been remembered yet (DEFAULT).
                            // Otherwise the remembered handler is reused, so the item gets the
                            // same callback across recompositions.
                            boolean changed = composer4.changed(mutableState2) | composer4.changed(mutableState) | composer4.changedInstance(request);
                            Object rememberedValue = composer4.rememberedValue();
                            if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                                rememberedValue = new ActionHandler(request, mutableState2, mutableState, 22);
                                composer4.updateRememberedValue(rememberedValue);
                            }
                            composer4.end(false);
                            TemperatureOverviewKt.renderSensorItem(request, itemColor, contains, active, this.selected, (Callback) rememberedValue, composer4, 0);
                            // This group wraps the optional divider, so drawing or skipping it
                            // does not shift the groups of later items.
                            composer4.startReplaceableGroup(-98675508);
                            // No divider follows the item at lastIndex(list2), so dividers appear
                            // only between items.
                            if (index != ListIndexes.lastIndex(list2)) {
                                Widgets.divider(null, 0.0f, themeColors2.dividerColor, composer4, 0, 3);
                            }
                            composer4.end(false);
                            index = nextIndex;
                        }
                        // Closes the group opened before the loop; one end is needed whatever the
                        // list length.
                        composer4.end(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
