/*
 * Composable body run inside a BoxWithConstraints that draws the toolbar of a gcode file list for
 * the current folder. The maximum width picks one of two layouts. Below 600 it is a column: a row
 * with open, title, share, optional delete and an overflow button whose remembered expanded flag
 * drives a dropdown, followed by a selected-files label. From 600 up it is one row: open, a
 * weighted title column with optional disk usage, selection label and export, then move, share,
 * rename, clear and delete buttons. All actions are callbacks passed in. Destructive buttons are
 * enabled only when canDelete is true and isBusy is false.
 */
package app.core;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class GcodeFileListPanel implements BodyContent {
    /**
     * Number of selected files. A label appears only when it is above zero, and in the wide layout
     * export shows only then.
     */
    public final int selectedCount;
    public final ThemeColors theme;
    /**
     * Folder path shown after "gcodes / ". Empty text disables the open button, leaves the title
     * as "gcodes /" and, in the wide layout, hides clear.
     */
    public final String folder;
    public final ValueProvider onOpen;
    public final ValueProvider onShare;
    /**
     * Controls whether the delete button is shown, in both layouts.
     */
    public final boolean showActions;
    /**
     * Together with isBusy, decides whether delete, rename and clear are enabled.
     */
    public final boolean canDelete;
    /**
     * While true, delete, rename, clear and export are disabled.
     */
    public final boolean isBusy;
    public final ValueProvider onDelete;
    public final ValueProvider onRename;
    public final ValueProvider onMove;
    public final ValueProvider onExport;
    public final ValueProvider onClear;
    /**
     * May be null. Only the wide layout reads it, and only when it is non-null.
     */
    public final DiskUsage usage;

    public GcodeFileListPanel(int selectedCount, ThemeColors theme, String folder, ValueProvider onOpen, ValueProvider onShare, boolean showActions, boolean canDelete, boolean isBusy, ValueProvider onDelete, ValueProvider onRename, ValueProvider onMove, ValueProvider onExport, ValueProvider onClear, DiskUsage usage) {
        this.selectedCount = selectedCount;
        this.theme = theme;
        this.folder = folder;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.showActions = showActions;
        this.canDelete = canDelete;
        this.isBusy = isBusy;
        this.onDelete = onDelete;
        this.onRename = onRename;
        this.onMove = onMove;
        this.onExport = onExport;
        this.onClear = onClear;
        this.usage = usage;
    }

    /**
     * Static setter for a boolean state, the same kind of holder as the narrow layout's remembered
     * expanded flag.
     */
    public static final void setExpanded(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * The three arguments are the BoxWithConstraints scope, the composer and the changed-flags
     * word, in that order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When bits 2 and 4 of the flags are unset, the scope's change status is filled in: 4 if
        // it changed, else 2. The body is skipped only if the result masked with 19 equals 18 and
        // the composer is skipping. For example, flags 16 with an unchanged scope gives 18 and can
        // skip; a changed scope gives 20, masked to 16, and recomposes.
        if ((((flags & 6) == 0 ? flags | (composer.changed(BoxWithConstraints) ? 4 : 2) : flags) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Negative when the constraint's maximum width is under 600, which selects the narrow
            // branch. Equal or wider selects the single-row branch.
            int widthCompare = DpMath.compare(ConstraintsScope.maxWidth(BoxWithConstraints), 600);
            Alignment.Vertical textStyleSet = MotionTokens.rowAlignment;
            Alignment.Horizontal shapeSet = MotionTokens.columnAlignment;
            ThemeColors themeColors = this.theme;
            String str = this.folder;
            // Default title for an empty folder. Otherwise it becomes "gcodes / " plus the folder,
            // e.g. "gcodes / prints".
            String title = "gcodes /";
            boolean showActions = this.showActions;
            if (widthCompare < 0) {
                // Narrow layout: secondary actions move into a side panel
                composer.startReplaceableGroup(-245282730);
                // The expanded flag is created as false only on first composition, when
                // rememberedValue returns the sentinel. Later recompositions reuse the same state,
                // so the menu's open state survives.
                composer.startReplaceableGroup(-1947576663);
                Object expandedValue = composer.rememberedValue();
                if (expandedValue == SentinelValue.DEFAULT) {
                    expandedValue = Async.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(expandedValue);
                }
                MutableState mutableState = (MutableState) expandedValue;
                composer.endGroup(false);
                Modifier fillWidth = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
                float f = 8;
                Modifier paddedModifier = SizeModifiers.padding(fillWidth, f, 0.0f, 2);
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.columnArrangement, shapeSet, composer, 0);
                int compositeKey = Long.hashCode(composer.contextId);
                CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                Modifier materialized = DecoderLike.materialize(composer, paddedModifier);
                DefaultsHolder.defaults.getClass();
                NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                // The column node is created only while the composer is inserting and reused
                // otherwise. The set calls that follow then hand the node its measure policy,
                // local map, composite key and materialized modifier through the PrinterDefaults
                // actions.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(compositionLocalDefault);
                } else {
                    composer.useNode();
                }
                UpdateAction updateAction = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(columnPolicy, composer, updateAction);
                UpdateAction updateAction2 = PrinterDefaults.defaultTitleFont;
                WebSocketListener.set(compositionContext, composer, updateAction2);
                Integer boxedKey = compositeKey;
                UpdateAction updateAction3 = PrinterDefaults.defaultCaptionFont;
                WebSocketListener.setInt(composer, boxedKey, updateAction3);
                ActionSelector actionSelector = PrinterDefaults.defaultTypography;
                WebSocketListener.init(composer, actionSelector);
                UpdateAction updateAction4 = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(materialized, composer, updateAction4);
                // The inner row uses the same emission steps as the column, reusing the same node
                // factory and update actions.
                Modifier rowModifier = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
                MeasurePolicy rowPolicy = BoxPolicies.rememberBoxPolicy(Dimens3.rowArrangement, textStyleSet, composer, 48);
                int compositeKey2 = Long.hashCode(composer.contextId);
                CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = DecoderLike.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(compositionLocalDefault);
                } else {
                    composer.useNode();
                }
                WebSocketListener.set(rowPolicy, composer, updateAction);
                WebSocketListener.set(compositionContext2, composer, updateAction2);
                // Stands in for the setInt and init pair used for the column, with the same key
                // action and selector.
                Utils.composeTwoStates(compositeKey2, composer, updateAction3, composer, actionSelector);
                WebSocketListener.set(materialized2, composer, updateAction4);
                // The open button is enabled only when a folder is set.
                boolean hasFolder = !StringUtils.isEmptyText(str);
                float buttonSize = 48;
                Modifier openModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                ComposableContent2 openIcon = CommonUtilsKt.rememberComposableLambda(2059797466, new PrinterActionContent(themeColors, 10), composer);
                FlowBuilder.IconButton(this.onOpen, openModifier, hasFolder, null, (Function2) openIcon, composer, 196656, 24);
                if (!StringUtils.isEmptyText(str)) {
                    title = "gcodes / ".concat(str);
                }
                long titleSize = TextSizes.sizeOf(14);
                // The weight is the constant 1.0, so this check never fails. It keeps the rule
                // that a layout weight must be positive.
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.illegalArgument("invalid weight; must be greater than zero");
                }
                // The weighted title takes the width left between the fixed-size buttons in the
                // row.
                AppButton.label(title, new LayoutWeightElement(1.0f, true), themeColors.onSurface, titleSize, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072, 3120, 120816);
                Modifier shareModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                ComposableContent2 shareIcon = CommonUtilsKt.rememberComposableLambda(2109527427, new PrinterActionContent(themeColors, 11), composer);
                FlowBuilder.IconButton(this.onShare, shareModifier, false, null, (Function2) shareIcon, composer, 196656, 28);
                // The replaceable group keeps the slot layout stable whether or not the delete
                // button is emitted.
                composer.startReplaceableGroup(1264051303);
                boolean canDelete = this.canDelete;
                boolean isBusy = this.isBusy;
                if (showActions) {
                    // Delete is enabled only when deletion is allowed and nothing is busy. For
                    // example, canDelete true with isBusy true disables it.
                    boolean deleteEnabled = canDelete && !isBusy;
                    Modifier deleteModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                    ComposableContent2 deleteIcon = CommonUtilsKt.rememberComposableLambda(1737871327, new PrinterActionContent(themeColors, 12), composer);
                    FlowBuilder.IconButton(this.onDelete, deleteModifier, deleteEnabled, null, (Function2) deleteIcon, composer, 196656, 24);
                }
                composer.endGroup(false);
                // A box holds the overflow button together with its dropdown, emitted with the
                // same node steps.
                MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(MotionTokens.boxAlignment, false);
                int compositeKey3 = Long.hashCode(composer.contextId);
                CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = DecoderLike.materialize(composer, Modifier.Companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(compositionLocalDefault);
                } else {
                    composer.useNode();
                }
                WebSocketListener.set(boxPolicy, composer, updateAction);
                WebSocketListener.set(compositionContext3, composer, updateAction2);
                Utils.composeTwoStates(compositeKey3, composer, updateAction3, composer, actionSelector);
                WebSocketListener.set(materialized3, composer, updateAction4);
                // Both menu callbacks are remembered, so the same instances survive recomposition.
                // They differ only in the selector given to StateUpdater2 along with the expanded
                // state.
                composer.startReplaceableGroup(-1540428973);
                Object openMenuValue = composer.rememberedValue();
                if (openMenuValue == SentinelValue.DEFAULT) {
                    openMenuValue = new StateUpdater2(mutableState, 18);
                    composer.updateRememberedValue(openMenuValue);
                }
                ValueProvider openMenu = (ValueProvider) openMenuValue;
                composer.endGroup(false);
                FlowBuilder.IconButton(openMenu, androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize), false, null, (Function2) CommonUtilsKt.rememberComposableLambda(-2117851948, new PrinterActionContent(themeColors, 13), composer), composer, 196662, 28);
                // Reading the state here subscribes this composition to it, so changing the flag
                // recomposes and opens or closes the dropdown.
                boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
                composer.startReplaceableGroup(-1540421196);
                Object dismissMenuValue = composer.rememberedValue();
                if (dismissMenuValue == SentinelValue.DEFAULT) {
                    dismissMenuValue = new StateUpdater2(mutableState, 19);
                    composer.updateRememberedValue(dismissMenuValue);
                }
                ValueProvider dismissMenu = (ValueProvider) dismissMenuValue;
                composer.endGroup(false);
                int selectedCount = this.selectedCount;
                // The dropdown content receives the flags, the rename, move, export and clear
                // callbacks, the count, the folder and the expanded state.
                MaterialCallsKt.dropdownMenu(expanded, dismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f, CommonUtilsKt.rememberComposableLambda(-597060596, new MenuContent(canDelete, isBusy, this.onRename, this.onMove, selectedCount, this.onExport, str, this.onClear, mutableState), composer), composer, 48, 0, 2044);
                // Closes the box and then the row, in reverse order of opening.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.startReplaceableGroup(-215406702);
                // The selected-files label is built from a prefix, the count and a suffix, and
                // only when at least one file is selected.
                if (selectedCount > 0) {
                    AppButton.label(Checks.formatSelected("已选 ", selectedCount, " 个文件"), SizeModifiers.paddingWithOffset(Modifier.Companion, 12, 0.0f, 0.0f, f, 6), themeColors.primary, TextSizes.sizeOf(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                }
                HashUtils.applyFlags(composer, false, true, false);
            } else {
                // Wide branch: a single row whose title column is weighted, so the fixed-size
                // buttons keep their room.
                composer.startReplaceableGroup(-242755238);
                Modifier rowModifier = SizeModifiers.padding(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 56, 0.0f, 2), 8, 0.0f, 2);
                MeasurePolicy rowPolicy = BoxPolicies.rememberBoxPolicy(Dimens3.rowArrangement, textStyleSet, composer, 48);
                int compositeKey = Long.hashCode(composer.contextId);
                CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                Modifier materialized = DecoderLike.materialize(composer, rowModifier);
                DefaultsHolder.defaults.getClass();
                NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(compositionLocalDefault);
                } else {
                    composer.useNode();
                }
                UpdateAction updateAction = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(rowPolicy, composer, updateAction);
                UpdateAction updateAction2 = PrinterDefaults.defaultTitleFont;
                WebSocketListener.set(compositionContext, composer, updateAction2);
                Integer boxedKey = compositeKey;
                UpdateAction updateAction3 = PrinterDefaults.defaultCaptionFont;
                WebSocketListener.setInt(composer, boxedKey, updateAction3);
                ActionSelector actionSelector = PrinterDefaults.defaultTypography;
                WebSocketListener.init(composer, actionSelector);
                UpdateAction updateAction4 = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(materialized, composer, updateAction4);
                boolean hasFolder = !StringUtils.isEmptyText(str);
                float buttonSize = 48;
                Modifier openModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                // The open icon here is built from the folder and theme, unlike the narrow
                // layout's icon.
                ComposableContent2 openIcon = CommonUtilsKt.rememberComposableLambda(-1248315801, new HeaderContent(str, themeColors, 1), composer);
                FlowBuilder.IconButton(this.onOpen, openModifier, hasFolder, null, (Function2) openIcon, composer, 196656, 24);
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill lets the title column take the space left between the open
                // button and the trailing buttons.
                LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.columnArrangement, shapeSet, composer, 0);
                int compositeKey2 = Long.hashCode(composer.contextId);
                CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = DecoderLike.materialize(composer, weightModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(compositionLocalDefault);
                } else {
                    composer.useNode();
                }
                WebSocketListener.set(columnPolicy, composer, updateAction);
                WebSocketListener.set(compositionContext2, composer, updateAction2);
                Utils.composeTwoStates(compositeKey2, composer, updateAction3, composer, actionSelector);
                WebSocketListener.set(materialized2, composer, updateAction4);
                if (!StringUtils.isEmptyText(str)) {
                    title = "gcodes / ".concat(str);
                }
                long titleSize = TextSizes.sizeOf(14);
                FontWeight fontWeight = FontWeight.Companion.getMedium();
                AppButton.label(title, null, themeColors.onSurface, titleSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
                composer.startReplaceableGroup(1264130137);
                DiskUsage storageUsage = this.usage;
                // Used space is total minus free, clamped at zero. For example, total 1000 and
                // free 250 show 750, while free 1200 against total 1000 shows 0.
                if (storageUsage != null) {
                    long total = storageUsage.total;
                    long used = total - storageUsage.free;
                    if (used < 0) {
                        used = 0;
                    }
                    AppButton.label("已用 " + PrinterComposables.formatBytes(used) + " / " + PrinterComposables.formatBytes(total), null, themeColors.onSurfaceVariant, TextSizes.sizeOf(11), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122866);
                }
                composer.endGroup(false);
                // Closes the title column before the trailing buttons are emitted into the row.
                composer.endGroup(true);
                // The group keeps the slot layout stable whether or not the selection label and
                // export button appear.
                composer.startReplaceableGroup(-215359449);
                int selectedCount = this.selectedCount;
                boolean isBusy = this.isBusy;
                if (selectedCount > 0) {
                    AppButton.label(Utils.appendInt("已选 ", selectedCount), SizeModifiers.padding(Modifier.Companion, 6, 0.0f, 2), themeColors.primary, TextSizes.sizeOf(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                    Modifier exportModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                    ComposableContent2 exportIcon = CommonUtilsKt.rememberComposableLambda(2118199340, new PrinterActionContent(themeColors, 14), composer);
                    // Export depends only on isBusy, not on canDelete.
                    FlowBuilder.IconButton(this.onExport, exportModifier, !isBusy, null, (Function2) exportIcon, composer, 196656, 24);
                }
                composer.endGroup(false);
                Modifier moveModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                ComposableContent2 moveIcon = CommonUtilsKt.rememberComposableLambda(-2109763376, new PrinterActionContent(themeColors, 15), composer);
                // Move and share are always shown in the wide layout, with no enabling condition
                // computed here.
                FlowBuilder.IconButton(this.onMove, moveModifier, false, null, (Function2) moveIcon, composer, 196656, 28);
                Modifier shareModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                ComposableContent2 shareIcon = CommonUtilsKt.rememberComposableLambda(1765084975, new PrinterActionContent(themeColors, 16), composer);
                FlowBuilder.IconButton(this.onShare, shareModifier, false, null, (Function2) shareIcon, composer, 196656, 28);
                boolean canDelete = this.canDelete;
                // Rename uses the same rule as delete and clear, and its icon content also
                // receives both flags.
                boolean renameEnabled = canDelete && !isBusy;
                Modifier renameModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                ComposableContent2 renameIcon = CommonUtilsKt.rememberComposableLambda(1344966030, new FileActionsPanel(canDelete, isBusy, themeColors, 1), composer);
                FlowBuilder.IconButton(this.onRename, renameModifier, renameEnabled, null, (Function2) renameIcon, composer, 196656, 24);
                // Clear is shown only when a folder is set, and it is enabled only when deletion
                // is allowed and nothing is busy.
                composer.startReplaceableGroup(-215329577);
                if (!StringUtils.isEmptyText(str)) {
                    boolean clearEnabled = canDelete && !isBusy;
                    Modifier clearModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                    ComposableContent2 clearIcon = CommonUtilsKt.rememberComposableLambda(-999086763, new FileActionsPanel(canDelete, isBusy, themeColors, 2), composer);
                    FlowBuilder.IconButton(this.onClear, clearModifier, clearEnabled, null, (Function2) clearIcon, composer, 196656, 24);
                }
                composer.endGroup(false);
                composer.startReplaceableGroup(-215319551);
                // Delete appears only with showActions, as in the narrow layout.
                if (showActions) {
                    boolean deleteEnabled = canDelete && !isBusy;
                    Modifier deleteModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, buttonSize);
                    ComposableContent2 deleteIcon = CommonUtilsKt.rememberComposableLambda(-1419205708, new FileActionsPanel(canDelete, isBusy, themeColors, 3), composer);
                    FlowBuilder.IconButton(this.onDelete, deleteModifier, deleteEnabled, null, (Function2) deleteIcon, composer, 196656, 24);
                }
                HashUtils.applyFlags(composer, false, true, false);
            }
        }
        // Unit is returned so the method meets the Kotlin function contract.
        return Unit.INSTANCE;
    }
}
