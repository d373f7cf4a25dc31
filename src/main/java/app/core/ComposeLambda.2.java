// The rest of class ComposeLambda: the kinds (0, 1, default) whose names are not joined yet. Each moves back
// into ComposeLambda.java once what it uses is in the build.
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

public abstract class ComposeLambda {
    public final Object invoke(Object scopeObj, Object valueObj, Object composerObj, Object changedObj) {
        Modifier modifierInstance = Modifier.Companion;
        Object emptySlot = ComposerConstants.EMPTY;
        Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                CardScope scope = (CardScope) scopeObj;
                ControlCardLayout layout = (ControlCardLayout) valueObj;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                Checks.checkNotNullParameter(scope, "$this$ControlDashboardCard");
                Checks.checkNotNullParameter(layout, "layout");
                int dirty = changed;
                // Bits 0x30 describe layout. If the caller left them empty, ask the composer and
                // record 32 when layout changed or 16 when it did not.
                if ((changed & 0x30) == 0) {
                    dirty |= (composer.changed(layout) ? 32 : 16);
                }
                // Redraws unless the masked bits equal 0x90 and the composer allows skipping. The
                // skip path must call skipToGroupEnd so the composer's group structure stays
                // matched.
                if ((dirty & 0x91) != 0x90 || !composer.getSkipping()) {
                    Modifier paddedModifier = SizeModifiers.withPadding(androidx.compose.foundation.layout.b.c, 0.0f, 0.0f, 48, 0.0f, 11);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.cardColumn, Alignments.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = DecoderLike.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused. The NodeUpdater calls that follow then apply the policy, applier,
                    // key and modifier to that node.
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
                    AppText.Label((String) this.items, null, theme.titleColor, layout.titleSize, semiBold, null, 0L, null, layout.titleLineHeight, 2, false, 2, 0, null, composer, 196608, 3120, 119762);
                    Kind.Spacer(composer, androidx.compose.foundation.layout.b.g(modifierInstance, ((Dp) ManagedActivateNotifier.toComparable(6, DpMath.box(layout.gap))).getValue()));
                    DashboardSize dashboardSize = (DashboardSize) this.state;
                    // Shows the card span, e.g. columnSpan 2 and rowSpan 1 give "2 × 1".
                    String s = dashboardSize.columnSpan + " \u00d7 " + dashboardSize.rowSpan;
                    TextColor sizeCaption = Palette.sizeCaption;
                    AppText.Label(s, null, theme.captionColor, layout.supportingSize, null, sizeCaption, 0L, null, layout.supportingLineHeight, 2, false, 1, 0, null, composer, 0, 3120, 119730);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ListItemScope itemScope = (ListItemScope) scopeObj;
                int index = ((Number) valueObj).intValue();
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                // Bits 0x6 track itemScope and bits 0x30 track index. Each pair is filled in only
                // when the caller left it empty.
                if ((changed & 6) == 0) {
                    dirty |= (composer.changed(itemScope) ? 4 : 2);
                }
                int flags = dirty;
                if ((dirty & 0x30) == 0) {
                    flags = (dirty | ((composer.changedInt(index) ? 32 : 16)));
                }
                // Runs the body unless the masked bits equal 146 (0x92). Bit 1 is passed
                // separately.
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    // index must lie within items, or get throws.
                    FilamentEntry filamentEntry = (FilamentEntry) ((List) this.items).get(index);
                    composer.startReplaceableGroup(-1759892610);
                    String id = filamentEntry.id;
                    DecimalFormat decimalFormat = PrinterComposables.decimalFormat;
                    MutableState mutableState = (MutableState) this.state;
                    FilamentEntry selectedEntry = (FilamentEntry) mutableState.getValue();
                    // With no selected entry the id is compared against null, so no row shows as
                    // selected.
                    boolean isSelected = id.equals(selectedEntry != null ? selectedEntry.id : null);
                    Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifierInstance, 1.0f), 58, 0.0f, 2);
                    ThemeColors theme = (ThemeColors) this.config;
                    long selectedColor = theme.selectedColor;
                    long background;
                    if (isSelected) {
                        // The selected row gets the selection colour at 12% alpha behind it. Other
                        // rows stay transparent.
                        background = ColorValue.withAlpha(0.12f, selectedColor);
                    } else {
                        background = ColorValue.transparent;
                    }
                    Modifier modifier = FlowBuilder.background(rowModifier, background, AgentChecks.shape);
                    composer.startReplaceableGroup(-1719328142);
                    // The non-short-circuit | keeps both change checks running on every pass. The
                    // click action is rebuilt only when the state or the entry changed, or when
                    // nothing has been remembered yet.
                    boolean invalid = composer.changed(mutableState) | composer.changedInstance(filamentEntry);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new EntryAction(6, filamentEntry, mutableState);
                        composer.updateRememberedValue(remembered);
                    }
                    ClearCallback onClick = (ClearCallback) remembered;
                    composer.endReplaceableGroup(false);
                    Modifier clickable = CrossAlignment.clickable(modifier, false, null, null, onClick, 15);
                    float spacing = 8;
                    Modifier withPadding = SizeModifiers.withPaddingDp(clickable, 12, spacing);
                    androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
                    MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.rowStart, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap applier = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = DecoderLike.materialize(composer, withPadding);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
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
                    IconImage icon = Checks.getFilledIcon();
                    long tint;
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
                    // Weight 1 gives the text column the row width left over after the icon and
                    // the spacer.
                    WeightModifier weightModifier = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy textColumnPolicy = ColumnPolicies.measurePolicy(Arrangements.textColumn, Alignments.start, composer, 0);
                    int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap applier2 = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = DecoderLike.materialize(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(textColumnPolicy, composer, defaultLabelFont);
                    NodeUpdater.set(applier2, composer, defaultTitleFont);
                    ManagedActivateNotifier.setKeyAndInit(textKeyHash, composer, defaultCaptionFont, composer, defaultTypography);
                    NodeUpdater.set(columnMaterialized, composer, defaultBodyFont);
                    long sp = TextSizes.toSp(12);
                    AppText.Label(filamentEntry.label, null, theme.titleColor, sp, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
                    String bytes = PrinterComposables.formatBytes(filamentEntry.sizeBytes);
                    long sp2 = TextSizes.toSp(10);
                    AppText.Label(bytes, null, theme.valueColor, sp2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    HashUtils.applyFlags(composer, true, true, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // For any other kind, config is the item list, items the selected id (it may be null)
            // and state the callback that each click action captures.
            default: {
                ListItemScope itemScope2 = (ListItemScope) scopeObj;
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
                    // A null selected id leaves every item unselected.
                    boolean selected = selectedId != null && id == selectedId.intValue();
                    composer2.startReplaceableGroup(-253695359);
                    Callback lambda = (Callback) this.state;
                    boolean invalid = composer2.changed(lambda) | composer2.changedInstance(selectableItem);
                    Object remembered = composer2.rememberedValue();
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
