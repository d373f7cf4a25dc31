/*
 * Draws the print page body inside a BoxWithConstraints. It derives layout sizes from the box
 * limits, then emits a padded column holding a header and the body of the selected tab, and
 * afterwards an optional file-details dialog and an optional history-entry dialog. The ordinal of
 * selectedMode picks the tab, and each list tab shows a loading, error, empty or content view from
 * the load state and list in uiState. Click handlers are kept in the composer's remembered values
 * and rebuilt only when the scope, state holder or selection state they capture changes. The
 * dialogs appear whenever selectedFile or selectedHistoryEntry holds a value.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds every value the body needs as final fields set once in the constructor; invoke reads them
 * on each composition of the BoxWithConstraints content.
 */
public final class PrintPageContent implements BodyContent {

    public final ThemeColors colors;

    /**
     * When true, tab 0 shows the FileBrowserScreen instead of the built-in file grid, and the
     * file-details dialog is suppressed even if selectedFile holds an entry.
     */
    public final boolean useFileBrowser;

    /**
     * Source of the lists, load states, errors and busy and connected flags read below; the grid
     * item builders are rebuilt when its instance changes.
     */
    public final FilesUiState uiState;

    /**
     * Captured with scope by every remembered click handler; a different instance rebuilds those
     * handlers on the next composition.
     */
    public final StateHolderWrapper stateHolder;

    /**
     * Forwarded to the header lambdas, the header content and the file browser.
     */
    public final boolean editable;

    /**
     * Forwarded to the header, the file browser and the file-details dialog, and combined with the
     * entry's exists flag to allow reprinting from history.
     */
    public final boolean printingAllowed;

    /**
     * Captured by every remembered click handler together with stateHolder.
     */
    public final CoroutineScope scope;

    /**
     * Holds a FileEntry or null; it goes to the files grid builder and the dialog actions, and a
     * non-null value opens the details dialog unless useFileBrowser is set.
     */
    public final MutableState selectedFile;

    /**
     * Holds a PrintHistoryJob or null; the history row callback is bound to it, and a non-null
     * value opens the history-entry dialog whatever tab is selected.
     */
    public final MutableState selectedHistoryEntry;

    /**
     * Handed to the timelapse grid builder, which is rebuilt when this state object changes.
     */
    public final MutableState selectedTimelapse;

    /**
     * Result launcher passed unchanged to the header lambdas.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher clock;

    /**
     * Shared with the header lambdas; this class does not read it directly.
     */
    public final MutableState headerState;

    /**
     * Close callback for the header, also captured by the file print action.
     */
    public final ValueProvider onClose;

    /**
     * This and the next two header flags are passed only to SettingsPanel.
     */
    public final boolean headerOptionVisible;

    public final boolean headerExtraVisible;

    public final boolean headerMenuVisible;

    /**
     * Header action callback, passed only to SettingsPanel.
     */
    public final BR onHeaderAction;

    /**
     * Holds a WorkbenchTab whose ordinal, 0 to 3, picks the tab body.
     */
    public final MutableState selectedMode;

    /**
     * Holds a Boolean; true makes the history tab report Loading regardless of the stored load
     * state.
     */
    public final MutableState historyRefreshing;

    /**
     * Stores the references as given, so the mutable states stay shared with the caller and
     * changes from either side show up on the next composition.
     */
    public PrintPageContent(ThemeColors colors, boolean useFileBrowser, FilesUiState uiState, StateHolderWrapper stateHolder, boolean editable, boolean printingAllowed, CoroutineScope scope, MutableState selectedFile, MutableState selectedHistoryEntry, MutableState selectedTimelapse, androidx.activity.compose.ManagedActivityResultLauncher clock, MutableState headerState, ValueProvider onClose, boolean headerOptionVisible, boolean headerExtraVisible, boolean headerMenuVisible, BR onHeaderAction, MutableState selectedMode, MutableState historyRefreshing) {
        this.colors = colors;
        this.useFileBrowser = useFileBrowser;
        this.uiState = uiState;
        this.stateHolder = stateHolder;
        this.editable = editable;
        this.printingAllowed = printingAllowed;
        this.scope = scope;
        this.selectedFile = selectedFile;
        this.selectedHistoryEntry = selectedHistoryEntry;
        this.selectedTimelapse = selectedTimelapse;
        this.clock = clock;
        this.headerState = headerState;
        this.onClose = onClose;
        this.headerOptionVisible = headerOptionVisible;
        this.headerExtraVisible = headerExtraVisible;
        this.headerMenuVisible = headerMenuVisible;
        this.onHeaderAction = onHeaderAction;
        this.selectedMode = selectedMode;
        this.historyRefreshing = historyRefreshing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changedFlags = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // Skip recomposition when the scope is unchanged
        if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(boxScope) ? 4 : 2) : changedFlags) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Sizes come from the box's maximum height and width plus the dark-theme and
            // window-size locals read from the composer.
            LayoutDimens dimens = DeckComponents.calculateDimensions(ConstraintsScope.maxHeight(boxScope), ConstraintsScope.maxWidth(boxScope), (Boolean) composer.consume(ThemeLocal.isDark), (WindowSize) composer.consume(WindowSizeUtils.compactTokens));
            float maxHeight = ConstraintsScope.maxHeight(boxScope);
            float topPadding = dimens.topPadding;
            float bottomPadding = dimens.bottomPadding;
            // Height left for content after vertical padding, e.g. maxHeight 500 minus top 40 and
            // bottom 30 gives 430.
            DimensionValue available = new DimensionValue(maxHeight - topPadding - bottomPadding);
            DimensionValue minimum = new DimensionValue(1);
            // Clamps to at least 1, so a padding sum larger than the box never feeds zero or
            // negative heights into the ratios below.
            DimensionValue contentHeight = available.compareTo(minimum) < 0 ? minimum : available;
            float baseUnit = dimens.baseUnit;
            // With baseUnit 100 a card is 115.
            float cardSize = 1.15f * baseUnit;
            float height = contentHeight.value;
            // 0.255 of the content height, 0.255 × 430 = 109.65 in the running example.
            float extra = 0.255f * height;
            // Widths below 600 count as compact, which changes cell size, column spacing and the
            // loading view.
            boolean compact = DimensionValue.compare(ConstraintsScope.maxWidth(boxScope), 600) < 0;
            float cellSize;
            if (compact) {
                // In compact mode the cell width passed to the grid equals the whole box width.
                cellSize = ConstraintsScope.maxWidth(boxScope);
            } else {
                // Two cards plus the extra: 2 × 115 + 109.65 = 339.65 in the example.
                cellSize = 2.0f * cardSize + extra;
            }
            // Added to the grid padding; with 0 the padding is just 1% of the height.
            float basePadding = 0;
            Modifier identityModifier = Modifier.Companion;
            Modifier modifier = androidx.compose.foundation.layout.b.c;
            ThemeColors themeColors = this.colors;
            Modifier backgroundModifier = FlowBuilder.background(modifier, themeColors.background, AgentChecks.defaultShape);
            float horizontalPadding = dimens.horizontalPadding;
            // Horizontal padding on both sides plus the same top and bottom amounts subtracted for
            // contentHeight, applied after the themed background in the chain.
            Modifier paddedModifier = SizeModifiers.padding(backgroundModifier, horizontalPadding, topPadding, horizontalPadding, bottomPadding);
            // The column policy, composite key hash, local map and materialized modifier are all
            // gathered before the node is opened, so the setters can apply them to it.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.topArrangement, CoroutineNameKey.startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materializedModifier = DecoderLike.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            // Opens the column node, which is created only while inserting and reused afterwards.
            // The setters below then update its policy, locals, key hash and modifier.
            // endGroup(true) after the tab body closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetters.apply(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
            NodeSetters.apply(localMap, composer, PrinterDefaults.defaultTitleFont);
            NodeSetters.applyKeyHash(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            NodeSetters.applyNode(composer, PrinterDefaults.defaultTypography);
            NodeSetters.apply(materializedModifier, composer, PrinterDefaults.defaultBodyFont);
            boolean editable = this.editable;
            FilesUiState uiState = this.uiState;
            StateHolderWrapper stateHolder = this.stateHolder;
            androidx.activity.compose.ManagedActivityResultLauncher clock = this.clock;
            MutableState headerState = this.headerState;
            CommonUtilsKt.rememberRetainedHandle(-674407329, new ComposeLambda2(editable, uiState, dimens, stateHolder, clock, headerState, themeColors), composer);
            // Header and spacer share one replace group, closed before the tab body starts.
            composer.startReplaceGroup(-591810761);
            Modifier headerModifier = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
            MutableState selectedMode = this.selectedMode;
            boolean useFileBrowser = this.useFileBrowser;
            float scale = dimens.scale;
            // Header content is built by SettingsPanel from the three header flags, the
            // permissions, scale, dimens, state holder and selected-mode state.
            ComposableContent2 headerContent = CommonUtilsKt.rememberRetainedHandle(-1678509178, new SettingsPanel(this.headerOptionVisible, this.headerExtraVisible, this.printingAllowed, this.headerMenuVisible, editable, useFileBrowser, uiState, scale, dimens, this.onHeaderAction, stateHolder, clock, selectedMode, headerState), composer);
            // Full-width header with fixed title and subtitle strings, the close callback and the
            // header padding.
            DeckComponents.deckHeader("\u6253\u5370\u4f5c\u4e1a", "\u6a21\u578b\u3001\u961f\u5217\u4e0e\u8bb0\u5f55", scale, this.onClose, headerModifier, dimens.headerPadding, true, headerContent, composer, 14180406, 0);
            // Gap of sectionGap height between the header and the tab body.
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(identityModifier, dimens.sectionGap));
            composer.endGroup(false);
            // Ordinal 0 shows files, 1 the job queue, 2 print history and 3 timelapses; any other
            // value throws.
            int ordinal = ((WorkbenchTab) selectedMode.getValue()).ordinal();
            // These two strings are the fallback empty-state texts for the files and timelapse
            // tabs when the snapshot is not connected.
            String retryHint = "\u68c0\u67e5\u8fde\u63a5\u5730\u5740\u540e\u91cd\u8bd5";
            String notConnected = "\u672a\u8fde\u63a5 Moonraker";
            CoroutineScope scope = this.scope;
            MutableState selectedHistoryEntry = this.selectedHistoryEntry;
            // Each branch opens its own keyed replace group, so switching tabs replaces the old
            // tab's remembered values instead of reusing them.
            if (ordinal == 0) {
                composer.startReplaceGroup(-1164789239);
                if (useFileBrowser) {
                    composer.startReplaceGroup(-1164817046);
                    // The browser takes over the whole tab, so the loading, error, empty and grid
                    // views below are not shown.
                    PrinterHelpers.FileBrowserScreen(uiState, stateHolder, editable, this.printingAllowed, modifier, composer, 24576);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-591749646);
                    AnnouncementLoadState filesLoadState = uiState.filesLoadState;
                    AnnouncementLoadState loading = AnnouncementLoadState.Loading;
                    List files = uiState.files;
                    // The loading view shows only while loading with nothing cached; a reload with
                    // files present keeps the grid on screen.
                    if (filesLoadState == loading && files.isEmpty()) {
                        composer.startReplaceGroup(-1164326192);
                        WorkbenchComposablesKt.LoadingState(scale, compact, composer, 0);
                        composer.endGroup(false);
                    } else if (uiState.filesLoadState == AnnouncementLoadState.Error && files.isEmpty()) {
                        composer.startReplaceGroup(-1164095366);
                        composer.startReplaceGroup(-591735114);
                        // Remember pattern used for every handler here: the stored value is reused
                        // unless scope or stateHolder is a different instance, or nothing is
                        // stored yet, which the composer signals with DefaultLayoutSpec.DEFAULT.
                        boolean changed = composer.changedInstance(scope) | composer.changedInstance(stateHolder);
                        Object retryAction = composer.rememberedValue();
                        if (changed || retryAction == DefaultLayoutSpec.DEFAULT) {
                            // The final int selects the WorkbenchClickHandler variant; the values
                            // 0 to 8 used on this page are all distinct.
                            retryAction = new WorkbenchClickHandler(scope, stateHolder, 0);
                            composer.updateRememberedValue(retryAction);
                        }
                        ValueProvider onRetry = (ValueProvider) retryAction;
                        composer.endGroup(false);
                        // The error view gets a fixed message, the scale and the remembered retry
                        // callback.
                        WorkbenchComposablesKt.ErrorState("\u6587\u4ef6\u52a0\u8f7d\u5931\u8d25", scale, onRetry, composer, 6);
                        composer.endGroup(false);
                    } else if (files.isEmpty()) {
                        composer.startReplaceGroup(-1163742741);
                        // When connected, the empty view explains the missing list; otherwise it
                        // shows the shared not-connected texts.
                        boolean connected = uiState.snapshot.connected;
                        WorkbenchComposablesKt.EmptyState(connected ? "\u672a\u627e\u5230 G-code \u6587\u4ef6" : notConnected, connected ? "\u4e0a\u4f20 G-code \u540e\uff0c\u6587\u4ef6\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc" : retryHint, scale, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1163334564);
                        // Cells are sized from cellSize, so compact screens get full-width cells
                        // and wider ones get cells of two cards plus the extra.
                        androidx.compose.foundation.lazy.grid.GridCells gridCells = WorkbenchGrid.adaptiveCells(cellSize);
                        // Padding of 1% of the content height, 4.3 for a height of 430.
                        androidx.compose.foundation.layout.PaddingValues gridPadding = SizeModifiers.paddingValues(height * 0.01f + basePadding);
                        // Rows are spaced by 2.5% of the height, 10.75 for 430; columns use a
                        // fixed 8 in compact mode.
                        float spacing = height * 0.025f;
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalSpacing = Dimens3.spacedBy(spacing);
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalSpacing = Dimens3.spacedBy(compact ? 8 : spacing);
                        composer.startReplaceGroup(-591695227);
                        // The item builder captures uiState, the size values, the compact flag and
                        // the selectedFile state, so a change to any of them rebuilds it.
                        boolean changed = composer.changedInstance(uiState) | composer.changedFloat(scale) | composer.changedFloat(cardSize) | composer.changedFloat(baseUnit) | composer.changedBoolean(compact);
                        MutableState selectedFile = this.selectedFile;
                        boolean changedAll = changed | composer.changed(selectedFile);
                        Object itemsBuilder = composer.rememberedValue();
                        if (changedAll || itemsBuilder == DefaultLayoutSpec.DEFAULT) {
                            // Variant 0 is the files grid; the timelapse tab uses variant 1 with
                            // its own selection state.
                            GridItemsBuilder builder = new GridItemsBuilder(uiState, scale, cardSize, baseUnit, compact, selectedFile, 0);
                            composer.updateRememberedValue(builder);
                            itemsBuilder = builder;
                        }
                        Callback gridContent = (Callback) itemsBuilder;
                        composer.endGroup(false);
                        // The shared grid screen receives the cells, padding, spacing and item
                        // builder; the timelapse tab makes the same call.
                        ProfileTranscoder.PrinterStatusScreen(gridCells, modifier, null, gridPadding, horizontalSpacing, verticalSpacing, null, false, null, gridContent, composer, 48);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // An ordinal outside 0 to 3 ends in the exception built by
                        // Utils.createGroupMarker.
                        throw Utils.createGroupMarker(-591760762, composer, false);
                    }
                    // The timelapse tab mirrors the files flow with its own load state, list,
                    // group keys, retry variant 7 and builder variant 1.
                    composer.startReplaceGroup(-1160349047);
                    AnnouncementLoadState timelapsesLoadState = uiState.timelapsesLoadState;
                    AnnouncementLoadState loading = AnnouncementLoadState.Loading;
                    List timelapses = uiState.timelapses;
                    if (timelapsesLoadState == loading && timelapses.isEmpty()) {
                        composer.startReplaceGroup(-1160275856);
                        WorkbenchComposablesKt.LoadingState(scale, compact, composer, 0);
                        composer.endGroup(false);
                    } else if (uiState.timelapsesLoadState == AnnouncementLoadState.Error && timelapses.isEmpty()) {
                        composer.startReplaceGroup(-1160035048);
                        composer.startReplaceGroup(-591604074);
                        boolean changed = composer.changedInstance(scope) | composer.changedInstance(stateHolder);
                        Object retryAction = composer.rememberedValue();
                        if (changed || retryAction == DefaultLayoutSpec.DEFAULT) {
                            retryAction = new WorkbenchClickHandler(scope, stateHolder, 7);
                            composer.updateRememberedValue(retryAction);
                        }
                        ValueProvider onRetry = (ValueProvider) retryAction;
                        composer.endGroup(false);
                        WorkbenchComposablesKt.ErrorState("\u5ef6\u65f6\u6444\u5f71\u52a0\u8f7d\u5931\u8d25", scale, onRetry, composer, 6);
                        composer.endGroup(false);
                    } else if (timelapses.isEmpty()) {
                        composer.startReplaceGroup(-1159675696);
                        boolean connected = uiState.snapshot.connected;
                        WorkbenchComposablesKt.EmptyState(connected ? "\u672a\u627e\u5230\u5ef6\u65f6\u6444\u5f71" : notConnected, connected ? "\u5b8c\u6210\u6253\u5370\u5e76\u751f\u6210\u5ef6\u65f6\u6444\u5f71\u540e\uff0c\u89c6\u9891\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc" : retryHint, scale, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1159272045);
                        androidx.compose.foundation.lazy.grid.GridCells gridCells = WorkbenchGrid.adaptiveCells(cellSize);
                        androidx.compose.foundation.layout.PaddingValues gridPadding = SizeModifiers.paddingValues(height * 0.01f + basePadding);
                        float spacing = height * 0.025f;
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalSpacing = Dimens3.spacedBy(spacing);
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalSpacing = Dimens3.spacedBy(compact ? 8 : spacing);
                        composer.startReplaceGroup(-591564178);
                        boolean changed = composer.changedInstance(uiState) | composer.changedFloat(scale) | composer.changedFloat(cardSize) | composer.changedFloat(baseUnit) | composer.changedBoolean(compact);
                        MutableState selectedTimelapse = this.selectedTimelapse;
                        boolean changedAll = changed | composer.changed(selectedTimelapse);
                        Object itemsBuilder = composer.rememberedValue();
                        if (changedAll || itemsBuilder == DefaultLayoutSpec.DEFAULT) {
                            itemsBuilder = new GridItemsBuilder(uiState, scale, cardSize, baseUnit, compact, selectedTimelapse, 1);
                            composer.updateRememberedValue(itemsBuilder);
                        }
                        Callback gridContent = (Callback) itemsBuilder;
                        composer.endGroup(false);
                        ProfileTranscoder.PrinterStatusScreen(gridCells, modifier, null, gridPadding, horizontalSpacing, verticalSpacing, null, false, null, gridContent, composer, 48);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-591644331);
                    PrintHistory printHistory = uiState.printHistory;
                    // The refresh flag wins over the stored load state, so the history tab reports
                    // loading while it is set.
                    boolean refreshing = (Boolean) this.historyRefreshing.getValue();
                    AnnouncementLoadState historyLoadState = uiState.printHistoryLoadState;
                    // The stored state is null-checked before it can be replaced.
                    ProfileInstallerUtils.checkNotNullParameter(historyLoadState, "loadState");
                    if (refreshing) {
                        historyLoadState = AnnouncementLoadState.Loading;
                    }
                    composer.startReplaceGroup(-591631618);
                    boolean changedReload = composer.changedInstance(scope) | composer.changedInstance(stateHolder);
                    Object reloadAction = composer.rememberedValue();
                    if (changedReload || reloadAction == DefaultLayoutSpec.DEFAULT) {
                        // The reload, clear and load-more handlers use variants 5, 6 and 8.
                        reloadAction = new WorkbenchClickHandler(scope, stateHolder, 5);
                        composer.updateRememberedValue(reloadAction);
                    }
                    ValueProvider onReload = (ValueProvider) reloadAction;
                    boolean changedClear = Checks.endGroupAndChangedInstance(composer, false, -591628321, scope) | composer.changedInstance(stateHolder);
                    Object clearAction = composer.rememberedValue();
                    if (changedClear || clearAction == DefaultLayoutSpec.DEFAULT) {
                        clearAction = new WorkbenchClickHandler(scope, stateHolder, 6);
                        composer.updateRememberedValue(clearAction);
                    }
                    ValueProvider onClearHistory = (ValueProvider) clearAction;
                    boolean changedMore = Checks.endGroupAndChangedInstance(composer, false, -591626712, scope) | composer.changedInstance(stateHolder);
                    Object moreAction = composer.rememberedValue();
                    if (changedMore || moreAction == DefaultLayoutSpec.DEFAULT) {
                        moreAction = new WorkbenchClickHandler(scope, stateHolder, 8);
                        composer.updateRememberedValue(moreAction);
                    }
                    ValueProvider onLoadMore = (ValueProvider) moreAction;
                    boolean changedSelect = Checks.endGroupAndChanged(composer, false, -591625099, selectedHistoryEntry);
                    Object selectAction = composer.rememberedValue();
                    if (changedSelect || selectAction == DefaultLayoutSpec.DEFAULT) {
                        // The row-select callback is a StateSetter bound to selectedHistoryEntry,
                        // rebuilt only when that state object changes.
                        selectAction = new StateSetter(selectedHistoryEntry, 13);
                        composer.updateRememberedValue(selectAction);
                    }
                    Callback onSelectEntry = (Callback) selectAction;
                    composer.endGroup(false);
                    // The history tab gets the entries, the possibly overridden load state, the
                    // stored error and the four callbacks.
                    MapUtils.HistoryTab(printHistory, historyLoadState, uiState.printHistoryError, scale, onReload, onClearHistory, onSelectEntry, onLoadMore, composer, 0);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-591672877);
                // The queue tab builds six remembered handlers: remove and reorder are
                // PressHandler variants 0 and 1 typed as Callback, and the rest are
                // WorkbenchClickHandler variants 1 to 4.
                JobQueue jobQueue = uiState.jobQueue;
                PrinterSnapshot printerSnapshot = uiState.snapshot;
                composer.startReplaceGroup(-591662802);
                boolean changedReload = composer.changedInstance(scope) | composer.changedInstance(stateHolder);
                Object reloadAction = composer.rememberedValue();
                if (changedReload || reloadAction == DefaultLayoutSpec.DEFAULT) {
                    reloadAction = new WorkbenchClickHandler(scope, stateHolder, 1);
                    composer.updateRememberedValue(reloadAction);
                }
                ValueProvider onReload = (ValueProvider) reloadAction;
                boolean changedStart = Checks.endGroupAndChangedInstance(composer, false, -591660116, scope) | composer.changedInstance(stateHolder);
                Object startAction = composer.rememberedValue();
                if (changedStart || startAction == DefaultLayoutSpec.DEFAULT) {
                    startAction = new WorkbenchClickHandler(scope, stateHolder, 2);
                    composer.updateRememberedValue(startAction);
                }
                ValueProvider onStart = (ValueProvider) startAction;
                boolean changedPause = Checks.endGroupAndChangedInstance(composer, false, -591657492, scope) | composer.changedInstance(stateHolder);
                Object pauseAction = composer.rememberedValue();
                if (changedPause || pauseAction == DefaultLayoutSpec.DEFAULT) {
                    pauseAction = new WorkbenchClickHandler(scope, stateHolder, 3);
                    composer.updateRememberedValue(pauseAction);
                }
                ValueProvider onPause = (ValueProvider) pauseAction;
                boolean changedRemove = Checks.endGroupAndChangedInstance(composer, false, -591654885, scope) | composer.changedInstance(stateHolder);
                Object removeAction = composer.rememberedValue();
                if (changedRemove || removeAction == DefaultLayoutSpec.DEFAULT) {
                    removeAction = new PressHandler(scope, stateHolder, 0);
                    composer.updateRememberedValue(removeAction);
                }
                Callback onRemove = (Callback) removeAction;
                boolean changedReorder = Checks.endGroupAndChangedInstance(composer, false, -591651743, scope) | composer.changedInstance(stateHolder);
                Object reorderAction = composer.rememberedValue();
                if (changedReorder || reorderAction == DefaultLayoutSpec.DEFAULT) {
                    reorderAction = new PressHandler(scope, stateHolder, 1);
                    composer.updateRememberedValue(reorderAction);
                }
                Callback onReorder = (Callback) reorderAction;
                boolean changedClear = Checks.endGroupAndChangedInstance(composer, false, -591648468, scope) | composer.changedInstance(stateHolder);
                Object clearAction = composer.rememberedValue();
                if (changedClear || clearAction == DefaultLayoutSpec.DEFAULT) {
                    clearAction = new WorkbenchClickHandler(scope, stateHolder, 4);
                    composer.updateRememberedValue(clearAction);
                }
                ValueProvider onClear = (ValueProvider) clearAction;
                composer.endGroup(false);
                // The queue controls are passed along with the connected and busy flags from
                // uiState.
                MapUtils.QueueTab(jobQueue, uiState.jobQueueLoadState, uiState.jobQueueError, printerSnapshot.connected, uiState.busy, scale, onReload, onStart, onPause, onRemove, onReorder, onClear, composer, 0);
                composer.endGroup(false);
            }
            // Closes the column node, so the dialogs below are emitted after it, outside the
            // column.
            composer.endGroup(true);
            FileEntry fileEntry = (FileEntry) this.selectedFile.getValue();
            // A selection is ignored while the file browser is on.
            FileEntry shownFile = (fileEntry == null || this.useFileBrowser) ? null : fileEntry;
            // Wrapping the optional dialog in a fixed group keeps later slots in place whether or
            // not it is shown.
            composer.startReplaceGroup(1507991743);
            if (shownFile != null) {
                boolean busy = uiState.busy;
                PrinterSnapshot snapshot = uiState.snapshot;
                composer.startReplaceGroup(-591533514);
                MutableState selectedFile = this.selectedFile;
                boolean changedDismiss = composer.changed(selectedFile);
                Object dismissAction = composer.rememberedValue();
                if (changedDismiss || dismissAction == DefaultLayoutSpec.DEFAULT) {
                    // Dismiss action bound to selectedFile, rebuilt only when that state object
                    // changes.
                    dismissAction = new ResetAction(selectedFile, 28);
                    composer.updateRememberedValue(dismissAction);
                }
                ValueProvider onDismiss = (ValueProvider) dismissAction;
                composer.endGroup(false);
                composer.startReplaceGroup(-591531327);
                // The print action is keyed on scope, stateHolder, the shown file, the selection
                // state and onClose, so a different file gets a fresh action.
                boolean changedPrint = composer.changedInstance(scope) | composer.changedInstance(stateHolder) | composer.changedInstance(shownFile) | composer.changed(selectedFile);
                ValueProvider onClose = this.onClose;
                boolean changedPrintAll = changedPrint | composer.changed(onClose);
                Object printAction = composer.rememberedValue();
                if (changedPrintAll || printAction == DefaultLayoutSpec.DEFAULT) {
                    FilePrintAction dispatcher = new FilePrintAction(scope, stateHolder, shownFile, onClose, selectedFile);
                    composer.updateRememberedValue(dispatcher);
                    printAction = dispatcher;
                }
                ValueProvider onPrint = (ValueProvider) printAction;
                boolean changedDelete = Checks.endGroupAndChangedInstance(composer, false, -591522076, scope) | composer.changedInstance(stateHolder) | composer.changedInstance(shownFile) | composer.changed(selectedFile);
                Object deleteAction = composer.rememberedValue();
                if (changedDelete || deleteAction == DefaultLayoutSpec.DEFAULT) {
                    // ToggleHandler variant 0 becomes the delete callback and variant 1 the queue
                    // callback, both keyed like the print action.
                    ToggleHandler handler = new ToggleHandler(scope, stateHolder, shownFile, selectedFile, 0);
                    composer.updateRememberedValue(handler);
                    deleteAction = handler;
                }
                ValueProvider onDelete = (ValueProvider) deleteAction;
                boolean changedQueue = Checks.endGroupAndChangedInstance(composer, false, -591513945, scope) | composer.changedInstance(stateHolder) | composer.changedInstance(shownFile) | composer.changed(selectedFile);
                Object queueAction = composer.rememberedValue();
                if (changedQueue || queueAction == DefaultLayoutSpec.DEFAULT) {
                    ToggleHandler handler = new ToggleHandler(scope, stateHolder, shownFile, selectedFile, 1);
                    composer.updateRememberedValue(handler);
                    queueAction = handler;
                }
                ValueProvider onQueue = (ValueProvider) queueAction;
                composer.endGroup(false);
                // The dialog receives the file, scale, the busy and connected flags,
                // printingAllowed and the four callbacks.
                WorkbenchComposablesKt.FileDetailsDialog(shownFile, scale, busy, snapshot.connected, onDismiss, onPrint, onDelete, this.printingAllowed, onQueue, composer, 0);
            }
            composer.endGroup(false);
            // Shown on top of any tab whenever an entry is selected.
            PrintHistoryJob historyEntry = (PrintHistoryJob) selectedHistoryEntry.getValue();
            if (historyEntry != null) {
                // Queueing the job again is offered only where the printer has a job queue and the
                // job's file still exists.
                boolean canReprint = this.printingAllowed && historyEntry.exists;
                PrinterSnapshot snapshot = uiState.snapshot;
                composer.startReplaceGroup(-591498377);
                boolean changedDismiss = composer.changed(selectedHistoryEntry);
                Object dismissAction = composer.rememberedValue();
                if (changedDismiss || dismissAction == DefaultLayoutSpec.DEFAULT) {
                    dismissAction = new ResetAction(selectedHistoryEntry, 29);
                    composer.updateRememberedValue(dismissAction);
                }
                ValueProvider onDismiss = (ValueProvider) dismissAction;
                // The reprint action is keyed on scope, stateHolder, the entry instance and the
                // selection state.
                boolean changedScope = Checks.endGroupAndChangedInstance(composer, false, -591496249, scope);
                boolean changedReprint = changedScope | composer.changedInstance(stateHolder) | composer.changedInstance(historyEntry) | composer.changed(selectedHistoryEntry);
                Object reprintAction = composer.rememberedValue();
                if (changedReprint || reprintAction == DefaultLayoutSpec.DEFAULT) {
                    reprintAction = new ReprintAction(scope, stateHolder, historyEntry, selectedHistoryEntry);
                    composer.updateRememberedValue(reprintAction);
                }
                ValueProvider onReprint = (ValueProvider) reprintAction;
                composer.endGroup(false);
                boolean busy = uiState.busy;
                // canReprint and the connected and busy flags go to the dialog together with the
                // dismiss and reprint callbacks.
                MapUtils.HistoryEntryDialog(historyEntry, canReprint, snapshot.connected, busy, onDismiss, onReprint, composer, 0);
            }
        }
        // Unit result for the three-argument function interface, returned on both the skip and
        // compose paths.
        return UnitValue.INSTANCE;
    }
}
