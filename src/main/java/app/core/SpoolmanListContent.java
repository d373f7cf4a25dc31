/*
 * Fills a width-aware box with exactly one of four layouts on each composition: a centered
 * progress spinner, a message with an icon and an action button, an empty-state message with a
 * follow-up button, or a lazy column of items. The layout is picked by testing showLoading,
 * showSpinner, title and hasMatch in that order. Each branch closes the composer groups it opened
 * and then returns Unit. All inputs are the final fields set by the constructor. The list branch
 * keeps its row-content object in a remembered slot and rebuilds it only when one of its inputs
 * reports a change.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class SpoolmanListContent implements BodyContent {
    public final boolean showLoading;
    public final boolean showSpinner;
    public final ThemeColors styles;
    public final String title;
    public final RelationResource spool;
    public final boolean selectable;
    public final List items;
    public final Callback onSelect;
    public final List groups;
    public final List pending;
    public final Integer selectedIndex;
    public final boolean allowMultiple;
    public final boolean showHeader;
    public final ValueProvider itemRenderer;
    public final Palette colors;
    public final ValueProvider header;
    public final RoundedCornerShape textStyle;
    public final boolean hasMatch;
    public final ValueProvider matchedItems;
    public final boolean editable;
    public final ValueProvider unmatchedItems;

    public SpoolmanListContent(boolean showLoading, boolean showSpinner, ThemeColors styles, String title, RelationResource spool, boolean selectable, List items, Callback onSelect, List groups, List pending, Integer selectedIndex, boolean allowMultiple, boolean showHeader, ValueProvider itemRenderer, Palette colors, ValueProvider header, RoundedCornerShape textStyle, boolean hasMatch, ValueProvider matchedItems, boolean editable, ValueProvider unmatchedItems) {
        this.showLoading = showLoading;
        this.showSpinner = showSpinner;
        this.styles = styles;
        this.title = title;
        this.spool = spool;
        this.selectable = selectable;
        this.items = items;
        this.onSelect = onSelect;
        this.groups = groups;
        this.pending = pending;
        this.selectedIndex = selectedIndex;
        this.allowMultiple = allowMultiple;
        this.showHeader = showHeader;
        this.itemRenderer = itemRenderer;
        this.colors = colors;
        this.header = header;
        this.textStyle = textStyle;
        this.hasMatch = hasMatch;
        this.matchedItems = matchedItems;
        this.editable = editable;
        this.unmatchedItems = unmatchedItems;
    }

    /**
     * Called by the runtime with the BoxWithConstraints scope, the composer and the change-flag
     * integer. It returns Unit on every path.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) o;
        UiComposer composer = UiComposer.of(o2);
        int n = ((Number) o3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When the caller left the scope's change bits (mask 6) empty, they are filled in as 4 if
        // the scope changed and 2 if it did not. Example: n=16 with an unchanged scope becomes 18,
        // and 18 & 0x13 equals 18, so the body is skipped if the composer is skipping. With a
        // changed scope n becomes 20, 20 & 0x13 is 16, and the body composes.
        if ((((n & 6) == 0 ? n | (composer.changed(scope) ? 4 : 2) : n) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Compact means a max width below 600. For example, 480 compares negative and gives true,
        // while 600 gives false. Only the list branch reads this value.
        boolean isCompact = DpMath.compare(ConstraintsScope.maxWidth(scope), 600) < 0;
        androidx.compose.ui.Alignment alignment = CoroutineNameKey.center;
        ThemeColors themeColors = styles;
        BoxScope defaultScope = BoxScope.INSTANCE;
        Modifier base = Modifier.Companion;
        // The spinner takes priority only when both flags are set. It is aligned to the box center
        // and is the only thing emitted on this pass.
        if (showLoading && showSpinner) {
            composer.startReplaceableGroup(615299731);
            Modifier modifier = defaultScope.align(base, alignment);
            ProgressIndicator.circular(
                0.0F,
                0,
                0,
                28,
                themeColors.progress,
                0L,
                composer,
                modifier
            );
            composer.endReplaceableGroup(false);
            return Unit.INSTANCE;
        }
        // The composer returns this sentinel from rememberedValue only while a slot has no stored
        // value yet. Each remember block below compares against it to create its object once.
        Object empty = Composer.Companion.getEmpty();
        Arrangement vertical = CoroutineNameKey.centerHorizontally;
        Palette palette = colors;
        RoundedCornerShape textStyle = this.textStyle;
        String subtitle = title;
        // Reached when the spinner branch did not run. A non-null title together with showSpinner
        // gives the message layout, ahead of the empty-state check below.
        if (subtitle != null && showSpinner) {
            // Message with an action button
            composer.startReplaceableGroup(1894571000);
            Modifier col = defaultScope.align(base, alignment);
            // Lays the children out as a column spaced by 12 and centered horizontally by the
            // vertical arrangement value.
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Dimens3.spacedBy(12), vertical, composer, 54);
            int keyHash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap eventSource = composer.getCurrentCompositionLocalMap();
            Modifier composed = DecoderLike.materialize(composer, col);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = PrinterDefaults.defaultWeight;
            // On first insertion a new node is built from the factory. On later passes useNode
            // reuses the existing node, so the layout is not recreated on every recomposition.
            composer.createNode();
            if (composer.inserting) {
                composer.createNodeWith(factory);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy, the current composition locals, the key hash and the
            // materialized modifier into the node, in that order. Each value goes through its own
            // PrinterDefaults function.
            WebSocketListener.set(measurePolicy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(eventSource, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKey(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.apply(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(composed, composer, PrinterDefaults.defaultBodyFont);
            IconView.icon(
                PrintDeckHelpers.getFilledErrorOutlineIcon(),
                null,
                androidx.compose.foundation.layout.b.n(base, 32),
                themeColors.error,
                composer,
                432,
                0
            );
            // Reads the body text style from the current TypographyLocals value, so theme changes
            // are picked up on recomposition.
            TextStyle defaultWithColors = ((Typography) composer.consume(TypographyLocals.local)).body;
            composer.startReplaceableGroup(1126176808);
            // The ActionCallback(4) is built only on the first pass and stored in the slot.
            // Recompositions reuse the same instance, so the clickable modifier below receives a
            // stable callback.
            Object onClick = composer.rememberedValue();
            if (onClick == empty) {
                onClick = new ActionCallback(4);
                composer.updateRememberedValue(onClick);
            }
            Callback semantics = (Callback) onClick;
            composer.endReplaceableGroup(false);
            Modifier clickModifier = Clickables.clickable(
                base,
                false,
                semantics
            );
            ZX0.b(
                title,
                clickModifier,
                themeColors.textPrimary,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                3,
                0,
                defaultWithColors,
                composer,
                0,
                3072,
                57336
            );
            Theme defaultPadding = PaddingDefaults.defaultPadding;
            long border = palette.content;
            // Builds the button colors from the palette's container and content colors. The same
            // call is used for the unmatched-items button further down.
            ColorValues listColors = PaddingDefaults.colors(
                palette.container,
                border,
                0L,
                0L,
                composer,
                12
            );
            Modifier listModifier = androidx.compose.foundation.layout.b.i(
                base,
                48,
                0.0F,
                2
            );
            ComposableContent itemCache = CacheKeys.ENTRY_KEY_1;
            // Emits a button with header as its first argument and the fixed ENTRY_KEY_1 content
            // as its body.
            AgentChecks.button(
                header,
                listModifier,
                false,
                textStyle,
                listColors,
                null,
                null,
                null,
                itemCache,
                composer,
                805306416,
                484
            );
            // The true-flag call pairs with the node opened by createNode, and the false-flag call
            // pairs with the group started for this branch. Without both, the composer's group
            // nesting would be unbalanced.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(false);
            return Unit.INSTANCE;
        }
        RelationResource emptyMessage = spool;
        // Reached only when showSpinner is set, title is null and showLoading is false. Every
        // other combination falls through to the list.
        if (showSpinner) {
            // Empty state
            composer.startReplaceableGroup(1895663750);
            Modifier col2 = defaultScope.align(base, alignment);
            ColumnMeasurePolicy measurePolicy2 = ColumnPolicies.measurePolicy(Dimens3.spacedBy(10), vertical, composer, 54);
            int keyHash2 = Long.hashCode(composer.compositionKey);
            CompositionLocalMap eventSource2 = composer.getCurrentCompositionLocalMap();
            Modifier composed2 = DecoderLike.materialize(composer, col2);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory2 = PrinterDefaults.defaultWeight;
            composer.createNode();
            if (composer.inserting) {
                composer.createNodeWith(factory2);
            } else {
                composer.useNode();
            }
            WebSocketListener.set(measurePolicy2, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(eventSource2, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKey(composer, keyHash2, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.apply(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(composed2, composer, PrinterDefaults.defaultBodyFont);
            IconView.icon(
                ProfileInstallerUtils.getFilledInventory2(),
                null,
                androidx.compose.foundation.layout.b.n(base, 36),
                themeColors.textSecondary,
                composer,
                432,
                0
            );
            // With hasMatch set and a display name of "PLA", the text becomes "没有匹配的PLA" ("no
            // matching PLA"). Otherwise it becomes "暂无PLA" ("none yet: PLA"). The display name is
            // the same in both cases; only the prefix differs.
            boolean useRichEmptyState = hasMatch;
            String label;
            String prefix;
            if (useRichEmptyState) {
                label = RelationLabels.displayName(emptyMessage);
                prefix = "没有匹配的";
            } else {
                label = RelationLabels.displayName(emptyMessage);
                prefix = "暂无";
            }
            String emptyText = prefix.concat(label);
            TextStyle emptyStateTypography = ((Typography) composer.consume(TypographyLocals.local)).body;
            ZX0.b(
                emptyText,
                null,
                themeColors.textSecondary,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                emptyStateTypography,
                composer,
                0,
                0,
                65530
            );
            // hasMatch also decides which button follows the text: an outlined button with
            // matchedItems and a 1-wide outline stroke, or a filled button with unmatchedItems.
            if (useRichEmptyState) {
                composer.startReplaceableGroup(552858062);
                Theme defaultPadding = PaddingDefaults.defaultPadding;
                ColorValues containerColors = PaddingDefaults.containerColors(
                    themeColors.textPrimary,
                    0L,
                    composer,
                    13
                );
                BorderStroke stroke = Strokes.stroke(1, themeColors.outline);
                Modifier matchedModifier = androidx.compose.foundation.layout.b.i(
                    base,
                    48,
                    0.0F,
                    2
                );
                ComposableContent matchedCache = CacheKeys.ENTRY_KEY_2;
                AgentChecks.outlinedButton(
                    matchedItems,
                    matchedModifier,
                    false,
                    textStyle,
                    containerColors,
                    stroke,
                    null,
                    matchedCache,
                    composer,
                    805306416,
                    420
                );
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(553297363);
                // !editable is passed in the third button argument, the slot where the other
                // buttons in this class pass a fixed false.
                boolean readOnly = !editable;
                Theme defaultPadding2 = PaddingDefaults.defaultPadding;
                long border2 = palette.content;
                ColorValues contentColors = PaddingDefaults.colors(
                    palette.container,
                    border2,
                    0L,
                    0L,
                    composer,
                    12
                );
                Modifier listModifier2 = androidx.compose.foundation.layout.b.i(
                    base,
                    48,
                    0.0F,
                    2
                );
                // Unlike the other buttons, which use CacheKeys constants, this one's body is a
                // retained handle built around the spool resource. The body therefore follows the
                // current spool.
                ComposableContent actionContent = CommonUtilsKt.rememberRetainedHandle(
                    1109692847,
                    new ComposeLambda4(10, emptyMessage),
                    composer
                );
                AgentChecks.button(
                    unmatchedItems,
                    listModifier2,
                    readOnly,
                    textStyle,
                    contentColors,
                    null,
                    null,
                    null,
                    actionContent,
                    composer,
                    805306416,
                    480
                );
                composer.endReplaceableGroup(false);
            }
            // Closes the column node and then this branch's group, matching the message branch.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(false);
            return Unit.INSTANCE;
        }
        // Spool list
        composer.startReplaceableGroup(615393300);
        // The list root carries the tag string "spoolman-list" on the b.c modifier.
        Modifier listRoot = AgentChecks.testTag(
            androidx.compose.foundation.layout.b.c,
            "spoolman-list"
        );
        composer.startReplaceableGroup(615395284);
        // The change checks are joined with the non-short-circuit |, so every changed or
        // changedInstance call runs on every pass. This keeps the composer's slot reads in the
        // same order each time.
        boolean compactChanged = composer.changed(isCompact);
        boolean selected = composer.changed(emptyMessage)
            | compactChanged
            | composer.changed(selectable)
            | composer.changed(subtitle)
            | composer.changedInstance(items)
            | composer.changed(onSelect)
            | composer.changedInstance(groups)
            | composer.changedInstance(pending)
            | composer.changed(selectedIndex)
            | composer.changed(allowMultiple)
            | composer.changed(showHeader)
            | composer.changed(themeColors)
            | composer.changed(itemRenderer);
        Object listContent = composer.rememberedValue();
        // The row content is rebuilt when any tracked input changed, or on first composition.
        // Otherwise the stored ReportContent is reused, and the lazy column sees the same content
        // object.
        if (selected || listContent == empty) {
            Callback onSelectHandler = onSelect;
            Integer selectedIndexValue = selectedIndex;
            String titleValue = title;
            RelationResource entityLabel = spool;
            List itemList = items;
            List groupList = groups;
            List pendingList = pending;
            boolean multiSelect = allowMultiple;
            boolean showHeaderFlag = showHeader;
            boolean selectableFlag = selectable;
            ValueProvider rendererProvider = itemRenderer;
            listContent = new ReportContent(
                isCompact,
                titleValue,
                entityLabel,
                itemList,
                groupList,
                pendingList,
                multiSelect,
                showHeaderFlag,
                selectableFlag,
                onSelectHandler,
                selectedIndexValue,
                themeColors,
                rendererProvider
            );
            composer.updateRememberedValue(listContent);
        }
        // The remembered object is used as the lazy column's content callback.
        Callback scrollContent = (Callback) listContent;
        composer.endReplaceableGroup(false);
        ProfileInstallerUtils.lazyColumn(
            6,
            510,
            null,
            null,
            null,
            composer,
            null,
            scrollContent,
            null,
            listRoot,
            null,
            false
        );
        // Closes the list branch's group. The inner group around the remember block was already
        // closed above.
        composer.endReplaceableGroup(false);
        return Unit.INSTANCE;
    }
}
