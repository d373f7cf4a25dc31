/*
 * A Compose content lambda with four bodies, chosen by kind: a dashboard card caption, a
 * selectable file row, a print-history row with a divider, and a selectable item row. The three
 * Object fields hold whatever the chosen body casts them to. The two typed constructors fix kind
 * at 1 and 2, and the four-argument constructor accepts any kind. invoke merges the caller's
 * change bits with the composer's own comparisons to decide whether to recompose or skip. It emits
 * layout nodes in the composer's start, create-or-reuse, update order, and remembers each row's
 * click action until that action's inputs change.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposeLambda implements SettingsContent {

    /**
     * Selects the body run by invoke: 0, 1 or 2, or any other value for the selectable-item list.
     */
    public final int kind;
    /**
     * ThemeColors for kinds 0, 1 and 2. For the default branch it holds the List of SelectableItem
     * being indexed.
     */
    public final Object config;
    /**
     * The title String for kind 0 and the indexed List for kinds 1 and 2. For the default branch
     * it holds the selected id as an Integer, which may be null.
     */
    public final Object items;
    /**
     * A DashboardSize for kind 0 and the MutableState holding the selected LogFile for kind 1. For
     * kind 2 and the default branch it holds the click Callback.
     */
    public final Object state;

    /**
     * The caller must pass objects of the types that the chosen kind casts to; otherwise invoke
     * throws ClassCastException.
     */
    public ComposeLambda(Object config, Object items, Object state, int kind) {
        this.kind = kind;
        this.config = config;
        this.items = items;
        this.state = state;
    }

    /**
     * Builds the kind 1 file list: items are LogFile entries and state holds the current
     * selection, or null when nothing is selected.
     */
    public ComposeLambda(List items, ThemeColors config, MutableState state) {
        this.kind = 1;
        this.items = items;
        this.config = config;
        this.state = state;
    }

    /**
     * Builds the kind 2 history list: items are PrintHistoryJob entries and state is the callback
     * captured by each row's click action.
     */
    public ComposeLambda(List items, Callback state, ThemeColors config) {
        this.kind = 2;
        this.items = items;
        this.state = state;
        this.config = config;
    }

    /**
     * changedObj carries the caller's change bits. Each branch fills in any bits the caller left
     * unset by asking the composer directly, then either emits content or skips the group. Every
     * branch returns Unit.
     */
    @Override
    public final Object invoke(Object scopeObj, Object valueObj, Object composerObj, Object changedObj) {
        Modifier modifierInstance = Modifier.Companion;
        // This sentinel marks a remember slot that has never been filled, which forces the click
        // action to be built on first composition.
        Object emptySlot = ComposerConstants.EMPTY;
        Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                BoxScope scope = (BoxScope) scopeObj;
                ControlCardLayout layout = (ControlCardLayout) valueObj;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                Checks.checkNotNullParameter(scope, "$this$ControlDashboardCard");
                Checks.checkNotNullParameter(layout, "layout");
                // Bits 0x30 describe layout. When both are zero the caller gave no information, so
                // composer.changed decides, setting 32 when layout changed and 16 when it did not.
                int dirty = changed;
                if ((changed & 0x30) == 0) {
                    dirty |= (composer.changed(layout) ? 32 : 16);
                }
                // The body is skipped only when the masked bits equal 0x90 (0x80 and 0x10 set, 0x1
                // clear) and the composer reports it is skipping; in every other case it
                // recomposes.
                if ((dirty & 0x91) != 0x90 || !composer.getSkipping()) {
                    Modifier paddedModifier = SizeModifiers.withPadding(androidx.compose.foundation.layout.b.c, 0.0f, 0.0f, 48, 0.0f, 11);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.cardColumn, Alignments.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = DecoderLike.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    // Node emission keeps a fixed order. Start a reusable node, create it while
                    // inserting or reuse the existing one otherwise, then push the measure policy,
                    // composition locals, key hash and modifier. The branch closes the group with
                    // endReplaceableGroup(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
                    NodeUpdater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
                    NodeUpdater.setKey(composer, keyHash, PrinterDefaults.defaultCaptionFont);
                    NodeUpdater.init(composer, PrinterDefaults.defaultTypography);
                    NodeUpdater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
                    ThemeColors theme = (ThemeColors) this.config;
                    androidx.compose.ui.text.font.FontWeight semiBold = TextWeight.SemiBold;
                    // The title comes from items and uses the theme title color, the layout's
                    // title size and line height, and SemiBold weight.
                    AppButton.Label((String) this.items, null, theme.titleColor, layout.titleSize, semiBold, null, 0L, null, layout.titleLineHeight, 2, false, 2, 0, null, composer, 196608, 3120, 119762);
                    // Adds a vertical gap of layout.gap between the title and the size caption.
                    Kind.Spacer(composer, androidx.compose.foundation.layout.b.g(modifierInstance, ((Dp) Utils.toComparable(6, DpMath.box(layout.gap))).getValue()));
                    DashboardSize dashboardSize = (DashboardSize) this.state;
                    // Builds a caption such as "2 × 1" for a card that spans two columns and one
                    // row.
                    String s = dashboardSize.columnSpan + " \u00d7 " + dashboardSize.rowSpan;
                    FontFamily sizeCaption = ThemeDefaults2.defaultFontFamily;
                    AppButton.Label(s, null, theme.captionColor, layout.supportingSize, null, sizeCaption, 0L, null, layout.supportingLineHeight, 2, false, 1, 0, null, composer, 0, 3120, 119730);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) scopeObj;
                int index = ((Number) valueObj).intValue();
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                // Bits 0x6 track the item scope and bits 0x30 track the index. Each unset pair is
                // filled from the composer: 4 or 2 for the scope, 32 or 16 for the index.
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (composer.changed(itemScope) ? 4 : 2);
                }
                int flags = dirty;
                if ((dirty & 0x30) == 0) {
                    flags = (dirty | ((composer.changedInt(index) ? 32 : 16)));
                }
                // 146 is 0x92, the pattern with scope-same (2), index-same (16) and 0x80 set and
                // bit 0x1 clear. Any other pattern, or a set bit 0x1, lets the row execute.
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    // The index comes from the lazy list and must lie within items, or get throws.
                    LogFile filamentEntry = (LogFile) ((List) this.items).get(index);
                    composer.startReplaceableGroup(-1759892610);
                    String id = filamentEntry.path;
                    DecimalFormat decimalFormat = PrinterComposables.getDecimalFormat();
                    MutableState mutableState = (MutableState) this.state;
                    LogFile selectedEntry = (LogFile) mutableState.getValue();
                    // A row is selected when its path equals the selected entry's path. With no
                    // selection, the comparison is against null and fails, so no row is selected.
                    // A null path here would throw.
                    boolean isSelected = id.equals(selectedEntry != null ? selectedEntry.path : null);
                    Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifierInstance, 1.0f), 58, 0.0f, 2);
                    ThemeColors theme = (ThemeColors) this.config;
                    long selectedColor = theme.selectedColor;
                    long background;
                    // A selected row gets the selection color at 12% alpha as its background;
                    // every other row stays transparent.
                    if (isSelected) {
                        background = ColorValue.withAlpha(0.12f, selectedColor);
                    } else {
                        background = ColorValue.transparent;
                    }
                    Modifier modifier = FlowBuilder.background(rowModifier, background, AgentChecks.shape);
                    composer.startReplaceableGroup(-1719328142);
                    // The single | evaluates both change checks even when the first is true. The
                    // click action is rebuilt when the selection state or the entry changes, or
                    // when the slot is still empty.
                    boolean invalid = composer.changed(mutableState) | composer.changedInstance(filamentEntry);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        // Deferred action 6 holds this entry together with the selection state it
                        // belongs to.
                        remembered = new DeferredAction2(6, filamentEntry, mutableState);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueProvider onClick = (ValueProvider) remembered;
                    composer.endReplaceableGroup(false);
                    Modifier clickable = Widgets.clickable(modifier, false, null, null, onClick, 15);
                    // The value 8 serves as one of the row's padding values and also as the width
                    // of the spacer after the icon.
                    float spacing = 8;
                    Modifier withPadding = SizeModifiers.withPaddingDp(clickable, 12, spacing);
                    androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
                    MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.rowStart, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap applier = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = DecoderLike.materialize(composer, withPadding);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    // The row node follows the same start, create-or-reuse, update sequence as the
                    // card column in kind 0.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UpdateAction defaultLabelFont = PrinterDefaults.defaultLabelFont;
                    NodeUpdater.set(rowPolicy, composer, defaultLabelFont);
                    UpdateAction defaultTitleFont = PrinterDefaults.defaultTitleFont;
                    NodeUpdater.set(applier, composer, defaultTitleFont);
                    Integer boxedKeyHash = keyHash;
                    UpdateAction defaultCaptionFont = PrinterDefaults.defaultCaptionFont;
                    NodeUpdater.setKey(composer, boxedKeyHash, defaultCaptionFont);
                    ActionSelector defaultTypography = PrinterDefaults.defaultTypography;
                    NodeUpdater.init(composer, defaultTypography);
                    UpdateAction defaultBodyFont = PrinterDefaults.defaultBodyFont;
                    NodeUpdater.set(rowMaterialized, composer, defaultBodyFont);
                    ImageVector icon = Checks.getFilledIcon();
                    long tint;
                    // The icon is tinted with the selection color when the row is selected and
                    // with the value color otherwise.
                    if (!isSelected) {
                        tint = theme.valueColor;
                    } else {
                        tint = selectedColor;
                    }
                    IconView.icon(icon, null, androidx.compose.foundation.layout.b.n(modifierInstance, 20), tint, composer, 432, 0);
                    Kind.Spacer(composer, androidx.compose.foundation.layout.b.r(modifierInstance, spacing));
                    if (!(1.0F > 0.0)) {
                        Errors.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 lets the text column fill the row space left after the 20-unit icon
                    // and the spacer.
                    WeightModifier weightModifier = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy textColumnPolicy = ColumnPolicies.measurePolicy(Arrangements.textColumn, Alignments.start, composer, 0);
                    int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap applier2 = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = DecoderLike.materialize(composer, weightModifier);
                    // The inner text column reuses the row's node factory and update actions,
                    // nested inside the row node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(textColumnPolicy, composer, defaultLabelFont);
                    NodeUpdater.set(applier2, composer, defaultTitleFont);
                    NodeUpdater.setKeyHashAndInit(textKeyHash, composer, defaultCaptionFont, composer, defaultTypography);
                    NodeUpdater.set(columnMaterialized, composer, defaultBodyFont);
                    long sp = TextSizes.toSp(12);
                    // Shows the file name at 12 sp in the title color, followed by its byte size
                    // from formatBytes at 10 sp in the value color.
                    AppButton.Label(filamentEntry.name, null, theme.titleColor, sp, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
                    String bytes = PrinterComposables.formatBytes(filamentEntry.sizeBytes);
                    long sp2 = TextSizes.toSp(10);
                    AppButton.Label(bytes, null, theme.valueColor, sp2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    HashUtils.applyFlags(composer, true, true, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                LazyItemScope itemScope = (LazyItemScope) scopeObj;
                int index = ((Number) valueObj).intValue();
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                int dirty;
                if ((6 & changed) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                // Testing changed instead of dirty gives the same result, because the scope step
                // sets only bit 4 or 2 and never touches 0x30.
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                    PrintHistoryJob job = (PrintHistoryJob) ((List) this.items).get(index);
                    // Two nested groups are opened: the outer wraps the whole row and the inner
                    // wraps only the remembered click action. Each closes with
                    // endReplaceableGroup(false).
                    composer.startReplaceableGroup(-1519760535);
                    composer.startReplaceableGroup(-603212938);
                    Callback callback = (Callback) this.state;
                    boolean invalid = composer.changed(callback) | composer.changedInstance(job);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        // Deferred action 7 holds the callback and this job, and is rebuilt only
                        // when one of them changes.
                        remembered = new DeferredAction2(7, callback, job);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueProvider onClick = (ValueProvider) remembered;
                    composer.endReplaceableGroup(false);
                    // Row content is delegated to JobRow and followed by a divider in the theme's
                    // divider color.
                    HistoryRows.JobRow(job, onClick, composer, 0);
                    Widgets.divider(null, 0.0F, ((ThemeColors) this.config).dividerColor, composer, 0, 3);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Every kind other than 0, 1 and 2 ends up here, so in this branch config must be
                // the item list and items the selected id.
                LazyItemScope itemScope2 = (LazyItemScope) scopeObj;
                int index = ((Number) valueObj).intValue();
                UiComposer composer2 = UiComposer.of(composerObj);
                int intValue = ((Number) changedObj).intValue();
                if ((intValue & 0x6) == 0) {
                    intValue |= ((composer2.changed(itemScope2) ? 4 : 2));
                }
                if ((intValue & 0x30) == 0) {
                    intValue |= (composer2.changedInt(index) ? 32 : 16);
                }
                if (!composer2.shouldExecute(intValue & 0x1, (intValue & 0x93) != 146)) {
                    composer2.skipToGroupEnd();
                } else {
                    SelectableItem selectableItem = (SelectableItem) ((List) this.config).get(index);
                    composer2.startReplaceableGroup(725188188);
                    int id = selectableItem.getId();
                    Integer selectedId = (Integer) this.items;
                    // A null selectedId means no item is selected. For example, a selectedId of 3
                    // marks only the item whose id is 3.
                    boolean selected = selectedId != null && id == selectedId.intValue();
                    composer2.startReplaceableGroup(-253695359);
                    Callback lambda = (Callback) this.state;
                    boolean invalid = composer2.changed(lambda) | composer2.changedInstance(selectableItem);
                    Object remembered = composer2.rememberedValue();
                    // EntryAction 8 holds the callback and this item, and is rebuilt when either
                    // of them changes or when the slot is empty.
                    if (invalid || remembered == emptySlot) {
                        remembered = new EntryAction(8, lambda, selectableItem);
                        composer2.updateRememberedValue(remembered);
                    }
                    ClearCallback onClick = (ClearCallback) remembered;
                    composer2.endReplaceableGroup(false);
                    ComposeWidgets.ItemInfo(selectableItem, selected, false, onClick, composer2, 0, 4);
                    composer2.endReplaceableGroup(false);
                }
                return unit;
            }
        }
    }
}
