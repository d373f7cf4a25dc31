/*
 * Composable body run inside a BoxWithConstraints scope that lays out a printer workbench; one
 * constructor sets variant 0 and the other variant 1, and invoke draws only variant 1, throwing
 * for variant 0. Variant 1 reads the box's maximum size, the screen layout and a theme flag to get
 * LayoutDimens. It then emits a background column holding an optional consumable card and spacer,
 * followed by either a scrolling stack of spool gauge, tool-change, usage and tool sections or a
 * fixed-height gauge over a weighted inventory section. Every node and group it opens is closed in
 * reverse order before it returns the unit value.
 */
package app.core;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class WorkbenchContent implements BodyContent {
    /**
     * Set to 0 by the JobsResult constructor and 1 by the ToolchangerSnapshot constructor; invoke
     * switches on it.
     */
    public final int variant;
    public final ThemeColors colors;
    /**
     * When true, variant 1 drops the column padding, the consumable card and the spacer after it.
     */
    public final boolean firstFlag;
    /**
     * payload, detail, extra, state, selection and items are typed Object because each constructor
     * stores different types in them. In variant 1 they hold ToolchangerSnapshot, PrinterSnapshot,
     * ConnectionRoute, CoordinatedConnectionState, ToolRackTool and an ArrayList, and invoke casts
     * them back.
     */
    public final Object payload;
    public final Object detail;
    public final Object extra;
    public final Object state;
    public final boolean secondFlag;
    public final Object selection;
    public final boolean thirdFlag;
    public final Object items;
    public final Callback callback;

    public WorkbenchContent(JobsResult payload, ThemeColors colors, boolean firstFlag, String detail, Callback callback, DeckWorkbenchTokens state, Palette selection, ValueProvider items, boolean secondFlag, String extra, boolean thirdFlag) {
        this.variant = 0;
        this.payload = payload;
        this.colors = colors;
        this.firstFlag = firstFlag;
        this.detail = detail;
        this.callback = callback;
        this.state = state;
        this.selection = selection;
        this.items = items;
        this.secondFlag = secondFlag;
        this.extra = extra;
        this.thirdFlag = thirdFlag;
    }

    public WorkbenchContent(ThemeColors colors, boolean firstFlag, ToolchangerSnapshot payload, PrinterSnapshot detail, ConnectionRoute extra, CoordinatedConnectionState state, boolean secondFlag, ToolRackTool selection, boolean thirdFlag, ArrayList items, Callback callback) {
        this.variant = 1;
        this.colors = colors;
        this.firstFlag = firstFlag;
        this.payload = payload;
        this.detail = detail;
        this.extra = extra;
        this.state = state;
        this.secondFlag = secondFlag;
        this.selection = selection;
        this.thirdFlag = thirdFlag;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Only the two constructor values exist, so default handles variant 1.
        switch (this.variant) {
            case 0:
                // Variant 0 (the account group) waits in WorkbenchContent.2.java until its names are joined.
                throw new UnsupportedOperationException("WorkbenchContent variant " + this.variant);
            default:
                {
                    BoxWithConstraintsScope constraints = (BoxWithConstraintsScope) scope;
                    UiComposer composer = UiComposer.of(composerArg);
                    int flags = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNull(constraints, "$this$BoxWithConstraints");
                    // If the scope bits (mask 6) are unset, the composer is asked whether the
                    // constraints changed, and 4 or 2 is ORed in. The body is skipped only when
                    // the masked result is 18 and the composer allows skipping. For example, flags
                    // 16 with unchanged constraints gives 16|2 = 18 and skips, while flags 0 gives
                    // 2 and always draws.
                    if ((((flags & 6) == 0 ? flags | (composer.changed(constraints) ? 4 : 2) : flags) & 0x13) == 18 && composer.skipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        float maxWidth = ConstraintsScope.maxWidth(constraints);
                        float maxHeight = ConstraintsScope.maxHeight(constraints);
                        boolean flagValue = (Boolean) composer.consume(ThemeLocal.layoutFlag);
                        androidx.compose.runtime.ProvidableCompositionLocal screenLocal = WindowSizeUtils.localScreen;
                        // Dimensions come from the box's max width and height, the layoutFlag
                        // theme local and the screen layout local; the screen local is read again
                        // below for orientation.
                        LayoutDimens dimens = DeckComponents.layoutDimens(maxWidth, maxHeight, flagValue, (DeviceLayout) composer.consume(screenLocal));
                        // Stack the panels in a scrolling column on short portrait screens.
                        int stacked = ((DeviceLayout) composer.consume(screenLocal)).isPortrait() && DpMath.compare(ConstraintsScope.maxHeight(constraints), 720) < 0 ? 1 : 0;
                        float unit = dimens.cornerRadius;
                        float scaledUnit = 1.15F * unit;
                        float baseSize = dimens.baseSize;
                        boolean compact = dimens.compact;
                        // Compact layouts use 0.134 × baseSize, others 0.149 × baseSize; for
                        // example, baseSize 400 in a compact layout gives 53.6.
                        float headerSize = (compact ? 0.134F : compact ? 0.131F : 0.149F) * baseSize;
                        float statusHeight = SpoolScreensKt.minBarWidth(baseSize, compact);
                        // Gauge height: two scaled units plus 1.2 header heights, the small gap
                        // and the status bar height. With a cornerRadius of 10 and a headerSize of
                        // 53.6, that is 23 + 64.32 plus the gap and status height.
                        float rackHeight = scaledUnit * 2 + (headerSize * 1.2F + SpoolScreensKt.gapSmall + statusHeight);
                        Modifier modifier = Modifier.Companion;
                        Modifier fill = androidx.compose.foundation.layout.b.c;
                        ThemeColors themeColors = this.colors;
                        androidx.compose.ui.graphics.Shape shape = AgentChecks.rectangle;
                        // The background is applied before the padding, so it also covers the
                        // padded area.
                        Modifier background = Backgrounds.background(fill, themeColors.background, shape);
                        boolean first = this.firstFlag;
                        Modifier paddingModifier;
                        // firstFlag leaves the column unpadded; otherwise it gets the horizontal
                        // padding on both sides plus the top and bottom padding from dimens.
                        if (first) {
                            paddingModifier = modifier;
                        } else {
                            float bottom = dimens.bottomPadding;
                            float horizontal = dimens.horizontalPadding;
                            paddingModifier = SizeModifiers.each(modifier, horizontal, dimens.topPadding, horizontal, bottom);
                        }
                        Modifier columnModifier = background.then(paddingModifier);
                        androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.top;
                        androidx.compose.ui.Alignment.Horizontal start = Alignments.start;
                        ColumnMeasurePolicy policy = ColumnPolicies.measurePolicy(top, start, composer, 0);
                        int keyHash = Long.hashCode(composer.keyHash);
                        CompositionLocalMap locals = composer.currentLocals();
                        Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                        NodeOwner.companion.getClass();
                        NodeFactory factory = NodeSetters.factory;
                        // Emits the outer column node by hand: it starts the node, creates it when
                        // the composer is inserting or reuses the existing one, then sets the
                        // measure policy, locals, key hash and modifier. The matching
                        // endGroup(true) is the last call of this branch.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = NodeSetters.setMeasurePolicy;
                        NodeUpdater.set(policy, composer, setPolicy);
                        Function2 setLocals = NodeSetters.setLocals;
                        NodeUpdater.set(locals, composer, setLocals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        NodeUpdater.setKey(composer, keyHashValue, setKeyHash);
                        Function1 applyKeyHash = NodeSetters.applyKeyHash;
                        NodeUpdater.apply(composer, applyKeyHash);
                        Function2 setModifier = NodeSetters.setModifier;
                        NodeUpdater.set(materialized, composer, setModifier);
                        // Each optional piece sits in its own keyed group, opened and closed
                        // whether or not it draws, so toggling firstFlag does not shift the slots
                        // of the content after it.
                        composer.startGroup(1836485379);
                        // These casts match the types the variant-1 constructor stores; variant 0
                        // throws before reaching here.
                        ToolchangerSnapshot toolchanger = (ToolchangerSnapshot) this.payload;
                        PrinterSnapshot printer = (PrinterSnapshot) this.detail;
                        ToolRackTool tool = (ToolRackTool) this.selection;
                        boolean third = this.thirdFlag;
                        if (!first) {
                            Modifier headerModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                            float headerWidth = dimens.headerWidth;
                            float headerHeight = dimens.headerHeight;
                            SpoolScreensKt.drawConsumableCard(toolchanger, printer, (ConnectionRoute) this.extra, (CoordinatedConnectionState) this.state, this.secondFlag, tool, compact, baseSize, third, headerWidth, headerHeight, headerModifier, composer, 0);
                        }
                        composer.endGroup(false);
                        composer.startGroup(1836506745);
                        float gap = dimens.sectionSpacing;
                        if (!first) {
                            Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, gap));
                        }
                        composer.endGroup(false);
                        ArrayList tools = (ArrayList) this.items;
                        Callback rackCallback = this.callback;
                        // The stacked layout uses a scrolling inner column spaced by the section
                        // gap; otherwise the column gets a gauge, a spacer and a weighted
                        // inventory section.
                        if (stacked != 0) {
                            composer.startGroup(1097426517);
                            Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                            // The weight is the constant 1.0, which passes this check and the
                            // Float.MAX_VALUE clamp below unchanged.
                            if (!(1.0F > 0.0)) {
                                Requirements.fail("invalid weight; must be greater than zero");
                            }
                            float weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                            // The inner column gets weight 1.0 inside the outer column and a
                            // vertical scroll state obtained through the composer.
                            Modifier scrollModifier = Scrolling.verticalScroll(fullWidth.then(new WeightModifier(weight, true)), Scrolling.rememberScrollState(composer), false, 14);
                            ColumnMeasurePolicy innerPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(gap), start, composer, 0);
                            int innerKeyHash = Long.hashCode(composer.keyHash);
                            CompositionLocalMap innerLocals = composer.currentLocals();
                            Modifier innerMaterialized = ModifierMaterializer.materialize(composer, scrollModifier);
                            // This is the same node emission as the outer column, with
                            // NodeUpdates.updateKeyHash doing the key-hash set and apply in one
                            // call.
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(innerPolicy, composer, setPolicy);
                            NodeUpdater.set(innerLocals, composer, setLocals);
                            NodeUpdates.updateKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            NodeUpdater.set(innerMaterialized, composer, setModifier);
                            Modifier rackBase = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                            // The gauge height is rackHeight raised to at least 170, so rackHeight
                            // 150 gives 170 and 200 stays 200; only the stacked layout applies
                            // this floor.
                            Dp rackDimension = DpMath.box(rackHeight);
                            Dp minimum = DpMath.box(170);
                            SpoolScreensKt.drawSpoolGauge(tools, tool, compact, compact,
                                    androidx.compose.foundation.layout.b.g(rackBase, (DpMath.compare(rackDimension.getValue(), minimum.getValue()) < 0 ? minimum : rackDimension).getValue()), unit,
                                    ClearTask.of(rackCallback), third, printer.connected, composer, 0);
                            // These sections follow the gauge in this order, separated by the
                            // spacedBy gap rather than by spacers.
                            SpoolScreensKt.drawToolChangeSection(toolchanger, tools, tool, compact, compact, unit,
                                    androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifier,
                                    1.0F), 160, 0.0F, 2), composer, 1572864);
                            SpoolScreensKt.drawUsageBar(toolchanger, compact, compact, unit,
                                    androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifier,
                                    1.0F), 180, 0.0F, 2), composer, 24576);
                            SpoolScreensKt.drawToolSection(toolchanger, printer, compact, unit,
                                    androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifier,
                                    1.0F), 220, 0.0F, 2), composer, 24576);
                            // Closes the inner node first, then the stacked group, in reverse of
                            // the opening order.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1099289121);
                            // Here the gauge gets exactly rackHeight, with no 170 floor.
                            SpoolScreensKt.drawSpoolGauge(tools, tool, compact, compact,
                                    androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(modifier,
                                    1.0F), rackHeight), unit, ClearTask.of(rackCallback), third, printer.connected, composer, 0);
                            Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, gap));
                            if (!(1.0F > 0.0)) {
                                Requirements.fail("invalid weight; must be greater than zero");
                            }
                            float weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                            // The inventory section receives the weight modifier and the section
                            // gap for its own layout.
                            SpoolScreensKt.drawInventorySection(toolchanger, tools, tool, printer, compact, compact, gap, unit, new WeightModifier(weight, true), composer, 0);
                            composer.endGroup(false);
                        }
                        // Closes the outer column node opened before the groups.
                        composer.endGroup(true);
                    }
                    // Both the skipped path and the drawn path return the unit value.
                    return UnitValue.INSTANCE;
                }
        }
    }
}
