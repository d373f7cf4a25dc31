// The rest of class SettingsSlotLambda: its case-2 constructor and the cases 0 (the bed mesh profile dropdown), 1 (the macro
// parameter panel) and 2 (the Control page's panel slot), whose names are not joined yet. Each moves back into
// SettingsSlotLambda.java once what it uses is in the build.
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public abstract class SettingsSlotLambda {
    /**
     * Sets up the case-2 panel slot. The four untyped fields hold different things in each case:
     * here first is the selection marker, second the printer controller, third the event holder
     * and fourth the state holding the Control page's UI state. Case 2 casts them back in that
     * order.
     */
    public SettingsSlotLambda(KeyMarker marker, PrinterController controller, MutableState state, EventEmitter holder, boolean enabled, MutableState uiState) {
        this.caseId = 2;
        this.first = marker;
        this.second = controller;
        this.state = state;
        this.third = holder;
        this.flag = enabled;
        this.fourth = uiState;
    }

    /**
     * The receiver is the case's scope or selection, composerObject is the composer, and flags
     * carries the caller's changed bits. Each case reads its own meaning from the shared fields
     * and returns Unit.INSTANCE.
     */
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        switch (this.caseId) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter((ColumnScope) receiver, "$this$DropdownMenu");
                int intValue = ((Number) flags).intValue();
                UiComposer composer = UiComposer.of(composerObject);
                // The body is skipped only when bit 0x10 is set and bit 0x01 is clear, and only
                // while the composer reports it may skip. For example, flags 16 gives 16 and may
                // skip, while flags 17 gives 17 and always recomposes.
                if ((intValue & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // first holds the profile names and second holds the selected name, and each
                    // name gets one row.
                    for (String option : (List<String>) this.first) {
                        boolean isSelected = ProfileInstallerUtils.safeEquals(option, (String) this.second);
                        // A row is clickable only while flag is true and it is not already the
                        // selected profile. Picking the current profile again is therefore
                        // blocked.
                        boolean optionEnabled = this.flag && !isSelected;
                        composer.startReplaceableGroup(121657915);
                        boolean changed = composer.changed(isSelected);
                        Object selectionValue = composer.rememberedValue();
                        // The remembered slot holds DefaultLayoutSpec.DEFAULT until it is first
                        // filled, so a first composition or a change in isSelected rebuilds the
                        // click callback.
                        if (changed || selectionValue == DefaultLayoutSpec.DEFAULT) {
                            selectionValue = new FlagLambda(3, isSelected);
                            composer.updateRememberedValue(selectionValue);
                        }
                        Callback selectionCallback = (Callback) selectionValue;
                        composer.endReplaceableGroup(false);
                        Modifier clickable = Clickables.clickable(Modifier.Companion, false, selectionCallback);
                        // The tag carries the name's hashCode rather than the name itself.
                        Modifier testTag = AgentChecks.testTag(clickable, "bed-mesh-profile-option-" + option.hashCode());
                        // The row's label is built from the selection, the theme colors held in
                        // fourth, and the name.
                        ComposableContent2 rememberRetainedHandle = CommonUtilsKt.rememberRetainedHandle(316286519, new OptionLabel(isSelected, (ThemeColors) this.fourth, option, 0), composer);
                        composer.startReplaceableGroup(121651864);
                        Callback onSelect = (Callback) this.third;
                        // The handler is rebuilt when either the select callback from third or the
                        // option changes, so each row keeps a handler bound to its own name.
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
                // The receiver is the scrollable body's column, and second holds the macro whose
                // parameters are edited.
                ProfileInstallerUtils.checkNotNullParameter((ColumnScope) receiver, "$this$DeckSidePanelScrollableBody");
                int intValue2 = ((Number) flags).intValue();
                UiComposer composer2 = UiComposer.of(composerObject);
                if ((intValue2 & 0x11) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MacroList macroList = (MacroList) this.second;
                    String description = macroList.summary;
                    // This group is opened and closed whether or not a summary exists, so the
                    // slots that follow keep the same layout in both cases.
                    composer2.startReplaceableGroup(-78357457);
                    if (description != null) {
                        AppButton.Text(description, null, ((ThemeColors) this.fourth).textColor, TextSizes.sp(14), null, null, 0L, null, 0L, 2, false, 2, 0, null, composer2, 3072, 3120, 120818);
                    }
                    composer2.endReplaceableGroup(false);
                    MutableState valuesState = this.state;
                    Map map = (Map) valuesState.getValue();
                    // The fields are editable exactly when flag is false.
                    boolean editable = !this.flag;
                    composer2.startReplaceableGroup(-78350802);
                    boolean changedInstance2 = composer2.changedInstance(valuesState);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // The setter is rebuilt only when the state instance itself changes, not when
                    // the map it holds changes.
                    if (changedInstance2 || rememberedValue2 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue2 = new StateSetter(valuesState, 11);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceableGroup(false);
                    // It passes the macro's name, the parameter list from first, the current
                    // values map, the editable flag and the setter that writes back into
                    // valuesState.
                    AppUtils.ParameterFieldList(macroList.name, (List) this.first, map, editable, (Callback) rememberedValue2, composer2, 0, 0);
                    // third holds a LinkedHashMap, and the label below is shown only when it is
                    // null.
                    if (((LinkedHashMap) this.third) == null) {
                        AppUtils.SectionLabel("参数值无效或指令过长", composer2, 6);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // The receiver must be non-null, but its value is otherwise unused. The selection
                // checked below comes from first.
                NoSelection noSelection = (NoSelection) receiver;
                ProfileInstallerUtils.checkNotNullParameter(noSelection, "it");
                int intValue3 = ((Number) flags).intValue();
                UiComposer composer3 = UiComposer.of(composerObject);
                if ((intValue3 & 0x11) == 16 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The UI state is read from the MutableState held in fourth, so a change to it
                    // recomposes this slot.
                    ControlUiState controlUiState = (ControlUiState) ((MutableState) this.fourth).getValue();
                    // equals is true only when the marker in first is NoSelection.INSTANCE, and it
                    // is passed to ControlPanel.
                    boolean equals = ((KeyMarker) this.first).equals(NoSelection.INSTANCE);
                    // All four handlers are remembered inside this one replaceable group, which is
                    // closed at the end. Each handler is rebuilt when actionState or
                    // controlStateHolder changes.
                    composer3.startReplaceableGroup(1211534035);
                    MutableState actionState = this.state;
                    boolean changedInstance3 = composer3.changedInstance(actionState);
                    EventEmitter controlStateHolder = (EventEmitter) this.third;
                    boolean changed = changedInstance3 | composer3.changed(controlStateHolder);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed || rememberedValue3 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue3 = new StateEventDispatcher(controlStateHolder, actionState, 1);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    ValueProvider valueProvider2 = (ValueProvider) rememberedValue3;
                    // The second, third and fourth handlers test actionState through
                    // Checks.changedWithKey, each with its own key, before reading the next
                    // remembered slot.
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
                        // The third handler is a Callback, while the others are ValueProviders
                        // built from StateEventDispatcher with kinds 1, 2 and 3.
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
                    // This closes the group opened before the first handler, so the ControlPanel
                    // call stays outside it.
                    composer3.endReplaceableGroup(false);
                    boolean enabled = this.flag;
                    // The handlers are passed in the order they were remembered, along with the
                    // controller from second, the selection result and the enabled flag.
                    ControlCardUi.ControlPanel(controlUiState, (PrinterController) this.second, valueProvider2, valueProvider3, callback2, (ValueProvider) rememberedValue6, equals, enabled, composer3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
