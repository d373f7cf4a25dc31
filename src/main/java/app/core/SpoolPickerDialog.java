/*
 * Composable body of a deck dialog for picking a Spoolman relation. It builds a sized column
 * holding a title header, a search field bound to searchText, and a weighted box whose content
 * depends on state. The box shows one of four things, checked in order: a progress indicator, an
 * error row with a clear button, an empty message, or a lazy list. The choice comes from loading,
 * errorMessage, items and the creation options. All state arrives through the constructor. The
 * list content captures most of it and is rebuilt only when one of those captured values changes.
 */
package app.core;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.draw.ClipKt;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpoolPickerDialog implements BodyContent {
    /**
     * Shape used to clip the container and to draw its border outside compact mode.
     */
    public final RoundedCornerShape colors;
    /**
     * Color set supplying the surface, outline, accent, error and muted colors used below.
     */
    public final ThemeColors labels;
    public final RelationResource selection;
    public final ValueProvider onSearchChange;
    /**
     * Holds the query text; the field reads it and the remembered setter writes to it.
     */
    public final MutableState searchText;
    /**
     * Shape passed to the search field and the clear button.
     */
    public final RoundedCornerShape tint;
    public final MutableState expanded;
    /**
     * allowCreate and createAction decide whether an empty list still shows the lazy list rather
     * than the empty message.
     */
    public final boolean allowCreate;
    public final SelectableItem createAction;
    public final Integer selectedId;
    public final Callback onItemClick;
    public final MutableState errorMessage;
    /**
     * Holds the List of results. Its emptiness decides which of the box's states is shown.
     */
    public final MutableState items;
    public final MutableState highlighted;
    public final CoroutineScope listState;
    public final MutableLongState onSelect;
    public final MutableState loading;
    public final PrinterSession scope;
    /**
     * Wrapped by the clear button's remembered callback.
     */
    public final MutableLongState onClear;
    /**
     * Its container and content colors feed the clear button's colors.
     */
    public final Palette colorScheme;

    public SpoolPickerDialog(RoundedCornerShape colors, ThemeColors labels, RelationResource selection, ValueProvider onSearchChange, MutableState searchText, RoundedCornerShape tint, MutableState expanded, boolean allowCreate, SelectableItem createAction, Integer selectedId, Callback onItemClick, MutableState errorMessage, MutableState items, MutableState highlighted, CoroutineScope listState, MutableLongState onSelect, MutableState loading, PrinterSession scope, MutableLongState onClear, Palette colorScheme) {
        this.colors = colors;
        this.labels = labels;
        this.selection = selection;
        this.onSearchChange = onSearchChange;
        this.searchText = searchText;
        this.tint = tint;
        this.expanded = expanded;
        this.allowCreate = allowCreate;
        this.createAction = createAction;
        this.selectedId = selectedId;
        this.onItemClick = onItemClick;
        this.errorMessage = errorMessage;
        this.items = items;
        this.highlighted = highlighted;
        this.listState = listState;
        this.onSelect = onSelect;
        this.loading = loading;
        this.scope = scope;
        this.onClear = onClear;
        this.colorScheme = colorScheme;
    }

    /**
     * Receives the dialog scope, the composer and the changed flags, and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeckDialogScope deckDialogContent = (DeckDialogScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int intValue = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(deckDialogContent, "$this$DeckDialog");
        // Skips only when bit 4 of the flags is set, bit 0 is clear and the composer allows
        // skipping.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier identityModifier = Modifier.Companion;
            ProvidableCompositionLocal compactLocal = ComposeComponents.CompactLayoutLocal;
            // In compact mode the fraction is 1.0 and the chained modifier is Modifier.Companion,
            // which then() treats as a no-op. Otherwise the fraction is 0.82 and a second fraction
            // of 0.78 is chained.
            Modifier sizedModifier = androidx.compose.foundation.layout.b.e(identityModifier, ((Boolean) composer.consume(compactLocal)).booleanValue() ? 1.0F : 0.82F)
                    .then(((Boolean) composer.consume(compactLocal)).booleanValue() ? identityModifier : androidx.compose.foundation.layout.b.c(identityModifier, 0.78F));
            float maxWidth = 620;
            // The bound is 620. Outside compact mode, another modifier with 280 and 620 is chained
            // as well.
            Modifier boundedModifier = androidx.compose.foundation.layout.b.t(sizedModifier, 0.0F, maxWidth, 1)
                    .then(((Boolean) composer.consume(compactLocal)).booleanValue() ? identityModifier : androidx.compose.foundation.layout.b.h(identityModifier, 280, maxWidth));
            boolean compact = (Boolean) composer.consume(compactLocal);
            RoundedCornerShape colors = this.colors;
            // Clipping here and the border below are dropped in compact mode, so a compact picker
            // keeps only its background.
            Modifier clippedModifier = boundedModifier.then(compact ? identityModifier : ClipKt.clip(identityModifier, colors));
            ThemeColors labels = this.labels;
            Shape defaultShape = AgentChecks.defaultShape;
            // The background uses labels.surface. The test tag and padding 16 wrap the result.
            Modifier containerModifier = SizeModifiers.padded(AgentChecks.tag(FlowBuilder.background(clippedModifier, labels.surface, defaultShape).then(((Boolean) composer.consume(compactLocal)).booleanValue() ? identityModifier : Borders.border(identityModifier, 1, labels.outline, colors)),
                    "spoolman-relation-picker"), 16);
            // The column node is set up in this order: policy, local map, key hash, apply
            // callback, then modifier. The box and row nodes below follow the same order.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.defaultArrangement, CoroutineNameKey.columnAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = DecoderLike.materialize(composer, containerModifier);
            DefaultsHolder.defaults.getClass();
            NodeFactory nodeFactory = PrinterDefaults.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.updateNode(columnPolicy, composer, setPolicy);
            Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
            WebSocketListener.updateNode(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.updateKey(composer, keyHashValue, setKeyHash);
            Function1 applyCallback = PrinterDefaults.defaultTypography;
            WebSocketListener.applyCallback(composer, applyCallback);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.updateNode(materialized, composer, setModifier);
            RelationResource selection = this.selection;
            // The title is a fixed prefix followed by the type label of selection.
            String title = "选择".concat(ComposeWidgets.getTypeLabel(selection));
            MutableState expanded = this.expanded;
            // expanded is read here as a plain boolean for the header, which also receives
            // onSearchChange.
            ComposeWidgets.showActionDialog(title, "按名称搜索 Spoolman", (Boolean) expanded.getValue(), this.onSearchChange, null, null, composer, 48, 48);
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(identityModifier, 12));
            MutableState searchText = this.searchText;
            String query = (String) searchText.getValue();
            TextFieldColors fieldTheme = ComposeWidgets.createDetailTheme(composer);
            Modifier fieldModifier = androidx.compose.foundation.layout.b.e(identityModifier, 1.0F).then(DeckComponents.fieldModifier(composer));
            composer.startReplaceGroup(1164822044);
            // The query setter is rebuilt only when a different searchText state object is passed,
            // not when its text changes, so typing reuses the same callback.
            boolean searchChanged = composer.changed(searchText);
            Object remembered = composer.rememberedValue();
            Object empty = SlotDefaults.EMPTY;
            if (searchChanged || remembered == empty) {
                remembered = new ValueSetterAction(searchText, 11);
                composer.updateRememberedValue(remembered);
            }
            Callback onQueryChange = (Callback) remembered;
            composer.end(false);
            // The placeholder captures selection, and the trailing icon captures searchText.
            ComposableContent2 placeholder = ComposableLambdas.rememberLambda(-1535461382, new PlaceholderContent(7, selection), composer);
            ComposableContent2 leadingIcon = CacheKeys.ENTRY_KEY_10;
            ComposableContent2 trailingIcon = ComposableLambdas.rememberLambda(1391814652, new TrailingContent(searchText, 5), composer);
            RoundedCornerShape tint = this.tint;
            // The field shows query, uses tint as its shape and takes its colors from
            // createDetailTheme.
            TextFields.textField(query, onQueryChange, fieldModifier, false, null, null, placeholder, leadingIcon, trailingIcon, null, false, null, null, null, true, 0, 0, tint, fieldTheme, composer,
                    918552576, 12582912, 1965176);
            float gap = 10;
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(identityModifier, gap));
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(identityModifier, 1.0F);
            boolean fillFlag = (Boolean) composer.consume(DeckComponents.shapeCache);
            if (!(1.0F > 0.0)) {
                Requirements.requirementFailed("invalid weight; must be greater than zero");
            }
            // Weight 1.0 is applied with a fill flag read from a composition local.
            Modifier weightedModifier = Utils.weight(1.0F, fullWidth, fillFlag);
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(CoroutineNameKey.boxDefault, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentLocalMap();
            Modifier boxMaterialized = DecoderLike.materialize(composer, weightedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.updateNode(boxPolicy, composer, setPolicy);
            WebSocketListener.updateNode(boxLocalMap, composer, setLocalMap);
            Updater.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, applyCallback);
            WebSocketListener.updateNode(boxMaterialized, composer, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            MutableState loading = this.loading;
            boolean isLoading = (Boolean) loading.getValue();
            androidx.compose.ui.Alignment center = CoroutineNameKey.center;
            MutableState items = this.items;
            // Example: if loading is true but items already holds results, this branch is skipped
            // and the list stays visible. The spinner appears only while nothing has loaded yet.
            if (isLoading && ((List) items.getValue()).isEmpty()) {
                composer.startReplaceGroup(-2144170852);
                Modifier progressModifier = androidx.compose.foundation.layout.b.n(boxScope.align(identityModifier, center), 28);
                // The indicator uses labels.accent as its color.
                ProgressIndicators.circular(2, 0, 384, 24, labels.accent, 0L, composer, progressModifier);
                composer.end(false);
            } else {
                MutableState errorMessage = this.errorMessage;
                String error = (String) errorMessage.getValue();
                androidx.compose.ui.Alignment.Vertical rowAlignment = CoroutineNameKey.rowAlignment;
                // An error is shown in place of the list only when there are no items; with items
                // present, errorMessage is passed on to the list content instead.
                if (error != null && ((List) items.getValue()).isEmpty()) {
                    composer.startReplaceGroup(-2044504405);
                    Modifier rowModifier = boxScope.align(identityModifier, center);
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.spacedBy(gap), rowAlignment, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                    Modifier rowMaterialized = DecoderLike.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.updateNode(rowPolicy, composer, setPolicy);
                    WebSocketListener.updateNode(rowLocalMap, composer, setLocalMap);
                    Updater.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, applyCallback);
                    WebSocketListener.updateNode(rowMaterialized, composer, setModifier);
                    String errorValue = (String) errorMessage.getValue();
                    // The value is read again here, and an empty string is used if it reads null.
                    String message = errorValue == null ? "" : errorValue;
                    TextStyle bodyStyle = ((Typography) composer.consume(TypographyLocals.local)).body;
                    AppButton.text(message, null, labels.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                    composer.startReplaceGroup(795388259);
                    MutableLongState onClear = this.onClear;
                    boolean clearChanged = composer.changed(onClear);
                    Object rememberedClick = composer.rememberedValue();
                    // The click handler wrapping onClear is remembered and rebuilt only when
                    // onClear changes.
                    if (clearChanged || rememberedClick == empty) {
                        rememberedClick = new CounterIncrementTask(onClear, 2);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    ValueProvider onClick = (ValueProvider) rememberedClick;
                    composer.end(false);
                    PaddingValues defaultPadding = PaddingDefaults.defaultPadding;
                    Palette colorScheme = this.colorScheme;
                    // colorScheme.container goes in as the first color argument and
                    // colorScheme.content as the second.
                    long paletteBack = colorScheme.content;
                    long paletteFront = colorScheme.container;
                    AgentChecks.textButton(onClick, null, false, tint, PaddingDefaults.colors(paletteFront, paletteBack, 0L, 0L, composer, 12), null, null, null, CacheKeys.buttonContent, composer, 805306368, 486);
                    composer.end(true);
                    composer.end(false);
                } else {
                    boolean noItems = ((List) items.getValue()).isEmpty();
                    boolean allowCreate = this.allowCreate;
                    SelectableItem createAction = this.createAction;
                    // The empty message needs all three conditions: no items, creation not allowed
                    // and no createAction. If either creation option is present, the list is shown
                    // even when it is empty.
                    if (noItems && !allowCreate && createAction == null) {
                        composer.startReplaceGroup(-2043626826);
                        Modifier rowModifier = boxScope.align(identityModifier, center);
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.spacedBy(8), rowAlignment, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                        Modifier rowMaterialized = DecoderLike.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WebSocketListener.updateNode(rowPolicy, composer, setPolicy);
                        WebSocketListener.updateNode(rowLocalMap, composer, setLocalMap);
                        Updater.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, applyCallback);
                        WebSocketListener.updateNode(rowMaterialized, composer, setModifier);
                        TintedVectorIcon.icon(ProfileInstallerUtils.getFilledInventory2(), null, null, labels.muted, composer, 48, 4);
                        // The message is a fixed prefix followed by the type label of selection,
                        // drawn in labels.muted beside an inventory icon.
                        String message = "没有匹配的".concat(ComposeWidgets.getTypeLabel(selection));
                        TextStyle bodyStyle = ((Typography) composer.consume(TypographyLocals.local)).body;
                        AppButton.text(message, null, labels.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // Each branch opens a replace group with its own key, so switching between
                        // states replaces the slot contents instead of reusing them.
                        composer.startReplaceGroup(-2144112989);
                        Modifier fillElement = androidx.compose.foundation.layout.b.c;
                        composer.startReplaceGroup(-2144111904);
                        boolean createChanged = composer.changed(allowCreate);
                        Integer selectedId = this.selectedId;
                        boolean invalid = createChanged | composer.changed(selectedId);
                        Callback onItemClick = this.onItemClick;
                        // Every value captured by SpoolListContent is checked here. A capture
                        // added to the constructor below must also be added to these checks, or
                        // the list keeps using the old value.
                        boolean invalid1 = invalid | composer.changed(onItemClick) | composer.changed(errorMessage) | composer.changedInstance(createAction) | composer.changed(items) | composer.changed(selection) | composer.changed(labels);
                        MutableState highlighted = this.highlighted;
                        boolean invalid2 = invalid1 | composer.changed(highlighted) | composer.changed(expanded);
                        CoroutineScope listState = this.listState;
                        boolean invalid3 = invalid2 | composer.changedInstance(listState);
                        MutableLongState onSelect = this.onSelect;
                        boolean invalid4 = invalid3 | composer.changed(onSelect) | composer.changed(loading) | composer.changed(searchText);
                        PrinterSession scope = this.scope;
                        boolean invalid5 = invalid4 | composer.changedInstance(scope);
                        Object rememberedContent = composer.rememberedValue();
                        if (invalid5 || rememberedContent == empty) {
                            SpoolListContent spoolListContent = new SpoolListContent(allowCreate, createAction, selectedId, onItemClick, errorMessage, items, selection, labels, highlighted, expanded, listState, onSelect, loading, searchText, scope);
                            composer.updateRememberedValue(spoolListContent);
                            rememberedContent = spoolListContent;
                        }
                        Callback listContent = (Callback) rememberedContent;
                        composer.end(false);
                        // The list gets fillElement as its modifier and the remembered listContent
                        // as its content builder.
                        ComposeSupport.lazyColumn(6, 510, null, null, null, composer, null, listContent, null, fillElement, null, false);
                        composer.end(false);
                    }
                }
            }
            // Closes the weighted box and then the column, in the reverse of the order they were
            // opened.
            composer.end(true);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
