/*
 * Renders the console screen inside a BoxWithConstraints: a header, an optional row for the remote
 * raw G-code policy, then a console panel and a macro area. Every size comes from
 * DeckComponents.calculateDimensions, which is fed the box's max height and width and two
 * composition locals. Comparing the max width with 720 picks a stacked layout, a side-by-side
 * layout or, with collapseMacros on narrow widths, a console plus a macro-panel button. The
 * callbacks for typing, sending, toggling and running macros are built from the shared input
 * state, history, uiState, scope and controller. Each is rebuilt only when one of its inputs
 * reports change or the stored value equals DefaultLayoutSpec.DEFAULT.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.CompositionLocalMap;
import app.core.h11;
import app.core.zF0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;

/**
 * The fields are captured once at construction; every composition pass reads them again, so the
 * states' current values decide what is drawn.
 */
public final class ConsoleLayout implements BodyContent {
    /**
     * Paints the outer column background and colours the policy labels; it is also handed to the
     * content of the macro-panel button.
     */
    public final ThemeColors themeColors;
    /**
     * When true, the policy row with its label, optional error text and switch is emitted below
     * the header, followed by a section spacer.
     */
    public final boolean showRemoteGcodeToggle;
    /**
     * Has an effect only when the box is not wide. It then replaces the side macro list with a
     * full-width button bound to macroPanelState.
     */
    public final boolean collapseMacros;
    /**
     * The same list is passed unchanged to the console panel in all three layouts.
     */
    public final ArrayList consoleLines;
    public final LazyListState flingState;
    public final boolean inputEnabled;
    /**
     * Current console input text: it is read on every pass, and each layout writes it through its
     * own StateSetter1 callback.
     */
    public final MutableState inputText;
    /**
     * Supplies the policy flags, the policy error text and consoleMacros. It is also a change key
     * for the send action, so a new uiState object rebuilds that callback.
     */
    public final ControlUiState uiState;
    /**
     * Passed to the send action and used as one of its change keys; this class never reads it
     * directly.
     */
    public final MutableState historyState;
    public final CoroutineScope scope;
    public final PrinterController controller;
    /**
     * Bound only in the collapsed layout, where StateAction variant 7 is built from it for the
     * macro-panel button.
     */
    public final MutableState macroPanelState;
    public final ValueProvider headerAction;
    /**
     * Passed to the macro list in the wide and stacked layouts; the collapsed layout does not use
     * it.
     */
    public final boolean macrosEnabled;

    public ConsoleLayout(ThemeColors themeColors, boolean showRemoteGcodeToggle, boolean collapseMacros, ArrayList consoleLines, LazyListState flingState, boolean inputEnabled, MutableState inputText, ControlUiState uiState, MutableState historyState, CoroutineScope scope, PrinterController controller, MutableState macroPanelState, ValueProvider headerAction, boolean macrosEnabled) {
        this.themeColors = themeColors;
        this.showRemoteGcodeToggle = showRemoteGcodeToggle;
        this.collapseMacros = collapseMacros;
        this.consoleLines = consoleLines;
        this.flingState = flingState;
        this.inputEnabled = inputEnabled;
        this.inputText = inputText;
        this.uiState = uiState;
        this.historyState = historyState;
        this.scope = scope;
        this.controller = controller;
        this.macroPanelState = macroPanelState;
        this.headerAction = headerAction;
        this.macrosEnabled = macrosEnabled;
    }

    /**
     * Receives the box scope, composer and changed bitmask as untyped arguments and always returns
     * Unit, whether it skips or emits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // Only the else branch emits content. If changed is 0, bits 2 or 4 are added from
        // composer.g, giving 2 or 4, and 2 & 19 or 4 & 19 is never 18, so content is emitted. If
        // changed is 18, it is kept, and skipping happens only if composer.ag() is also true.
        if ((((changed & 6) == 0 ? changed | (composer.g(boxScope) ? 4 : 2) : changed) & 19) == 18 && composer.ag()) {
            composer.A();
        } else {
            // One dimens object drives every padding, spacing and text size below, so changing how
            // it is calculated rescales the whole screen together.
            LayoutDimens dimens = DeckComponents.calculateDimensions(ConstraintsScope.maxHeight(boxScope), ConstraintsScope.maxWidth(boxScope), (Boolean) composer.k(ThemeLocal.enabledFlag), (WindowSize) composer.k(WindowSizeUtils.compactTokens));
            // wide decides the branch further down: side by side when true, stacked or collapsed
            // when false.
            boolean wide = DpMath.a(ConstraintsScope.maxWidth(boxScope), 720) >= 0;
            Modifier identityModifier = Modifier.Companion;
            // The outer column gets the theme background and uses horizontalPadding on both sides,
            // with separate top and bottom paddings.
            Modifier paddedModifier = SizeModifiers.padding(BlendModeUtils.background(androidx.compose.foundation.layout.b.c, this.themeColors.backgroundColor, AgentChecks.defaultShape), dimens.horizontalPadding, dimens.topPadding, dimens.horizontalPadding, dimens.bottomPadding);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.top, CoroutineNameKey.start, composer, 0);
            // Each layout node in this method is opened the same way: measure policy, key hash,
            // locals and resolved modifier, then composer.l or composer.T depending on
            // composer.as, then the five applier calls. The order must stay the same in every
            // copy.
            int keyHash = Long.hashCode(composer.at);
            CompositionLocalMap locals = composer.m();
            Modifier columnModifier = DecoderLike.resolveModifier(composer, paddedModifier);
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.J();
            if (composer.as) {
                composer.l(nodeFactory);
            } else {
                composer.T();
            }
            zF0.l(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
            zF0.l(locals, composer, PrinterDefaults.defaultTitleFont);
            zF0.e(composer, Integer.valueOf(keyHash), PrinterDefaults.defaultCaptionFont);
            zF0.k(composer, PrinterDefaults.defaultTypography);
            zF0.l(columnModifier, composer, PrinterDefaults.defaultBodyFont);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Each G call with an integer key is later paired with r(false), and each node block
            // with r(true); any new branch must keep these pairs balanced on every path.
            composer.G(914732722);
            // The header shows the title "Console" and the subtitle "Printer commands and output"
            // at full width, and headerAction is passed to it.
            DeckComponents.deckHeader("控制台", "打印机命令与输出", dimens.baseSize, this.headerAction, androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), dimens.headerSpacing, false, null, composer, 24630, 192);
            composer.r(false);
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(identityModifier, dimens.sectionSpacing));
            composer.G(914746960);
            // A stored value that equals this constant counts as a change, so the first pass
            // always builds each callback and hands it to composer.Q.
            Object empty = DefaultLayoutSpec.DEFAULT;
            if (this.showRemoteGcodeToggle) {
                Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 48, 0.0f, 2);
                RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.start, CoroutineNameKey.centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap rowLocals = composer.m();
                Modifier rowNodeModifier = DecoderLike.resolveModifier(composer, rowModifier);
                composer.J();
                if (composer.as) {
                    composer.l(nodeFactory);
                } else {
                    composer.T();
                }
                zF0.l(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                zF0.l(rowLocals, composer, PrinterDefaults.defaultTitleFont);
                NodeUpdates.setHashAndApply(rowKeyHash, composer, PrinterDefaults.defaultCaptionFont, composer, PrinterDefaults.defaultTypography);
                zF0.l(rowNodeModifier, composer, PrinterDefaults.defaultBodyFont);
                // Layout weights must be positive, and this fixed weight of 1.0 always passes the
                // check.
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero");
                }
                // The label column takes the row space left after the switch, so a long label or
                // error text cannot push the switch out.
                LayoutWeightElement labelWeight = new LayoutWeightElement(1.0f, true);
                ColumnMeasurePolicy labelPolicy = ColumnPolicies.measurePolicy(Dimens3.top, CoroutineNameKey.start, composer, 0);
                int labelKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap labelLocals = composer.m();
                Modifier labelNodeModifier = DecoderLike.resolveModifier(composer, labelWeight);
                composer.J();
                if (composer.as) {
                    composer.l(nodeFactory);
                } else {
                    composer.T();
                }
                zF0.l(labelPolicy, composer, PrinterDefaults.defaultLabelFont);
                zF0.l(labelLocals, composer, PrinterDefaults.defaultTitleFont);
                NodeUpdates.setHashAndApply(labelKeyHash, composer, PrinterDefaults.defaultCaptionFont, composer, PrinterDefaults.defaultTypography);
                zF0.l(labelNodeModifier, composer, PrinterDefaults.defaultBodyFont);
                // The label reads "Allow remote raw G-code" and its size is 0.018 of baseSize, for
                // example 14.4 for a baseSize of 800.
                AppButton.label("允许远程原始 G-code", null, this.themeColors.textColor, TextSizes.textUnit(0.018f * dimens.baseSize, 4294967296L), FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131026);
                String policyError = this.uiState.remoteGcodePolicyError;
                composer.G(1070877244);
                // The error text appears only when the policy error is non-null, at 0.014 of
                // baseSize in the secondary text colour.
                if (policyError != null) {
                    AppButton.label(policyError, null, this.themeColors.secondaryTextColor, TextSizes.textUnit(dimens.baseSize * 0.014f, 4294967296L), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120818);
                }
                composer.r(false);
                composer.r(true);
                Boolean policyEnabled = this.uiState.remoteGcodePolicyEnabled;
                CoroutineScope coroutineScope = this.scope;
                PrinterController printerController = this.controller;
                // The switch is checked only for Boolean.TRUE; a null or false policy shows it
                // unchecked.
                boolean checked = ProfileInstallerUtils.safeEquals(policyEnabled, Boolean.TRUE);
                // The switch is disabled while a policy change is busy or while the policy is
                // still null, so an unknown state cannot be toggled.
                boolean switchEnabled = !this.uiState.remoteGcodePolicyBusy && policyEnabled != null;
                composer.G(-755288473);
                // The toggle callback depends only on scope and controller, so a change in either
                // one builds a new ControllerAction variant 0.
                boolean toggleChanged = composer.i(coroutineScope) | composer.i(printerController);
                Object toggle = composer.as();
                if (toggleChanged || toggle == empty) {
                    toggle = new ControllerAction(coroutineScope, printerController, 0);
                    composer.Q(toggle);
                }
                Callback onToggle = (Callback) toggle;
                composer.r(false);
                MaterialCallsKt.materialSwitch(checked, onToggle, null, switchEnabled, composer, 0);
                composer.r(true);
                Kind.spacer(composer, androidx.compose.foundation.layout.b.g(identityModifier, dimens.sectionSpacing));
            }
            composer.r(false);
            ArrayList lines = this.consoleLines;
            float contentSpacing = dimens.contentSpacing;
            LazyListState flingState = this.flingState;
            boolean inputEnabled = this.inputEnabled;
            MutableState inputText = this.inputText;
            MutableState historyState = this.historyState;
            // Chooses one of three layouts. Collapsed needs collapseMacros on a narrow box;
            // otherwise a wide box gives a row and a narrow one a stacked column.
            if (this.collapseMacros && !wide) {
                composer.G(-1706113794);
                String text = (String) inputText.getValue();
                // The console takes all the height left after the header and policy row, because
                // the macro list is replaced by a button below it.
                Modifier consoleModifier = columnScope.weight(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 1.0f, true);
                composer.G(914803555);
                boolean textChanged = composer.g(inputText);
                Object setter = composer.as();
                if (textChanged || setter == empty) {
                    setter = new StateSetter1(inputText, 1);
                    composer.Q(setter);
                }
                Callback onTextChange = (Callback) setter;
                // The send action depends on six inputs: inputText, inputEnabled, uiState,
                // historyState, scope and controller. A change in any of them rebuilds
                // ConsoleSendAction, here as variant 0.
                boolean sendChanged = Checks.changedInNextGroup(composer, false, 914804416, inputText) | composer.h(inputEnabled) | composer.i(this.uiState) | composer.g(historyState) | composer.i(this.scope) | composer.i(this.controller);
                Object send = composer.as();
                if (sendChanged || send == empty) {
                    send = new ConsoleSendAction(inputEnabled, this.uiState, this.scope, inputText, historyState, this.controller, 0);
                    composer.Q(send);
                }
                FunctionReference sendAction = (FunctionReference) send;
                composer.r(false);
                // The console receives the lines, scroll state, current text, enabled flag, sizes,
                // the weighted modifier and both callbacks.
                h11.w(lines, flingState, text, inputEnabled, dimens.baseSize, contentSpacing, consoleModifier, onTextChange, (ValueProvider) sendAction, composer, 0);
                composer.G(914806088);
                MutableState macroPanelState = this.macroPanelState;
                boolean panelChanged = composer.g(macroPanelState);
                Object panelToggle = composer.as();
                if (panelChanged || panelToggle == empty) {
                    // The panel toggle is rebuilt only when macroPanelState itself changes.
                    panelToggle = new StateAction(macroPanelState, 7);
                    composer.Q(panelToggle);
                }
                ValueProvider onPanelToggle = (ValueProvider) panelToggle;
                composer.r(false);
                // The full-width button's content is built from uiState and themeColors, so its
                // label can follow the macro state.
                AgentChecks.button(onPanelToggle, androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 48, 0.0f, 2), false, null, null, null, CommonUtilsKt.composableLambda(840741683, new ComposeContentLambda(2, this.uiState, this.themeColors), composer), composer, 805306416, 508);
                composer.r(false);
            } else {
                boolean macrosEnabled = this.macrosEnabled;
                // The wide row puts the console and the macros side by side, with a gap of
                // sectionSpacing between them.
                if (wide) {
                    composer.G(-1705515587);
                    Modifier rowModifier = columnScope.weight(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 1.0f, true);
                    RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.spacedBy(dimens.sectionSpacing), CoroutineNameKey.top, composer, 0);
                    int rowKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap rowLocals = composer.m();
                    Modifier rowNodeModifier = DecoderLike.resolveModifier(composer, rowModifier);
                    composer.J();
                    if (composer.as) {
                        composer.l(nodeFactory);
                    } else {
                        composer.T();
                    }
                    zF0.l(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                    zF0.l(rowLocals, composer, PrinterDefaults.defaultTitleFont);
                    NodeUpdates.setHashAndApply(rowKeyHash, composer, PrinterDefaults.defaultCaptionFont, composer, PrinterDefaults.defaultTypography);
                    zF0.l(rowNodeModifier, composer, PrinterDefaults.defaultBodyFont);
                    String text = (String) inputText.getValue();
                    float consoleWeight = 0.68f;
                    if (!(0.68f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    float maxWeight = Float.MAX_VALUE;
                    // 0.68 and 0.32 add up to 1, so the row space left after the gap is split
                    // proportionally. For example, 600 units give 408 to the console and 192 to
                    // the macros. The clamp to Float.MAX_VALUE leaves both weights unchanged.
                    LayoutWeightElement consoleModifier = new LayoutWeightElement(0.68f > Float.MAX_VALUE ? Float.MAX_VALUE : consoleWeight, true);
                    composer.G(-755241054);
                    boolean textChanged = composer.g(inputText);
                    Object setter = composer.as();
                    if (textChanged || setter == empty) {
                        setter = new StateSetter1(inputText, 2);
                        composer.Q(setter);
                    }
                    Callback onTextChange = (Callback) setter;
                    // Same six inputs as the collapsed send action, but with variant 1; each
                    // layout keeps its own slot key and variant.
                    boolean sendChanged = Checks.changedInNextGroup(composer, false, -755239425, inputText) | composer.h(inputEnabled) | composer.i(this.uiState) | composer.g(historyState) | composer.i(this.scope) | composer.i(this.controller);
                    Object send = composer.as();
                    if (sendChanged || send == empty) {
                        send = new ConsoleSendAction(inputEnabled, this.uiState, this.scope, inputText, historyState, this.controller, 1);
                        composer.Q(send);
                    }
                    FunctionReference sendAction = (FunctionReference) send;
                    composer.r(false);
                    h11.w(lines, flingState, text, inputEnabled, dimens.baseSize, contentSpacing, consoleModifier, onTextChange, (ValueProvider) sendAction, composer, 0);
                    List macros = this.uiState.consoleMacros;
                    if (!(0.32f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement macroModifier = new LayoutWeightElement(!(0.32f > Float.MAX_VALUE) ? 0.32f : maxWeight, true);
                    composer.G(-755226581);
                    boolean macroChanged = composer.i(this.scope) | composer.i(this.controller);
                    Object macroAction = composer.as();
                    if (macroChanged || macroAction == empty) {
                        CoroutineScope coroutineScope2 = this.scope;
                        PrinterController printerController2 = this.controller;
                        macroAction = new ControllerAction(coroutineScope2, printerController2, 1);
                        composer.Q(macroAction);
                    }
                    // Macro taps go through ControllerAction variant 1, which is rebuilt when
                    // scope or controller changes.
                    Callback onMacro = (Callback) macroAction;
                    composer.r(false);
                    h11.u(macros, macrosEnabled, false, dimens.baseSize, contentSpacing, macroModifier, onMacro, composer, 384);
                    composer.r(true);
                    composer.r(false);
                } else {
                    // The stacked column puts the macros under the console, splitting the
                    // remaining height 0.7 to 0.3 with sectionSpacing between them.
                    composer.G(-1704317220);
                    Modifier innerModifier = columnScope.weight(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 1.0f, true);
                    ColumnMeasurePolicy innerPolicy = ColumnPolicies.measurePolicy(Dimens3.spacedBy(dimens.sectionSpacing), CoroutineNameKey.start, composer, 0);
                    int innerKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap innerLocals = composer.m();
                    Modifier innerNodeModifier = DecoderLike.resolveModifier(composer, innerModifier);
                    composer.J();
                    if (composer.as) {
                        composer.l(nodeFactory);
                    } else {
                        composer.T();
                    }
                    zF0.l(innerPolicy, composer, PrinterDefaults.defaultLabelFont);
                    zF0.l(innerLocals, composer, PrinterDefaults.defaultTitleFont);
                    NodeUpdates.setHashAndApply(innerKeyHash, composer, PrinterDefaults.defaultCaptionFont, composer, PrinterDefaults.defaultTypography);
                    zF0.l(innerNodeModifier, composer, PrinterDefaults.defaultBodyFont);
                    String text = (String) inputText.getValue();
                    // Here the weights apply vertically inside the inner column, unlike the row
                    // weights used in the wide layout.
                    Modifier consoleModifier = columnScope.weight(identityModifier, 0.7f, true);
                    composer.G(-755202366);
                    boolean textChanged = composer.g(inputText);
                    Object setter = composer.as();
                    if (textChanged || setter == empty) {
                        setter = new StateSetter1(inputText, 3);
                        composer.Q(setter);
                    }
                    Callback onTextChange = (Callback) setter;
                    boolean sendChanged = Checks.changedInNextGroup(composer, false, -755200737, inputText) | composer.h(inputEnabled) | composer.i(this.uiState) | composer.g(historyState) | composer.i(this.scope) | composer.i(this.controller);
                    Object send = composer.as();
                    if (sendChanged || send == empty) {
                        send = new ConsoleSendAction(inputEnabled, this.uiState, this.scope, inputText, historyState, this.controller, 2);
                        composer.Q(send);
                    }
                    FunctionReference sendAction = (FunctionReference) send;
                    composer.r(false);
                    h11.w(lines, flingState, text, inputEnabled, dimens.baseSize, contentSpacing, consoleModifier, onTextChange, (ValueProvider) sendAction, composer, 0);
                    List macros = this.uiState.consoleMacros;
                    Modifier macroModifier = columnScope.weight(identityModifier, 0.3f, true);
                    composer.G(-755187893);
                    boolean macroChanged = composer.i(this.scope) | composer.i(this.controller);
                    Object macroAction = composer.as();
                    if (macroChanged || macroAction == empty) {
                        CoroutineScope coroutineScope3 = this.scope;
                        PrinterController printerController3 = this.controller;
                        // Variant 2 keeps the stacked layout's macro callback apart from the wide
                        // one's variant 1, while using the same scope and controller.
                        macroAction = new ControllerAction(coroutineScope3, printerController3, 2);
                        composer.Q(macroAction);
                    }
                    Callback onMacro = (Callback) macroAction;
                    composer.r(false);
                    h11.u(macros, macrosEnabled, false, dimens.baseSize, contentSpacing, macroModifier, onMacro, composer, 384);
                    composer.r(true);
                    composer.r(false);
                }
            }
            // Closes the outer column opened before the header; it runs on every emitting path,
            // whichever layout was chosen.
            composer.r(true);
        }
        return Unit.INSTANCE;
    }
}
