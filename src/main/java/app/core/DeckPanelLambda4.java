/*
 * Renders one of several Compose panel bodies through a single BodyContent, picking the body by
 * the kind that the constructor fixes. Each constructor packs its arguments into the same untyped
 * fields, and invoke copies them to locals and casts them back inside the branch for that kind, so
 * a constructor's slot layout must match its branch. Kind 3 draws a messages panel inside
 * BoxWithConstraints, with a header above either an alert list or an announcement list chosen by a
 * mode state. Kind 1 draws a dialog body whose title, content and buttons follow a profile
 * selection and switch between compact and full layouts. Both branches start a reusable node,
 * create or reuse it, apply measure policy, locals, key hash, reuse check and modifier in that
 * order, emit children, then close it with endGroup(true).
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.builders.ListBuilder;

/**
 * One class serves several bodies so that callers hold a single BodyContent type; the kind field,
 * not the class, decides what invoke draws.
 */
public final
class DeckPanelLambda4 implements BodyContent
{
    /**
     * Every slot is typed Object because each constructor stores different parameter types in it;
     * invoke casts each slot back per branch, so adding or reordering a constructor argument means
     * changing the matching cast in that branch too.
     */
    public final Object callback;
    public final Object config;
    public final boolean active;
    public final Object detail;
    public final Object handler;
    /**
     * Set to 3, 0 or 1 by the three constructors and never changed afterwards; invoke switches on
     * it once per call.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object provider;
    public final Object target;
    public final boolean enabled;
    public final Object action;

    /**
     * Kind 3 layout: owner holds the theme colors, config the messages UI state, callback the
     * printer snapshot for the header, target the alert list, handler the boolean state handed to
     * the announcement list, provider the coroutine scope and detail the color scheme for the two
     * announcement callbacks, extra the list builder and action the alert-mode state for the
     * header actions. enabled chooses the header subtitle, and active is passed to the header.
     */
    public DeckPanelLambda4(ThemeColors owner, boolean enabled, MessagesUiState config, PrinterSnapshot callback, boolean active, List target, MutableState handler, CoroutineScope provider, DeckColorScheme detail, ListBuilder extra, MutableState action)
    {
        this.kind = 3;
        this.owner = owner;
        this.enabled = enabled;
        this.config = config;
        this.callback = callback;
        this.active = active;
        this.target = target;
        this.handler = handler;
        this.provider = provider;
        this.detail = detail;
        this.extra = extra;
        this.action = action;
    }

    /**
     * scope is the receiver of the enclosing composable (a BoxWithConstraints scope for kind 3, a
     * dialog scope for kind 1), composer is wrapped with UiComposer.of, and bits carries the
     * change flags the caller computed. Every branch that returns gives Unit.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object bits)
    {
        final boolean enabled = this.enabled;
        final Modifier identity = Modifier.Companion;
        // Marks an empty remembered slot: each cached lambda below is rebuilt when
        // rememberedValue() returns this object, which is the case on first composition.
        final Object sentinel = DefaultLayoutSpec.DEFAULT;
        final Unit unit = UnitValue.INSTANCE;
        // Local names do not follow field names: extra is provider, action is handler, owner is
        // callback, extra2 is extra, extra3 is action, extra4 is config and owner2 is owner. The
        // casts in both branches depend on this mapping.
        final Object detail = this.detail;
        final Object extra = this.provider;
        final Object action = this.handler;
        final Object owner = this.callback;
        final Object extra2 = this.extra;
        final Object extra3 = this.action;
        final Object extra4 = this.config;
        final Object owner2 = this.owner;
        final Object target = this.target;
        // kind selects which of the panel bodies this instance renders
        switch (this.kind) {
        case 3: {
            final ConstrainedBoxScope boxScope = (ConstrainedBoxScope)scope;
            final UiComposer uiComposer = UiComposer.of(composer);
            final int intValue = ((Number)bits).intValue();
            ComposeSupport.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
            // If the caller left bits 0x6 unset, the scope is compared here and 4 (changed) or 2
            // (same) is merged in. Example: bits 0x10 with an unchanged scope gives 0x12, and 0x12
            // & 0x13 equals 0x12, so the body is skipped while the composer is skipping. A changed
            // scope gives 0x14, and 0x14 & 0x13 gives 0x10, so the body runs. Bit 0x1 set always
            // forces a run.
            if ((((intValue & 6) == 0 ? intValue | (uiComposer.changed(boxScope) ? 4 : 2) : intValue) & 0x13) == 0x12 && uiComposer.getSkipping()) {
                uiComposer.skipToGroupEnd();
            }
            else {
                // Paddings, spacings and text styles all come from this one metrics object,
                // derived from the box's max width and height plus the expanded and window-size
                // locals. A change in any of them can alter every size below.
                final MessagesMetrics metrics = DeckComponents.messagesMetrics(boxScope.maxWidth(), boxScope.maxHeight(), (Boolean)uiComposer.consume(ThemeLocal.LOCAL_EXPANDED), (WindowSize)uiComposer.consume(WindowSizeUtils.LOCAL_WINDOW_SIZE));
                final Modifier fillMax = androidx.compose.foundation.layout.b.c;
                final ThemeColors colors = (ThemeColors)owner2;
                final androidx.compose.ui.graphics.Shape flatShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                final Modifier background = FlowBuilder.background(fillMax, colors.background, flatShape);
                final float bottomPadding = metrics.bottomPadding;
                final float horizontalPadding = metrics.horizontalPadding;
                final Modifier padded = SizeModifiers.paddingSides(background, horizontalPadding, metrics.topPadding, horizontalPadding, bottomPadding);
                // The column stacks the header, the spacer and the chosen list from the top,
                // aligned to the start.
                final ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Dimens3.TOP, CoroutineNameKey.START, uiComposer, 0);
                // Long.hashCode folds the 64-bit compound key into an int by XORing its high and
                // low halves, which is the form the key-hash setter takes.
                final int hashCode = Long.hashCode(uiComposer.compoundKeyHash);
                final CompositionLocalMap locals = uiComposer.currentLocals();
                final Modifier materialized = ModifierMaterializer.materialize(uiComposer, padded);
                DefaultsHolder.COMPANION.getClass();
                final NodeFactory factory = PrinterDefaults.CONSTRUCTOR;
                // The node is created only while the composer is inserting new content; on
                // recomposition the existing node is reused. This start must stay paired with the
                // endGroup(true) that closes the column.
                uiComposer.startReusableNode();
                if (uiComposer.inserting) {
                    uiComposer.createNode(factory);
                }
                else {
                    uiComposer.useNode();
                }
                // The setters run in a fixed order: measure policy, locals, key hash, reuse check,
                // then the materialized modifier.
                ComposeTextUtils.update(columnPolicy, uiComposer, PrinterDefaults.SET_MEASURE_POLICY);
                ComposeTextUtils.update(locals, uiComposer, PrinterDefaults.SET_LOCALS);
                ComposeTextUtils.updateHash(uiComposer, hashCode, PrinterDefaults.SET_KEY_HASH);
                ComposeTextUtils.applyAction(uiComposer, PrinterDefaults.CHECK_REUSE);
                ComposeTextUtils.update(materialized, uiComposer, PrinterDefaults.SET_MODIFIER);
                String s;
                // The subtitle string depends only on enabled; the title passed to the header
                // below is constant.
                if (enabled) {
                    s = "\u8bbe\u5907\u544a\u8b66\u4e0e Moonraker \u516c\u544a";
                }
                else {
                    s = "\u5f53\u524d\u8bbe\u5907\u5b89\u5168\u544a\u8b66";
                }
                final MessagesUiState messagesUiState = (MessagesUiState)extra4;
                final ConnectionRoute route = messagesUiState.connectionRoute;
                final Modifier fillWidth = androidx.compose.foundation.layout.b.e(identity, 1.0F);
                final MutableState modeState = (MutableState)extra3;
                final ListBuilder polygon = (ListBuilder)extra2;
                final float itemSpacing = metrics.itemSpacing;
                // modeState is handed into the header actions, and the same MutableState is read
                // below to decide which list renders under the header.
                final ComposableContent2 headerActions = CommonUtilsKt.rememberRetainedHandle(-1920981895, new MessagesHeaderActions(polygon, itemSpacing, metrics, modeState), uiComposer);
                // The header receives the connection route and the coordinated connection state
                // from the UI state, plus the active flag and the title and subtitle styles from
                // metrics.
                DeckComponents.panelHeader("\u6d88\u606f", s, (PrinterSnapshot)owner, itemSpacing, fillWidth, route, messagesUiState.coordinatedConnectionState, this.active, metrics.titleStyle, metrics.subtitleStyle, headerActions, uiComposer, 24582, 6, 0);
                final float sectionSpacing = metrics.sectionSpacing;
                // The spacer of sectionSpacing separates the header from whichever list follows.
                Spacers.spacer(uiComposer, androidx.compose.foundation.layout.b.g(identity, sectionSpacing));
                // Any mode other than Alerts falls through to the announcement list.
                if ((AlertMode)modeState.getValue() == AlertMode.Alerts) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // mode swaps the remembered state of the two branches instead of mixing their
                    // slots.
                    uiComposer.startReplaceGroup(2030658726);
                    final List alerts = (List)target;
                    // An empty alert list shows the empty-alerts placeholder rather than a lazy
                    // column with no items.
                    if (alerts.isEmpty()) {
                        uiComposer.startReplaceGroup(2030678907);
                        DeckWidgets.emptyAlerts(itemSpacing, fillMax, uiComposer, 48);
                        uiComposer.endGroup(false);
                    }
                    else {
                        uiComposer.startReplaceGroup(2030851453);
                        // List gaps are 62% of the section spacing. Example: sectionSpacing 16
                        // gives gaps of 9.92.
                        final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical listSpacing = Dimens3.spacedBy(sectionSpacing * 0.62F);
                        uiComposer.startReplaceGroup(-73027767);
                        // Bitwise | instead of || makes all three changed checks run, since each
                        // one records its current value in the slot table. Short-circuiting would
                        // leave later inputs unrecorded.
                        final boolean itemsChanged = uiComposer.changedInstance(alerts) | uiComposer.changedFloat(itemSpacing) | uiComposer.changed(metrics);
                        Object itemsContent = uiComposer.rememberedValue();
                        // The item lambda is rebuilt only when the alert list instance, the item
                        // spacing or the metrics changes, or when the slot is still empty.
                        // Otherwise the cached one is passed on, so the lazy column sees the same
                        // content object.
                        if (itemsChanged || itemsContent == sentinel) {
                            itemsContent = new AlertListContent(alerts, itemSpacing, metrics, 4);
                            uiComposer.updateRememberedValue(itemsContent);
                        }
                        final Callback listContent = (Callback)itemsContent;
                        uiComposer.endGroup(false);
                        // The lazy column gets the fill-max modifier, the spaced arrangement and
                        // the cached item content; the other arguments are left null or false.
                        ComposeSupport.lazyColumn(6, 494, null, listSpacing, null, uiComposer, null, listContent, null, fillMax, null, false);
                        uiComposer.endGroup(false);
                    }
                    uiComposer.endGroup(false);
                }
                else {
                    uiComposer.startReplaceGroup(2031439709);
                    final MutableState toggleState = (MutableState)action;
                    // The current value is read on every recomposition and passed into the
                    // announcement list, while the toggle built below writes back into the same
                    // state.
                    final boolean booleanValue = (Boolean)toggleState.getValue();
                    uiComposer.startReplaceGroup(-73007739);
                    final boolean toggleChanged = uiComposer.changed(toggleState);
                    Object toggle = uiComposer.rememberedValue();
                    // The toggle is rebuilt only if the state instance itself changes, not when
                    // its value changes.
                    if (toggleChanged || toggle == sentinel) {
                        toggle = new StateToggle(toggleState, 25);
                        uiComposer.updateRememberedValue(toggle);
                    }
                    final Callback onToggle = (Callback)toggle;
                    uiComposer.endGroup(false);
                    uiComposer.startReplaceGroup(-73005825);
                    final CoroutineScope launchScope = (CoroutineScope)extra;
                    final boolean scopeChanged = uiComposer.changedInstance(launchScope);
                    final DeckColorScheme colorScheme = (DeckColorScheme)detail;
                    // Both announcement callbacks capture the coroutine scope and the color
                    // scheme, so each is rebuilt when either instance changes.
                    final boolean schemeActionChanged = scopeChanged | uiComposer.changedInstance(colorScheme);
                    Object schemeAction = uiComposer.rememberedValue();
                    if (schemeActionChanged || schemeAction == sentinel) {
                        schemeAction = new ScopeSchemeAction(11, launchScope, colorScheme);
                        uiComposer.updateRememberedValue(schemeAction);
                    }
                    final ValueProvider onSchemeAction = (ValueProvider)schemeAction;
                    // The second callback is checked against the same scope and color scheme
                    // instances in its own group, and is cached in the same way as the first.
                    final boolean schemeCallbackChanged = GroupSteps.nextChangedInstance(uiComposer, false, -73003084, launchScope) | uiComposer.changedInstance(colorScheme);
                    Object schemeCallback = uiComposer.rememberedValue();
                    if (schemeCallbackChanged || schemeCallback == sentinel) {
                        schemeCallback = new ScopeSchemeCallback(9, launchScope, colorScheme);
                        uiComposer.updateRememberedValue(schemeCallback);
                    }
                    final Callback onSchemeCallback = (Callback)schemeCallback;
                    uiComposer.endGroup(false);
                    final AnnouncementLoadState noticeFilter = messagesUiState.announcementLoadState;
                    final String noticeQuery = messagesUiState.announcementError;
                    // The announcement list gets the list itself, its load state and the error
                    // string from the UI state, along with the toggle value, the three callbacks
                    // and the item spacing and list padding from metrics.
                    DeckWidgets.announcementList(messagesUiState.announcements, noticeFilter, noticeQuery, booleanValue, onToggle, onSchemeAction, onSchemeCallback, itemSpacing, metrics.listPadding, fillMax, uiComposer, 805306368);
                    uiComposer.endGroup(false);
                }
                // true closes the column node opened by startReusableNode; the earlier
                // endGroup(false) calls only closed replace groups.
                uiComposer.endGroup(true);
            }
            return unit;
        }
        case 1: {
            final DeckDialogScope dialogScope = (DeckDialogScope)scope;
            final UiComposer uiComposer = UiComposer.of(composer);
            final int intValue = ((Number)bits).intValue();
            ComposeSupport.checkNotNullParameter(dialogScope, "$this$DeckDialog");
            // No scope comparison happens here, so only the caller's bits decide. 0x10 with 0x1
            // clear skips while the composer is skipping; 0x11 or any value without 0x10 runs the
            // body.
            if ((intValue & 0x11) == 0x10 && uiComposer.getSkipping()) {
                uiComposer.skipToGroupEnd();
            }
            else {
                final androidx.compose.runtime.ProvidableCompositionLocal compactKey = ComposeComponents.CompactLayoutLocal;
                // Compact layouts only fill the width; full layouts apply a size bound with 420
                // before filling the width.
                final Modifier widthModifier = androidx.compose.foundation.layout.b.e(((Boolean)uiComposer.consume(compactKey)).booleanValue() ? identity
                        : androidx.compose.foundation.layout.b.t(identity, 0.0F, 420, 1), 1.0F);
                // The compact flag is read again for each choice: compact drops the clip and the
                // border and uses padding 16 instead of 20.
                final boolean compactClip = (Boolean)uiComposer.consume(compactKey);
                final RoundedCornerShape shape = (RoundedCornerShape)target;
                final Modifier clipped = widthModifier.then(compactClip ? identity : ClipModifiers.clip(identity, shape));
                final ThemeColors colors = (ThemeColors)owner2;
                final androidx.compose.ui.graphics.Shape flatShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                // The surface background uses a rectangle shape, so in full mode the rounded look
                // comes from the clip and the 1-wide border drawn with the same shape.
                final Modifier padded = SizeModifiers.padding(FlowBuilder.background(clipped, colors.surface, flatShape)
                        .then(((Boolean)uiComposer.consume(compactKey)).booleanValue() ? identity : Borders.border(identity, 1, colors.border, shape)),
                        ((Boolean)uiComposer.consume(compactKey)).booleanValue() ? (float)16 : 20);
                // Children of the dialog column are spaced 16 apart.
                final ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Dimens3.spacedBy(16), CoroutineNameKey.START, uiComposer, 6);
                final int hashCode = Long.hashCode(uiComposer.compoundKeyHash);
                final CompositionLocalMap locals = uiComposer.currentLocals();
                final Modifier materialized = ModifierMaterializer.materialize(uiComposer, padded);
                DefaultsHolder.COMPANION.getClass();
                final NodeFactory factory = PrinterDefaults.CONSTRUCTOR;
                uiComposer.startReusableNode();
                if (uiComposer.inserting) {
                    uiComposer.createNode(factory);
                }
                else {
                    uiComposer.useNode();
                }
                // The setters are kept in locals because the nested row node below reuses them, in
                // the same order.
                final Function2 setMeasurePolicy = PrinterDefaults.SET_MEASURE_POLICY;
                ComposeTextUtils.update(columnPolicy, uiComposer, setMeasurePolicy);
                final Function2 setLocals = PrinterDefaults.SET_LOCALS;
                ComposeTextUtils.update(locals, uiComposer, setLocals);
                final Integer hash = hashCode;
                final Function2 setKeyHash = PrinterDefaults.SET_KEY_HASH;
                ComposeTextUtils.updateHash(uiComposer, hash, setKeyHash);
                final Function1 checkReuse = PrinterDefaults.CHECK_REUSE;
                ComposeTextUtils.applyAction(uiComposer, checkReuse);
                final Function2 setModifier = PrinterDefaults.SET_MODIFIER;
                ComposeTextUtils.update(materialized, uiComposer, setModifier);
                final androidx.compose.foundation.layout.ColumnScope bodyScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                final boolean compactTitle = (Boolean)uiComposer.consume(compactKey);
                final FirstChoice noSelection = FirstChoice.INSTANCE;
                // The selection decides the title and is also captured by the body content and by
                // the button lambdas below.
                final ProfileAction selection = (ProfileAction)action;
                // Calibrating (FirstChoice) has this title; saving shows the other string. The
                // compact and the full title follow the same rule.
                final String s = "\u81ea\u52a8\u6821\u51c6\u5e8a\u7f51";
                final ValueProvider onCalibrate = (ValueProvider)owner;
                // Compact mode puts the title and the first action into one ConfirmDialog,
                // disabled while enabled is true. Full mode shows only the title text here and
                // draws its buttons in a separate row further down.
                if (compactTitle) {
                    uiComposer.startReplaceGroup(1273171277);
                    ComposeComponents.ConfirmDialog(!selection.equals(noSelection) ? "\u4fdd\u5b58\u5f53\u524d\u5e8a\u7f51" : s, onCalibrate, null, null, !enabled, null,
                            uiComposer, 0, 44);
                    uiComposer.endGroup(false);
                }
                else {
                    uiComposer.startReplaceGroup(-97472058);
                    final String title = selection.equals(noSelection) ? "\u81ea\u52a8\u6821\u51c6\u5e8a\u7f51"
                            : "\u4fdd\u5b58\u5f53\u524d\u5e8a\u7f51";
                    final long fontSize = TextSizes.sp(18);
                    final androidx.compose.ui.text.font.FontWeight weight = TextWeight.EMPHASIS;
                    // The full-mode title is drawn at 18 sp in the emphasis weight, using the
                    // theme text color.
                    AppButton.text(title, null, colors.text, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, uiComposer, 199680, 0, 131026);
                    uiComposer.endGroup(false);
                }
                final MutableState meshState = (MutableState)extra;
                final boolean active = this.active;
                // The body content captures the selection, the colors, both flags and meshState,
                // so it reflects the same state as the buttons.
                ComposeComponents.renderAdaptiveIcon(bodyScope, CommonUtilsKt.rememberRetainedHandle(-1729103591, new DeckBodyContent(selection, colors, enabled, active, meshState), uiComposer), uiComposer, 54);
                final boolean compactActions = (Boolean)uiComposer.consume(compactKey);
                final Callback onSave = (Callback)extra3;
                // Compact mode hands both callbacks and both flags to a single action composable;
                // full mode lays out two buttons in an explicit row.
                if (compactActions) {
                    uiComposer.startReplaceGroup(1274405325);
                    ComposeComponents.FillWidthContainer(null, CommonUtilsKt.rememberRetainedHandle(-497973285, new ActionButtonComposable(onCalibrate, enabled, selection, onSave, meshState, active), uiComposer), uiComposer, 48, 1);
                    uiComposer.endGroup(false);
                }
                else {
                    uiComposer.startReplaceGroup(-97424551);
                    final Modifier rowModifier = androidx.compose.foundation.layout.b.e(identity, 1.0F);
                    // The row is a second node nested inside the column: it is closed by its own
                    // endGroup(true) before the replace group closes and before the column's final
                    // endGroup(true).
                    final MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Dimens3.START, CoroutineNameKey.TOP, uiComposer, 6);
                    final int rowHashCode = Long.hashCode(uiComposer.compoundKeyHash);
                    final CompositionLocalMap rowLocals = uiComposer.currentLocals();
                    final Modifier rowMaterialized = ModifierMaterializer.materialize(uiComposer, rowModifier);
                    uiComposer.startReusableNode();
                    if (uiComposer.inserting) {
                        uiComposer.createNode(factory);
                    }
                    else {
                        uiComposer.useNode();
                    }
                    ComposeTextUtils.update(rowPolicy, uiComposer, setMeasurePolicy);
                    ComposeTextUtils.update(rowLocals, uiComposer, setLocals);
                    // Applies the key hash and the reuse check together, in the same order the
                    // column used.
                    NodeUpdates.updateHashAndApply(rowHashCode, uiComposer, setKeyHash, uiComposer, checkReuse);
                    ComposeTextUtils.update(rowMaterialized, uiComposer, setModifier);
                    final Palette calibratePalette = (Palette)extra4;
                    final ColorValues calibrateColors = PaddingDefaults.colors(calibratePalette.container, calibratePalette.content, 0L, 0L, uiComposer, 12);
                    final ComposableContent2 calibrateLabel = RunnableComponents.calibrateLabel;
                    final RoundedCornerShape buttonShape = (RoundedCornerShape)detail;
                    // The first button runs the callback slot's action and is disabled while
                    // enabled is true, using the config palette and the shared button shape.
                    AgentChecks.button(onCalibrate, null, !enabled, buttonShape, calibrateColors, null, null, null, calibrateLabel, uiComposer, 805306368, 482);
                    // A gap of 10 separates the two buttons.
                    Spacers.spacer(uiComposer, androidx.compose.foundation.layout.b.r(identity, 10));
                    uiComposer.startReplaceGroup(1920829708);
                    final boolean saveChanged = uiComposer.changed(onSave) | uiComposer.changed(meshState);
                    Object saveAction = uiComposer.rememberedValue();
                    // The bound save action pairs the callback with meshState. It is rebuilt when
                    // either one changes, so a new callback or a new state instance is never
                    // paired with a stale one.
                    if (saveChanged || saveAction == sentinel) {
                        saveAction = new CallbackBinding(onSave, meshState, 1);
                        uiComposer.updateRememberedValue(saveAction);
                    }
                    final ValueProvider onSaveMesh = (ValueProvider)saveAction;
                    uiComposer.endGroup(false);
                    // Start or save needs a valid profile name (active) and no action running (enabled
                    // clear). The cancel button gets only !enabled, so it does not depend on the name.
                    final boolean saveEnabled = active && !enabled;
                    // Example: active true and enabled false enables the button; active false, or
                    // enabled true, disables it.
                    final Palette savePalette = (Palette)extra2;
                    // The button label is built from the selection, so its text follows the same
                    // choice as the title.
                    AgentChecks.button(onSaveMesh, null, saveEnabled, buttonShape, PaddingDefaults.colors(savePalette.container, savePalette.content, 0L, 0L, uiComposer, 12), null, null, null,
                            CommonUtilsKt.rememberRetainedHandle(-122152696, new ComposeLambda4(3, selection), uiComposer), uiComposer, 805306368, 482);
                    uiComposer.endGroup(true);
                    uiComposer.endGroup(false);
                }
                uiComposer.endGroup(true);
            }
            return unit;
        }
        default:
            // Kinds 0 (account side panel) and 2 (printer page) are in DeckPanelLambda4.2.java until their names are
            // joined.
            throw new UnsupportedOperationException("DeckPanelLambda4 kind " + this.kind);
        }
    }

	/**
	 * Kind 0 layout: target is a list, owner the workbench tokens, config a palette, extra a
	 * String, action a Callback, and callback, handler, provider and detail are value providers.
	 * The slot types differ from the other two kinds.
	 */
	public DeckPanelLambda4(List target, DeckWorkbenchTokens owner, boolean enabled, Palette config, ValueProvider callback, boolean active, String extra, ValueProvider handler, Callback action, ValueProvider provider, ValueProvider detail) {
		this.kind = 0;
		this.target = target;
		this.owner = owner;
		this.enabled = enabled;
		this.config = config;
		this.callback = callback;
		this.active = active;
		this.extra = extra;
		this.handler = handler;
		this.action = action;
		this.provider = provider;
		this.detail = detail;
	}

    /**
     * Builds the bed-mesh dialog body (kind 1: calibrate or save under a profile name). target and
     * detail are the shapes for the dialog and its buttons; config and extra are the cancel and the
     * start-or-save palettes; callback cancels and action takes the name that provider holds;
     * enabled means an action is running and active that the name is valid.
     */
    public DeckPanelLambda4(RoundedCornerShape target, ThemeColors owner, ProfileAction handler, ValueProvider callback, boolean enabled, boolean active, MutableState provider, Callback action, RoundedCornerShape detail, Palette config, Palette extra)
    {
        // A constructor that sets no kind would leave it at 0 and send invoke to the default
        // branch, so each constructor must set its own kind.
        this.kind = 1;
        this.target = target;
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
        this.enabled = enabled;
        this.active = active;
        this.provider = provider;
        this.action = action;
        this.detail = detail;
        this.config = config;
        this.extra = extra;
    }
}
