// The rest of class PanelLambda2: the case blocks whose names are not joined yet. Each moves back into PanelLambda2.java
// once what it uses is in the build.
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.b;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

/**
 * Renders one of three composable bodies, chosen by kind, which each constructor fixes. Kind 0
 * fills a dropdown menu with two items. Kind 1 fills a macro panel column, then adds a two-button
 * confirm row. The default branch, reached by kind 3, lays out a motion page inside
 * BoxWithConstraints: it measures the free width to decide whether a side panel fits, then emits a
 * scrollable full layout when enabled is true and a compact layout otherwise. The fields are
 * untyped, so each branch casts them back to the types its constructor stored. Every branch skips
 * when its change flags allow, and keeps its callbacks in remembered slots keyed on their inputs.
 */
public final class PanelLambda2 implements BodyContent {
    /**
     * Constructors set this to 0, 3 or 1. Any value other than 0 or 1 falls to the default branch
     * of invoke.
     */
    public final int kind;
    /**
     * A field's type depends on kind. For example, state is a PrinterController for kinds 0 and 3
     * but a LinkedHashMap for kind 1. If a value moves between fields in a constructor and the
     * matching case is not changed, the cast in invoke throws ClassCastException.
     */
    public final Object state;
    public final Object onDismiss;
    public final Object onAction;
    public final Object printerState;
    public final Object onEvent;
    public final Object menuState;
    public final boolean enabled;
    public final Object onSend;

    /**
     * Builds the kind 0 dropdown body. onEvent holds the MutableState that the first menu callback
     * captures, and menuState holds the card preferences whose list gates the second item.
     */
    public PanelLambda2(PrinterController state, boolean enabled, ControlCardPreferences menuState, MutableState onDismiss, DashboardOperationContext onAction, MutableState onSend, ControlUiState printerState, MutableState onEvent) {
        this.kind = 0;
        this.state = state;
        this.enabled = enabled;
        this.menuState = menuState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onSend = onSend;
        this.printerState = printerState;
        this.onEvent = onEvent;
    }

    /**
     * Builds the motion page body, with kind 3. onEvent is the coroutine scope the motion
     * callbacks launch into, and onSend carries the MotionOptions given to the extrusion and
     * compact layouts.
     */
    public PanelLambda2(ControlUiState printerState, boolean enabled, ThemeColors menuState, MutableState onDismiss, PrinterController state, MotionOptions onSend, CoroutineScope onEvent, ValueProvider onAction) {
        this.kind = 3;
        this.printerState = printerState;
        this.enabled = enabled;
        this.menuState = menuState;
        this.onDismiss = onDismiss;
        this.state = state;
        this.onSend = onSend;
        this.onEvent = onEvent;
        this.onAction = onAction;
    }

    /**
     * Builds the kind 1 macro panel body. state is the possibly null map of values to send, and
     * menuState is the handler given to the first confirm button.
     */
    public PanelLambda2(boolean enabled, LinkedHashMap state, ValueProvider menuState, Callback onSend, MacroList onEvent, List onAction, MutableState onDismiss, ThemeColors printerState) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
        this.menuState = menuState;
        this.onSend = onSend;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.printerState = printerState;
    }

    /**
     * The first argument is the receiver scope of the caller, the second the composer, and the
     * third an Integer of change flags. Each branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                // Change flags from the caller. No receiver bits are computed here, so skipping
                // depends only on the bits tested next.
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkParameter(columnScope, "$this$DropdownMenu");
                // Skipping needs the masked flags to equal 16 and the composer to allow it. For
                // flags 0x10, 0x10 & 0x11 is 16, so the branch can skip. For flags 0x11 the result
                // is 17, so the body is always recomposed.
                if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                    boolean z = this.enabled;
                    // The text of the first menu item depends only on enabled, which is passed to
                    // LambdaContent1.
                    ComposableContent2 menuItemText = CommonUtilsKt.rememberRetainedHandle(304889983, new LambdaContent1(1, z), composer);
                    composer.startReplaceGroup(-2100314851);
                    PrinterController printerController = (PrinterController) this.state;
                    // The first callback is rebuilt when the controller instance or enabled
                    // changes. onEventState is captured but not part of the key.
                    boolean changed = composer.changedInstance(printerController) | composer.changedFlag(z);
                    Object as = composer.rememberedValue();
                    // The sentinel returned by an empty remembered slot. Comparing with it creates
                    // each callback on the first composition even when no key reports a change.
                    Object obj4 = Composer.Companion.getEmpty();
                    MutableState onEventState = (MutableState) this.onEvent;
                    if (changed || as == obj4) {
                        as = new PrinterMenuCallback(printerController, z, onEventState);
                        composer.updateRememberedValue(as);
                    }
                    ValueProvider valueProvider = (ValueProvider) as;
                    // Closes the replace group opened before the remember. Starts and ends must
                    // pair or the slot table goes out of step.
                    composer.end(false);
                    PanelUi.ShowNoticeBar(menuItemText, valueProvider, null, null, null, false, null, null, composer, 6, 508);
                    ControlCardPreferences controlCardPreferences = (ControlCardPreferences) this.menuState;
                    // True only when enabled is false and the card list is not empty. With enabled
                    // false and two cards it is true; with enabled true it is false whatever the
                    // list holds. The value is passed to the second item.
                    boolean z2 = (z ^ true) && !controlCardPreferences.cards.isEmpty();
                    ComposableContent2 a = PanelMenuSingletons.itemLabel;
                    composer.startReplaceGroup(-2100304846);
                    MutableState mutableState = (MutableState) this.onDismiss;
                    // The non-short-circuit | runs every changed call. Each call reads and updates
                    // its own slot, so skipping one would shift the slots read by the later
                    // checks.
                    boolean g = composer.changed(mutableState) | composer.changed((DashboardOperationContext) this.onAction) | composer.changed((MutableState) this.onSend) | composer.changedInstance((ControlUiState) this.printerState);
                    Object as2 = composer.rememberedValue();
                    if (g || as2 == obj4) {
                        ControlUiState controlUiState = (ControlUiState) this.printerState;
                        MutableState mutableState2 = (MutableState) this.onSend;
                        // The menu callback gets onAction, printerState, onEventState, onDismiss
                        // and onSend with variant 2. onEventState is not among the keys checked
                        // above.
                        as2 = new MenuContent((Object) this.onAction, (Object) controlUiState, (Object) onEventState, (Object) mutableState, (Object) mutableState2, 2);
                        composer.updateRememberedValue(as2);
                    }
                    ValueProvider valueProvider2 = (ValueProvider) as2;
                    composer.end(false);
                    PanelUi.ShowNoticeBar(a, valueProvider2, null, null, null, z2, null, null, composer, 6, 476);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope columnScope2 = (ColumnScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int intValue2 = ((Number) obj3).intValue();
                // The second argument is the receiver name that the check reports if the scope is
                // null.
                Intrinsics.checkParameter(columnScope2, "$this$MacroPanel");
                // When the caller left the receiver bits (mask 6) unset, they are filled here: 4
                // if the column scope changed, 2 if not. Flags 0 with an unchanged scope become 2.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(columnScope2) ? 4 : 2;
                }
                // Mask 19 keeps the receiver bits, bit 0 and bit 16. Skipping needs exactly 18,
                // meaning the receiver is unchanged and bit 16 is set. Flags 2 give 2 & 19 = 2, so
                // the body recomposes.
                if ((intValue2 & 19) != 18 || !composer2.getSkipping()) {
                    // The macro content goes in a column spaced by 12. The (intValue2 & 14) term
                    // passes the receiver change bits on to the column.
                    DeckComponents.contentColumn(columnScope2, null, Dimens3.spacedBy(12), null, CommonUtilsKt.rememberRetainedHandle(-1872353079, new SettingsSlotLambda((MacroList) this.onEvent, (List) this.onAction, this.enabled, (MutableState) this.onDismiss, (LinkedHashMap) this.state, (ThemeColors) this.printerState), composer2), composer2, (intValue2 & 14) | 24960, 5);
                    boolean z3 = !this.enabled;
                    LinkedHashMap linkedHashMap = (LinkedHashMap) this.state;
                    // Only true when enabled is false and the map is not null. A null map with
                    // enabled false gives false.
                    boolean z4 = !this.enabled && linkedHashMap != null;
                    composer2.startReplaceGroup(1589993757);
                    // The send task is rebuilt when the map instance or the onSend callback
                    // changes.
                    boolean i = composer2.changedInstance(linkedHashMap) | composer2.changed((Callback) this.onSend);
                    Object as3 = composer2.rememberedValue();
                    if (i || as3 == Composer.Companion.getEmpty()) {
                        as3 = new ActionTask(linkedHashMap, (Callback) this.onSend);
                        composer2.updateRememberedValue(as3);
                    }
                    ValueProvider valueProvider3 = (ValueProvider) as3;
                    composer2.end(false);
                    // menuState, cast to a ValueProvider, becomes the handler of the first
                    // labelled button and the remembered ActionTask the handler of the second. z4
                    // and z3 are passed after the second label and after the task.
                    AgentChecks.confirmActions("\u53d6\u6d88", (ValueProvider) this.menuState, "\u786e\u8ba4\u53d1\u9001", z4, true, valueProvider3, z3, 0.0f, composer2, 24966, 128);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Handles kind 3, the only other kind the constructors set.
                BoxWithConstraintsScope boxWithConstraintsScope2 = (BoxWithConstraintsScope) obj;
                UiComposer composer4 = UiComposer.of(obj2);
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkParameter(boxWithConstraintsScope2, "$this$BoxWithConstraints");
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.changed(boxWithConstraintsScope2) ? 4 : 2;
                }
                if ((intValue4 & 19) != 18 || !composer4.getSkipping()) {
                    // Spacing and padding come from the available height and width together with
                    // the dark-mode and window-size composition locals.
                    LayoutDimens d3 = DeckComponents.layoutDimens(ConstraintsScope.maxHeight(boxWithConstraintsScope2), ConstraintsScope.maxWidth(boxWithConstraintsScope2), (Boolean) composer4.consume(ThemeLocal.darkMode), (WindowSize) composer4.consume(WindowSizeUtils.localWindowSize));
                    // The usable width is the maximum width less horizontal padding on both sides.
                    // A width of 800 with padding 24 gives 752.
                    PanelSize n = new PanelSize(ConstraintsScope.maxWidth(boxWithConstraintsScope2) - (2 * d3.horizontalPadding));
                    // The side panel width stays 0 unless the fit test below passes.
                    float sideWidth = 0;
                    PanelSize panelSize = new PanelSize(sideWidth);
                    // Keeps the usable width from going negative. A width of 40 with padding 24
                    // gives -8, which becomes 0.
                    if (n.compareTo(panelSize) < 0) {
                        n = panelSize;
                    }
                    float f2 = MotionControls.minMainWidth;
                    float f3 = MotionControls.minSideWidth;
                    float f4 = d3.sectionSpacing;
                    float available = n.value;
                    // The side panel is shown only when main area, side panel and spacing fit.
                    boolean z6 = PanelSize.compare(available, f2 + f3 + f4) >= 0;
                    if (z6) {
                        // The side panel takes 28% of the usable width, clamped between
                        // minSideWidth and maxSideWidth. A usable width of 1000 gives 280 before
                        // clamping.
                        sideWidth = ((PanelSize) MiscUtils.coerceIn(new PanelSize(available * 0.28f), new PanelSize(f3), new PanelSize(MotionControls.maxSideWidth))).value;
                    }
                    // Holds the side panel width, 0 when hidden, together with its visibility
                    // flag. The effect key, the motion section and the compact layout all read it.
                    SidePanelLayout pf = new SidePanelLayout(sideWidth, z6);
                    ControlUiState uiState = (ControlUiState) this.printerState;
                    PrinterStatus printerStatus = uiState.status;
                    boolean motionAvailable = uiState.profile.motion.available;
                    boolean printing = uiState.printing;
                    // ye is the motion availability from printer status, the printing flag, motion
                    // support and limits. It gates the tool selector, the jog controls and the
                    // notice.
                    MotionControlAvailability ye = MotionControls.availability(printerStatus, printing, true, motionAvailable, uiState.limits);
                    composer4.startReplaceGroup(1188914756);
                    // The effect is rebuilt when the UI state instance, the side-panel layout or
                    // enabled changes.
                    boolean changedEffect = composer4.changedInstance(uiState) | composer4.changed(pf) | composer4.changedFlag(this.enabled);
                    Object effectValue = composer4.rememberedValue();
                    Object obj7 = Composer.Companion.getEmpty();
                    if (changedEffect || effectValue == obj7) {
                        effectValue = new ScaleContentState((ControlUiState) this.printerState, pf, this.enabled, (MutableState) this.onDismiss, null);
                        composer4.updateRememberedValue(effectValue);
                    }
                    BiCallback effect = (BiCallback) effectValue;
                    composer4.end(false);
                    // Passes enabled, side-panel visibility and printing as boxed keys along with
                    // the remembered effect.
                    FlywheelTask.launchEffect(Boolean.valueOf(this.enabled), Boolean.valueOf(z6), Boolean.valueOf(printing), effect, composer4);
                    ThemeColors themeColors2 = (ThemeColors) this.menuState;
                    // The root column is drawn on the surface colour of the theme with a rectangle
                    // shape, then padded by the horizontal, top and bottom paddings from the
                    // layout values.
                    Modifier al2 = SizeModifiers.padding(FlowBuilder.background(b.c, themeColors2.surface, ModifierUtils.RECTANGLE), d3.horizontalPadding, d3.topPadding, d3.horizontalPadding, d3.bottomPadding);
                    androidx.compose.ui.Alignment.Horizontal start = Alignments.START;
                    // The root column stacks its children from the top, aligned to the start edge.
                    ColumnMeasurePolicy ms2 = ColumnPolicies.columnMeasurePolicy(Dimens3.top, start, composer4, 0);
                    int hashCode3 = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalMap m3 = composer4.currentCompositionLocalMap();
                    Modifier au3 = ModifierMaterializer.materialize(composer4, al2);
                    Defaults.companion.getClass();
                    Function0 qa3 = PrinterDefaults.nodeFactory;
                    // Emits the root layout node. It is created on first insertion and reused
                    // after that. The measure policy, locals, key hash, attach step and modifier
                    // are applied in that order. The final end(true) of this branch closes it.
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(qa3);
                    } else {
                        composer4.useNode();
                    }
                    Function2 setMeasurePolicy = PrinterDefaults.setMeasurePolicy;
                    NodeUpdates.update(ms2, composer4, setMeasurePolicy);
                    Function2 setLocals = PrinterDefaults.setLocals;
                    NodeUpdates.update(m3, composer4, setLocals);
                    Function2 setKeyHash = PrinterDefaults.setKeyHash;
                    NodeUpdates.updateKeyHash(composer4, Integer.valueOf(hashCode3), setKeyHash);
                    Function1 attach = PrinterDefaults.attach;
                    NodeUpdates.attach(composer4, attach);
                    Function2 setModifier = PrinterDefaults.setModifier;
                    NodeUpdates.update(au3, composer4, setModifier);
                    // The replace group around the collapsible motion section closes right after
                    // the section is emitted.
                    composer4.startReplaceGroup(-2082033365);
                    Modifier fullWidth = b.e(Modifier.Companion, 1.0f);
                    float contentWidth = d3.contentWidth;
                    CoroutineScope coroutineScope = (CoroutineScope) this.onEvent;
                    PrinterController printerController2 = (PrinterController) this.state;
                    MutableState dismissState = (MutableState) this.onDismiss;
                    // The section content captures availability, content width, scope, controller,
                    // enabled, UI state, side-panel layout, colours and the dismiss state.
                    ComposableContent2 iu12 = CommonUtilsKt.rememberRetainedHandle(-204620640, new ScaleLambda(ye, contentWidth, coroutineScope, printerController2, this.enabled, uiState, pf, themeColors2, dismissState), composer4);
                    // The section has a title and subtitle, the content width, onAction as its
                    // handler, a full-width modifier and cardGap as its gap.
                    DeckComponents.collapsibleSection("\u8fd0\u52a8", "\u5de5\u5177\u5934\u3001Z \u8f74\u4e0e\u6324\u51fa\u63a7\u5236", contentWidth, (ValueProvider) this.onAction, fullWidth, d3.cardGap, false, iu12, composer4, 12607542, 64);
                    composer4.end(false);
                    // A spacer sized by sectionSpacing separates the section from the body below
                    // it.
                    Kind.spacer(composer4, b.g(Modifier.Companion, f4));
                    MotionOptions motionOptions = (MotionOptions) this.onSend;
                    float maxWeight = Float.MAX_VALUE;
                    // enabled chooses between the scrolling full layout and the compact layout.
                    // Each path opens its own replace group with a distinct key, so their
                    // remembered slots never mix.
                    if (this.enabled) {
                        composer4.startReplaceGroup(-112905534);
                        Modifier bodyBase = b.e(Modifier.Companion, 1.0f);
                        // The weight here is the constant 1.0, so this check passes and the next
                        // line keeps 1.0.
                        if (!(1.0f > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        float weight = !(1.0f > Float.MAX_VALUE) ? 1.0f : maxWeight;
                        // With weight 1.0 and fill true the body takes the remaining height of the
                        // root column. It scrolls vertically with a remembered scroll state and is
                        // tagged for tests.
                        Modifier body = AgentChecks.verticalScroll(ModifierUtils.testTag(bodyBase.then(new LayoutWeightElement(weight, true)), "motion-page-body"), AgentChecks.rememberScrollState(composer4), false, 14);
                        float gap = 12;
                        ColumnMeasurePolicy ms3 = ColumnPolicies.columnMeasurePolicy(Dimens3.spacedBy(gap), start, composer4, 6);
                        int hashCode4 = Long.hashCode(composer4.compoundKeyHash);
                        CompositionLocalMap m4 = composer4.currentCompositionLocalMap();
                        Modifier au4 = ModifierMaterializer.materialize(composer4, body);
                        // The scrolling column node is closed by the second end(true) in this
                        // path. The card node opened inside it is closed first.
                        composer4.startReusableNode();
                        if (composer4.inserting) {
                            composer4.createNode(qa3);
                        } else {
                            composer4.useNode();
                        }
                        NodeUpdates.update(ms3, composer4, setMeasurePolicy);
                        NodeUpdates.update(m4, composer4, setLocals);
                        // Updates the key hash and then attaches, the same order the root node
                        // uses.
                        ComposeHelpers.updateKeyHashAndAttach(hashCode4, composer4, setKeyHash, composer4, attach);
                        NodeUpdates.update(au4, composer4, setModifier);
                        // The card has a full-width background with corner value 12 and padding of
                        // 12 on every side.
                        Modifier card = SizeModifiers.paddingAll(DeckComponents.cardBackground(b.e(Modifier.Companion, 1.0f), gap, 0L, null, null, null, 62), gap);
                        ColumnMeasurePolicy ms4 = ColumnPolicies.columnMeasurePolicy(Dimens3.spacedBy(gap), start, composer4, 6);
                        int hashCode5 = Long.hashCode(composer4.compoundKeyHash);
                        CompositionLocalMap m5 = composer4.currentCompositionLocalMap();
                        Modifier au5 = ModifierMaterializer.materialize(composer4, card);
                        composer4.startReusableNode();
                        if (composer4.inserting) {
                            composer4.createNode(qa3);
                        } else {
                            composer4.useNode();
                        }
                        NodeUpdates.update(ms4, composer4, setMeasurePolicy);
                        NodeUpdates.update(m5, composer4, setLocals);
                        ComposeHelpers.updateKeyHashAndAttach(hashCode5, composer4, setKeyHash, composer4, attach);
                        NodeUpdates.update(au5, composer4, setModifier);
                        MotionWidgets.toolSelector(uiState, printerController2, ye, b.e(Modifier.Companion, 1.0f), false, false, composer4, 27648, 32);
                        composer4.startReplaceGroup(-825998765);
                        // The notice shows only when the availability has one. The surrounding
                        // group is emitted either way, so the slot layout stays the same whether
                        // or not it shows.
                        if (ye.notice != null) {
                            MotionControls.availabilityNotice(ye, composer4, 0);
                        }
                        composer4.end(false);
                        // The jog style picks the bar controls or the XY pad. Each is wrapped in
                        // its own keyed group.
                        if (uiState.jogStyle == JogStyle.BARS) {
                            composer4.startReplaceGroup(164010300);
                            Modifier barsModifier = b.e(Modifier.Companion, 1.0f);
                            composer4.startReplaceGroup(-825985595);
                            // The step callback, variant 4, is rebuilt when the coroutine scope or
                            // controller instance changes.
                            boolean changedStep = composer4.changedInstance(coroutineScope) | composer4.changedInstance(printerController2);
                            Object stepValue = composer4.rememberedValue();
                            if (changedStep || stepValue == obj7) {
                                stepValue = new MotionCallback(printerController2, coroutineScope, 4);
                                composer4.updateRememberedValue(stepValue);
                            }
                            Callback onStep = (Callback) stepValue;
                            // The drag callback, variant 2, has its own slot after the group step.
                            // The controller check is combined with the scope check returned by
                            // that step.
                            boolean changedDrag = GroupSteps.nextGroupChangedInstance(composer4, false, -825982412, coroutineScope) | composer4.changedInstance(printerController2);
                            Object dragValue = composer4.rememberedValue();
                            if (changedDrag || dragValue == obj7) {
                                dragValue = new MotionDragCallback(printerController2, coroutineScope, 2);
                                composer4.updateRememberedValue(dragValue);
                            }
                            BiCallback onDrag = (BiCallback) dragValue;
                            composer4.end(false);
                            // The bars get printer status, the configured jog steps, the
                            // availability and both remembered callbacks.
                            JogBars.bars(uiState.status, uiState.jogSteps, ye, onStep, onDrag, barsModifier, null, null, null, null, false, false, true, composer4, 196608, 390, 3008);
                            composer4.end(false);
                        } else {
                            composer4.startReplaceGroup(164616691);
                            Modifier padModifier = b.e(Modifier.Companion, 1.0f);
                            // The pad is capped at width 720 and drawn at height 360.
                            float padMaxWidth = 720;
                            float padHeight = 360;
                            composer4.startReplaceGroup(-825961417);
                            boolean changedCenter = composer4.changedInstance(coroutineScope) | composer4.changedInstance(printerController2);
                            Object centerValue = composer4.rememberedValue();
                            if (changedCenter || centerValue == obj7) {
                                centerValue = new MotionActionCallback(printerController2, coroutineScope, 3);
                                composer4.updateRememberedValue(centerValue);
                            }
                            ValueProvider onCenter = (ValueProvider) centerValue;
                            boolean changedDrag = GroupSteps.nextGroupChangedInstance(composer4, false, -825958668, coroutineScope) | composer4.changedInstance(printerController2);
                            Object dragValue = composer4.rememberedValue();
                            if (changedDrag || dragValue == obj7) {
                                dragValue = new MotionDragCallback(printerController2, coroutineScope, 3);
                                composer4.updateRememberedValue(dragValue);
                            }
                            BiCallback onDrag = (BiCallback) dragValue;
                            // The home callback, variant 4, is keyed like the centre and drag
                            // callbacks, on the scope and controller.
                            boolean changedHome = GroupSteps.nextGroupChangedInstance(composer4, false, -825954986, coroutineScope) | composer4.changedInstance(printerController2);
                            Object homeValue = composer4.rememberedValue();
                            if (changedHome || homeValue == obj7) {
                                homeValue = new MotionActionCallback(printerController2, coroutineScope, 4);
                                composer4.updateRememberedValue(homeValue);
                            }
                            ValueProvider onHome = (ValueProvider) homeValue;
                            composer4.end(false);
                            boolean canJog = ye.canJog;
                            // canJog is passed for two separate enable flags. "XY" is the pad
                            // label.
                            MotionControls.jogPad(padModifier, padMaxWidth, padHeight, canJog, canJog, true, true, "XY", onCenter, onDrag, onHome, composer4, 14352822, 0);
                            composer4.end(false);
                        }
                        // Closes the card node. The extrusion panel that follows is a sibling of
                        // the card inside the scrolling column.
                        composer4.end(true);
                        float panelMaxWidth = 720;
                        float panelSpacing = 16;
                        composer4.startReplaceGroup(-967895505);
                        Object openValue = composer4.rememberedValue();
                        // The open callback has no keys, so it is built once and keeps the
                        // dismissState captured then for the life of this slot.
                        if (openValue == obj7) {
                            openValue = new DispatchCallback(dismissState, 2);
                            composer4.updateRememberedValue(openValue);
                        }
                        ValueProvider onOpen = (ValueProvider) openValue;
                        boolean changedLaunch = GroupSteps.nextGroupChangedInstance(composer4, false, -967893983, coroutineScope);
                        Object launchValue = composer4.rememberedValue();
                        if (changedLaunch || launchValue == obj7) {
                            // The launch reference, variant 0, is rebuilt only when the coroutine
                            // scope instance changes.
                            launchValue = new LaunchMotionAction(coroutineScope, 0);
                            composer4.updateRememberedValue(launchValue);
                        }
                        FunctionReference launchAction = (FunctionReference) launchValue;
                        composer4.end(false);
                        // The extrusion panel gets width cap 720, gap 12, spacing 16 and a
                        // full-width modifier built with 420.
                        ExtrusionPanel.panel(uiState, printerController2, motionOptions, panelMaxWidth, gap, panelSpacing, onOpen, (Callback) launchAction, b.g(b.e(Modifier.Companion, 1.0f), 420), composer4, 102460416);
                        // The first end closes the scrolling column node. The second closes the
                        // replace group of the enabled path.
                        composer4.end(true);
                        composer4.end(false);
                    } else {
                        composer4.startReplaceGroup(-110491905);
                        Modifier e = b.e(Modifier.Companion, 1.0f);
                        if (!(1.0f > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        float weight = !(1.0f > Float.MAX_VALUE) ? 1.0f : maxWeight;
                        // In the compact path the weighted modifier fills the remaining height
                        // without scrolling.
                        Modifier weighted = e.then(new LayoutWeightElement(weight, true));
                        composer4.startReplaceGroup(-2081759102);
                        boolean changedLaunch = composer4.changedInstance(coroutineScope);
                        Object as5 = composer4.rememberedValue();
                        if (changedLaunch || as5 == obj7) {
                            as5 = new LaunchMotionAction(coroutineScope, 1);
                            composer4.updateRememberedValue(as5);
                        }
                        FunctionReference pr = (FunctionReference) as5;
                        composer4.end(false);
                        // The remembered reference is given to compactLayout as its Callback.
                        Callback launchCallback = (Callback) pr;
                        composer4.startReplaceGroup(-2081757252);
                        Object as6 = composer4.rememberedValue();
                        // Dispatch variants 3 and 4 both capture dismissState and have no keys, so
                        // each is built only on the first composition.
                        if (as6 == obj7) {
                            as6 = new DispatchCallback(dismissState, 3);
                            composer4.updateRememberedValue(as6);
                        }
                        ValueProvider valueProvider5 = (ValueProvider) as6;
                        Object as7 = GroupValues.nextGroupRememberedValue(-2081753744, composer4, false);
                        if (as7 == obj7) {
                            as7 = new DispatchCallback(dismissState, 4);
                            composer4.updateRememberedValue(as7);
                        }
                        ValueProvider valueProvider6 = (ValueProvider) as7;
                        composer4.end(false);
                        // The compact layout gets the content width, compact flag, weighted
                        // modifier, section spacing, side-panel layout, motion options and the
                        // three remembered callbacks.
                        MotionControls.compactLayout(uiState, printerController2, contentWidth, d3.compactMode, weighted, f4, pf, motionOptions, launchCallback, valueProvider5, valueProvider6, composer4, 1769472);
                        composer4.end(false);
                    }
                    // Closes the root column node opened near the start of this branch.
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
