/*
 * A three-argument composable lambda whose kind picks which UI fragment it emits: a search field
 * decoration with an icon and a placeholder, the files workbench screen, a filament select field,
 * a selectable list item, or a sort-aware search box. Invoke receives the branch's content
 * argument, the composer and an int of changed flags. Each branch casts the three captured objects
 * to what that kind expects, uses the flags to decide whether it can skip, and otherwise emits
 * nodes or calls the screen composables. Every branch returns Unit, and remembered callbacks are
 * rebuilt only when their keys change.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.navigation3.runtime.NavBackStack;
import java.text.DecimalFormat;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeSlot implements BodyContent {

    /**
     * Selects the invoke branch: 2, 3, 6 and 7 have their own cases, and any value other than 0,
     * 1, 4 and 5 falls to the default branch.
     */
    public final int kind;

    /**
     * What first, second and third hold depends on kind; invoke casts them without checks, so a
     * mismatched pairing fails with ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Builds kind 1: the first provider is stored in third and the second provider in second, and
     * the callback argument is not stored.
     */
    public ComposeSlot(AccountWorkbenchPresentation accountWorkbenchPresentation, Callback callback, ValueProvider valueProvider, ValueProvider valueProvider2) {
        this.kind = 1;
        this.first = accountWorkbenchPresentation;
        this.third = valueProvider;
        this.second = valueProvider2;
    }

    /**
     * General constructor that stores its arguments in order. Kind 2 expects theme colors, a
     * Boolean focus state and a String query state; kind 3 a state holder, a back stack and a
     * files-state; kind 6 a filament UI state, a picker state and a snapshot state; the default
     * branch a query String, a SortField and theme colors.
     */
    public ComposeSlot(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind 7 list item: selectedIndex goes into third and onSelect into second, which is where
     * invoke reads them.
     */
    public ComposeSlot(SelectableItem selectableItem, Integer selectedIndex, Callback onSelect) {
        this.kind = 7;
        this.first = selectableItem;
        this.third = selectedIndex;
        this.second = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 2:
                // Kind 2 decorates a text field: obj is the inner field content, obj2 the composer
                // and obj3 the changed-flags int.
                ComposeContentAction composeContentAction = (ComposeContentAction) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int intValue2 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(composeContentAction, "innerTextField");
                // When the caller has not said whether the inner field changed, the result of the
                // composer's own check is recorded here so the skip test below can use it.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changedInstance(composeContentAction) ? 4 : 2;
                }
                // Content is emitted unless the flags show nothing changed and the composer is
                // skipping; in that case skipToGroupEnd keeps the previous output.
                if ((intValue2 & 19) != 18 || !composer2.isSkipping()) {
                    Modifier m = SizeModifiers.paddingSymmetric(androidx.compose.foundation.layout.b.c, 14, 0.0f, 2);
                    MeasurePolicy layoutResult = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(12), CoroutineNameKey.rowAlignment, composer2, 54);
                    int hashCode = Long.hashCode(composer2.compositionId);
                    CompositionLocalMap currentRecomposeScope = composer2.currentLocals();
                    Modifier composed = ModifierMaterializer.materialize(composer2, m);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory b2 = PrinterDefaults.defaultWeight;
                    // A row node is created while inserting and reused otherwise, then its measure
                    // policy, locals, composite key hash and modifier are written.
                    composer2.prepareNode();
                    if (composer2.inserting) {
                        composer2.createNode(b2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(layoutResult, composer2, PrinterDefaults.defaultLabelFont);
                    Updater.set(currentRecomposeScope, composer2, PrinterDefaults.defaultTitleFont);
                    Updater.setInt(composer2, Integer.valueOf(hashCode), PrinterDefaults.defaultCaptionFont);
                    Updater.init(composer2, PrinterDefaults.defaultTypography);
                    Updater.set(composed, composer2, PrinterDefaults.defaultBodyFont);
                    ImageVector searchIcon = AppHelpers.getSearchIcon();
                    boolean focused = ((Boolean) ((MutableState) this.second).getValue()).booleanValue();
                    ThemeColors themeColors = (ThemeColors) this.first;
                    // The icon tint follows focus: primary accent while focused, surface color
                    // otherwise.
                    long j = focused ? themeColors.primaryAccent : themeColors.surfaceColor;
                    TintedVectorIcon.TintedVectorIcon(searchIcon, null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), j, composer2, 432, 0);
                    if (!(1.0f > 0.0d)) {
                        ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The nested box takes the remaining row width (weight 1, fill true) and holds
                    // both the placeholder and the field.
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    MeasurePolicy layoutPolicy = BoxPolicies.boxMeasurePolicy(CoroutineNameKey.boxAlignment, false);
                    int hashCode2 = Long.hashCode(composer2.compositionId);
                    CompositionLocalMap currentRecomposeScope2 = composer2.currentLocals();
                    Modifier composed2 = ModifierMaterializer.materialize(composer2, weightModifier);
                    composer2.prepareNode();
                    if (composer2.inserting) {
                        composer2.createNode(b2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(layoutPolicy, composer2, PrinterDefaults.defaultLabelFont);
                    Updater.set(currentRecomposeScope2, composer2, PrinterDefaults.defaultTitleFont);
                    Updater.setKeyHashAndInit(hashCode2, composer2, PrinterDefaults.defaultCaptionFont, composer2, PrinterDefaults.defaultTypography);
                    Updater.set(composed2, composer2, PrinterDefaults.defaultBodyFont);
                    composer2.startReplaceableGroup(-604706542);
                    // The placeholder is drawn only while the query is empty: a query of "" shows
                    // it and "a" hides it.
                    if (((String) ((MutableState) this.third).getValue()).length() == 0) {
                        AppButton.render("搜索宏", null, themeColors.surfaceColor, TextSizes.sp(14), null, null, 0L, null, TextSizes.sp(18), 2, false, 1, 0, null, composer2, 3078, 3126, 119794);
                    }
                    composer2.endGroup(false);
                    // The inner field comes after the placeholder so it is drawn above it; the two
                    // endGroup(true) calls then close the box and then the row, innermost first.
                    composeContentAction.invoke(composer2, intValue2 & 14);
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                FilesScreen filesItemSlot = (FilesScreen) obj;
                UiComposer composer3 = UiComposer.of(obj2);
                int intValue3 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(filesItemSlot, "it");
                if ((intValue3 & 17) != 16 || !composer3.isSkipping()) {
                    // Kind 3 reads the current files state on each composition, so a change to
                    // that state recomposes this slot.
                    FilesUiState value = (FilesUiState) ((MutableState) this.third).getValue();
                    composer3.startReplaceableGroup(1211396628);
                    NavBackStack navigateHandler = (NavBackStack) this.second;
                    boolean changed2 = composer3.changedInstance(navigateHandler);
                    Object rememberedValue2 = composer3.rememberedValue();
                    // The back action is rebuilt only when the back stack instance changes or
                    // nothing has been remembered yet, so the same object is kept across
                    // recompositions.
                    if (changed2 || rememberedValue2 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue2 = new NavigateBackAction(navigateHandler, 2);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    FunctionReference functionReference = (FunctionReference) rememberedValue2;
                    composer3.endGroup(false);
                    WorkbenchComposablesKt.WorkbenchScreen(value, (StateHolderWrapper) this.first, (AR) ((ValueProvider) functionReference)::invoke, composer3, 0);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                ColumnScope columnScope2 = (ColumnScope) obj;
                UiComposer composer6 = UiComposer.of(obj2);
                int intValue6 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(columnScope2, "$this$SpoolmanPanelSection");
                if ((intValue6 & 17) != 16 || !composer6.isSkipping()) {
                    DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                    MutableState mutableState = (MutableState) this.third;
                    // Kind 6: the label is the snapshot's display name, or null when no filament
                    // is chosen.
                    FilamentSnapshot filamentSnapshot = (FilamentSnapshot) mutableState.getValue();
                    String str3 = filamentSnapshot != null ? filamentSnapshot.displayName : null;
                    FilamentSnapshot filamentSnapshot2 = (FilamentSnapshot) mutableState.getValue();
                    String str2;
                    // The supporting line joins the id, vendor name and material with " · " and
                    // drops nulls; for example id 7 with no vendor and material PLA gives 耗材 #7 ·
                    // PLA.
                    if (filamentSnapshot2 != null) {
                        String str4 = "耗材 #" + filamentSnapshot2.id;
                        SpoolmanVendorRecord vendor = filamentSnapshot2.vendor;
                        str2 = Lists.joinToString$default(Lists.listOfNotNull(new String[]{str4, vendor != null ? vendor.name : null, filamentSnapshot2.material}), " · ", null, null, null, 62);
                    } else {
                        str2 = null;
                    }
                    // The field is enabled only while the filament state is not busy.
                    boolean z2 = !((FilamentUiState) this.first).busy;
                    composer6.startReplaceableGroup(1481986430);
                    MutableState pickerState = (MutableState) this.second;
                    boolean changed5 = composer6.changed(pickerState);
                    Object rememberedValue5 = composer6.rememberedValue();
                    // The picker opener is remembered and rebuilt when the picker state changes.
                    if (changed5 || rememberedValue5 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue5 = new StateUpdater2(pickerState, 16);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    ValueProvider valueProvider2 = (ValueProvider) rememberedValue5;
                    composer6.endGroup(false);
                    ComposeWidgets.showSelectField("耗材", str3, str2, true, z2, valueProvider2, null, AgentChecks.testTag(Modifier.Companion, "spoolman-filament-relation"), composer6, 12585990, 64);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                UiComposer composer7 = UiComposer.of(obj2);
                int intValue7 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((intValue7 & 17) != 16 || !composer7.isSkipping()) {
                    SelectableItem selectableItem = (SelectableItem) this.first;
                    int index = selectableItem.getId();
                    Integer num = (Integer) this.third;
                    // The item counts as selected only when a selected index exists and equals its
                    // id; a null index selects nothing.
                    boolean z3 = num != null && index == num.intValue();
                    composer7.startReplaceableGroup(2003658302);
                    Callback onSelect = (Callback) this.second;
                    // A single | makes both checks run, because each one stores its argument in
                    // the composition; short-circuiting would skip one of them.
                    boolean changed6 = composer7.changed(onSelect) | composer7.changedInstance(selectableItem);
                    Object rememberedValue6 = composer7.rememberedValue();
                    if (changed6 || rememberedValue6 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue6 = new EntryAction(3, onSelect, selectableItem);
                        composer7.updateRememberedValue(rememberedValue6);
                    }
                    ValueProvider valueProvider3 = (ValueProvider) rememberedValue6;
                    composer7.endGroup(false);
                    ComposeWidgets.ItemInfo(selectableItem, z3, true, valueProvider3, composer7, 384, 0);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 0: case 1: case 4: case 5:
                // Kinds 0, 1, 4 and 5 are in ComposeSlot.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ComposeSlot kind " + this.kind);
            default:
                // Default branch: obj is the inner text field content, drawn inside a plain box
                // together with a sort-specific placeholder.
                kotlin.jvm.functions.Function2 composeContentAction2 = (kotlin.jvm.functions.Function2) obj;
                UiComposer composer8 = UiComposer.of(obj2);
                int intValue8 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(composeContentAction2, "innerTextField");
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.changedInstance(composeContentAction2) ? 4 : 2;
                }
                if ((intValue8 & 19) != 18 || !composer8.isSkipping()) {
                    MeasurePolicy layoutPolicy2 = BoxPolicies.boxMeasurePolicy(CoroutineNameKey.boxAlignment, false);
                    int hashCode3 = Long.hashCode(composer8.compositionId);
                    CompositionLocalMap currentRecomposeScope3 = composer8.currentLocals();
                    Modifier composed3 = ModifierMaterializer.materialize(composer8, Modifier.Companion);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory b3 = PrinterDefaults.defaultWeight;
                    composer8.prepareNode();
                    if (composer8.inserting) {
                        composer8.createNode(b3);
                    } else {
                        composer8.useNode();
                    }
                    Updater.set(layoutPolicy2, composer8, PrinterDefaults.defaultLabelFont);
                    Updater.set(currentRecomposeScope3, composer8, PrinterDefaults.defaultTitleFont);
                    Updater.setInt(composer8, hashCode3, PrinterDefaults.defaultCaptionFont);
                    Updater.init(composer8, PrinterDefaults.defaultTypography);
                    Updater.set(composed3, composer8, PrinterDefaults.defaultBodyFont);
                    composer8.startReplaceableGroup(206622640);
                    // The placeholder appears only for an empty query; its text appends the label
                    // of the current sort field and uses the hint style read from the typography
                    // composition local.
                    if (((String) this.first).length() == 0) {
                        String hint = "搜索".concat(ComposeWidgets.getFieldLabel((SortField) this.second));
                        ThemeColors themeColors2 = (ThemeColors) this.third;
                        TextStyle hintStyle = ((Typography) composer8.consume(TypographyLocals.local)).hintStyle;
                        AppButton.render(hint, null, themeColors2.surfaceColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, hintStyle, composer8, 0, 3120, 55290);
                    }
                    composer8.endGroup(false);
                    // The inner field is drawn after the placeholder, and endGroup(true) then
                    // closes the box node.
                    composeContentAction2.invoke(composer8, intValue8 & 14);
                    composer8.endGroup(true);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
