/*
 * Draws the motion-control panel inside a BoxWithConstraints. invoke sizes the panel from the box
 * constraints and an optional preferred height. It may lay out a header row in one of three forms,
 * then draws either a bars-style motion control or a jog pad, depending on the UI state's motion
 * control mode. The constructor only captures inputs. Callbacks bound to the controller, scope or
 * panel state are remembered, so they are rebuilt only when those objects change. Each opened
 * group or node is closed before invoke returns, which keeps composition positions stable.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import com.evdavia.R;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class MotionDashboardContent implements BodyContent {

    /**
     * Optional fixed height. Where it is null, every height calculation in invoke falls back to
     * the box's max height.
     */
    public final Dp preferredHeight;
    /**
     * When null, no ControlCardLayout is computed, so the header uses the icon-and-subtitle row
     * instead of the card header.
     */
    public final DashboardSize dashboardSize;
    /**
     * When null, neither the header row nor the spacer after it is emitted, and only the body
     * control is drawn.
     */
    public final MotionDashboardHeader header;
    public final ControlUiState uiState;
    public final PrinterController controller;
    public final MotionControlAvailability availability;
    public final boolean enabled;
    public final CoroutineScope scope;
    /**
     * Read only in bars mode, where a remembered StateLambda over it is handed to the bars
     * control.
     */
    public final MutableState panelState;
    /**
     * Both jog flags are read only on the jog pad path.
     */
    public final boolean jogPrimaryEnabled;
    public final boolean jogSecondaryEnabled;
    public final ThemeColors colors;
    /**
     * Wrapped in a remembered InvokeLambda for the bars-mode open button, and passed straight to
     * motionButton on the other header paths.
     */
    public final ValueProvider onOpenMotion;

    public MotionDashboardContent(Dp preferredHeight, DashboardSize dashboardSize, MotionDashboardHeader header, ControlUiState uiState, PrinterController controller, MotionControlAvailability availability, boolean enabled, CoroutineScope scope, MutableState panelState, boolean jogPrimaryEnabled, boolean jogSecondaryEnabled, ThemeColors colors, ValueProvider onOpenMotion) {
        this.preferredHeight = preferredHeight;
        this.dashboardSize = dashboardSize;
        this.header = header;
        this.uiState = uiState;
        this.controller = controller;
        this.availability = availability;
        this.enabled = enabled;
        this.scope = scope;
        this.panelState = panelState;
        this.jogPrimaryEnabled = jogPrimaryEnabled;
        this.jogSecondaryEnabled = jogSecondaryEnabled;
        this.colors = colors;
        this.onOpenMotion = onOpenMotion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // skip when the scope is unchanged and the composer allows skipping
        if ((((changed & 6) == 0 ? changed | (composer.changed(boxScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Consumed here only to feed computeCardLayout.
            boolean darkTheme = (Boolean) composer.consume(ThemeLocal.darkTheme);
            float maxHeight = ConstraintsScope.maxHeight(boxScope);
            Dp preferredHeight = this.preferredHeight;
            // Panel height is the preferred height, or else the max height, capped at 1.8 times
            // the max height. Example: max 200 and preferred 400 give a cap of 360, so the panel
            // is 360. With no preferred height the panel is 200.
            float height = preferredHeight != null ? preferredHeight.getValue() : maxHeight;
            Dp candidate = DpMath.box(height);
            Dp limit = DpMath.box(1.8F * maxHeight);
            Dp panelHeight = DpMath.compare(candidate.getValue(), limit.getValue()) > 0 ? limit : candidate;
            // Uses the same fallback as above. baseHeight only drives the outer padding.
            float baseHeight = preferredHeight != null ? preferredHeight.getValue() : maxHeight;
            NullableValueHolder headerLocal = MotionHeaderWidgets.headerLocal;
            // Padding is baseHeight × 0.0207. For example, a base of 200 gives about 4.14.
            float outerPadding = baseHeight * 0.018F * 1.15F;
            // The gap between header parts is 1.4% of max height, so 2.8 for a max of 200.
            float gap = maxHeight * 0.014F;
            float panelHeightValue = panelHeight.getValue();
            DashboardSize dashboardSize = this.dashboardSize;
            ControlCardLayout layout;
            if (dashboardSize != null) {
                // The card layout receives the padding factor without the extra 1.15, so its value
                // is slightly smaller than the column's outer padding.
                layout = DashboardUtils.computeCardLayout(dashboardSize, ConstraintsScope.maxWidth(boxScope), ConstraintsScope.maxHeight(boxScope), panelHeightValue, (preferredHeight != null ? preferredHeight.getValue() : maxHeight) * 0.018F, darkTheme);
            } else {
                layout = null;
            }
            MotionDashboardHeader header = this.header;
            // The header is compact only when it exists and either the card layout is compact or
            // the box is narrower than 300.
            boolean compactHeader = header != null && (layout != null && layout.compact || DpMath.compare(ConstraintsScope.maxWidth(boxScope), 300) < 0);
            Modifier modifier = Modifier.Companion;
            Modifier padded = PaddingUtils.padding(androidx.compose.foundation.layout.b.c, outerPadding);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            // The key hash and the current locals are captured before the node starts so they can
            // be written onto the created or reused node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = DecoderLike.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            // Node emission: a node is created while inserting and reused otherwise. The measure
            // policy, locals, key hash, initializer and modifier are then applied in that order.
            // The rows below repeat the same sequence.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            WebSocketListener.set(columnPolicy, composer, setMeasurePolicy);
            Function2 setLocals = NodeSetters.setLocals;
            WebSocketListener.set(locals, composer, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            WebSocketListener.setKeyHash(composer, keyHashValue, setKeyHash);
            Function1 initialize = NodeSetters.initialize;
            WebSocketListener.initialize(composer, initialize);
            Function2 setModifier = NodeSetters.setModifier;
            WebSocketListener.set(materialized, composer, setModifier);
            // Every header variant sits inside this one group, so whether a header exists changes
            // only this group's content.
            composer.startReplaceGroup(-262920909);
            // Sentinel compared with each remembered value to detect a slot that has nothing
            // stored yet.
            Object empty = Composer.Companion.getEmpty();
            MotionControlAvailability availability = this.availability;
            ControlUiState uiState = this.uiState;
            boolean enabled = this.enabled;
            if (header != null) {
                MotionControlMode mode = uiState.motionControlMode;
                MotionControlMode bars = MotionControlMode.BARS;
                androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
                TransportCapabilities transport = uiState.transportCapabilities;
                ValueProvider onOpenMotion = this.onOpenMotion;
                Capabilities capabilities = transport.capabilities;
                // Bars mode gets a slim fixed-height row: icon, the title string and an open
                // button.
                if (mode == bars) {
                    composer.startReplaceGroup(439325872);
                    Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                    // 28 serves as both the row height and the open button's size.
                    float buttonSize = 28;
                    Modifier rowModifier = androidx.compose.foundation.layout.b.g(fullWidth, buttonSize);
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowMaterialized = DecoderLike.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.set(rowPolicy, composer, setMeasurePolicy);
                    WebSocketListener.set(rowLocals, composer, setLocals);
                    NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initialize);
                    WebSocketListener.set(rowMaterialized, composer, setModifier);
                    ImageVector icon = PrinterHelpers.getOpenWithIcon();
                    ThemeColors colors = this.colors;
                    TintedVectorIcon.TintedVectorIcon(icon, null, androidx.compose.foundation.layout.b.n(modifier, 18), colors.iconColor, composer, 432, 0);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, 6));
                    long titleSize = TextSizes.sp(15);
                    FontWeight titleWeight = FontWeight.titleWeight;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The title string is tagged motion-dashboard-title and takes the remaining
                    // row width through weight 1.
                    AppButton.text("\u8fd0\u52a8", AgentChecks.testTag(new LayoutWeightElement(1.0F, true), "motion-dashboard-title"), colors.titleColor, titleSize, titleWeight, null, 0L,
                            null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120784);
                    composer.startReplaceGroup(1457428298);
                    // The button is enabled only when the panel is enabled and the printer
                    // capabilities allow movement.
                    boolean buttonEnabled = enabled && capabilities.canMove;
                    Modifier buttonModifier = AgentChecks.testTag(androidx.compose.foundation.layout.b.n(modifier, buttonSize), "motion-open-button");
                    composer.startReplaceGroup(1457439330);
                    boolean openChanged = composer.changed(onOpenMotion);
                    Object remembered = composer.rememberedValue();
                    // The click wrapper is rebuilt only when onOpenMotion changes or nothing has
                    // been remembered yet, so the button gets a stable instance.
                    if (openChanged || remembered == empty) {
                        remembered = new InvokeLambda(onOpenMotion, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueProvider onClick = (ValueProvider) remembered;
                    composer.end(false);
                    // The label string is passed unchanged. The icon content is retained under a
                    // fixed key and tinted with the theme colors.
                    MotionControls.LevelItem("\u6253\u5f00\u8fd0\u52a8\u63a7\u5236", buttonEnabled, null, enabled, buttonModifier, 0L, onClick,
                            CommonUtilsKt.rememberRetainedHandle(656138248, new PrinterActionContent(colors, 26), composer), composer, 12607878, 32);
                    GroupHelpers.endGroups(composer, false, true, false);
                } else {
                    RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                    PrinterSnapshot snapshot = uiState.snapshot;
                    // With a card layout, the row holds the card header, an optional inline status
                    // panel and a motion button sized by the layout.
                    if (layout != null) {
                        composer.startReplaceGroup(440708565);
                        Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowMaterialized = DecoderLike.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        WebSocketListener.set(rowPolicy, composer, setMeasurePolicy);
                        WebSocketListener.set(rowLocals, composer, setLocals);
                        NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initialize);
                        WebSocketListener.set(rowMaterialized, composer, setModifier);
                        String statusText = availability.statusText;
                        StatusTone tone;
                        // Status tone by availability state ordinal: 0 is ACCENT when
                        // JogControls.isReady accepts the axis state and the enabled status, and
                        // WARNING otherwise. 1, 2, 3 and 6 are MUTED, 4 and 5 are WARNING, and any
                        // other ordinal throws.
                        switch (availability.state.ordinal()) {
                            case 0:
                                {
                                    boolean ready = snapshot.status.enabled;
                                    tone = JogControls.isReady(snapshot.axisState, ready) ? StatusTone.ACCENT : StatusTone.WARNING;
                                    break;
                                }
                            case 1:
                            case 2:
                            case 3:
                            case 6:
                                tone = StatusTone.MUTED;
                                break;
                            case 4:
                            case 5:
                                tone = StatusTone.WARNING;
                                break;
                            default:
                                throw new UnreachableBranchException(0);
                        }
                        boolean compact = layout.compact;
                        // The drawable and title string are fixed, and the status text comes from
                        // availability. The title takes weight 0.72 in a compact layout and 0.86
                        // otherwise.
                        DashboardUtils.controlCardHeader(R.drawable.pd_control_v2_motion, "\u8fd0\u52a8", statusText, tone, layout,
                                AgentChecks.testTag(rowScope.weight(compact ? 0.72F : 0.86F, modifier, true), "motion-dashboard-title"), false, composer, 0, 64);
                        float spacing = layout.spacing;
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, spacing));
                        composer.startReplaceGroup(1457511245);
                        composer.startReplaceGroup(1457510925);
                        // The inline status panel appears only outside bars mode and while the
                        // layout info is not expanded. In the expanded case it is drawn under the
                        // row instead.
                        int showStatus = mode != bars && !((LayoutInfo) composer.consume(Locals.layoutInfo)).isExpanded() ? 1 : 0;
                        composer.end(false);
                        if (showStatus != 0) {
                            // The status panel's weight is 1.55 when compact and 1.35 otherwise.
                            // Example in compact form: with a title weight of 0.72, about 68% of
                            // the weighted width goes to status.
                            JogControls.statusPanel(snapshot, layout, AgentChecks.testTag(rowScope.weight(compact ? 1.55F : 1.35F, modifier, true), "motion-dashboard-status"), composer, 0);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1457529736);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, spacing));
                        // The card layout gives the button an explicit width and height. The path
                        // without a layout passes no size.
                        Dp buttonWidth = DpMath.box(layout.buttonWidth);
                        Dp buttonHeight = DpMath.box(layout.buttonHeight);
                        boolean buttonEnabled;
                        if (enabled && capabilities.canMove) {
                            buttonEnabled = true;
                        } else {
                            buttonEnabled = false;
                        }
                        JogControls.motionButton(modifier, maxHeight, panelHeightValue, buttonWidth, buttonHeight, buttonEnabled, onOpenMotion, composer, 6, 0);
                        composer.end(false);
                        // Closes the row node, so the expanded status panel below is added to the
                        // column beneath the row rather than inside it.
                        composer.end(true);
                        // Expanded layouts show the status panel at full width on its own line,
                        // again only outside bars mode.
                        if (((LayoutInfo) composer.consume(Locals.layoutInfo)).isExpanded() && mode != bars) {
                            JogControls.statusPanel(snapshot, layout,
                                    AgentChecks.testTag(androidx.compose.foundation.layout.b.e(modifier, 1.0F), "motion-dashboard-status"),
                                    composer, 384);
                        }
                        composer.end(false);
                    } else {
                        // Without a card layout, the row holds the icon header, a status row and
                        // the motion button.
                        composer.startReplaceGroup(444147798);
                        Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowMaterialized = DecoderLike.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        WebSocketListener.set(rowPolicy, composer, setMeasurePolicy);
                        WebSocketListener.set(rowLocals, composer, setLocals);
                        NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initialize);
                        WebSocketListener.set(rowMaterialized, composer, setModifier);
                        ImageVector icon = PrinterHelpers.getOpenWithIcon();
                        // The subtitle string is dropped when the header is compact, leaving only
                        // the icon.
                        String subtitle = !compactHeader ? "\u5de5\u5177\u5934\u4e0e Z \u8f74\u8fd0\u52a8\u63a7\u5236" : null;
                        MotionHeaderWidgets.header(icon, subtitle, panelHeightValue, rowScope.weight(0.88F, modifier, true), composer, 0);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, gap));
                        composer.startReplaceGroup(1457584040);
                        if (mode != bars) {
                            // The status row takes weight 1.52 against the header's 0.88, so about
                            // 63% of the weighted width goes to status.
                            JogControls.statusRow(snapshot, panelHeightValue, rowScope.weight(1.52F, modifier, true), compactHeader, false, composer, 24576);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1457597143);
                        // Only the start side gets padding, equal to gap.
                        Modifier buttonModifier = PaddingUtils.paddingWithMask(modifier, gap, 0.0F, 0.0F, 0.0F, 14);
                        boolean buttonEnabled;
                        if (enabled && capabilities.canMove) {
                            buttonEnabled = true;
                        } else {
                            buttonEnabled = false;
                        }
                        // No width or height is given here, unlike the card-layout path.
                        JogControls.motionButton(buttonModifier, maxHeight, panelHeightValue, null, null, buttonEnabled, onOpenMotion, composer, 0, 24);
                        GroupHelpers.endGroups(composer, false, true, false);
                    }
                }
                // The spacer under the header is 1 with a card layout and gap otherwise.
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, layout != null ? 1 : gap));
            }
            composer.end(false);
            // The mode is read again here because the body is drawn whether or not a header
            // exists.
            MotionControlMode mode = uiState.motionControlMode;
            MotionControlMode bars = MotionControlMode.BARS;
            PrinterController controller = this.controller;
            CoroutineScope scope = this.scope;
            // Bars mode draws barsHeader plus the bars control. Every other mode draws the jog
            // pad.
            if (mode == bars) {
                composer.startReplaceGroup(445814978);
                DashboardCards.barsHeader(uiState, controller, availability, androidx.compose.foundation.layout.b.e(modifier, 1.0F), true, enabled, composer, 27648, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 4));
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 makes the control fill the column height left below the header.
                Modifier weighted = fullWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                composer.startReplaceGroup(-262700126);
                // Each callback below is remembered on its own and rebuilt only when the scope or
                // controller instance changes, or when nothing is stored yet. This gives the bars
                // control stable references across recompositions.
                boolean axisCallbackChanged = composer.changedInstance(scope) | composer.changedInstance(controller);
                Object axisCallbackValue = composer.rememberedValue();
                if (axisCallbackChanged || axisCallbackValue == empty) {
                    axisCallbackValue = new ControllerScopeCallback(controller, scope, 3);
                    composer.updateRememberedValue(axisCallbackValue);
                }
                Callback onAxisCallback = (Callback) axisCallbackValue;
                boolean axisActionChanged = Checks.restartGroupChanged(composer, false, -262697327, scope) | composer.changedInstance(controller);
                Object axisActionValue = composer.rememberedValue();
                if (axisActionChanged || axisActionValue == empty) {
                    axisActionValue = new ControllerScopeAction(controller, scope, 0);
                    composer.updateRememberedValue(axisActionValue);
                }
                ComposeContentAction onAxisAction = (ComposeContentAction) axisActionValue;
                boolean firstCommandChanged = Checks.restartGroupChanged(composer, false, -262693963, scope) | composer.changedInstance(controller);
                Object firstCommandValue = composer.rememberedValue();
                if (firstCommandChanged || firstCommandValue == empty) {
                    firstCommandValue = new ControllerScopeTask(controller, scope, 0);
                    composer.updateRememberedValue(firstCommandValue);
                }
                ValueProvider onFirstCommand = (ValueProvider) firstCommandValue;
                boolean secondCommandChanged = Checks.restartGroupChanged(composer, false, -262691500, scope) | composer.changedInstance(controller);
                Object secondCommandValue = composer.rememberedValue();
                if (secondCommandChanged || secondCommandValue == empty) {
                    secondCommandValue = new ControllerScopeTask(controller, scope, 1);
                    composer.updateRememberedValue(secondCommandValue);
                }
                ValueProvider onSecondCommand = (ValueProvider) secondCommandValue;
                composer.end(false);
                composer.startReplaceGroup(-262688863);
                MutableState panelState = this.panelState;
                // The toggle is rebuilt only when the panelState object changes.
                boolean stateChanged = composer.changed(panelState);
                Object stateValue = composer.rememberedValue();
                if (stateChanged || stateValue == empty) {
                    stateValue = new StateLambda(panelState, 1);
                    composer.updateRememberedValue(stateValue);
                }
                ValueProvider onStateToggle = (ValueProvider) stateValue;
                composer.end(false);
                // The panel's extra content is retained under a fixed key and captures uiState,
                // availability, scope, controller and enabled.
                ComposableLambda content = CommonUtilsKt.rememberRetainedHandle(-13617355, new PanelContentLambda(1, uiState, availability, scope, controller, enabled), composer);
                MotionControls.MotionBarsControl(uiState.snapshot, uiState.connectionRoute, availability, onAxisCallback, onAxisAction, weighted, onFirstCommand, onSecondCommand, onStateToggle, content, false, enabled, false, composer, 805306368, 0, 5120);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-262668515);
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                Modifier weighted = fullWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                composer.startReplaceGroup(-262658987);
                // Same remember pattern as the bars path: the callbacks are rebuilt only on a new
                // scope or controller.
                boolean firstCommandChanged = composer.changedInstance(scope) | composer.changedInstance(controller);
                Object firstCommandValue = composer.rememberedValue();
                if (firstCommandChanged || firstCommandValue == empty) {
                    firstCommandValue = new ControllerScopeTask(controller, scope, 2);
                    composer.updateRememberedValue(firstCommandValue);
                }
                ValueProvider onFirstCommand = (ValueProvider) firstCommandValue;
                boolean axisActionChanged = Checks.restartGroupChanged(composer, false, -262656719, scope) | composer.changedInstance(controller);
                Object axisActionValue = composer.rememberedValue();
                if (axisActionChanged || axisActionValue == empty) {
                    axisActionValue = new ControllerScopeAction(controller, scope, 1);
                    composer.updateRememberedValue(axisActionValue);
                }
                ComposeContentAction onAxisAction = (ComposeContentAction) axisActionValue;
                composer.end(false);
                // The jog pad receives the fixed axis label XYZ, the panel and max heights, and
                // both jog flags.
                JogControls.jogPad(weighted, panelHeightValue, maxHeight, jogPrimaryEnabled, jogSecondaryEnabled, false, false, "XYZ", onFirstCommand, onAxisAction, null, composer, 12582912, 1120);
                composer.end(false);
            }
            // Closes the column node opened at the top of invoke.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
