/*
 * Draws the config editor inside a BoxWithConstraints. It sizes the layout from the box's
 * constraints, then builds a column holding a header, a weighted split body and an optional status
 * row. All of these are wired to the same MutableState holders passed in at construction. Save
 * actions are SaveActionLambda instances remembered in the composer and rebuilt only when their
 * keyed inputs change: one runs as an effect, the other becomes the header action.
 * updateSaveAction either runs a save provider now or parks it while a flag state is true. The
 * status text picks the status colour and decides whether a retry button appears.
 */
package app.core;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ConfigEditorContent implements BodyContent {
    public final RoundedCornerShape actionsHost;
    public final ThemeColors colors;
    public final CoroutineScope confirmation;
    public final EditorThemeBridge navigator;
    public final MutableState pendingAction;
    public final MutableState previewState;
    public final MutableState selectedConfig;
    public final SettingsPrinterUiState titleStyle;
    public final MutableState unsavedFlag;
    public final MutableState saveResult;
    public final LazyListState keyboardController;
    public final MutableState textField;
    public final MutableState resultState;
    public final MutableState lastChange;
    public final Counter2 resources;
    public final MutableState draft;
    public final FocusManager scope;
    public final MutableState saveState;
    public final MutableState errorState;
    public final MutableState statusMessage;
    public final ValueProvider onSave;
    public final Repository scrollState;

    /**
     * Stores each argument into a field. The parameter order differs from the field declaration
     * order, so callers must match positions: for example, the first argument becomes
     * selectedConfig and the eighth becomes onSave.
     */
    public ConfigEditorContent(MutableState mutableState, MutableState mutableState2, FocusManager defaultsProvider, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, ValueProvider valueProvider, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, SettingsPrinterUiState titleStyle, ThemeColors themeColors, EditorThemeBridge navigator, LazyListState flingState, MutableState mutableState10, CoroutineScope confirmation, Repository scrollState, MutableState mutableState11, MutableState mutableState12, Counter2 counter2, RoundedCornerShape actionsHost) {
        this.selectedConfig = mutableState;
        this.draft = mutableState2;
        this.scope = defaultsProvider;
        this.unsavedFlag = mutableState3;
        this.saveState = mutableState4;
        this.errorState = mutableState5;
        this.statusMessage = mutableState6;
        this.onSave = valueProvider;
        this.resultState = mutableState7;
        this.pendingAction = mutableState8;
        this.saveResult = mutableState9;
        this.titleStyle = titleStyle;
        this.colors = themeColors;
        this.navigator = navigator;
        this.keyboardController = flingState;
        this.textField = mutableState10;
        this.confirmation = confirmation;
        this.scrollState = scrollState;
        this.lastChange = mutableState11;
        this.previewState = mutableState12;
        this.resources = counter2;
        this.actionsHost = actionsHost;
    }

    // Runs the action at once, or parks it in mutableState9 while mutableState5 holds true.
    public static final void updateSaveAction(boolean z, ValueProvider valueProvider, MutableState mutableState, MutableState mutableState2, FocusManager defaultsProvider, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        // When SizeModifiers.isEmpty reports the first state empty, nothing happens: no provider
        // runs and nothing is parked.
        if (SizeModifiers.isEmpty(mutableState)) {
            return;
        }
        // When z is true and mutableState2 holds a file, the given provider is discarded and
        // replaced by a SaveConfigAction built from the other states. The caller's own provider
        // therefore only runs when z is false or no file is present.
        if (z && ((FileInfo) mutableState2.getValue()) != null) {
            valueProvider = new SaveConfigAction(defaultsProvider, mutableState3, mutableState4, mutableState2, mutableState5, mutableState6, mutableState7, mutableState8);
        }
        // This method only stores a parked provider as the value of mutableState9 and does not
        // call it.
        if (((Boolean) mutableState5.getValue()).booleanValue()) {
            mutableState9.setValue(valueProvider);
        } else {
            valueProvider.invoke();
        }
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int dirty;
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) object;
        UiComposer composerImpl = UiComposer.of(object2);
        // changedFlags is the composer's change bitmask for the scope parameter.
        int changedFlags = ((Number) object3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // When bits 2 and 4 are both clear, the scope's change status is unknown, so it is checked
        // here: 4 means changed, 2 means unchanged. Example: changedFlags 0 with an unchanged
        // scope gives dirty 2.
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composerImpl.changed(boxScope) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // Mask 19 keeps bits 1, 2 and 16. The body is skipped only when the result is exactly 18
        // (scope unchanged, bit 16 set, bit 1 clear) and the composer allows skipping; otherwise
        // everything below is recomposed.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            float maxWidth = ConstraintsScope.maxWidth(boxScope);
            float maxHeight = ConstraintsScope.maxHeight(boxScope);
            Object consumed = composerImpl.consume(ThemeLocal.enabledFlag);
            boolean flag = ((Boolean) consumed).booleanValue();
            // Dimensions come from the box's maximum width and height, the enabled flag and the
            // compact window size.
            LayoutDimens dimens = DeckComponents.calculateDimensions(maxWidth, maxHeight, flag, (WindowSize) composerImpl.consume(WindowSizeUtils.compactTokens));
            WindowSize windowSize = (WindowSize) composerImpl.consume(WindowSizeUtils.compactTokens);
            float maxHeight2 = ConstraintsScope.maxHeight(boxScope);
            float f = dimens.horizontalPadding;
            // The limit test uses the height left after subtracting the horizontal padding twice.
            // For example, a max height of 600 with padding 16 passes 568. withinLimit then keys
            // both save lambdas and is passed to SplitLayout.
            boolean withinLimit = PrinterHelpers.isWithinAngleLimit(windowSize, maxHeight2 - (2 * f));
            composerImpl.startReplaceableGroup(1203018164);
            // The remembered lambda is rebuilt when withinLimit, any listed state, the scope
            // instance or the save provider reports a change. It is also built on first
            // composition, when the slot still holds the empty marker; otherwise the earlier
            // instance is reused.
            boolean changed = composerImpl.changed(withinLimit) | composerImpl.changed(this.selectedConfig) | composerImpl.changed(this.draft) | composerImpl.changedInstance(this.scope) | composerImpl.changed(this.unsavedFlag) | composerImpl.changed(this.saveState) | composerImpl.changed(this.errorState) | composerImpl.changed(this.statusMessage) | composerImpl.changed(this.onSave);
            Object remembered = composerImpl.rememberedValue();
            Object obj = Composer.Companion.getEmpty();
            if (changed || remembered == obj) {
                MutableState mutableState = this.saveState;
                MutableState mutableState2 = this.errorState;
                ValueProvider valueProvider = this.onSave;
                MutableState mutableState3 = this.resultState;
                MutableState mutableState4 = this.selectedConfig;
                FocusManager defaultsProvider = this.scope;
                MutableState mutableState5 = this.pendingAction;
                MutableState mutableState6 = this.draft;
                MutableState mutableState7 = this.unsavedFlag;
                MutableState mutableState8 = this.statusMessage;
                MutableState mutableState9 = this.saveResult;
                // Trailing argument 0 selects this variant; the header action below is built with
                // the same constructor and 1.
                remembered = new SaveActionLambda(withinLimit, valueProvider, mutableState3, mutableState4, defaultsProvider, mutableState5, mutableState6, mutableState7, mutableState, mutableState2, mutableState8, mutableState9, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            FunctionReference functionReference = (FunctionReference) remembered;
            // Every startReplaceableGroup here is paired with an end(false), so the slot table
            // lines up across recompositions.
            composerImpl.end(false);
            // Runs the remembered variant-0 lambda through Coroutines.runEffect.
            Coroutines.runEffect(false, (ValueProvider) functionReference, composerImpl, 0, 1);
            Modifier identityModifier = Modifier.Companion;
            // The column gets the horizontal padding on both sides, plus separate top and bottom
            // values from the computed dimensions.
            Modifier paddedModifier = SizeModifiers.padding(androidx.compose.foundation.layout.b.c, f, dimens.topPadding, f, dimens.bottomPadding);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Dimens3.spacing, CoroutineNameKey.columnAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap eventSource = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = DecoderLike.materialize(composerImpl, paddedModifier);
            DefaultsHolder.defaults.getClass();
            NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
            // Emits the column's layout node, creating it on first insertion and reusing it
            // otherwise. Its measure policy, composition locals, key hash and modifier are then
            // updated. The node stays open until the final end(true), so the header, body and
            // status content all become its children.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(compositionLocalDefault);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(columnPolicy, composerImpl, PrinterDefaults.defaultLabelFont);
            NodeUpdater.set(eventSource, composerImpl, PrinterDefaults.defaultTitleFont);
            Integer hashCodeValue = Integer.valueOf(hashCode);
            NodeUpdater.setHash(composerImpl, hashCodeValue, PrinterDefaults.defaultCaptionFont);
            NodeUpdater.apply(composerImpl, PrinterDefaults.defaultTypography);
            NodeUpdater.set(materialized, composerImpl, PrinterDefaults.defaultBodyFont);
            FileInfo configFile = (FileInfo) this.selectedConfig.getValue();
            String title;
            // Example: path a.cfg with the unsaved flag true gives "未保存 · a.cfg".
            if (configFile != null) {
                boolean unsaved = ((Boolean) this.unsavedFlag.getValue()).booleanValue();
                title = configFile.path;
                if (unsaved) {
                    title = StringHelpers.plus("未保存 · ", title);
                }
                // The null check runs after the prefix step and falls back to the same prompt used
                // when no file is selected.
                if (title == null) {
                    title = "选择现有 .cfg 文件";
                }
            } else {
                title = "选择现有 .cfg 文件";
            }
            Modifier headerModifier = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
            FileInfo configFile2 = (FileInfo) this.selectedConfig.getValue();
            composerImpl.startReplaceableGroup(449715494);
            // Title content is built only when a file is selected. Its own replaceable group keeps
            // the slot layout stable whether or not it exists.
            ComposableContent2 titleContent = configFile2 == null ? null : CommonUtilsKt.rememberRetainedHandle(524328396, new EditorTitleLambda(dimens, this.titleStyle, this.colors, this.navigator, this.statusMessage, this.errorState, this.unsavedFlag, this.saveState, this.draft, this.resultState), composerImpl);
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(449707155);
            boolean changed2 = composerImpl.changed(withinLimit) | composerImpl.changed(this.selectedConfig) | composerImpl.changed(this.draft) | composerImpl.changedInstance(this.scope) | composerImpl.changed(this.unsavedFlag) | composerImpl.changed(this.saveState) | composerImpl.changed(this.errorState) | composerImpl.changed(this.statusMessage) | composerImpl.changed(this.onSave);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == obj) {
                remembered2 = new SaveActionLambda(withinLimit, this.onSave, this.resultState, this.selectedConfig, this.scope, this.pendingAction, this.draft, this.unsavedFlag, this.saveState, this.errorState, this.statusMessage, this.saveResult, 1);
                composerImpl.updateRememberedValue(remembered2);
            }
            FunctionReference functionReference2 = (FunctionReference) remembered2;
            composerImpl.end(false);
            ValueProvider headerAction = (ValueProvider) functionReference2;
            // The header gets the fixed editor title, the derived file title, and the variant-1
            // save lambda as its action.
            DeckComponents.deckHeader("配置编辑器", title, dimens.headerHeight, headerAction, headerModifier, dimens.headerPadding, false, titleContent, composerImpl, 24582, 64);
            Kind.spacer(composerImpl, androidx.compose.foundation.layout.b.g(identityModifier, dimens.sectionSpacing));
            // z tells SplitLayout whether a file is selected, and f2 is passed to it unchanged.
            boolean z = ((FileInfo) this.selectedConfig.getValue()) != null;
            float f2 = 244;
            Modifier bodyModifier = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
            if (!(1.0f > 0.0d)) {
                Preconditions.check("invalid weight; must be greater than zero");
            }
            // The body modifier is full width, weighted 1.0 and tagged config-editor-body.
            Modifier taggedBodyModifier = AgentChecks.withTag(bodyModifier.then(new WeightModifier(1.0f, true)), "config-editor-body");
            // Both pane lambdas capture the same MutableState objects, such as draft, unsavedFlag
            // and statusMessage, so they see one shared editor state.
            ComposableContent2 bodyContent = CommonUtilsKt.rememberRetainedHandle(-721375940, new ConfigBodyLambda(this.keyboardController, this.textField, this.unsavedFlag, this.draft, this.scope, this.confirmation, this.statusMessage, this.errorState, this.scrollState, this.saveState, this.selectedConfig, this.colors, this.lastChange, this.previewState, this.resources, this.pendingAction, this.saveResult), composerImpl);
            ComposableContent2 sideContent = CommonUtilsKt.rememberRetainedHandle(-728756261, new ConfigEditorScreen(dimens, this.colors, this.navigator, this.unsavedFlag, this.saveState, this.statusMessage, this.selectedConfig, this.resources, this.draft), composerImpl);
            PrinterHelpers.SplitLayout(withinLimit, z, f2, dimens.sectionSpacing, taggedBodyModifier, bodyContent, sideContent, composerImpl, 1769856);
            String str3 = (String) this.statusMessage.getValue();
            composerImpl.startReplaceableGroup(449863692);
            // The status row exists only while statusMessage holds a string. Its group is still
            // opened and closed on every pass, so the slots stay aligned.
            if (str3 != null) {
                Kind.spacer(composerImpl, androidx.compose.foundation.layout.b.g(identityModifier, 6));
                Modifier rowModifier = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
                androidx.compose.ui.Alignment.Vertical statusAlignment = CoroutineNameKey.statusAlignment;
                MeasurePolicy rowPolicy = RowPolicies.rowPolicy(Dimens3.rowSpacing, statusAlignment, composerImpl, 48);
                int hashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap eventSource2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized2 = DecoderLike.materialize(composerImpl, rowModifier);
                // Follows the same node protocol as the column: the row node is created or reused,
                // then its policy, locals, key hash and modifier are set before its children.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(compositionLocalDefault);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(rowPolicy, composerImpl, PrinterDefaults.defaultLabelFont);
                NodeUpdater.set(eventSource2, composerImpl, PrinterDefaults.defaultTitleFont);
                ComposeHelpers.updateCompositeKey(hashCode2, composerImpl, PrinterDefaults.defaultCaptionFont, composerImpl, PrinterDefaults.defaultTypography);
                NodeUpdater.set(materialized2, composerImpl, PrinterDefaults.defaultBodyFont);
                // The success colour is used only when the message contains "配置已保存"; every other
                // message uses the error colour.
                long statusColor = TextUtils2.containsText(str3, "配置已保存", false) ? this.colors.success : this.colors.error;
                long textSize = TextSizes.scaledSize(12);
                if (!(1.0f > 0.0d)) {
                    Preconditions.check("invalid weight; must be greater than zero");
                }
                // The message text is weighted 1.0 within the row and drawn at scaled size 12.
                AppButton.text(str3, new WeightModifier(1.0f, true), statusColor, textSize, null, null, 0L, null, 0L, 2, false, 2, 0, null, composerImpl, 3072, 3120, 120816);
                composerImpl.startReplaceableGroup(110482194);
                // The retry button appears only for messages containing "保存冲突" or "保存结果未知", and
                // only while a file is still selected. A message containing both still adds a
                // single button.
                if ((TextUtils2.containsText(str3, "保存冲突", false) || TextUtils2.containsText(str3, "保存结果未知", false)) && ((FileInfo) this.selectedConfig.getValue()) != null) {
                    Modifier retryModifier = androidx.compose.foundation.layout.b.i(identityModifier, 48, 0.0f, 2);
                    composerImpl.startReplaceableGroup(110489555);
                    // RetryLambda is rebuilt when any of these keyed inputs changes, or on first
                    // composition.
                    boolean changed3 = composerImpl.changed(this.draft) | composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.confirmation) | composerImpl.changed(this.statusMessage) | composerImpl.changed(this.errorState) | composerImpl.changedInstance(this.scrollState) | composerImpl.changed(this.saveState) | composerImpl.changed(this.selectedConfig) | composerImpl.changed(this.unsavedFlag);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (changed3 || remembered3 == obj) {
                        remembered3 = new RetryLambda(this.selectedConfig, this.scope, this.confirmation, this.draft, this.scrollState, this.statusMessage, this.errorState, this.saveState, this.resources, this.unsavedFlag, this.pendingAction);
                        composerImpl.updateRememberedValue(remembered3);
                    }
                    ValueProvider retryAction = (ValueProvider) remembered3;
                    composerImpl.end(false);
                    AgentChecks.button(retryAction, retryModifier, false, this.actionsHost, (androidx.compose.material3.ButtonColors) null, null, null, null, DefaultSlots.DEFAULT_SLOT, composerImpl, 805306416, 500);
                }
                // Closes the retry group, then the row node.
                composerImpl.end(false);
                composerImpl.end(true);
            }
            // Closes the status group, then the column node opened at the start.
            composerImpl.end(false);
            composerImpl.end(true);
        }
        return Unit.INSTANCE;
    }
}
