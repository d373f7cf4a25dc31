/*
 * Renders the contents of a side panel column as a composable lambda, starting with a header. When
 * ComposeComponents.CompactLayoutLocal holds true, the header is a compact header plus a body
 * built from DeckPanelBody. Otherwise it is a full-width row with a weighted title, a reset button
 * and a close button. Both layouts then pass the BedMeshChartData, snapshot, state slots,
 * callbacks and dimensions to ScreenContentLayout.renderBody under a weighted modifier. Click
 * callbacks are cached through the composer and rebuilt only when the states they capture report a
 * change.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.core.W61;
import app.core.ns;
import app.core.q00;
import app.core.zH;
import kotlin.Unit;

public final class DeckSidePanelContent implements BodyContent {
    public final MutableState startSlot;
    public final MutableState endSlot;
    public final Counter2 layoutState;
    public final boolean collapsed;
    public final ThemeColors colors;
    public final BedMeshChartData chartData;
    public final BedMeshSnapshot snapshot;
    public final boolean expanded;
    public final boolean visible;
    public final Callback onToggle;
    public final MutableState headerSlot;
    public final MutableState footerSlot;
    public final Callback onOpen;
    public final Callback onClose;
    public final DoubleSource topColor;
    public final DoubleSource bottomColor;
    public final float dividerWidth;
    public final float dividerHeight;
    public final MutableState leadingSlot;
    public final MutableState trailingSlot;
    public final MutableState extraSlot;

    public DeckSidePanelContent(
            MutableState startSlot,
            MutableState endSlot,
            Counter2 layoutState,
            boolean collapsed,
            ThemeColors colors,
            BedMeshChartData chartData,
            BedMeshSnapshot snapshot,
            boolean expanded,
            boolean visible,
            Callback onToggle,
            MutableState headerSlot,
            MutableState footerSlot,
            Callback onOpen,
            Callback onClose,
            DoubleSource topColor,
            DoubleSource bottomColor,
            float dividerWidth,
            float dividerHeight,
            MutableState leadingSlot,
            MutableState trailingSlot,
            MutableState extraSlot
    ) {
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.layoutState = layoutState;
        this.collapsed = collapsed;
        this.colors = colors;
        this.chartData = chartData;
        this.snapshot = snapshot;
        this.expanded = expanded;
        this.visible = visible;
        this.onToggle = onToggle;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.extraSlot = extraSlot;
    }

    @Override
    public final Object invoke(Object col, Object composer, Object changed) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) col;
        UiComposer comp = UiComposer.of(composer);
        int count = ((Number) changed).intValue();

        q00.t(columnScope, "$this$DeckSidePanel");
        // The skip test uses mask 1027. For example, changed 1024 with comp.g false gives 1024|2 =
        // 1026, and 1026 & 1027 = 1026, so if comp.ag() is true only comp.A() runs. Changed 0
        // gives 2, and the panel renders.
        if ((((count & 6) == 0 ? ((comp.g(columnScope) ? 4 : 2) | count) : count) & 1027) == 1026 && comp.ag()) {
            comp.A();
        } else {
            // The cast to Boolean is unboxed, so the composition local must hold a non-null
            // Boolean here.
            boolean compactLayout = (Boolean) comp.k(ComposeComponents.CompactLayoutLocal);
            Object DEFAULT = DefaultLayoutSpec.DEFAULT;

            Modifier headerModifier = Modifier.Companion;
            Counter2 layoutState = this.layoutState;
            MutableState endSlot = this.endSlot;
            MutableState startSlot = this.startSlot;

            if (compactLayout) {
                comp.G(-1380537009);

                comp.G(-1152910782);
                // The close callback is a StateSetterAction on startSlot with variant 26. It is
                // rebuilt only when comp.g(startSlot) reports true or the cached value is the
                // DEFAULT marker.
                boolean startSlotChanged = comp.g(startSlot);
                Object startSlotAction = comp.as();
                if (startSlotChanged || startSlotAction == DEFAULT) {
                    startSlotAction = new StateSetterAction(startSlot, 26);
                    comp.Q(startSlotAction);
                }
                ClearCallback closeStartAction = ClearCallback.of(startSlotAction);
                comp.r(false);

                // The title and content-description strings here are the same as the full header's
                // title and close-button description below. Keep both copies in step when changing
                // them.
                ComposeComponents.compactHeader(
                        "\u5e8a\u7f51\u89c6\u56fe",
                        closeStartAction,
                        null,
                        null,
                        false,
                        "\u5173\u95ed\u5e8a\u7f51\u89c6\u56fe",
                        comp,
                        0x30006,
                        28
                );

                // The body lambda is wrapped by rememberRetainedHandle under a fixed key, and it
                // captures endSlot, layoutState and collapsed.
                ComposeComponents.body(
                        null,
                        CommonUtilsKt.rememberRetainedHandle(
                                2092547485,
                                new DeckPanelBody(endSlot, layoutState, collapsed),
                                comp
                        ),
                        comp,
                        0x30,
                        1
                );

                // Matches comp.G(-1380537009). The inner comp.G(-1152910782) was already matched
                // once the callback was cached.
                comp.r(false);
            } else {
                comp.G(-1152899181);
                Modifier schedFillModifier = androidx.compose.foundation.layout.b.e(headerModifier, 1.F);
                androidx.compose.ui.Alignment.Vertical rowAlignment = W61.t;

                MeasurePolicy rowMeasurePolicy = RowPolicies.of(Arrangements.rowDefault, rowAlignment, comp, 0x30);

                int timerSchedId = Long.hashCode(comp.at);
                CompositionLocalMap timerCancel = comp.m();

                Modifier fillMaxWidth = ModifierMaterializer.materialize(comp, schedFillModifier);
                DefaultsHolder.defaults.getClass();
                NodeFactory Default = PrinterDefaults.defaultWeight;

                // Opens the header row node, matched by comp.r(true) after the close button. The
                // NodeUpdater calls below must keep this order.
                comp.J();
                if (comp.as) {
                    comp.l(Default);
                } else {
                    comp.T();
                }

                NodeUpdater.set(rowMeasurePolicy, comp, PrinterDefaults.defaultLabelFont);
                NodeUpdater.set(timerCancel, comp, PrinterDefaults.defaultTitleFont);

                Integer hashKey = timerSchedId;
                NodeUpdater.setKey(comp, hashKey, PrinterDefaults.defaultCaptionFont);
                NodeUpdater.init(comp, PrinterDefaults.defaultTypography);
                NodeUpdater.set(fillMaxWidth, comp, PrinterDefaults.defaultBodyFont);

                ThemeColors colors = this.colors;

                // Title text size is 20 sp.
                long baseSizeStub = TextSizes.sp(20);
                if (!(1.F > 0.F)) { ArgumentChecks.reportInvalid("invalid weight; must be greater than zero"); }

                // A weight of 1 with fill true lets the title take the row's free width, which
                // places both icon buttons after it.
                LayoutWeightElement paddingModifier = new LayoutWeightElement(1.F, true);

                ScaffoldLayout.text("\u5e8a\u7f51\u89c6\u56fe", paddingModifier, colors.textPrimary, baseSizeStub, null, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0xC06, 0, 131056);

                float iconSize = 720;

                ImageVector closeIcon = ViewIcons.reset();

                comp.G(-625172696);
                // The reset callback depends on two states, so it is rebuilt when either comp.g
                // check reports true. The non-short-circuit | runs both checks.
                boolean iconScale = comp.g(endSlot) | comp.g(layoutState);
                Object weightValue = comp.as();
                if (iconScale || weightValue == DEFAULT) {
                    weightValue = new ViewResetAction(endSlot, layoutState, 0);
                    comp.Q(weightValue);
                }
                ClearCallback weightAction = (ClearCallback) weightValue;
                comp.r(false);

                // collapsed is passed in this position for the reset button, while the close
                // button gets false there. Both buttons use icon size 720.
                DeckComponents.iconButton(
                        closeIcon, "\u91cd\u7f6e\u5e8a\u7f51\u89c6\u89d2", iconSize, weightAction, null, collapsed, null, 0L, 0L, 48, comp, 805306800, 464);

                ImageVector closeIcon2 = MiscUtils.getFilledClose();
                comp.G(-625166911);
                boolean sizePixels = comp.g(startSlot);
                Object screenSizePx = comp.as();
                if (sizePixels || screenSizePx == DEFAULT) {
                    // Builds the same kind of startSlot setter as the compact close action, but
                    // with variant 27.
                    screenSizePx = new StateSetterAction(startSlot, 27);
                    comp.Q(screenSizePx);
                }
                ClearCallback sizeGt480Px = ClearCallback.of(screenSizePx);
                comp.r(false);

                DeckComponents.iconButton(closeIcon2, "\u5173\u95ed\u5e8a\u7f51\u89c6\u56fe", iconSize, sizeGt480Px, null, false, null, 0L, 0L, 48, comp, 805306800, 496);

                // Closes the row node first, then the comp.G(-1152899181) call.
                comp.r(true);
                comp.r(false);
            }

            // The body modifier comes from columnScope.weight with 1 and fill true, applied after
            // b.e(headerModifier, 1.F). It is built for both header layouts.
            Modifier contentWeightModifier = columnScope.weight(androidx.compose.foundation.layout.b.e(headerModifier, 1.F), 1.F, true);

            MutableState leadingSlot = this.leadingSlot;
            MutableState trailingSlot = this.trailingSlot;
            // Some arguments read fields directly and others go through locals. Either way they
            // carry the same field values.
            ScreenContentLayout.renderBody(
                    chartData,
                    this.snapshot,
                    expanded,
                    this.visible,
                    onToggle,
                    headerSlot,
                    footerSlot,
                    onOpen,
                    this.onClose,
                    topColor,
                    bottomColor,
                    dividerWidth,
                    dividerHeight,
                    collapsed,
                    leadingSlot,
                    trailingSlot,
                    extraSlot,
                    contentWeightModifier,
                    comp
            );
        }
        return Unit.INSTANCE;
    }
}
