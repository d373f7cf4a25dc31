// The rest of class DeckPanelLambda3: modes 0 (a side panel's fields section, DeckSidePanelKt.fieldsSection), 1 (the
// account workbench's login-device group, DeckSidePanelKt.listGroup with ComposeRenderLambda) and 2 (the fault panel's
// restart buttons, ComposeHelpers.restartButton), whose names are not joined yet (their constructors are back in
// DeckPanelLambda3.java). Each moves back into DeckPanelLambda3.java once what it uses is in the build.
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
public abstract class DeckPanelLambda3 {

    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0:
                ColumnScope DeckSidePanelScrollableBody = (ColumnScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int intValue = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(DeckSidePanelScrollableBody, "$this$DeckSidePanelScrollableBody");
                // The body is skipped only when the flags masked with 17 equal exactly 16 and the
                // composer allows skipping; in every other case it renders again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DeckSidePanelKt.fieldsSection((String) this.first, (String) this.second, this.enabled, this.selected, (Callback) this.onEvent, (ValueProvider) this.state, !(Boolean) composer.consume(LocalCompactLayout.current), composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope AccountWorkbenchGroup = (ColumnScope) p1;
                UiComposer composer2 = UiComposer.of(p2);
                int intValue2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(AccountWorkbenchGroup, "$this$AccountWorkbenchGroup");
                // If the receiver's change bits (mask 6) are still unset, the composer decides
                // them: 4 means changed, 2 means unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(AccountWorkbenchGroup) ? 4 : 2;
                }
                // The branch skips only for 18, which is bit 16 plus the "unchanged" value 2 with
                // bit 0 clear, while the composer is skipping.
                if ((intValue2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    List list = (List) this.second;
                    // An empty list selects the empty message, and selected is passed inverted.
                    // Bits 1 to 3 (mask 14) forward the receiver's change state. The retained
                    // handle key must stay fixed, or the list content is rebuilt.
                    DeckSidePanelKt.listGroup(AccountWorkbenchGroup, this.enabled, (String) this.first, list.isEmpty(), !this.selected, "\u6b63\u5728\u8bfb\u53d6\u767b\u5f55\u8bbe\u5907", "\u6682\u65e0\u6d3b\u8dc3\u767b\u5f55\u8bbe\u5907", AgentChecks.devicesIcon(), (ValueProvider) this.state, CommonUtilsKt.rememberRetainedHandle(-512921226, new ComposeRenderLambda(list, this.selected, (Callback) this.onEvent, 0), composer2), composer2, (intValue2 & 14) | 0x301b0000);
                }
                return Unit.INSTANCE;
            case 2:
                BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) p1;
                UiComposer composer3 = UiComposer.of(p2);
                int intValue3 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(BoxWithConstraints) ? 4 : 2;
                }
                if ((intValue3 & 19) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ThemeColors themeColors = (ThemeColors) this.state;
                    Modifier companion = Modifier.Companion;
                    // Narrow widths stack the two buttons in a column, wider ones share a row
                    if (this.enabled && DpMath.compareTo(ConstraintsScope.maxWidth(BoxWithConstraints), 320) < 0) {
                        // The two layouts use different group keys, so crossing the 320 dp width
                        // swaps the whole subtree instead of reusing nodes of the wrong kind.
                        composer3.startReplaceableGroup(216544853);
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(ThemeMetrics.spacedBy(10), CoroutineNameKey.columnAlignment, composer3, 6);
                        int hashCode = Long.hashCode(composer3.compositeKeyHashCode);
                        CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                        Modifier materialize = DecoderLike.materialize(composer3, companion);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                        // A node is created on first insertion and the existing one is reused on
                        // recomposition. The setters below must run before end(true) closes the
                        // node.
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
                        // In the column layout both buttons fill the full width and always get
                        // true for the fourth argument. Only RESTART gets true as the fifth
                        // argument.
                        ComposeHelpers.restartButton(faultDetailState, this.selected, (FaultDetailState) this.first, true, true, (RoundedCornerShape) this.second, buttonColor, (Callback) this.onEvent, androidx.compose.foundation.layout.b.e(companion, 1.0f), composer3, 100690950);
                        ComposeHelpers.restartButton(FaultDetailState.FIRMWARE_RESTART, this.selected, (FaultDetailState) this.first, true, false, (RoundedCornerShape) this.second, themeColors.firmwareRestartColor, (Callback) this.onEvent, androidx.compose.foundation.layout.b.e(companion, 1.0f), composer3, 100690950);
                        // end(true) closes the layout node and end(false) then closes the group.
                        // They must run in this order.
                        composer3.end(true);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceableGroup(217544572);
                        Modifier fillWidth = androidx.compose.foundation.layout.b.e(companion, 1.0f);
                        androidx.compose.foundation.layout.Arrangement.Horizontal start = ThemeMetrics.start;
                        // Button spacing is 10 when enabled and 12 otherwise.
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(ThemeMetrics.spacedBy(this.enabled ? 10 : 12), CoroutineNameKey.topAlignment, composer3, 0);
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
                        // The restart button uses the accent color when enabled and the theme's
                        // restart color otherwise.
                        long buttonColor2 = this.enabled ? ThemeDefaults2.accentColor : themeColors.restartColor;
                        if (1.0f <= 0.0d) {
                            LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Each button gets weight 1, so the two split the row width equally.
                        // Math.min(1.0f, Float.MAX_VALUE) is simply 1.0.
                        ComposeHelpers.restartButton(faultDetailState2, this.selected, (FaultDetailState) this.first, this.enabled, true, (RoundedCornerShape) this.second, buttonColor2, (Callback) this.onEvent, new LayoutWeightElement(Math.min(1.0f, Float.MAX_VALUE), true), composer3, 24582);
                        if (1.0f <= 0.0d) {
                            LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        ComposeHelpers.restartButton(FaultDetailState.FIRMWARE_RESTART, this.selected, (FaultDetailState) this.first, this.enabled, false, (RoundedCornerShape) this.second, themeColors.firmwareRestartColor, (Callback) this.onEvent, new LayoutWeightElement(Math.min(1.0f, Float.MAX_VALUE), true), composer3, 24582);
                        composer3.end(true);
                        composer3.end(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
