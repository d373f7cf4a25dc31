/*
 * Renders the printer control dashboard inside a box that knows its size limits. It works out the
 * content width and grid columns from the box's maximum size, then lays out a padded, tinted
 * column that holds a header section and a weighted card sheet. After that it may show an add-card
 * section and a macro editor dialog. A DashboardOperationContext built from the active printer,
 * the profile generation, the orientation and the column count keys a scoped PrinterController,
 * which the header, the card renderer, the tile tasks and the remove action share. Mutable holders
 * passed in at construction (expanded flag, selected card, macro draft, edit flag) are read on
 * each invocation and written by the lambdas built here.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DashboardScreen implements BodyContent {
    public final Orientation orientation;
    /**
     * UI state that supplies the active printer id, the profile selection generation, the
     * connection route, the webcams and the macro catalog.
     */
    public final ControlUiState settings;
    /**
     * Supplies the store connection reused by each scoped controller rebuilt in invoke, and is
     * also handed unchanged to PrinterCard.
     */
    public final PrinterController viewModel;
    /**
     * Card preferences whose cards and per-column profiles produce the visible card list; also
     * passed to PrinterCard and EditorScreen.
     */
    public final ControlCardPreferences cardsState;
    /**
     * Only its background color is read, to tint the outer column.
     */
    public final ThemeColors insets;
    /**
     * Only its cards list is read, as the choices offered in the add-card section.
     */
    public final ControlCardPreferences agentCards;
    public final ConnectionSettings scrollState;
    /**
     * Holds a Boolean; when true the add-card section is shown. The close and toggle lambdas built
     * in invoke are bound to it.
     */
    public final MutableState expandedState;
    /**
     * Controller used, instead of the scoped one, by the add-card action and the macro save
     * action.
     */
    public final PrinterController actions;
    /**
     * Holds the selected DashboardOperationContext or null; its scope label titles both the
     * add-card section and the macro dialog.
     */
    public final MutableState selectedCard;
    /**
     * Holds a MacroDraft or null; a non-null value opens the macro editor dialog.
     */
    public final MutableState detailState;
    public final int pageIndex;
    public final PrinterSnapshot colors;
    /**
     * Keys the cached ConfigUpdater, so a different agent id rebuilds it.
     */
    public final String agentId;
    public final ToolchangerSnapshot strings;
    public final MutableState mainState;
    public final MutableState refreshState;
    public final boolean isCompact;
    public final MutableState pendingState;
    public final MutableState flags;
    public final CoroutineScope navigator;
    public final ValueProvider onCardClick;
    public final boolean showDetails;
    public final MutableState dialogState;
    public final MutableState menuState;
    public final MutableState editState;
    public final ValueProvider onRefresh;
    public final Callback onSelect;
    public final List cardItems;
    public final ValueProvider onDismiss;
    /**
     * Goes only to the header section; the add-card section derives its remote flag from
     * settings.connectionRoute instead.
     */
    public final boolean isRemoteAgent;
    public final MutableState errorState;

    /**
     * Stores every dependency without checks; invoke reads them afresh on each call, so nothing is
     * derived here.
     */
    public DashboardScreen(Orientation orientation, ControlUiState settings, PrinterController viewModel, ControlCardPreferences cardsState, ThemeColors insets, ControlCardPreferences agentCards, ConnectionSettings scrollState, MutableState expandedState, PrinterController actions, MutableState selectedCard, MutableState detailState, int pageIndex, PrinterSnapshot colors, String agentId, ToolchangerSnapshot strings, MutableState mainState, MutableState refreshState, boolean isCompact, MutableState pendingState, MutableState flags, CoroutineScope navigator, ValueProvider onCardClick, boolean showDetails, MutableState dialogState, MutableState menuState, MutableState editState, ValueProvider onRefresh, Callback onSelect, List cardItems, ValueProvider onDismiss, boolean isRemoteAgent, MutableState errorState) {
        this.orientation = orientation;
        this.settings = settings;
        this.viewModel = viewModel;
        this.cardsState = cardsState;
        this.insets = insets;
        this.agentCards = agentCards;
        this.scrollState = scrollState;
        this.expandedState = expandedState;
        this.actions = actions;
        this.selectedCard = selectedCard;
        this.detailState = detailState;
        this.pageIndex = pageIndex;
        this.colors = colors;
        this.agentId = agentId;
        this.strings = strings;
        this.mainState = mainState;
        this.refreshState = refreshState;
        this.isCompact = isCompact;
        this.pendingState = pendingState;
        this.flags = flags;
        this.navigator = navigator;
        this.onCardClick = onCardClick;
        this.showDetails = showDetails;
        this.dialogState = dialogState;
        this.menuState = menuState;
        this.editState = editState;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.cardItems = cardItems;
        this.onDismiss = onDismiss;
        this.isRemoteAgent = isRemoteAgent;
        this.errorState = errorState;
    }

    @Override // app.core.BodyContent
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // Arguments arrive untyped: the box scope, the composer wrapper and an int bit mask of
        // change flags.
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scopeObj;
        UiComposer composer = UiComposer.of(composerObj);
        int intValue = ((Number) changedObj).intValue();
        ProfileInstallerUtils.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the mask has neither 2 nor 4 set, one of them is filled in from a check on the
        // scope (4 if true, else 2). The body is bypassed for composer.A() only when the masked
        // value equals 18 and composer.ag() holds. For example, mask 16 with a false check becomes
        // 18, and 18 & 19 = 18; with a true check it becomes 20, 20 & 19 = 16, so the body runs.
        if ((((intValue & 6) == 0 ? (composer.g(boxWithConstraintsScope) ? 4 : 2) | intValue : intValue) & 19) == 18 && composer.ag()) {
            composer.A();
        } else {
            // Layout dimensions come from the box's max height and width plus two
            // composition-local values: a theme boolean and the window size tokens.
            LayoutDimens layoutDimensionsForStatusPage = DeckComponents.calculateDimensions(ConstraintsScope.maxHeight(boxWithConstraintsScope), ConstraintsScope.maxWidth(boxWithConstraintsScope), (Boolean) composer.k(ThemeLocal.localBoolean), (WindowSize) composer.k(WindowSizeUtils.compactTokens));
            // Content width is the max width minus the horizontal padding on both sides, clamped
            // at zero. A 360 box with 16 padding gives 328; a 60 box with 40 padding gives -20,
            // which becomes 0.
            Dp dp = DpMath.box(ConstraintsScope.maxWidth(boxWithConstraintsScope) - (layoutDimensionsForStatusPage.horizontalPadding * 2));
            Dp zeroDp = DpMath.box(0);
            if (DpMath.compare(dp.getValue(), zeroDp.getValue()) < 0) {
                dp = zeroDp;
            }
            Orientation portrait = Orientation.PORTRAIT;
            Orientation orientation = this.orientation;
            // Portrait uses a fixed gutter of 8; other orientations use the computed spacing. The
            // resulting column count keys the context and every column-dependent cache below.
            float gutter = orientation == portrait ? 8 : layoutDimensionsForStatusPage.spacing;
            GridSpacing grid = CardLayoutKt.computeGrid(dp.getValue(), gutter, orientation);
            ControlUiState controlUiState = this.settings;
            String printerId = controlUiState.activePrinterId;
            int columnCount = grid.columns;
            // Changing the printer, the profile generation, the orientation or the column count
            // yields a new context, and through it a new scoped controller.
            DashboardOperationContext dashboardOperationContext = new DashboardOperationContext(printerId, controlUiState.profileSelectionGeneration, orientation, columnCount);
            composer.G(-487108874);
            PrinterController printerController = this.viewModel;
            boolean controllerChanged = composer.g(printerController) | composer.g(dashboardOperationContext);
            Object cachedController = composer.as();
            Object sentinelValue = DefaultLayoutSpec.DEFAULT;
            // Cache pattern repeated below: the slot value is reused unless the combined checks on
            // its inputs are true or the slot still holds the DEFAULT sentinel; in either case a
            // fresh object is built and stored back.
            if (controllerChanged || cachedController == sentinelValue) {
                Connection connection = printerController.store;
                // The new controller reuses the current controller's store, so only the operation
                // context differs between them.
                cachedController = new PrinterController(connection, dashboardOperationContext);
                composer.Q(cachedController);
            }
            PrinterController printerController2 = (PrinterController) cachedController;
            composer.r(false);
            composer.G(-487105867);
            boolean columnsChanged = composer.i(printerController2) | composer.e(columnCount);
            Object cachedColumnAction = composer.as();
            if (columnsChanged || cachedColumnAction == sentinelValue) {
                // Column-count action bound to the scoped controller; it runs as a scoped effect
                // keyed on the context, and is rebuilt when the controller or column count
                // changes.
                cachedColumnAction = new ApplyColumnCount(columnCount, null, printerController2);
                composer.Q(cachedColumnAction);
            }
            ComposeContentAction composeContentAction = (ComposeContentAction) cachedColumnAction;
            composer.r(false);
            ProfileTranscoder.rememberScopedEffect1(dashboardOperationContext, composer, composeContentAction);
            composer.G(-487101960);
            ControlCardPreferences controlCardPreferences = this.cardsState;
            boolean cardsChanged = composer.g(controlCardPreferences) | composer.e(columnCount);
            Object cachedCards = composer.as();
            if (cardsChanged || cachedCards == sentinelValue) {
                List cards = controlCardPreferences.cards;
                // Visible cards are the stored cards fitted to the profile chosen for this column
                // count and the preferences' orientation; they are recomputed only when the
                // preferences or the column count change.
                cachedCards = CardLayoutKt.fitProfile(cards, CardLayoutKt.profileFor(cards, controlCardPreferences.cardProfiles, columnCount, controlCardPreferences.orientation));
                composer.Q(cachedCards);
            }
            List visibleCards = (List) cachedCards;
            composer.r(false);
            // Card renderer for the action sheet, retained under a fixed key; it captures both the
            // scoped and the original controller and the scale from the layout dimensions.
            ComposableContent2 cardContent = CommonUtilsKt.rememberRetainedHandle(674749777, new PrinterCard(this.pageIndex, controlCardPreferences, this.scrollState, this.colors, this.agentId, this.settings, printerController2, this.strings, layoutDimensionsForStatusPage.scale, this.mainState, this.selectedCard, dashboardOperationContext, this.refreshState, boxWithConstraintsScope, this.isCompact, this.pendingState, this.flags, this.navigator, this.viewModel, this.onCardClick, this.showDetails, this.dialogState, printerId, this.menuState, this.detailState, this.editState, this.onRefresh, this.onSelect, this.cardItems, this.onDismiss), composer);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fill = androidx.compose.foundation.layout.b.c;
            ThemeColors themeColors = this.insets;
            // Outer column: the fill modifier tinted with the theme background, then inset by the
            // horizontal, top and bottom padding from the layout dimensions.
            Modifier columnModifier = SizeModifiers.padding(FlowBuilder.tinted(fill, themeColors.background, AgentChecks.defaultTint), layoutDimensionsForStatusPage.horizontalPadding, layoutDimensionsForStatusPage.topPadding, layoutDimensionsForStatusPage.horizontalPadding, layoutDimensionsForStatusPage.bottomPadding);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.measurePolicy(Dimens3.columnArrangement, CoroutineNameKey.columnAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.at);
            CompositionLocalMap columnLocals = composer.m();
            Modifier materializedColumn = DecoderLike.materialize(composer, columnModifier);
            ComposableSingletons.INSTANCE.getClass();
            // Branches on the composer's as flag, then writes the measure policy, locals,
            // composite hash and materialized modifier into the column node in that order, each
            // paired with its own PrinterDefaults key.
            composer.J();
            if (composer.as) {
                composer.l(PrinterDefaults.defaultWeight);
            } else {
                composer.T();
            }
            Updater.set(columnMeasurePolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(columnLocals, composer, PrinterDefaults.defaultTitleFont);
            Integer columnHashKey = columnHash;
            Updater.setCompositeHash(composer, columnHashKey, PrinterDefaults.defaultCaptionFont);
            Updater.reconcile(composer, PrinterDefaults.defaultTypography);
            Updater.set(materializedColumn, composer, PrinterDefaults.defaultBodyFont);
            composer.G(127882672);
            Modifier headerModifier = androidx.compose.foundation.layout.b.e(companion, 1.0f);
            float sectionGap = layoutDimensionsForStatusPage.sectionGap;
            // Header content receives the layout dimensions, the section gap, the selected card,
            // the context, the expanded, edit and error holders, and the scoped controller.
            EditorScreen headerContent = new EditorScreen(this.orientation, this.isCompact, layoutDimensionsForStatusPage, sectionGap, this.selectedCard, dashboardOperationContext, this.expandedState, this.editState, this.cardsState, this.errorState, this.settings, printerController2);
            State selectedCardState = this.selectedCard;
            ComposableContent2 headerHandle = CommonUtilsKt.rememberRetainedHandle(138759797, headerContent, composer);
            // Full-width header section, given the connection route, the coordinated connection
            // state and the remote-agent flag along with the retained header content and content
            // padding.
            DeckComponents.DeckSection("\u63a7\u5236", "\u6e29\u5ea6\u3001\u8fd0\u52a8\u4e0e\u8bbe\u5907\u63a7\u5236", this.colors, sectionGap, headerModifier, this.settings.connectionRoute, this.settings.coordinatedConnectionState, this.isRemoteAgent, layoutDimensionsForStatusPage.contentTopPadding, layoutDimensionsForStatusPage.contentBottomPadding, headerHandle, composer, 24630, 6, 0);
            composer.r(false);
            // A spacer of the layout spacing separates the header from the card area.
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(companion, layoutDimensionsForStatusPage.spacing));
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(companion, 1.0f);
            if (!(1.0f > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the card box take all the height left after the header
            // and the spacer.
            Modifier weightedModifier = Utils.applyCustomModifier(1.0f, fullWidth, true);
            MeasurePolicy boxMeasurePolicy = BoxPolicies.measurePolicy(CoroutineNameKey.boxAlignment, false);
            int boxHash = Long.hashCode(composer.at);
            CompositionLocalMap boxLocals = composer.m();
            Modifier materializedBox = DecoderLike.materialize(composer, weightedModifier);
            // Same node emission sequence as the column, now for the box holding the card sheet.
            composer.J();
            if (composer.as) {
                composer.l(PrinterDefaults.defaultWeight);
            } else {
                composer.T();
            }
            Updater.set(boxMeasurePolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(boxLocals, composer, PrinterDefaults.defaultTitleFont);
            Utils.setHashAndReconcile(boxHash, composer, PrinterDefaults.defaultCaptionFont, composer, PrinterDefaults.defaultTypography);
            Updater.set(materializedBox, composer, PrinterDefaults.defaultBodyFont);
            composer.E(-737402198, dashboardOperationContext);
            // The edit flag read from editState is passed to ActionSheet together with the cards.
            boolean editing = ControlCardUi.readFlag(this.editState);
            composer.G(-737392503);
            String agentId = this.agentId;
            boolean agentChanged = composer.g(agentId);
            Object cachedUpdater = composer.as();
            if (agentChanged || cachedUpdater == sentinelValue) {
                // Keyed only on the agent id, so printer or column changes reuse the same updater.
                cachedUpdater = new ConfigUpdater(agentId, 7);
                composer.Q(cachedUpdater);
            }
            Callback callback = (Callback) cachedUpdater;
            composer.r(false);
            composer.G(-737389471);
            boolean firstTaskChanged = composer.i(printerController2) | composer.g(printerId);
            Object cachedFirstTask = composer.as();
            if (firstTaskChanged || cachedFirstTask == sentinelValue) {
                // The two tile tasks differ only in their last argument (0 and 1); both are
                // rebuilt when the scoped controller or the printer id changes.
                cachedFirstTask = new TileRequestTask(printerController2, printerId, 0);
                composer.Q(cachedFirstTask);
            }
            BodyContent firstTask = (BodyContent) cachedFirstTask;
            composer.r(false);
            composer.G(-737375715);
            boolean secondTaskChanged = composer.i(printerController2) | composer.g(printerId);
            Object cachedSecondTask = composer.as();
            if (secondTaskChanged || cachedSecondTask == sentinelValue) {
                cachedSecondTask = new TileRequestTask(printerController2, printerId, 1);
                composer.Q(cachedSecondTask);
            }
            BodyContent secondTask = (BodyContent) cachedSecondTask;
            composer.r(false);
            composer.G(-737362435);
            boolean removeChanged = composer.i(printerController2);
            Object cachedRemove = composer.as();
            if (removeChanged || cachedRemove == sentinelValue) {
                // Bound reference to removeDashboardCard(String), which returns a boolean, on the
                // scoped controller; rebuilt only when that controller changes.
                cachedRemove = new ActionHandler2(1, printerController2, PrinterController.class, "removeDashboardCard", "removeDashboardCard(Ljava/lang/String;)Z", 0, 6);
                composer.Q(cachedRemove);
            }
            FunctionReference removeCard = (FunctionReference) cachedRemove;
            composer.r(false);
            // The card sheet gets the visible cards, the edit flag, the dimensions, the card
            // renderer, the updater, both tile tasks and the remove reference.
            ControlCardUi.ActionSheet(visibleCards, editing, layoutDimensionsForStatusPage, cardContent, (ClearTask) callback, firstTask, secondTask, (ClearTask) removeCard, composer, 3072);
            composer.r(false);
            // Closes the box and column groups before the optional overlays below.
            composer.r(true);
            composer.r(true);
            composer.G(-486301789);
            MutableState expandedFlag = this.expandedState;
            // expandedState must hold a non-null Boolean; unboxing null would throw here.
            boolean expanded = ((Boolean) expandedFlag.getValue()).booleanValue();
            PrinterController actions = this.actions;
            MutableState detailFlag = this.detailState;
            if (expanded) {
                ControlCardPreferences agentCards = this.agentCards;
                DashboardOperationContext selectedContext = (DashboardOperationContext) selectedCardState.getValue();
                String sectionTitle;
                if (selectedContext != null) {
                    // With no selected context the title falls back to an empty string two steps
                    // below.
                    sectionTitle = selectedContext.scope.label;
                } else {
                    sectionTitle = null;
                }
                if (sectionTitle == null) {
                    sectionTitle = "";
                }
                // True for every connection route other than REMOTE_AGENT.
                boolean notRemoteAgent = this.settings.connectionRoute != ConnectionRoute.REMOTE_AGENT;
                composer.G(-486289738);
                boolean closeChanged = composer.g(expandedFlag);
                Object cachedClose = composer.as();
                if (closeChanged || cachedClose == sentinelValue) {
                    // Close lambda bound to the expanded flag and rebuilt only if that holder
                    // changes.
                    cachedClose = new SetterLambda(expandedFlag, 16);
                    composer.Q(cachedClose);
                }
                ValueProvider closeSection = (ValueProvider) cachedClose;
                composer.r(false);
                composer.G(-486287805);
                boolean dispatchChanged = composer.i(actions) | composer.g(selectedCardState) | composer.g(expandedFlag);
                Object cachedDispatch = composer.as();
                if (dispatchChanged || cachedDispatch == sentinelValue) {
                    // The add action uses this.actions, not the scoped controller, together with
                    // the selected card and the expanded flag.
                    cachedDispatch = new DispatchLambda4(actions, selectedCardState, expandedFlag, 3);
                    composer.Q(cachedDispatch);
                }
                ComposeContentAction addCard = (ComposeContentAction) cachedDispatch;
                boolean toggleChanged = Checks.nextGroupChanged(composer, false, -486279277, expandedFlag) | composer.g(detailFlag);
                Object cachedToggle = composer.as();
                if (toggleChanged || cachedToggle == sentinelValue) {
                    // The toggle lambda is bound to both the expanded and the detail holders,
                    // linking the add-card section to the macro dialog.
                    cachedToggle = new ToggleLambda(expandedFlag, detailFlag, 8);
                    composer.Q(cachedToggle);
                }
                ValueProvider openDetail = (ValueProvider) cachedToggle;
                composer.r(false);
                ControlCardUi.AddCardSection(sectionTitle, agentCards.cards, this.scrollState, this.settings.webcams, notRemoteAgent, (ClearCallback) closeSection, (PairCallback) addCard, (ClearCallback) openDetail, composer, 0);
            }
            composer.r(false);
            // Read whether or not the section is expanded, so a pending draft shows its dialog
            // even when the section is closed.
            MacroDraft macroDraft = (MacroDraft) detailFlag.getValue();
            if (macroDraft != null) {
                DashboardOperationContext currentContext = (DashboardOperationContext) selectedCardState.getValue();
                // Unlike the section title, the dialog title stays null when no card is selected.
                String dialogTitle = currentContext != null ? currentContext.scope.label : null;
                composer.G(128090959);
                boolean dismissChanged = composer.g(detailFlag);
                Object cachedDismiss = composer.as();
                if (dismissChanged || cachedDismiss == sentinelValue) {
                    cachedDismiss = new SetterLambda(detailFlag, 17);
                    composer.Q(cachedDismiss);
                }
                ValueProvider dismissDialog = (ValueProvider) cachedDismiss;
                composer.r(false);
                composer.G(128093097);
                // Rebuilt whenever the draft, the controller, the printer id or either state
                // holder changes, so saving always uses the current draft.
                boolean saveChanged = composer.i(macroDraft) | composer.i(actions) | composer.g(printerId) | composer.g(selectedCardState) | composer.g(detailFlag);
                Object cachedSave = composer.as();
                if (saveChanged || cachedSave == sentinelValue) {
                    cachedSave = new MacroSaveAction(macroDraft, actions, printerId, selectedCardState, detailFlag);
                    composer.Q(cachedSave);
                }
                Callback saveMacro = (Callback) cachedSave;
                composer.r(false);
                AppUtils.MacroEditorDialog(dialogTitle, macroDraft, this.settings.macroCatalog, dismissDialog, saveMacro, composer, 0);
            }
        }
        // Both branches return Unit.
        return Unit.INSTANCE;
    }
}
