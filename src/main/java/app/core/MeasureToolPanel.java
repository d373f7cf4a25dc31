/*
 * Builds a Z-axis measuring panel by driving a UiComposer directly. invoke places a header and a
 * control either stacked in a column (isExpanded) or side by side in a row, then calls UnitHeader
 * and ZAxisControl in that order. Each of these emits its own column node, shows a label row and a
 * spacer, then places a card or a slider with remembered callbacks or retained content. All three
 * methods open groups and a node on the composer and close them before returning, so each start
 * call must stay paired with its end call. isActive switches between fixed sizes and sizes scaled
 * from size.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Immutable panel state that invoke reads each time it runs, so showing a changed panel takes a
 * new instance.
 */
public final class MeasureToolPanel implements BodyContent {
    /**
     * True selects the column layout in invoke; false selects the row layout, whose spacing comes
     * from the box's maximum width.
     */
    public final boolean isExpanded;
    /**
     * Active mode uses fixed dimensions (8, 12) instead of values scaled from size, and in the
     * column layout it drops the weight on both header and control.
     */
    public final boolean isActive;
    /**
     * Picks the alpha passed to withAlpha (1.0 or 0.42) and is also forwarded to ZAxisControl for
     * its home card and ZeroRowContent.
     */
    public final boolean isEnabled;
    public final float size;
    public final float zValue;
    public final boolean isLocked;
    public final String label;
    public final ValueProvider leadingContent;
    public final ComposeContentAction onValueChange;
    /**
     * Passed to ZAxisControl as homeAction; when it is null the home card is left out and a
     * different branch is drawn.
     */
    public final ValueProvider trailingContent;

    public MeasureToolPanel(boolean isExpanded, boolean isActive, boolean isEnabled, float size, float zValue, boolean isLocked, String label, ValueProvider leadingContent, ComposeContentAction onValueChange, ValueProvider trailingContent) {
        this.isExpanded = isExpanded;
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.size = size;
        this.zValue = zValue;
        this.isLocked = isLocked;
        this.label = label;
        this.leadingContent = leadingContent;
        this.onValueChange = onValueChange;
        this.trailingContent = trailingContent;
    }

    /**
     * Draws the header column: a label row showing zValue, a spacer, then a card whose content is
     * a UnitHeaderContent built from the arguments. When isActive is false the card also gets a
     * weight of 1; when it is true, no weight element is appended.
     */
    public static final void UnitHeader(float zValue, boolean isActive, float size, boolean isLocked, String label, ValueProvider leadingContent, ComposeContentAction onValueChange, Modifier modifier, UiComposer composer) {
        composer.startGroup(-1835254365);
        androidx.compose.ui.Alignment.Horizontal horizontalCenter = MotionTokens.horizontalCenter;
        ColumnLayoutPolicy columnPolicy = ColumnMeasures.rememberMeasurePolicy(Dimens3.top, horizontalCenter, composer, 48);
        int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
        CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
        Modifier resolveModifier = DecoderLike.resolveModifier(composer, modifier);
        NodeFactory nodeFactory = NodeSetters.factory;
        // Emit the layout node, then apply its measure policy, locals, key hash and modifier.
        composer.startNode();
        // When inserting at this position, a new node is created from the factory; otherwise the
        // node from the previous composition is reused, and the setters below apply to it.
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(columnPolicy, composer, NodeSetters.setMeasurePolicy);
        NodeUpdater.set(currentCompositionLocalScope, composer, NodeSetters.setCompositionLocalMap);
        NodeUpdater.setInt(composer, currentCompositeKeyHash, NodeSetters.setCompositeKeyHash);
        NodeUpdater.init(composer, NodeSetters.initBlock);
        NodeUpdater.set(resolveModifier, composer, NodeSetters.setModifier);
        JogControls.labelRow("\u5de5\u5177\u5934", "1 / 10 mm", zValue, composer, 54);
        Modifier base = Modifier.Companion;
        // The spacer argument is 8 when active, otherwise 1.8% of size; for size 500 that gives 9.
        Spacers.show(composer, androidx.compose.foundation.layout.b.g(base, isActive ? 8 : size * 0.018F));
        Modifier fullWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
        // Replaces the empty base with a weight of 1.0 (fill true), which the card call appends
        // after the width modifier; an active header keeps the empty base.
        if (!isActive) {
            if (!(1.0F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            base = new LayoutWeightElement(1.0F, true);
        }
        // The header state reaches the card through UnitHeaderContent, wrapped by
        // rememberRetainedHandle under a fixed key.
        CommonUtilsKt.DrawCloudAiCard(fullWidth.then(base), MotionTokens.alignmentCenter, false, CommonUtilsKt.rememberRetainedHandle(-856579217, new UnitHeaderContent(isActive, zValue, isLocked, label, leadingContent, onValueChange), composer), composer, 3120, 4);
        // Closes the node opened by startNode and then the group opened on entry; this order
        // mirrors the opening calls.
        composer.endGroup(true);
        composer.endGroup(false);
    }

    /**
     * Draws the Z control column under a label row with no secondary text. There are three cases:
     * an active panel shows an unweighted slider and, when homeAction is non-null, a tagged home
     * card below it; an inactive panel without homeAction shows a slider weighted 1; an inactive
     * panel with homeAction shows one weighted card whose ZeroRowContent holds the slider inputs
     * and the home action.
     */
    public static final void ZAxisControl(float zValue, boolean isActive, float size, ValueProvider homeAction, boolean isLocked, ComposeContentAction onValueChange, boolean isEnabled, Modifier modifier, UiComposer composer) {
        composer.startGroup(1538433565);
        androidx.compose.ui.Alignment.Horizontal horizontalCenter = MotionTokens.horizontalCenter;
        ColumnLayoutPolicy columnPolicy = ColumnMeasures.rememberMeasurePolicy(Dimens3.top, horizontalCenter, composer, 48);
        int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
        CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
        Modifier resolveModifier = DecoderLike.resolveModifier(composer, modifier);
        NodeFactory nodeFactory = NodeSetters.factory;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(columnPolicy, composer, NodeSetters.setMeasurePolicy);
        NodeUpdater.set(currentCompositionLocalScope, composer, NodeSetters.setCompositionLocalMap);
        NodeUpdater.setInt(composer, currentCompositeKeyHash, NodeSetters.setCompositeKeyHash);
        NodeUpdater.init(composer, NodeSetters.initBlock);
        NodeUpdater.set(resolveModifier, composer, NodeSetters.setModifier);
        JogControls.labelRow("Z \u8f74", null, zValue, composer, 54);
        Modifier base = Modifier.Companion;
        Spacers.show(composer, androidx.compose.foundation.layout.b.g(base, isActive ? 8 : 0.018F * size));
        // Sentinel compared with rememberedValue to detect a slot that has never been filled.
        Object empty = RememberSlots.EMPTY;
        float weight = 1.0F;
        if (isActive) {
            composer.startGroup(-199671765);
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
            composer.startGroup(-283526510);
            // The callback is rebuilt only when onValueChange changed or the slot is empty, so
            // while the handler stays the same the slider keeps receiving the same ChangeCallback
            // object.
            boolean changed = composer.changed(onValueChange);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == empty) {
                // Differs from the inactive branch's callback only in its first argument (0 here,
                // 1 there).
                rememberedValue = new ReportingCallback(0, onValueChange);
                composer.updateRememberedValue(rememberedValue);
            }
            ChangeCallback callback = (ChangeCallback) rememberedValue;
            composer.endGroup(false);
            // The active slider gets the unweighted width modifier and true in this boolean
            // position; the inactive branch passes a weighted modifier and false.
            JogControls.axisSlider(fullWidth, size, zValue, isLocked, false, 0.0F, true, callback, composer, 1572870, 48);
            if (homeAction != null) {
                // A small fixed spacer separates the slider from the home card, and both are
                // skipped when homeAction is null.
                Spacers.show(composer, androidx.compose.foundation.layout.b.g(base, JogControls.SPACING_SMALL));
                // The card carries the test tag motion-z-home-action, which exists only in the
                // active layout with a home action.
                JogControls.showAxisCard("Z 归零", SizeModifiers.getHomeIcon(), isLocked, isEnabled, zValue,
                        AgentChecks.agentCheckTestTag(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(base, 1.0F),
                        JogControls.TOUCH_TARGET, 0.0F, 2), "motion-z-home-action"), null, homeAction, composer, 196614, 64);
            }
            composer.endGroup(false);
        } else if (homeAction == null) {
            composer.startGroup(-198668047);
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
            if (!(1.0F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weight is capped at Float.MAX_VALUE before the element is built; with 1.0 the
            // cap leaves it unchanged.
            Modifier weighted = fullWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
            composer.startGroup(-283494734);
            boolean changed = composer.changed(onValueChange);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == empty) {
                rememberedValue = new ReportingCallback(1, onValueChange);
                composer.updateRememberedValue(rememberedValue);
            }
            ChangeCallback callback = (ChangeCallback) rememberedValue;
            composer.endGroup(false);
            JogControls.axisSlider(weighted, size, zValue, isLocked, false, 0.0F, false, callback, composer, 0, 112);
            composer.endGroup(false);
        } else {
            composer.startGroup(-198251562);
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
            if (!(1.0F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The slider and home row live inside ZeroRowContent, so this branch makes no
            // axisSlider call here; unlike the slider branches, its inputs include isEnabled.
            CommonUtilsKt.DrawCloudAiCard(fullWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)), null, false,
                    CommonUtilsKt.rememberRetainedHandle(-476626003, new ZeroRowContent(size, zValue, isLocked, onValueChange, isEnabled, homeAction), composer), composer, 3072, 6);
            composer.endGroup(false);
        }
        composer.endGroup(true);
        composer.endGroup(false);
    }

    /**
     * Called with the BoxWithConstraints scope, the composer and change flags; it either skips or
     * draws the panel, then returns Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scopeArg;
        UiComposer composer = UiComposer.of(composerArg);
        int changedFlags = ((Number) changedArg).intValue();
        ProfileInstallerUtils.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // If the caller left the scope bits (mask 6) unset, 4 is added when the scope changed and
        // 2 otherwise. Skipping needs the masked flags to equal 18. For example, flags 16 with an
        // unchanged scope become 18, and 18 & 0x13 is 18, so the body is skipped when the composer
        // allows it. A changed scope gives 20, and 20 & 0x13 is 16, so the panel is drawn.
        if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : changedFlags) & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            String labelHeader = this.label;
            Modifier base = Modifier.Companion;
            boolean expanded = this.isExpanded;
            float dimmedAlpha = 0.42F;
            boolean enabled = this.isEnabled;
            if (expanded) {
                composer.startGroup(-677082538);
                boolean active = this.isActive;
                // The column modifier depends on isActive, and its alpha is 1.0 when enabled and
                // 0.42 otherwise.
                Modifier modifierWithAlpha = ProfileInstallerUtils.withAlpha(active ? androidx.compose.foundation.layout.b.e(base, 1.0F)
                        : androidx.compose.foundation.layout.b.c, enabled ? 1.0F : dimmedAlpha);
                LayoutToken start = Dimens3.start;
                // Column spacing is 12 when active, otherwise 3% of size; size 400 also gives 12,
                // and size 600 gives 18.
                ColumnLayoutPolicy columnPolicy = ColumnMeasures.rememberMeasurePolicy(Dimens3.spacedBy(active ? 12 : this.size * 0.03F), MotionTokens.alignmentStart, composer, 0);
                int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                Modifier resolveModifier = DecoderLike.resolveModifier(composer, modifierWithAlpha);
                NodeFactory nodeFactory = NodeSetters.factory;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(columnPolicy, composer, NodeSetters.setMeasurePolicy);
                NodeUpdater.set(currentCompositionLocalScope, composer, NodeSetters.setCompositionLocalMap);
                NodeUpdater.setInt(composer, currentCompositeKeyHash, NodeSetters.setCompositeKeyHash);
                NodeUpdater.init(composer, NodeSetters.initBlock);
                NodeUpdater.set(resolveModifier, composer, NodeSetters.setModifier);
                Modifier headerWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
                boolean compact = this.isActive;
                Modifier headerWeight;
                // Active headers get no weight. Otherwise the header gets weight 1 and the control
                // below gets 0.82, so the header takes 1 / 1.82 of the weighted space, about 55%.
                if (compact) {
                    headerWeight = base;
                } else {
                    if (!(1.0F > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    headerWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                }
                Modifier headerModifier = headerWidth.then(headerWeight);
                float zValue = this.zValue;
                float size = this.size;
                boolean locked = this.isLocked;
                ValueProvider leading = this.leadingContent;
                ComposeContentAction onValue = this.onValueChange;
                UnitHeader(zValue, compact, size, locked, labelHeader, leading, onValue, headerModifier, composer);
                Modifier controlWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
                if (!compact) {
                    float controlWeight = 0.82F;
                    if (!(0.82F > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    base = new LayoutWeightElement(0.82F > Float.MAX_VALUE ? Float.MAX_VALUE : controlWeight, true);
                }
                Modifier controlModifier = controlWidth.then(base);
                // trailingContent becomes ZAxisControl's homeAction, and compact is passed as
                // isActive, so both children follow the same mode.
                ZAxisControl(zValue, compact, size, trailingContent, locked, onValue, this.isEnabled, controlModifier, composer);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(-676526708);
                // In the row layout the outer modifier is always b.c, with alpha 0.42 when
                // disabled; isActive does not change it.
                Modifier modifierWithAlpha = ProfileInstallerUtils.withAlpha(androidx.compose.foundation.layout.b.c, enabled ? 1.0F : 0.42F);
                LayoutToken start = Dimens3.start;
                // Row spacing is 6% of the box's maximum width regardless of size, for example 24
                // for a box 400 wide.
                RowLayoutPolicy rowPolicy = RowMeasures.rememberMeasurePolicy(Dimens3.spacedBy(ConstraintsScope.maxWidth(boxWithConstraintsScope) * 0.06F), MotionTokens.verticalCenter, composer, 0);
                int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                Modifier resolveModifier = DecoderLike.resolveModifier(composer, modifierWithAlpha);
                NodeFactory nodeFactory = NodeSetters.factory;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(rowPolicy, composer, NodeSetters.setMeasurePolicy);
                NodeUpdater.set(currentCompositionLocalScope, composer, NodeSetters.setCompositionLocalMap);
                NodeUpdater.setInt(composer, currentCompositeKeyHash, NodeSetters.setCompositeKeyHash);
                NodeUpdater.init(composer, NodeSetters.initBlock);
                NodeUpdater.set(resolveModifier, composer, NodeSetters.setModifier);
                if (!(1.0F > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // In the row both children are weighted, header 1 and control 0.86, so the header
                // gets 1 / 1.86 of the weighted width, about 54%, whether or not the panel is
                // active.
                Modifier headerModifier = androidx.compose.foundation.layout.b.c(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                        true), 1.0F);
                float zValue = this.zValue;
                boolean active = this.isActive;
                float size = this.size;
                boolean locked = this.isLocked;
                ValueProvider leading = this.leadingContent;
                ComposeContentAction onValue = this.onValueChange;
                UnitHeader(zValue, active, size, locked, labelHeader, leading, onValue, headerModifier, composer);
                float controlWeight = 0.86F;
                if (!(0.86F > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                Modifier controlModifier = androidx.compose.foundation.layout.b.c(new LayoutWeightElement(0.86F > Float.MAX_VALUE ? Float.MAX_VALUE : controlWeight,
                        true), 1.0F);
                // isActive is passed unchanged here, so an active collapsed panel still draws the
                // active slider and home card inside the row.
                ZAxisControl(zValue, active, size, trailingContent, locked, onValue, this.isEnabled, controlModifier, composer);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        }
        // Always returns Unit.INSTANCE; the panel itself is the nodes emitted on the composer.
        return Unit.INSTANCE;
    }
}
