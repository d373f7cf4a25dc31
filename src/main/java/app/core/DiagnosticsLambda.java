/*
 * Composable body slots chosen by mode, each reading one shared state object and one boolean flag.
 * Mode 0 draws a row holding a title built from a Set's size, plus a spinner while flag is true.
 * Mode 1 draws a single-line text field bound to a MutableState of String. Modes 2 and 3 fill the
 * content of a Button and an OutlinedButton with an icon, a spacer and a label. Any other mode
 * passes state and flag to ComposeWidgets.renderSpoolDetails.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DiagnosticsLambda implements BodyContent {

    /**
     * Cast by mode: a Set in mode 0, a MutableState in mode 1, a ButtonPalette in mode 2, a
     * ToolchangerTool in mode 3 and a RelationResource otherwise.
     */
    public final Object state;
    /**
     * Chooses spinner or icon in modes 0 and 2. It suppresses the extra message in mode 1 and
     * switches icon and label prefix in mode 3.
     */
    public final boolean flag;

    public final int mode;

    /**
     * Both constructors store the same three fields; they differ only in argument order.
     */
    public DiagnosticsLambda(Object state, boolean flag, int mode) {
        this.mode = mode;
        this.state = state;
        this.flag = flag;
    }

    public DiagnosticsLambda(boolean flag, Object state, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.state = state;
    }

    @Override // app.core.BodyContent
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 is the receiver scope, p2 the composer and p3 the changed flags. Every mode returns
        // Unit.
        switch (this.mode) {
            case 0:
                LazyItemScope item = (LazyItemScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int intValue = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Skips only when the masked flags equal 16, meaning the receiver is unchanged,
                // and the composer allows skipping; any other value recomposes.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Alignment.Vertical alignment = CoroutineNameKey.centerVertically;
                    Modifier companion = Modifier.Companion;
                    // The row centres its children vertically.
                    RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(ThemeMetrics.start, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = DecoderLike.materialize(composer, companion);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                    composer.startReusableNode();
                    // Creates the row node on first composition or reuses it, then stores policy,
                    // locals, hash and modifier on it through the set calls below.
                    if (composer.inserting) {
                        composer.createNode(compositionLocalDefault);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                    WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
                    WebSocketListener.setInt(composer, hashCode, PrinterDefaults.defaultCaptionFont);
                    WebSocketListener.init(composer, PrinterDefaults.defaultTypography);
                    WebSocketListener.set(materialize, composer, PrinterDefaults.defaultBodyFont);
                    // The title puts the set's size between two fixed strings; a set of 3 entries
                    // shows 3 just before the fixed /8 suffix.
                    String title = Checks.formatCount("\u8bca\u65ad\u8d44\u6599  ", ((Set) this.state).size(), "/8");
                    if (1.0f <= 0.0d) {
                        LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The title takes weight 1 with fill, so it uses the leftover width and the
                    // spinner sits at the row's end.
                    Coroutines.title(title, new LayoutWeightElement(1.0f, true), composer, 0, 0);
                    // This group wraps the optional spinner, so showing or hiding it does not
                    // shift later groups.
                    composer.startReplaceableGroup(1562914305);
                    if (this.flag) {
                        // The spinner here is 16 in size, while the one in mode 2 is 20.
                        Modifier size = androidx.compose.foundation.layout.b.n(companion, 16);
                        ProgressIndicators.spinner(2, 0, 390, 24, Coroutines.indicatorColor(composer), 0L, composer, size);
                    }
                    composer.end(false);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope DeckSidePanelScrollableBody = (ColumnScope) p1;
                UiComposer composer2 = UiComposer.of(p2);
                int intValue2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(DeckSidePanelScrollableBody, "$this$DeckSidePanelScrollableBody");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MutableState mutableState = (MutableState) this.state;
                    String value = (String) mutableState.getValue();
                    composer2.startReplaceableGroup(2037726305);
                    // The StateSetter is rebuilt only when the MutableState instance changes, or
                    // when nothing has been remembered yet; otherwise the same setter is reused.
                    boolean changed = composer2.changed(mutableState);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue = new StateSetter(mutableState, 5);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    composer2.end(false);
                    // The extra message is passed only when the text is not blank and flag is
                    // false. Example: text abc with flag false passes it, while empty text passes
                    // null even when flag is false.
                    AppUtils.textField(value, callback, "\u5355\u884c G-code", null, false, false, true, 0, !StringUtils.isBlank((String) mutableState.getValue()) && !this.flag ? "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u5355\u884c\u6307\u4ee4" : null, composer2, 1573248, 184);
                }
                return Unit.INSTANCE;
            case 2:
                RowScope Button = (RowScope) p1;
                UiComposer composer3 = UiComposer.of(p2);
                int intValue3 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier companion2 = Modifier.Companion;
                    // While flag is true the button shows a spinner tinted with the palette's
                    // contentColor in place of the photo icon; separate group keys keep the two
                    // cases apart.
                    if (this.flag) {
                        composer3.startReplaceableGroup(-1856861209);
                        Modifier size2 = androidx.compose.foundation.layout.b.n(companion2, 20);
                        ProgressIndicators.spinner(2, 0, 390, 24, ((ButtonPalette) this.state).contentColor, 0L, composer3, size2);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceableGroup(-1856585743);
                        TintedVectorIcon.TintedVectorIcon(ImageIcons.photoIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 20), 0L, composer3, 432, 8);
                        composer3.end(false);
                    }
                    // An 8-wide spacer separates the icon or spinner from the label.
                    Spacers.spacer(composer3, androidx.compose.foundation.layout.b.r(companion2, 8));
                    DeviceResources.text("\u9009\u62e9\u56fe\u7247", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer3, 6, 3072, 122878);
                }
                return Unit.INSTANCE;
            case 3:
                RowScope OutlinedButton = (RowScope) p1;
                UiComposer composer4 = UiComposer.of(p2);
                int intValue4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    boolean z = this.flag;
                    // Icon and label prefix both switch on flag, so they always agree with each
                    // other.
                    TintedVectorIcon.TintedVectorIcon(z ? AgentChecks.unassignIcon() : FlowBuilder.assignIcon(), null, null, 0L, composer4, 48, 12);
                    Spacers.spacer(composer4, androidx.compose.foundation.layout.b.r(Modifier.Companion, 8));
                    ToolchangerTool tool = (ToolchangerTool) this.state;
                    String str = z ? "\u89e3\u9664 T" : "\u5206\u914d\u7ed9 T";
                    // The label is the chosen prefix followed by tool.index; for example, index 2
                    // appends 2.
                    DeviceResources.text(Utils.appendInt(str, tool.index), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope item2 = (LazyItemScope) p1;
                UiComposer composer5 = UiComposer.of(p2);
                int intValue5 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Body skipping still follows the 17/16 check above; the renderer always
                    // receives the current state and flag.
                    ComposeWidgets.renderSpoolDetails((RelationResource) this.state, this.flag, composer5, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
