package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Serves four composable slot bodies from one class. Each constructor fixes caseId and puts
 * differently typed values into the same fields. invoke casts them back per case, so a field's
 * meaning holds only together with the constructor that set caseId.
 */
public final class SettingsSlotLambda implements BodyContent {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final MutableState state;

    /**
     * Case 0 is the dropdown rows: first is the option list, second the selected option, third the
     * select callback and fourth the colors.
     */
    public SettingsSlotLambda(List options, String selected, boolean enabled, Callback onSelect, ThemeColors colors, MutableState state) {
        this.caseId = 0;
        this.first = options;
        this.second = selected;
        this.flag = enabled;
        this.third = onSelect;
        this.fourth = colors;
        this.state = state;
    }

    /**
     * caseId 3 has no case of its own and runs through the default branch of invoke.
     */
    public SettingsSlotLambda(AiMode kind, boolean online, ProviderConfig config, AiDiagnosisManager manager, ThemeColors colors, MutableState state) {
        this.caseId = 3;
        this.first = kind;
        this.flag = online;
        this.second = config;
        this.third = manager;
        this.fourth = colors;
        this.state = state;
    }

    /**
     * In case 2, state is the action state and fourth holds a MutableState of ControlUiState, not
     * colors.
     */
    public SettingsSlotLambda(KeyMarker marker, PrinterController controller, MutableState state, ControlStateHolder holder, boolean enabled, MutableState uiState) {
        this.caseId = 2;
        this.first = marker;
        this.second = controller;
        this.state = state;
        this.third = holder;
        this.flag = enabled;
        this.fourth = uiState;
    }

    /**
     * In case 1, second holds the macro and first the parameter list, the reverse of the other
     * constructors. third may be null, which shows an error label.
     */
    public SettingsSlotLambda(MacroList macro, List parameters, boolean busy, MutableState state, LinkedHashMap values, ThemeColors colors) {
        this.caseId = 1;
        this.second = macro;
        this.first = parameters;
        this.flag = busy;
        this.state = state;
        this.third = values;
        this.fourth = colors;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        switch (this.caseId) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter((ColumnScope) receiver, "$this$DropdownMenu");
                int intValue = ((Number) flags).intValue();
                UiComposer composer = UiComposer.of(composerObject);
                // When the flags test passes and the composer can skip, the whole body is skipped.
                // Otherwise the groups below must open and close in the same order on every pass.
                if ((intValue & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    for (String option : (List<String>) this.first) {
                        boolean isSelected = ProfileInstallerUtils.safeEquals(option, (String) this.second);
                        // The selected option is disabled, and every option is disabled when flag
                        // is false.
                        boolean optionEnabled = this.flag && !isSelected;
                        composer.startReplaceableGroup(121657915);
                        boolean changed = composer.changed(isSelected);
                        Object selectionValue = composer.rememberedValue();
                        // A new callback is built only when isSelected changed or the slot still
                        // holds the DEFAULT sentinel; otherwise the remembered one is reused.
                        if (changed || selectionValue == DefaultLayoutSpec.DEFAULT) {
                            selectionValue = new FlagLambda(3, isSelected);
                            composer.updateRememberedValue(selectionValue);
                        }
                        Callback selectionCallback = (Callback) selectionValue;
                        composer.endReplaceableGroup(false);
                        Modifier clickable = Clickables.clickable(Modifier.Companion, false, selectionCallback);
                        // The tag comes from option.hashCode(), so equal option strings get the
                        // same tag.
                        Modifier testTag = AgentChecks.testTag(clickable, "bed-mesh-profile-option-" + option.hashCode());
                        ComposableContent2 rememberRetainedHandle = CommonUtilsKt.rememberRetainedHandle(316286519, new OptionLabel(isSelected, (ThemeColors) this.fourth, option, 0), composer);
                        composer.startReplaceableGroup(121651864);
                        Callback onSelect = (Callback) this.third;
                        // Plain | makes both changedInstance calls run every time;
                        // short-circuiting would vary the calls made on the composer between
                        // passes.
                        boolean changedInstance = composer.changedInstance(onSelect) | composer.changedInstance(option);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                            rememberedValue = new TaskRunner2(onSelect, option, this.state, 4);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ValueProvider valueProvider = (ValueProvider) rememberedValue;
                        composer.endReplaceableGroup(false);
                        PanelUi.ShowNoticeBar(rememberRetainedHandle, valueProvider, testTag, null, null, optionEnabled, null, null, composer, 6, 472);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ProfileInstallerUtils.checkNotNullParameter((ColumnScope) receiver, "$this$DeckSidePanelScrollableBody");
                int intValue2 = ((Number) flags).intValue();
                UiComposer composer2 = UiComposer.of(composerObject);
                if ((intValue2 & 0x11) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MacroList macroList = (MacroList) this.second;
                    String description = macroList.summary;
                    // The group opens and closes whether or not description is null, so the
                    // sequence of composer calls doesn't depend on the description.
                    composer2.startReplaceableGroup(-78357457);
                    if (description != null) {
                        AppButton.Text(description, null, ((ThemeColors) this.fourth).textColor, TextSizes.sp(14), null, null, 0L, null, 0L, 2, false, 2, 0, null, composer2, 3072, 3120, 120818);
                    }
                    composer2.endReplaceableGroup(false);
                    MutableState valuesState = this.state;
                    Map map = (Map) valuesState.getValue();
                    // Fields are editable only while busy (flag) is false.
                    boolean editable = !this.flag;
                    composer2.startReplaceableGroup(-78350802);
                    boolean changedInstance2 = composer2.changedInstance(valuesState);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // The setter is rebuilt only when a different valuesState instance arrives.
                    if (changedInstance2 || rememberedValue2 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue2 = new StateSetter(valuesState, 11);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceableGroup(false);
                    AppUtils.ParameterFieldList(macroList.name, (List) this.first, map, editable, (Callback) rememberedValue2, composer2, 0, 0);
                    // A null values map adds the error label under the field list; the list itself
                    // still renders.
                    if (((LinkedHashMap) this.third) == null) {
                        AppUtils.SectionLabel("参数值无效或指令过长", composer2, 6);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                NoSelection noSelection = (NoSelection) receiver;
                ProfileInstallerUtils.checkNotNullParameter(noSelection, "it");
                int intValue3 = ((Number) flags).intValue();
                UiComposer composer3 = UiComposer.of(composerObject);
                if ((intValue3 & 0x11) == 16 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ControlUiState controlUiState = (ControlUiState) ((MutableState) this.fourth).getValue();
                    // equals is true only when the marker is the NoSelection instance.
                    boolean equals = ((KeyMarker) this.first).equals(NoSelection.INSTANCE);
                    composer3.startReplaceableGroup(1211534035);
                    MutableState actionState = this.state;
                    boolean changedInstance3 = composer3.changedInstance(actionState);
                    ControlStateHolder controlStateHolder = (ControlStateHolder) this.third;
                    // All four handlers share one replaceable group and are keyed on both
                    // actionState and the holder. Their remember order must not change, since each
                    // takes the value the composer returns next.
                    boolean changed = changedInstance3 | composer3.changed(controlStateHolder);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed || rememberedValue3 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue3 = new StateEventDispatcher(controlStateHolder, actionState, 1);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    ValueProvider valueProvider2 = (ValueProvider) rememberedValue3;
                    boolean changedWithKey = Checks.changedWithKey(composer3, false, 1211543086, actionState) | composer3.changed(controlStateHolder);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changedWithKey || rememberedValue4 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue4 = new StateEventDispatcher(controlStateHolder, actionState, 2);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    ValueProvider valueProvider3 = (ValueProvider) rememberedValue4;
                    boolean changedWithKey2 = Checks.changedWithKey(composer3, false, 1211552082, actionState) | composer3.changed(controlStateHolder);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (changedWithKey2 || rememberedValue5 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue5 = new DispatchFunction6(8, controlStateHolder, actionState);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    Callback callback2 = (Callback) rememberedValue5;
                    boolean changedWithKey3 = Checks.changedWithKey(composer3, false, 1211565079, actionState) | composer3.changed(controlStateHolder);
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (changedWithKey3 || rememberedValue6 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue6 = new StateEventDispatcher(controlStateHolder, actionState, 3);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    composer3.endReplaceableGroup(false);
                    boolean enabled = this.flag;
                    ControlCardUi.ControlPanel(controlUiState, (PrinterController) this.second, valueProvider2, valueProvider3, callback2, (ValueProvider) rememberedValue6, equals, enabled, composer3, 0);
                }
                return Unit.INSTANCE;
            default:
                ProfileInstallerUtils.checkNotNullParameter((ColumnScope) receiver, "$this$SettingsWorkbenchGroup");
                int intValue4 = ((Number) flags).intValue();
                UiComposer composer4 = UiComposer.of(composerObject);
                if ((intValue4 & 0x11) == 16 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    AiMode providerKind = AiMode.CLOUD;
                    AiMode kind = (AiMode) this.first;
                    String title = kind == providerKind ? "AI 诊断服务" : "OpenAI 兼容供应商";
                    // Subtitle priority: offline wins over everything, then the CLOUD kind, then a
                    // missing config. Only a present config is described.
                    String subtitle = !this.flag ? "Cloud 离线模式下不可用" : kind == providerKind ? "PrintDeck Cloud AI" : ((ProviderConfig) this.second) == null ? "未配置" : PrintDeckHelpers.describeProvider((ProviderConfig) this.second);
                    AiDiagnosisManager aiDiagnosisManager = (AiDiagnosisManager) this.third;
                    boolean hasManager = aiDiagnosisManager != null;
                    Modifier testTag2 = AgentChecks.testTag(Modifier.Companion, "settings-workbench-row-ai-provider");
                    ThemeColors themeColors = (ThemeColors) this.fourth;
                    ComposableContent2 rememberRetainedHandle2 = CommonUtilsKt.rememberRetainedHandle(1573073420, new ProviderLambda(9, aiDiagnosisManager, themeColors), composer4);
                    composer4.startReplaceableGroup(422337397);
                    Object rememberedValue7 = composer4.rememberedValue();
                    // Keyed on nothing: the StateUpdater2 is built once and keeps the first state
                    // it saw, even if a later instance passes another state.
                    if (rememberedValue7 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue7 = new StateUpdater2(this.state, 2);
                        composer4.updateRememberedValue(rememberedValue7);
                    }
                    composer4.endReplaceableGroup(false);
                    SettingsSectionsKt.SettingItem(title, subtitle, rememberRetainedHandle2, testTag2, hasManager, "配置 AI 供应商", (ValueProvider) rememberedValue7, 0L, 0L, 0.0f, CommonUtilsKt.rememberRetainedHandle(1511240383, new ComposeContentLambda(11, aiDiagnosisManager, themeColors), composer4), composer4, 1772928, 896);
                }
                return Unit.INSTANCE;
        }
    }
}
