/*
 * Lays out a printer motion panel inside BoxWithConstraints: an optional actions row with
 * home-all, XY home, extra content and either a release-motors button or a hint plus unit label,
 * then one row each for X, Y and Z. invoke derives bar height, spacing and label size from the
 * box's maximum width and height. Each axis row puts two jogButtons groups around an axis home
 * button. Jog click objects are built from barContent, the axis and the distance, and home click
 * objects from barChangeListener and the axis. Every group and node opened is closed in reverse
 * order, which recomposition relies on to match slots.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * The corner shape shared by every button is held in modifier, the theme colours in state, the
 * printer snapshot in localeConfig, the per-axis home callback in barChangeListener and the jog
 * callback in barContent.
 */
public final class MotionBarsLayout implements BodyContent {
    /**
     * Converts sp text sizes into dp when sizing bars in the wide layout.
     */
    public final Density density;
    /**
     * Chooses smaller rows, spacing and actions height, and the lower short-height threshold of
     * 142 dp.
     */
    public final boolean compact;
    /**
     * Wide mode sizes bars from text height instead of splitting the available height, never
     * counts as short, and stacks rows from the top.
     */
    public final boolean wide;
    /**
     * When false the actions row is not drawn and its height counts as zero in the bar
     * calculation.
     */
    public final boolean showActions;
    public final ValueProvider allZeroAction;
    public final ValueProvider xyAction;
    public final ValueProvider releaseAction;
    public final ComposableContent2 extraContent;
    /**
     * When true every jog distance goes through JogLimits.validateJogDistance, and the hint text
     * under the actions becomes non-empty.
     */
    public final boolean largeStep;
    /**
     * Its enabled flag and reason are applied to every button in the panel.
     */
    public final MotionControlAvailability style;
    public final boolean enabled;
    public final RoundedCornerShape modifier;
    public final ThemeColors state;
    public final Callback barChangeListener;
    /**
     * Read for connection state and homed axes to colour each axis home button.
     */
    public final PrinterSnapshot localeConfig;
    public final ComposeContentAction barContent;

    public MotionBarsLayout(boolean compact, boolean wide, boolean showActions, Density density, ValueProvider allZeroAction, MotionControlAvailability style, boolean enabled, ValueProvider xyAction, RoundedCornerShape modifier, ThemeColors state, ComposableContent2 extraContent, ValueProvider releaseAction, boolean largeStep, PrinterSnapshot localeConfig, Callback barChangeListener, ComposeContentAction barContent) {
        this.compact = compact;
        this.wide = wide;
        this.showActions = showActions;
        this.density = density;
        this.allZeroAction = allZeroAction;
        this.style = style;
        this.enabled = enabled;
        this.xyAction = xyAction;
        this.modifier = modifier;
        this.state = state;
        this.extraContent = extraContent;
        this.releaseAction = releaseAction;
        this.largeStep = largeStep;
        this.localeConfig = localeConfig;
        this.barChangeListener = barChangeListener;
        this.barContent = barContent;
    }

    /** Draws one framed row of jog buttons, one button per distance in {@code distances}. */
    public static final void jogButtons(RoundedCornerShape shape, ThemeColors colors, boolean largeStep, String axis, MotionControlAvailability style, boolean enabled, ComposeContentAction onJog, boolean compact, boolean shortHeight, long labelSize, List distances, Modifier modifier, UiComposer composer) {
        // Each startGroup here is paired with an endGroup, and the endGroups call at the end must
        // close the remaining groups and the row node opened here, or the slot table goes out of
        // step on recomposition.
        composer.startGroup(1687470575);
        // Clipping to the shared shape comes before the surface fill and the border, so the fill
        // follows the same rounded outline the border draws.
        Modifier clipped = ClipModifiers.clip(androidx.compose.foundation.layout.b.c(modifier, 1.0F), shape);
        Shape rect = AgentChecks.rectangle;
        Modifier filled = Backgrounds.background(clipped, colors.surface, rect);
        // One value sets both the outer border width and the width of each divider between
        // buttons, so they line up.
        float dividerWidth = 1;
        long borderColor = colors.border;
        Modifier bordered = Borders.border(filled, dividerWidth, borderColor, shape);
        MeasurePolicy policy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
        int hash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocals();
        Modifier materialized = ModifierMaterializer.materialize(composer, bordered);
        ComposeUiNode.Companion.getClass();
        NodeFactory factory = NodeSetters.constructor;
        // On first composition a new layout node is created; on later passes the existing node is
        // reused and the setters below write only changed properties.
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(policy, composer, NodeSetters.setMeasurePolicy);
        NodeUpdater.set(locals, composer, NodeSetters.setLocals);
        NodeUpdater.setHash(composer, hash, NodeSetters.setCompositeKeyHash);
        NodeUpdater.apply(composer, NodeSetters.nodeCheck);
        NodeUpdater.set(materialized, composer, NodeSetters.setModifier);
        composer.startGroup(486907425);
        // index exists so that only the first button has no leading divider; n distances give n -
        // 1 dividers.
        Iterator iterator = distances.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            String blockedReason = null;
            // Reachable only if the index overflows int.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            double distance = ((Number) next).doubleValue();
            composer.startGroup(486907892);
            if (index != 0) {
                // Divider between neighbouring buttons
                Spacers.spacer(composer,
                        Backgrounds.background(androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.c(Modifier.Companion, 1.0F),
                        dividerWidth), borderColor, rect));
            }
            composer.endGroup(false);
            // Without largeStep no distance is checked, so blockedReason stays null and
            // style.enabled alone decides.
            if (largeStep) {
                blockedReason = JogLimits.validateJogDistance(distance, axis);
            }
            boolean jogEnabled = style.enabled && blockedReason == null;
            // Zero is not positive, so a distance of 0.0 takes the second sign word.
            String sign = distance > 0.0 ? "\u6b63" : "\u8d1f";
            double abs = Math.abs(distance);
            List coarseSteps = MotionControls.COARSE_STEPS;
            // The magnitude prints without decimals when whole, so -10.0 gives "10" and 0.1 gives
            // "0.1"; direction is carried by the sign word, not a minus.
            String label = axis + " " + sign + "\u65b9\u5411 "
                    + (abs % 1.0 == 0.0 ? String.valueOf((int) abs) : String.valueOf(abs)) + " \u6beb\u7c73";
            String reason = style.reason;
            // The style's reason takes precedence, so a blocked distance shows its own message
            // only while style.reason is null.
            String shownReason = reason == null ? blockedReason : reason;
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // The tag uses the raw double, so -1.0 on X gives "motion-bars-jog-X--1.0".
            Modifier buttonModifier = AgentChecks.testTag(androidx.compose.foundation.layout.b.c(new WeightModifier(1.0F, true), 1.0F),
                    "motion-bars-jog-" + axis + "-" + distance);
            composer.startGroup(-773226392);
            // The click object is rebuilt only when the callback, axis or distance changes or the
            // slot is still empty on first composition; otherwise the remembered one is reused.
            boolean invalid = composer.changed(onJog) | composer.changed(axis) | composer.changedValue(distance);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new JogClick(onJog, axis, distance);
                composer.updateRememberedValue(remembered);
            }
            ValueProvider onClick = (ValueProvider) remembered;
            composer.endGroup(false);
            // Content receives jogEnabled rather than style.enabled, so its look also follows the
            // distance check.
            ComposableContent2 content = CommonUtilsKt.rememberLambda(-1210022392, new JogButtonContent(distance, jogEnabled, colors, compact, shortHeight, labelSize), composer);
            MotionControls.LevelItem(label, jogEnabled, shownReason, enabled, buttonModifier, 0L, onClick, content, composer, 12582912, 32);
            index = nextIndex;
        }
        ComposeHelpers.endGroups(composer, false, true, false);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkParameter(scope, "$this$BoxWithConstraints");
        // Bit 2 marks the scope as unchanged; the layout is skipped only when the flags masked
        // with 0x13 equal exactly 18 and the composer allows skipping. Example: flags 0x10 with an
        // unchanged scope become 0x12, which is 18.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean compact = this.compact;
            // Tight requires compact and either side short: a 380 x 300 dp box is tight, a 420 x
            // 300 dp box is not.
            boolean tight = compact && (DpMath.compare(ConstraintsScope.maxWidth(scope), 400) < 0 || DpMath.compare(ConstraintsScope.maxHeight(scope), 240) < 0);
            boolean wide = this.wide;
            boolean shortHeight = !wide && DpMath.compare(ConstraintsScope.maxHeight(scope), compact ? 142 : 170) < 0;
            float rowHeight;
            // Preferred bar height is 32 dp when tight, 36 compact, 40 otherwise; the non-wide
            // layout can only shrink it.
            if (tight) {
                rowHeight = 32;
            } else {
                rowHeight = compact ? 36 : 40;
            }
            float rowSpacing;
            if (shortHeight) {
                rowSpacing = 4;
            } else if (compact) {
                rowSpacing = 6;
            } else {
                rowSpacing = 10;
            }
            boolean showActions = this.showActions;
            float actionsHeight;
            // The actions row shrinks in compact and short layouts; hidden actions take no height,
            // leaving more for the bars.
            if (!showActions) {
                actionsHeight = 0;
            } else if (compact && shortHeight) {
                actionsHeight = 24;
            } else if (compact) {
                actionsHeight = 28;
            } else {
                actionsHeight = shortHeight ? 16 : 20;
            }
            float barHeight;
            if (wide) {
                // Tall enough for both label text sizes
                Dp preferred = DpMath.box(rowHeight);
                long titleSize = TextSizes.sp(18);
                Density density = this.density;
                // If 1 sp maps to 1 dp, the title needs 18 + 12 = 30 dp and the caption 12 + 18 +
                // 8 = 38 dp, so a 36 dp compact bar grows to 38 while a 40 dp bar stays 40.
                float titleHeight = density.toDpValue(titleSize) + 12;
                Dp titleBox = DpMath.box(titleHeight);
                float captionHeight = density.toDpValue(TextSizes.sp(12)) + 18 + 8;
                barHeight = ((Dp) Comparisons.maxOf(preferred, Comparisons.maxOf(titleBox, DpMath.box(captionHeight)))).getValue();
            } else {
                // Three rows share the height left below the actions
                Dp preferred = DpMath.box(rowHeight);
                // Three spacings are subtracted because each row gets a spacer in the non-wide
                // layout. Example: compact, 100 dp high, actions shown: (100 - 24 - 3 x 4) / 3 =
                // 21.3 dp.
                float available = ConstraintsScope.maxHeight(scope) - actionsHeight;
                float rows = 3;
                Dp fitted = DpMath.box((available - rowSpacing * rows) / rows);
                Dp zero = DpMath.box(0);
                // Clamped so a box smaller than the actions row plus spacing gives zero-height
                // bars instead of negative ones.
                if (DpMath.compare(fitted.getValue(), zero.getValue()) < 0) {
                    fitted = zero;
                }
                // The smaller of preferred and fitted height wins, so bars never exceed the
                // preference; the 21.3 dp example beats the tight 32 dp.
                barHeight = (DpMath.compare(preferred.getValue(), fitted.getValue()) > 0 ? fitted : preferred).getValue();
            }
            // Labels use 14 sp only in the normal, non-short layout; every other case uses 12 sp.
            long labelSize = !compact && !shortHeight ? TextSizes.sp(14) : TextSizes.sp(12);
            // Below 28 dp the home button keeps a 32 dp width instead of being a square of the bar
            // height, so the 21.3 dp example gets 32 dp.
            boolean narrowHome = DpMath.compare(barHeight, 28) < 0;
            float homeWidth = narrowHome ? 32 : barHeight;
            Modifier base = Modifier.Companion;
            Modifier columnModifier = wide ? androidx.compose.foundation.layout.b.e(base, 1.0F) : androidx.compose.foundation.layout.b.c;
            // Wide mode stacks rows from the top; otherwise the rows are centred vertically in the
            // column.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(wide ? Arrangements.top : Arrangements.center, Alignments.start, composer, 0);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters are kept in locals because the actions row node reuses them below.
            Function2 setPolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(columnPolicy, composer, setPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            NodeUpdater.set(locals, composer, setLocals);
            Integer hashKey = hash;
            Function2 setHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.setHash(composer, hashKey, setHash);
            Function1 check = NodeSetters.nodeCheck;
            NodeUpdater.apply(composer, check);
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(materialized, composer, setModifier);
            composer.startGroup(569087789);
            RowScopeImpl row = RowScopeImpl.INSTANCE;
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
            MotionControlAvailability style = this.style;
            RoundedCornerShape shape = this.modifier;
            ThemeColors colors = this.state;
            boolean enabled = this.enabled;
            boolean largeStep = this.largeStep;
            // Nothing of the actions row is composed when showActions is false, which matches the
            // zero actionsHeight used above.
            if (showActions) {
                Modifier actionsModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(base, 1.0F), actionsHeight);
                MeasurePolicy actionsPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                int actionsHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap actionsLocals = composer.currentLocals();
                Modifier actionsMaterialized = ModifierMaterializer.materialize(composer, actionsModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(actionsPolicy, composer, setPolicy);
                NodeUpdater.set(actionsLocals, composer, setLocals);
                NodeUpdater.updateNode(actionsHash, composer, setHash, composer, check);
                NodeUpdater.set(actionsMaterialized, composer, setModifier);
                composer.startGroup(347147153);
                long accent = colors.primary;
                ValueProvider allZeroAction = this.allZeroAction;
                ValueProvider xyAction = this.xyAction;
                // Home-all widens to 84 dp when there is no XY button, and shrinks to 66 dp when
                // it shares the row with the 58 dp XY button.
                if (allZeroAction != null) {
                    Modifier homeAllModifier = AgentChecks.testTag(ClipModifiers.clip(androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.r(base,
                            xyAction == null ? 84 : 66), 1.0F), shape), "motion-home-all-action");
                    // Both home actions use the primary colour at 12% alpha as their container;
                    // the release button passes 0 instead.
                    long container = ColorValue.withAlpha(0.12F, accent);
                    ComposableContent2 content = CommonUtilsKt.rememberLambda(-1949600521, new GroupedLambda(7, colors, xyAction), composer);
                    MotionControls.LevelItem("\u5168\u90e8\u5f52\u96f6", style.enabled, style.reason, enabled, homeAllModifier, container, allZeroAction, content, composer, 12582918, 0);
                }
                composer.endGroup(false);
                composer.startGroup(347182180);
                if (xyAction != null) {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(base, 6));
                    Modifier homeXyModifier = AgentChecks.testTag(ClipModifiers.clip(androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.r(base,
                            58), 1.0F), shape), "motion-home-xy-action");
                    long container = ColorValue.withAlpha(0.12F, accent);
                    ComposableContent2 content = CommonUtilsKt.rememberLambda(-376638354, new PrinterActionContent(colors, 22), composer);
                    MotionControls.LevelItem("XY \u5f52\u96f6", style.enabled, style.reason, enabled, homeXyModifier, container, xyAction, content, composer, 12582918, 0);
                }
                composer.endGroup(false);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(base, 8));
                composer.startGroup(347212418);
                ComposableContent2 extraContent = this.extraContent;
                // Extra content, when given, sits after the home buttons and an 8 dp gap, before
                // the release button or hint.
                if (extraContent != null) {
                    extraContent.invoke(composer, 0);
                }
                composer.endGroup(false);
                ValueProvider releaseAction = this.releaseAction;
                // With a release action, a weighted spacer pushes the 32 dp release button to the
                // row end; without one, the weighted hint text fills that space.
                if (releaseAction != null) {
                    composer.startGroup(-2121210381);
                    Spacers.spacer(composer, row.weight(1.0F, base, true));
                    Modifier releaseModifier = AgentChecks.testTag(androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.r(base,
                            32), 1.0F), "motion-release-motors-action");
                    ComposableContent2 content = CommonUtilsKt.rememberLambda(-816199568, new PrinterActionContent(colors, 23), composer);
                    MotionControls.LevelItem("\u91ca\u653e\u7535\u673a", style.enabled, style.reason, enabled, releaseModifier, 0L, releaseAction, content, composer, 12607494, 32);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-2120615646);
                    // The hint is empty unless largeStep is set, but it still takes the weighted
                    // slot, so the unit label stays at the row end.
                    String hint = largeStep ? "\u5927\u6b65\u8ddd\u4ec5\u5c40\u57df\u7f51\u53ef\u7528" : "";
                    long hintSize = TextSizes.sp(11);
                    long hintLineHeight = TextSizes.sp(14);
                    Modifier hintModifier = row.weight(1.0F, base, true);
                    long hintColor = colors.textMuted;
                    ZX0.b(hint, hintModifier, hintColor, hintSize, null, null, 0L, null, hintLineHeight, 2, false, 1, 0, null, composer, 3072, 3126, 119792);
                    composer.endGroup(false);
                }
                composer.startGroup(347247037);
                // The mm unit label appears only when there is no release button, after a 4 dp
                // gap.
                if (releaseAction == null) {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(base, 4));
                    long unitSize = TextSizes.sp(12);
                    long unitLineHeight = TextSizes.sp(14);
                    androidx.compose.ui.text.font.FontWeight unitWeight = TextWeights.medium;
                    ZX0.b("mm", null, colors.textMuted, unitSize, unitWeight, null, 0L, null, unitLineHeight, 0, false, 0, 0, null, composer, 3078, 6, 130002);
                }
                composer.endGroup(false);
                // Closes the actions row node opened above.
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.startGroup(569205094);
            Iterator iterator = ListUtils.listOf(new String[]{"X", "Y", "Z"}).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                String axis = (String) next;
                composer.startGroup(569201319);
                // Every row gets a spacer above it except the first row in the wide layout without
                // actions, so that case starts flush at the top.
                if (!wide || showActions || index > 0) {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(base, rowSpacing));
                }
                composer.endGroup(false);
                List steps;
                // Z uses the fine step list, X and Y the coarse one.
                if (Intrinsics.areEqual(axis, "Z")) {
                    steps = MotionControls.FINE_STEPS;
                } else {
                    steps = MotionControls.COARSE_STEPS;
                }
                PrinterSnapshot snapshot = this.localeConfig;
                long axisColor;
                // Homed axes get the highlight colour
                if (snapshot.connected && snapshot.fieldAvailability.hasHomedAxes) {
                    Locale locale = Locale.ROOT;
                    String homed = snapshot.homedAxes.toLowerCase(locale);
                    Intrinsics.checkExpression(homed, "toLowerCase(...)");
                    String axisLower = axis.toLowerCase(locale);
                    Intrinsics.checkExpression(axisLower, "toLowerCase(...)");
                    // Both sides are lowercased with Locale.ROOT, so case and device locale do not
                    // matter: homed text "XY" highlights X and Y but not Z.
                    if (StringUtils.contains(homed, axisLower, false)) {
                        axisColor = colors.positive;
                    } else {
                        axisColor = colors.neutral;
                    }
                } else {
                    // When disconnected or without homed-axes data, every axis uses the neutral
                    // colour.
                    axisColor = colors.neutral;
                }
                Modifier rowModifier = AgentChecks.testTag(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(base, 1.0F),
                        barHeight), "motion-bars-row-" + axis);
                // Row children are 4 dp apart and centred vertically in a row barHeight tall.
                MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(4), centerVertically, composer, 54);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocals = composer.currentLocals();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory rowFactory = NodeSetters.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(rowPolicy, composer, NodeSetters.setMeasurePolicy);
                NodeUpdater.set(rowLocals, composer, NodeSetters.setLocals);
                NodeUpdater.setHash(composer, rowHash, NodeSetters.setCompositeKeyHash);
                NodeUpdater.apply(composer, NodeSetters.nodeCheck);
                NodeUpdater.set(rowMaterialized, composer, NodeSetters.setModifier);
                // First three steps, the home button, then the remaining steps
                List leadingSteps = ListOps.firstItems(steps, 3);
                // Both jog groups take weight 1, so they split equally the width left after the
                // fixed-width home button.
                Modifier leadingModifier = row.weight(1.0F, base, true);
                ComposeContentAction onJog = this.barContent;
                boolean compactRow = this.compact;
                jogButtons(shape, colors, largeStep, axis, style, enabled, onJog, compactRow, shortHeight, labelSize, leadingSteps, leadingModifier, composer);
                String homeLabel = Strings.concat(axis, " \u5f52\u96f6");
                Modifier homeModifier = AgentChecks.testTag(Borders.border(ClipModifiers.clip(androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.r(base,
                        homeWidth), 1.0F), shape), 1, ColorValue.withAlpha(0.32F, axisColor), shape), "motion-bars-home-" + axis);
                // The home fill drops to 4% alpha while motion is disabled and is 12% otherwise;
                // the border stays at 32% either way.
                long homeContainer = ColorValue.withAlpha(style.enabled ? 0.12F : 0.04F, axisColor);
                composer.startGroup(311936617);
                Callback onHomeAxis = this.barChangeListener;
                // The home action is rebuilt only when the listener or the axis changes, or on
                // first composition.
                boolean invalid = composer.changed(onHomeAxis) | composer.changed(axis);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ClearStateTask(onHomeAxis, axis, 3);
                    composer.updateRememberedValue(remembered);
                }
                ValueProvider homeAction = (ValueProvider) remembered;
                composer.endGroup(false);
                // Home content gets narrowHome and barHeight so it can size itself to the same
                // rules as the button width.
                ComposableContent2 homeContent = CommonUtilsKt.rememberLambda(-1262613529, new HomeButtonContent(style, axisColor, colors, narrowHome, axis, compactRow, barHeight), composer);
                String reason = style.reason;
                MotionControls.LevelItem(homeLabel, style.enabled, reason, enabled, homeModifier, homeContainer, homeAction, homeContent, composer, 12582912, 0);
                jogButtons(shape, colors, largeStep, axis, style, enabled, onJog, compactRow, shortHeight, labelSize, ListOps.remainingItems(3, steps), row.weight(1.0F, base, true), composer);
                // Closes this axis row node before the loop opens the next axis.
                composer.endGroup(true);
                index = nextIndex;
            }
            composer.endGroup(false);
            // Closes the column node opened before the actions row.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
