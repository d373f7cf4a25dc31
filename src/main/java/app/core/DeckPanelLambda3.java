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

/**
 * One class holds four composable bodies, and mode picks which one invoke runs. The runtime types
 * of first, second, onEvent and state depend on the mode, so each constructor must store objects
 * that match the casts in its branch.
 */
public final class DeckPanelLambda3 implements BodyContent {
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final boolean selected;
    public final Object onEvent;
    public final Object state;

    /**
     * With this constructor the caller picks the mode and must pass matching types. Mode 0 needs
     * two Strings, a Callback and a ValueProvider; any mode above 2 needs a List, ThemeColors and
     * two MutableStates in state and onEvent.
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
     * This is mode 1. The title goes in first, the list in second, the provider in state and the
     * callback in onEvent, which is the order branch 1 casts them back in.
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
     * This is mode 2. The current FaultDetailState goes in first, the modifier in second and the
     * theme colors in state.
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


    @Override // app.core.BodyContent
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                // Modes 0 (the fields section of a side panel), 1 (the account workbench's device group) and 2 (the
                // restart buttons) are in DeckPanelLambda3.2.java until their names are joined.
                throw new UnsupportedOperationException("DeckPanelLambda3 mode " + this.mode);
            default:
                ColumnScope DeckSidePanelScrollableBody2 = (ColumnScope) p1;
                UiComposer composer4 = UiComposer.of(p2);
                int intValue4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(DeckSidePanelScrollableBody2, "$this$DeckSidePanelScrollableBody");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // In this mode first is the sensor list, second the colors, state a
                    // MutableState of the selected id Set, and onEvent a second MutableState.
                    List list2 = (List) this.first;
                    ThemeColors themeColors2 = (ThemeColors) this.second;
                    // An empty list shows a single centered placeholder text instead of rows.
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
                        final MutableState mutableState = (MutableState) this.state;
                        final MutableState mutableState2 = (MutableState) this.onEvent;
                        Iterator it = list2.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int nextIndex = index + 1;
                            // The index can only turn negative after Integer.MAX_VALUE items wrap
                            // around, and that case throws.
                            if (index < 0) {
                                ListIndexes.throwIndexOverflow();
                                throw null;
                            }
                            SyncRequest request = (SyncRequest) next;
                            List itemColors = TemperatureOverviewKt.sensorPalette;
                            boolean contains = ((Set) mutableState.getValue()).contains(request.name);
                            // A row counts as active when its id is in the selected set, or
                            // whenever the panel is not enabled.
                            boolean active = contains || !this.enabled;
                            long itemColor = TemperatureOverviewKt.pickItemColor(request, index);
                            composer4.startReplaceableGroup(-672347554);
                            // The non-short-circuit | makes all three changed() calls run every
                            // time, because each one records its slot. A new handler is built only
                            // when a state or the request changes.
                            boolean changed = composer4.changed(mutableState2) | composer4.changed(mutableState) | composer4.changedInstance(request);
                            Object rememberedValue = composer4.rememberedValue();
                            // DEFAULT marks an empty slot, which occurs on first composition.
                            if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                                rememberedValue = new ActionHandler(request, mutableState2, mutableState, 22);
                                composer4.updateRememberedValue(rememberedValue);
                            }
                            composer4.end(false);
                            TemperatureOverviewKt.renderSensorItem(request, itemColor, contains, active, this.selected, (Callback) rememberedValue, composer4, 0);
                            composer4.startReplaceableGroup(-98675508);
                            // A divider goes between rows only, never after the last one. The
                            // group around it keeps the slot layout stable whether or not it is
                            // drawn.
                            if (index != ListIndexes.lastIndex(list2)) {
                                Widgets.divider(null, 0.0f, themeColors2.dividerColor, composer4, 0, 3);
                            }
                            composer4.end(false);
                            index = nextIndex;
                        }
                        composer4.end(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
