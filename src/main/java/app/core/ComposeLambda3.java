package app.core;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * One composable body shared by six call sites. The variant picks the branch, and the three Object
 * slots are cast per branch. Every startReplaceGroup must be matched by end(false) on each path,
 * or the composer's group stack breaks.
 */
public final class ComposeLambda3 implements BodyContent {
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;

    public ComposeLambda3(int variant, Object first, Object second, Object third, boolean enabled) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
    }

    /**
     * Variant 0 constructor. Note that the argument order differs from the other overloads.
     */
    public ComposeLambda3(SettingSpec first, LinkedHashMap second, MutableState third, boolean enabled) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
    }

    public ComposeLambda3(Object first, boolean enabled, Object second, MutableState third, int variant) {
        this.variant = variant;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean enabled = this.enabled;
        int unchangedFlag = 2;
        Modifier root = Modifier.Companion;
        Object empty = Iv.a;
        Unit unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.layout.FlowRowScope receiver = (androidx.compose.foundation.layout.FlowRowScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(receiver, "$this$FlowRow");
                // Skips only when bit 0x10 is set, bit 0x1 is clear and the composer reports
                // skipping. For example, 0x10 skips and 0x11 does not.
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingSpec setting = (SettingSpec) first;
                    for (String option : (List<String>) setting.options) {
                        // The chip is selected when the stored value for this setting's key equals
                        // the option string.
                        boolean selected = Intrinsics.safeEquals(((LinkedHashMap) second).get(setting.key), option);
                        composer.startReplaceGroup(785529640);
                        MutableState state = (MutableState) third;
                        // The click handler is rebuilt when the state, the setting or the option
                        // changes. Otherwise the remembered instance is reused, so the chip sees a
                        // stable callback.
                        boolean invalid = composer.changed(state) | composer.changedInstance(setting) | composer.changed(option);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new OptionClickAction(setting, option, state, 8);
                            composer.updateRememberedValue(onClick);
                        }
                        ClearCallback callback = (ClearCallback) onClick;
                        composer.end(false);
                        ChipWidgets.selectableChip(selected, callback,
                                NodeViews.composableLambda(-1149395928, new OptionLabel(3, setting, option), composer),
                                null, this.enabled, null, null, null, null, composer, 384);
                    }
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(column, "$this$DashCard");
                // When bits 0x6 are unset, the receiver's change is asked for directly: changed
                // gives 4, unchanged gives 2. It then skips when the masked value equals 18. For
                // example, changed=16 with an unchanged column gives 18 and can skip.
                if ((((changed & 6) == 0 ? changed | (composer.changed(column) ? 4 : unchangedFlag) : changed) & 0x13) == 18
                        && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1374606918);
                    List offsets = ((ToolchangerSnapshot) first).offsetCells;
                    // Both branches close the replace group themselves before emitting anything
                    // else.
                    if (offsets.isEmpty()) {
                        DashboardViews.emptyState((PrinterSnapshot) second, enabled, composer, 0);
                        composer.end(false);
                    } else {
                        composer.end(false);
                        // Header row
                        Modifier headerModifier = SizeModifiers.padding(
                                androidx.compose.foundation.layout.b.e(root, 1.0F), 0.0F, 6, 1);
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.rowArrangement,
                                MotionTokens.rowAlignment, composer, 0);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentLocals();
                        Modifier rowModifier = ModifierMaterializer.materialize(composer, headerModifier);
                        Function0 constructor = PrinterDefaults.defaultWeight;
                        // The row node is created on first insert and reused afterwards. The
                        // setters below must run in this order, before end(true) closes the node.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = PrinterDefaults.defaultLabelFont;
                        NodeUpdater.set(rowPolicy, composer, setMeasurePolicy);
                        Function2 setLocals = PrinterDefaults.defaultTitleFont;
                        NodeUpdater.set(rowLocals, composer, setLocals);
                        Integer hash = rowHash;
                        Function2 setHash = PrinterDefaults.defaultCaptionFont;
                        NodeUpdater.setHash(composer, hash, setHash);
                        kotlin.jvm.functions.Function1 init = PrinterDefaults.defaultTypography;
                        NodeUpdater.init(composer, init);
                        Function2 setModifier = PrinterDefaults.defaultBodyFont;
                        NodeUpdater.set(rowModifier, composer, setModifier);
                        ThemeColors colors = (ThemeColors) third;
                        // The first column is weighted 1.6 against 1.0 for each axis column.
                        DashboardViews.headerCell("\u5de5\u5177", 1.6F, colors.secondaryText, true, false, 0, composer, 25014, 48);
                        DashboardViews.headerCell("X (mm)", 1.0F, colors.secondaryText, true, false, 6, composer, 25014, 16);
                        DashboardViews.headerCell("Y (mm)", 1.0F, colors.secondaryText, true, false, 6, composer, 25014, 16);
                        DashboardViews.headerCell("Z (mm)", 1.0F, colors.secondaryText, true, false, 6, composer, 25014, 16);
                        composer.end(true);

                        // Scrollable list of tool offsets
                        Modifier listModifier = AppUtils.verticalScroll(
                                column.weight(androidx.compose.foundation.layout.b.e(root, 1.0F), 1.0F, true),
                                AppUtils.rememberScrollState(composer), false, 14);
                        ColumnMeasurePolicy columnPolicy = ScaffoldLayout.measurePolicy(Dimens3.columnArrangement,
                                MotionTokens.columnAlignment, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocals = composer.currentLocals();
                        Modifier columnModifier = ModifierMaterializer.materialize(composer, listModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            // The same node constructor as the header row is used for the
                            // scrolling column.
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(columnLocals, composer, setLocals);
                        NodeHelpers.setHashAndInit(columnHash, composer, setHash, composer, init);
                        NodeUpdater.set(columnModifier, composer, setModifier);
                        composer.startReplaceGroup(122439421);
                        ToolKeySelector selector = new ToolKeySelector(15);
                        // Rows are drawn in sorted order, and the offsets list itself is not
                        // modified.
                        for (ToolOffset toolOffset : (List<ToolOffset>) Sorting.sortedWith(offsets,
                                new SelectorComparator(4, selector))) {
                            DashboardViews.toolRow(
                                    HashMixerInt.concat("T", toolOffset.number, toolOffset.isReference ? " (\u57fa\u51c6)" : ""),
                                    DashboardViews.formatMm(toolOffset.x), DashboardViews.formatMm(toolOffset.y),
                                    DashboardViews.formatMm(toolOffset.z), this.enabled, toolOffset.active, composer, 0);
                        }
                        composer.end(false);
                        // Closes the row-loop group first, then the column node. Reversing these
                        // unbalances the composer.
                        composer.end(true);
                    }
                }
                return unit;
            }
            case 2: {
                RouteEntry entry = (RouteEntry) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(entry, "it");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The spool is read through the lazy value on each composition of this entry.
                    SpoolItem spool = (SpoolItem) ((MutableState) third).getValue();
                    composer.startReplaceGroup(1211578100);
                    NavigationController navController = (NavigationController) second;
                    // The back handler is rebuilt only when the navigation controller instance
                    // changes.
                    boolean invalid = composer.changedInstance(navController);
                    Object onNavigateBack = composer.rememberedValue();
                    if (invalid || onNavigateBack == empty) {
                        onNavigateBack = new NavigateBackAction(navController, 0);
                        composer.updateRememberedValue(onNavigateBack);
                    }
                    FunctionReference backReference = (FunctionReference) onNavigateBack;
                    composer.end(false);
                    ClearCallback callback = (ClearCallback) backReference;
                    boolean selected = this.enabled;
                    DashboardViews.detailScreen(spool, (PrinterSession) first, selected, callback, composer, 0);
                }
                return unit;
            }
            case 3: {
                androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(column, "$this$DeckDialogScrollableBody");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ThemeColors colorTokens = (ThemeColors) first;
                    long hintSize = TextSizes.sp(13);
                    AppButton.text("\u4ec5\u652f\u6301 HTTPS Agent \u5730\u5740\uff0c\u9ed8\u8ba4\u7aef\u53e3\u4e3a 7130\u3002\u63a2\u6d4b\u6210\u529f\u540e\u4f1a\u52a0\u5165\u5f53\u524d Agent \u5217\u8868\u3002",
                            null, colorTokens.secondaryText, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3078, 0, 131058);
                    MutableState urlState = (MutableState) third;
                    String url = (String) urlState.getValue();
                    // The field accepts input only while the enabled flag is false.
                    boolean editable = !enabled;
                    KeyboardConfig keyboard = new KeyboardConfig(5, 0, 123);
                    Modifier fieldModifier = androidx.compose.foundation.layout.b.e(root, 1.0F)
                            .then(DeckComponents.rememberDismissibleModifier(composer));
                    Object defaultStyle = TextStyleSpec.DEFAULT;
                    long fieldTextSize = TextSizes.sp(16);
                    long textColor = colorTokens.text;
                    TextStyle fieldStyle = TextStyleSpec.of(textColor, fieldTextSize, null, null, 0L, 0, 0L, 16777212);
                    FieldColorDefaults defaults = FieldColorDefaults.INSTANCE;
                    long fieldText = colorTokens.text;
                    long outline = colorTokens.outline;
                    FieldColors fieldColors = FieldColorDefaults.colors(fieldText, fieldText, 0L, outline, 0L, outline,
                            colorTokens.accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                            2147477244, 4095);
                    composer.startReplaceGroup(-1161231403);
                    Object onValueChange = composer.rememberedValue();
                    // Keyed on nothing, so the setter is created once and keeps the first urlState
                    // it captured.
                    if (onValueChange == empty) {
                        onValueChange = new StateSetter(urlState, 24);
                        composer.updateRememberedValue(onValueChange);
                    }
                    ClearTask setter = (ClearTask) onValueChange;
                    composer.end(false);
                    TextFields.outlinedField(url, setter, fieldModifier, editable, fieldStyle, SpringSpecs.floatSpec,
                            SpringSpecs.intSpec, null, null, null, false, null, keyboard, null, true, 0, 0, null,
                            fieldColors, composer, 14155824, 12779520, 4030224);
                    String errorText = (String) second;
                    // The error line appears only when an error string was supplied.
                    if (errorText != null) {
                        long errorSize = TextSizes.sp(13);
                        AppButton.text(errorText, null, colorTokens.errorText, errorSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3072, 0, 131058);
                    }
                }
                return unit;
            }
            case 4: {
                androidx.compose.foundation.layout.RowScope row = (androidx.compose.foundation.layout.RowScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(row, "$this$SettingsWorkbenchSettingRow");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = (String) first;
                    // A null label renders nothing for this row.
                    if (label != null) {
                        Modifier requiredHeightIn = androidx.compose.foundation.layout.b.i(root, 48, 0.0F, 2);
                        ComposableContent2 text = NodeViews.composableLambda(2129206320, new FileExistsJob6(label, 9), composer);
                        ItemStyle style = (ItemStyle) third;
                        DropDownItem.item((ClearCallback) second, requiredHeightIn, this.enabled, style, null, null,
                                null, null, text, composer, 805306416, 496);
                    }
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(column, "$this$SettingsWorkbenchMasterCard");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List sections = ListUtils.listOf(new SettingsSection[]{SettingsSection.PRINTER,
                            SettingsSection.ACCOUNT, SettingsSection.APPLICATION});
                    Iterator settingsEntries = sections.iterator();
                    int index = 0;
                    while (settingsEntries.hasNext()) {
                        Object next = settingsEntries.next();
                        int nextIndex = index + 1;
                        // Guards against int overflow of the running index before it is used.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        SettingsSection section = (SettingsSection) next;
                        String title = (String) ((ClearTask) first).apply(section);
                        boolean selectedSection = section == (SettingsSection) second;
                        composer.startReplaceGroup(-601315972);
                        ClearTask onSelect = (ClearTask) third;
                        // The click handler is rebuilt when the select callback or the section
                        // changes.
                        boolean invalid = composer.changed(onSelect) | composer.changed(section);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new SectionClickAction(29, onSelect, section);
                            composer.updateRememberedValue(onClick);
                        }
                        ClearCallback callback = (ClearCallback) onClick;
                        composer.end(false);
                        SettingsSectionsKt.sectionItem(section, title, selectedSection, this.enabled, callback, composer, 0);
                        composer.startReplaceGroup(-1182410554);
                        // Divider between sections, not after the last one
                        if (index != ListUtils.lastIndex(sections)) {
                            Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(root, 8));
                        }
                        composer.end(false);
                        index = nextIndex;
                    }
                }
                return unit;
            }
        }
    }
}
