/*
 * Composes the bed mesh screen as the body of a BoxWithConstraints. invoke derives every size from
 * the box's max width and height, then emits a padded column with a background that holds a page
 * header, a spacer and the mesh area. The constructor's states are read during composition and
 * passed down. Small callbacks built over them are remembered and rebuilt only when a state they
 * capture changes. With showHeader, the mesh panel shares a weighted row with the renderBody side
 * panel unless the layout is compact. Without it, the panel fills the column and compact layouts
 * add a controls panel.
 */
package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;

/**
 * Every field is captured when the screen content is built. invoke reads the states during
 * composition, so later changes to them recompose this body.
 */
public final class ScreenContentLayout implements BodyContent {
    /**
     * Read as a MeshState for the mesh and controls panels, and captured together with
     * onSearchChange in the reset callback.
     */
    public final MutableState titleState;
    /**
     * Read with getIntValue as the search count given to meshPanel.
     */
    public final Counter2 onSearchChange;
    /**
     * leadingState and trailingState are Boolean states. Two callbacks are built over the pair in
     * opposite orders, and renderBody receives trailing then leading as its selectedSourceId and
     * isInitializing.
     */
    public final MutableState leadingState;
    public final MutableState trailingState;
    /**
     * Together with showHeader, a true queryState and a null selected item, this opens the
     * side-panel dialog. It is also passed to the header actions.
     */
    public final boolean showSearchBar;
    /**
     * Chooses the layout. True gives a header with actions and a row holding the mesh panel plus,
     * when not compact, a side panel. False gives a full-width mesh panel plus, when compact, a
     * controls panel.
     */
    public final boolean showHeader;
    public final MutableState queryState;
    public final ThemeColors colors;
    /**
     * Holds a ProfileAction. The dialog is shown only while it is null.
     */
    public final MutableState selectedItemState;
    /**
     * Compact layouts hand focusRequester to the mesh panel and leave out the side panel.
     */
    public final boolean isCompact;
    /**
     * Required when the layout is compact and showHeader is false. A null value there throws
     * IllegalArgumentException.
     */
    public final BedMeshChartData focusRequester;
    public final BedMeshSnapshot listState;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final Callback onItemClick;
    public final MutableState hintState;
    public final MutableState errorState;
    /**
     * onDismiss and scrollState are double sources that renderBody receives as its scrollState and
     * bodyState. The controls panel reads onDismiss's value and builds its callbacks over both
     * sources.
     */
    public final DoubleSource onDismiss;
    public final DoubleSource scrollState;
    /**
     * Given to renderBody as its search query, so it must hold a String.
     */
    public final MutableState contentState;
    public final String contentDescription;
    public final boolean isVisible;
    public final ValueProvider onRetry;
    public final MutableState actionState;
    public final boolean isChecked;
    /**
     * Key of the movable group that wraps the side panel.
     */
    public final String testTag;

    public ScreenContentLayout(MutableState titleState, Counter2 onSearchChange, MutableState leadingState, MutableState trailingState, boolean showSearchBar, boolean showHeader, MutableState queryState, ThemeColors colors, MutableState selectedItemState, boolean isCompact, BedMeshChartData focusRequester, BedMeshSnapshot listState, boolean isEnabled, boolean isLoading, Callback onItemClick, MutableState hintState, MutableState errorState, DoubleSource onDismiss, DoubleSource scrollState, MutableState contentState, String contentDescription, boolean isVisible, ValueProvider onRetry, MutableState actionState, boolean isChecked, String testTag) {
        this.titleState = titleState;
        this.onSearchChange = onSearchChange;
        this.leadingState = leadingState;
        this.trailingState = trailingState;
        this.showSearchBar = showSearchBar;
        this.showHeader = showHeader;
        this.queryState = queryState;
        this.colors = colors;
        this.selectedItemState = selectedItemState;
        this.isCompact = isCompact;
        this.focusRequester = focusRequester;
        this.listState = listState;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.onItemClick = onItemClick;
        this.hintState = hintState;
        this.errorState = errorState;
        this.onDismiss = onDismiss;
        this.scrollState = scrollState;
        this.contentState = contentState;
        this.contentDescription = contentDescription;
        this.isVisible = isVisible;
        this.onRetry = onRetry;
        this.actionState = actionState;
        this.isChecked = isChecked;
        this.testTag = testTag;
    }

    /**
     * Draws the bed mesh card from a snapshot and the screen's states inside one replace group,
     * which the final endGroup closes. Each inner group remembers one callback and must open and
     * close in the same order on every call, because remembered values are matched by position in
     * the composition. Reusing the remembered instances gives the card the same lambdas across
     * recompositions until a captured state changes.
     */
    public static final void renderBody(BedMeshChartData focusRequester, BedMeshSnapshot bedMeshSnapshot, boolean enabled, boolean loading, Callback onItemClick, MutableState showHint, MutableState showHistory, Callback onRetry, Callback onSearch, DoubleSource scrollState, DoubleSource bodyState, float baseSize, float innerSpacing, boolean compact, MutableState searchQuery, MutableState selectedSourceId, MutableState isInitializing, Modifier modifier, UiComposer composer) {
        composer.startReplaceGroup(476372336);
        // Chart data reaches the card only in compact mode; otherwise the card gets null.
        BedMeshChartData bedMeshChartData = compact ? focusRequester : null;
        List sources = bedMeshSnapshot.profiles;
        // The profile name counts as selected only once the snapshot is loaded. For example, a
        // snapshot whose loaded is false passes null even if profileName is set.
        String selectedSourceId2 = bedMeshSnapshot.loaded ? bedMeshSnapshot.profileName : null;
        // These casts assume searchQuery holds a String and the three flag states hold Booleans.
        // Any other value type fails with ClassCastException during composition.
        String query = (String) searchQuery.getValue();
        boolean isLoading = ((Boolean) showHint.getValue()).booleanValue();
        composer.startReplaceGroup(-991634261);
        boolean showHintChanged = composer.changed(showHint);
        Object remembered = composer.rememberedValue();
        Object empty = DefaultLayoutSpec.DEFAULT;
        // DefaultLayoutSpec.DEFAULT marks a slot that has never been filled. The callback is
        // therefore created on the first composition and again whenever composer.changed reports a
        // different showHint.
        if (showHintChanged || remembered == empty) {
            remembered = new Callback4(showHint, 21);
            composer.updateRememberedValue(remembered);
        }
        Callback onToggleHistory = (Callback) remembered;
        composer.endGroup(false);
        boolean isRefreshing = ((Boolean) showHistory.getValue()).booleanValue();
        composer.startReplaceGroup(-991630453);
        boolean showHistoryChanged = composer.changed(showHistory);
        Object remembered2 = composer.rememberedValue();
        if (showHistoryChanged || remembered2 == empty) {
            remembered2 = new Callback4(showHistory, 22);
            composer.updateRememberedValue(remembered2);
        }
        Callback onToggleFilters = (Callback) remembered2;
        composer.endGroup(false);
        boolean retrieving = ((Boolean) selectedSourceId.getValue()).booleanValue();
        boolean deleting = ((Boolean) isInitializing.getValue()).booleanValue();
        // The offset value is read now for display. The remembered callback and action capture the
        // DoubleSource itself, so they act on its value at the time they run.
        double currentOffset = scrollState.getDoubleValue();
        composer.startReplaceGroup(-991619384);
        boolean scrollChanged = composer.changed(scrollState);
        Object remembered3 = composer.rememberedValue();
        if (scrollChanged || remembered3 == empty) {
            remembered3 = new DoubleStateCallback(scrollState, 0);
            composer.updateRememberedValue(remembered3);
        }
        Callback onScrollChange = (Callback) remembered3;
        composer.endGroup(false);
        composer.startReplaceGroup(-991617132);
        // The non-short-circuit | makes both changed calls run. Each call consumes its own slot,
        // so skipping the second would misalign later slots.
        boolean statesChanged = composer.changed(bodyState) | composer.changed(scrollState);
        Object remembered4 = composer.rememberedValue();
        if (statesChanged || remembered4 == empty) {
            remembered4 = new DoubleStateAction(scrollState, bodyState, 0);
            composer.updateRememberedValue(remembered4);
        }
        ValueProvider onRetry2 = (ValueProvider) remembered4;
        composer.endGroup(false);
        // The panel is DashboardCards.bedMeshCard, whose restart block (DashboardSlot) captures these 21 arguments in this order.
        DashboardCards.bedMeshCard(bedMeshChartData, sources, selectedSourceId2, enabled, loading, query, onItemClick, isLoading, onToggleHistory, isRefreshing, onToggleFilters, retrieving, onRetry, deleting, onSearch, currentOffset, onScrollChange, onRetry2, baseSize, innerSpacing, modifier, composer, 0);
        composer.endGroup(false);
    }

    /**
     * Body called by BoxWithConstraints with its scope, the composer and the caller's changed
     * bits. It returns Unit after either skipping or emitting the whole screen.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int dirty;
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        UiComposer composer = UiComposer.of(composerArg);
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When bits 2 and 4 of the caller's value are both clear, the scope's change state is
        // unknown and is compared here: 4 means changed and 2 means unchanged. For example,
        // changedArg 16 with an unchanged scope gives 16 | 2 = 18.
        if ((intValue & 6) == 0) {
            dirty = intValue | (composer.changed(scope) ? 4 : 2);
        } else {
            dirty = intValue;
        }
        // With dirty 18, 18 & 19 is 18, so a skipping composer jumps to the group end and keeps
        // the previous output. With a changed scope dirty is 20, 20 & 19 is 16, and the body runs.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every later size comes from this result, which is computed from the box's max width
            // and height plus the dark-mode flag and window size tokens read from composition
            // locals.
            LayoutDimens calculateDimensions = DeckComponents.calculateDimensions(ConstraintsScope.maxWidth(scope), ConstraintsScope.maxHeight(scope), (Boolean) composer.consume(ThemeLocal.darkMode), (WindowSize) composer.consume(WindowSizeUtils.compactTokens));
            // The side panel width starts from a quarter of the max height, for example 200 for a
            // max height of 800. clampComparable then bounds it with the 200 and 176 values.
            float quarterHeight = ConstraintsScope.maxHeight(scope) * 0.25f;
            Dp sidePanelWidth = (Dp) Utils.clampComparable(200, DpMath.box(quarterHeight), DpMath.box(176));
            float baseSize = calculateDimensions.baseSize;
            // Inner spacing starts at 0.55 times baseSize, for example 8.8 for a baseSize of 16,
            // before clampComparable bounds it with the 10 and 6 values.
            Dp innerSpacingDp = (Dp) Utils.clampComparable(10, DpMath.box(0.55f * baseSize), DpMath.box(6));
            composer.startReplaceGroup(741695950);
            MutableState titleState = this.titleState;
            boolean titleChanged = composer.changed(titleState);
            Counter2 onSearchChange = this.onSearchChange;
            // The reset callback captures both titleState and onSearchChange, so a change in
            // either one rebuilds it.
            boolean searchChanged = titleChanged | composer.changed(onSearchChange);
            Object remembered = composer.rememberedValue();
            Object empty = DefaultLayoutSpec.DEFAULT;
            if (searchChanged || remembered == empty) {
                remembered = new ViewResetAction(titleState, onSearchChange, 7);
                composer.updateRememberedValue(remembered);
            }
            Callback callback = (Callback) remembered;
            composer.endGroup(false);
            composer.startReplaceGroup(741699803);
            MutableState leadingState = this.leadingState;
            boolean leadingChanged = composer.changed(leadingState);
            MutableState trailingState = this.trailingState;
            boolean pairChanged = leadingChanged | composer.changed(trailingState);
            Object remembered2 = composer.rememberedValue();
            if (pairChanged || remembered2 == empty) {
                remembered2 = new WebViewStateUpdater(leadingState, trailingState, 1);
                composer.updateRememberedValue(remembered2);
            }
            Callback callback2 = (Callback) remembered2;
            // The second updater takes the same two states in the opposite order. Its remember
            // check also covers both states, so the two callbacks always see the same pair.
            boolean swappedChanged = Checks.restartGroupChanged(composer, false, 741703995, trailingState) | composer.changed(leadingState);
            Object remembered3 = composer.rememberedValue();
            if (swappedChanged || remembered3 == empty) {
                remembered3 = new WebViewStateUpdater(trailingState, leadingState, 2);
                composer.updateRememberedValue(remembered3);
            }
            Callback callback3 = (Callback) remembered3;
            composer.endGroup(false);
            composer.startReplaceGroup(741754034);
            ThemeColors themeColors = this.colors;
            boolean showSearchBar = this.showSearchBar;
            boolean showHeader = this.showHeader;
            float innerSpacing = innerSpacingDp.getValue();
            // All four conditions must hold. For example, a true showSearchBar, queryState and
            // showHeader still show no dialog while a ProfileAction is selected.
            if (showSearchBar && ((Boolean) this.queryState.getValue()).booleanValue() && showHeader && (ProfileAction) this.selectedItemState.getValue() == null) {
                composer.startReplaceGroup(741756739);
                boolean queryChanged = composer.changed(this.queryState);
                Object remembered4 = composer.rememberedValue();
                if (queryChanged || remembered4 == empty) {
                    // The dialog's dismiss action is built over queryState, so it is rebuilt only
                    // when that state object changes.
                    remembered4 = new StateSetterAction(this.queryState, 25);
                    composer.updateRememberedValue(remembered4);
                }
                ValueProvider onDismissDialog = (ValueProvider) remembered4;
                composer.endGroup(false);
                // The dialog's body is DeckSidePanelContent (the bed mesh view panel): the same 21 captures in this order,
                // and its body draws renderBody with them as the side panel below does.
                DeckComponents.dialog(onDismissDialog, false, 0.0f, 0.0f, 0.0f, 0L, CommonUtilsKt.composableLambda(-158794273, new DeckSidePanelContent(this.queryState, this.titleState, this.onSearchChange, this.isCompact, themeColors, this.focusRequester, this.listState, this.isEnabled, this.isLoading, this.onItemClick, this.hintState, this.errorState, callback2, callback3, this.onDismiss, this.scrollState, baseSize, innerSpacing, this.contentState, this.trailingState, this.leadingState), composer), composer, 1572864, 62);
            }
            // This group closes whether or not the dialog was emitted, so its structure is the
            // same in both cases.
            composer.endGroup(false);
            Modifier modifierCompanion = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            Shape shape = AgentChecks.defaultShape;
            // The background uses the theme's background colour and AgentChecks.defaultShape, and
            // the padding below is applied on top of it.
            Modifier background = Backgrounds.background(fillMaxSize, themeColors.background, shape);
            float bottomPadding = calculateDimensions.bottomPadding;
            float horizontalPadding = calculateDimensions.horizontalPadding;
            // Both sides use horizontalPadding, while top and bottom padding come separately from
            // the computed dimensions.
            Modifier v = SizeModifiers.padding(background, horizontalPadding, calculateDimensions.topPadding, horizontalPadding, bottomPadding);
            // The column stacks its children from the top and aligns them to the start edge.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.top, CoroutineNameKey.start, composer, 0);
            // The compound key hash and the current locals are captured before the node is
            // emitted, then written into it below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, v);
            DefaultsHolder.defaults.getClass();
            NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
            // A new node is created only while the composer is inserting; otherwise the existing
            // node at this position is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(compositionLocalDefault);
            } else {
                composer.useNode();
            }
            UpdateAction updateAction = PrinterDefaults.defaultLabelFont;
            // The measure policy, locals, compound hash and materialized modifier are set through
            // update actions only after the node exists, so the same steps serve both a new and a
            // reused node.
            WebSocketListener.set(columnPolicy, composer, updateAction);
            UpdateAction updateAction2 = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(locals, composer, updateAction2);
            Integer compositeHash = hashCode;
            UpdateAction updateAction3 = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setCompositeHash(composer, compositeHash, updateAction3);
            ActionSelector actionSelector = PrinterDefaults.defaultTypography;
            WebSocketListener.applyAction(composer, actionSelector);
            UpdateAction updateAction4 = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(materialized, composer, updateAction4);
            composer.startReplaceGroup(-1152863262);
            Modifier e2 = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
            composer.startReplaceGroup(-1152852228);
            // Stays null unless the layout is compact, so the mesh panel gets chart data only in
            // compact layouts.
            BedMeshChartData chartData = null;
            boolean isCompact = this.isCompact;
            MutableState titleSource;
            ComposableContent headerActions;
            // Header actions exist only when showHeader is true; otherwise the header receives
            // null and draws no actions.
            if (showHeader) {
                HeaderActions actions = new HeaderActions(showSearchBar, calculateDimensions, this.queryState, isCompact, titleState, onSearchChange, this.actionState, this.isEnabled, this.isLoading, this.isChecked, this.listState, this.selectedItemState);
                titleSource = titleState;
                headerActions = CommonUtilsKt.composableLambda(-1329116689, actions, composer);
            } else {
                titleSource = titleState;
                headerActions = null;
            }
            composer.endGroup(false);
            String contentDescription = this.contentDescription;
            // The page header is DeckComponents.subpageHeader (title, subtitle, scale, back, modifier, height, side content flag, actions).
            DeckComponents.subpageHeader("\u5e8a\u7f51", contentDescription, calculateDimensions.headerHeight, this.onRetry, e2, calculateDimensions.headerStyle, false, headerActions, composer, 24582, 64);
            composer.endGroup(false);
            float spacing = calculateDimensions.spacing;
            // Separates the header from the mesh area by the same spacing used between items in
            // the row.
            Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierCompanion, spacing));
            BedMeshChartData focusRequester = this.focusRequester;
            boolean isVisible = this.isVisible;
            MutableState hintState = this.hintState;
            MutableState errorState = this.errorState;
            DoubleSource onDismiss = this.onDismiss;
            DoubleSource scrollState = this.scrollState;
            // The two branches open replace groups with different keys, so switching showHeader
            // replaces the mesh area's content rather than updating it in place.
            if (showHeader) {
                composer.startReplaceGroup(-1376478582);
                if (isCompact) {
                    chartData = focusRequester;
                }
                Modifier fillWidth = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                float weight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                // The weighted row takes the column height left after the header and the spacer.
                Modifier v2 = fillWidth.then(new LayoutWeightElement(weight, true));
                // Row children are spaced by spacing and centred vertically.
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.spacedBy(spacing), CoroutineNameKey.centerVertically, composer, 0);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals2 = composer.currentLocals();
                Modifier materialized2 = ModifierMaterializer.materialize(composer, v2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(compositionLocalDefault);
                } else {
                    composer.useNode();
                }
                WebSocketListener.set(rowPolicy, composer, updateAction);
                WebSocketListener.set(locals2, composer, updateAction2);
                ComposeHelpers.updateCompositeKey(hashCode2, composer, updateAction3, composer, actionSelector);
                WebSocketListener.set(materialized2, composer, updateAction4);
                // Reading the states here subscribes this body to them, so a change to any of them
                // recomposes the row.
                MeshState meshState = (MeshState) titleSource.getValue();
                boolean hintVisible = ((Boolean) hintState.getValue()).booleanValue();
                boolean errorVisible = ((Boolean) errorState.getValue()).booleanValue();
                boolean trailingEnabled = ((Boolean) trailingState.getValue()).booleanValue();
                boolean leadingEnabled = ((Boolean) leadingState.getValue()).booleanValue();
                double scrollOffset = scrollState.getDoubleValue();
                int searchCount = onSearchChange.getIntValue();
                Modifier fillHeight = androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0f);
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                // The mesh panel is weighted 1 inside the row, so it shares the row width with the
                // side panel. The true flag here and false in the other branch record which layout
                // it sits in.
                BedMeshComposables.meshPanel(chartData, contentDescription, baseSize, innerSpacing, meshState, hintVisible, errorVisible, trailingEnabled, leadingEnabled, scrollOffset, searchCount, isVisible, true, Utils.weight(1.0f, fillHeight, true), composer, 0);
                // Keyed by testTag, so the composer matches the side panel's remembered state to
                // that key.
                composer.startMovableGroup(-625032268, this.testTag);
                if (!isCompact) {
                    // The side panel takes its width from sidePanelWidth, leaving the rest of the
                    // row to the weighted mesh panel.
                    Modifier sidePanel = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0f), sidePanelWidth.getValue());
                    // isCompact is false on this path, so renderBody passes null chart data to the
                    // card. contentState becomes its search query.
                    renderBody(focusRequester, this.listState, this.isEnabled, this.isLoading, this.onItemClick, hintState, errorState, callback2, callback3, onDismiss, scrollState, baseSize, innerSpacing, isCompact, this.contentState, trailingState, leadingState, sidePanel, composer);
                }
                HashUtils.endGroups(composer, false, true, false);
            } else {
                // Without a header, the mesh panel takes the column directly, and compact layouts
                // place a controls panel below it.
                composer.startReplaceGroup(-1375267102);
                if (isCompact) {
                    chartData = focusRequester;
                }
                MeshState meshState2 = (MeshState) titleSource.getValue();
                boolean hintVisible2 = ((Boolean) hintState.getValue()).booleanValue();
                boolean errorVisible2 = ((Boolean) errorState.getValue()).booleanValue();
                boolean trailingEnabled2 = ((Boolean) trailingState.getValue()).booleanValue();
                boolean leadingEnabled2 = ((Boolean) leadingState.getValue()).booleanValue();
                double scrollOffset2 = scrollState.getDoubleValue();
                int searchCount2 = onSearchChange.getIntValue();
                Modifier fillWidth2 = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                float weight2 = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                // The weight gives the mesh panel the column height left after the header and the
                // spacer.
                BedMeshComposables.meshPanel(chartData, contentDescription, baseSize, innerSpacing, meshState2, hintVisible2, errorVisible2, trailingEnabled2, leadingEnabled2, scrollOffset2, searchCount2, isVisible, false, fillWidth2.then(new LayoutWeightElement(weight2, true)), composer, 0);
                // Only compact layouts add the controls panel, separated from the mesh panel by
                // the same spacing.
                if (isCompact) {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierCompanion, spacing));
                    // focusRequester must be non-null on this path; null throws
                    // IllegalArgumentException before anything further is emitted.
                    if (focusRequester == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    MeshState meshState3 = (MeshState) titleSource.getValue();
                    boolean hintVisible3 = ((Boolean) hintState.getValue()).booleanValue();
                    composer.startReplaceGroup(-1152708356);
                    boolean hintChanged = composer.changed(hintState);
                    Object remembered5 = composer.rememberedValue();
                    // Each controls callback is remembered in its own group and rebuilt only when
                    // the state it captures changes.
                    if (hintChanged || remembered5 == empty) {
                        remembered5 = new Callback4(hintState, 19);
                        composer.updateRememberedValue(remembered5);
                    }
                    Callback callback5 = (Callback) remembered5;
                    composer.endGroup(false);
                    boolean errorVisible3 = ((Boolean) errorState.getValue()).booleanValue();
                    composer.startReplaceGroup(-1152704804);
                    boolean errorChanged = composer.changed(errorState);
                    Object remembered6 = composer.rememberedValue();
                    if (errorChanged || remembered6 == empty) {
                        remembered6 = new Callback4(errorState, 20);
                        composer.updateRememberedValue(remembered6);
                    }
                    Callback callback6 = (Callback) remembered6;
                    composer.endGroup(false);
                    boolean trailingEnabled3 = ((Boolean) trailingState.getValue()).booleanValue();
                    boolean leadingEnabled3 = ((Boolean) leadingState.getValue()).booleanValue();
                    double dismissOffset = onDismiss.getDoubleValue();
                    composer.startReplaceGroup(-1152694503);
                    boolean dismissChanged = composer.changed(onDismiss);
                    Object remembered7 = composer.rememberedValue();
                    if (dismissChanged || remembered7 == empty) {
                        remembered7 = new DoubleStateCallback(onDismiss, 1);
                        composer.updateRememberedValue(remembered7);
                    }
                    Callback callback7 = (Callback) remembered7;
                    composer.endGroup(false);
                    composer.startReplaceGroup(-1152692379);
                    // Both changed calls must run so that each one consumes its slot; the action
                    // reads onDismiss and scrollState in the same order as the side panel's
                    // action.
                    boolean bothChanged = composer.changed(scrollState) | composer.changed(onDismiss);
                    Object remembered8 = composer.rememberedValue();
                    if (bothChanged || remembered8 == empty) {
                        remembered8 = new DoubleStateAction(onDismiss, scrollState, 1);
                        composer.updateRememberedValue(remembered8);
                    }
                    ValueProvider resetAction = (ValueProvider) remembered8;
                    composer.endGroup(false);
                    // The reset callback built at the top of invoke is passed here, so the
                    // controls panel is the one place that receives it.
                    BedMeshComposables.controlsPanel(focusRequester, meshState3, callback, hintVisible3, callback5, errorVisible3, callback6, trailingEnabled3, callback2, leadingEnabled3, callback3, dismissOffset, callback7, resetAction, androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f), composer, 0);
                }
                composer.endGroup(false);
            }
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
