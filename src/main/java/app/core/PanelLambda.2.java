// The rest of class PanelLambda: the kind 3 constructor and kinds 0 to 4 and 7 of invoke, whose names are not joined yet.
// Each moves back into PanelLambda.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Composable bodies taking a receiver, a composer and a changed mask, selected by kind. The five
 * Object slots mean different things per kind and each case casts them to what it needs.
 */
public final class PanelLambda implements BodyContent {
    // Selects which composable body this instance renders.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 3 keeps uiState in first and controller in second. Case 3 casts them back in that
     * order, so swapping these assignments breaks its casts.
     */
    public PanelLambda(PrinterController controller, MutableState uiState, SheetOwner sheetOwner,
            AuthStateViewModel viewModel, KeyMarker activeMarker) {
        kind = 3;
        this.second = controller;
        this.first = uiState;
        this.third = sheetOwner;
        this.fourth = viewModel;
        this.fifth = activeMarker;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        // 2 is the changed-mask value for an argument found equal. The receiver checks below OR it
        // in when composer.changed reports no change.
        int sameBits = 2;
        // Each remember block compares rememberedValue with this object by identity to tell an
        // empty slot from a stored value.
        Object empty = DefaultLayoutSpec.DEFAULT;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object third = this.third;
        Object first = this.first;
        Object fourth = this.fourth;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$DeckSidePanelScrollableBody");
                    // The body is skipped only when bit 4 is set, bit 0 is clear and the composer
                    // may skip. Example: changed 16 skips, changed 17 composes.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState nameState = (MutableState) first;
                        String name = (String) nameState.getValue();
                        // Each setter is remembered under its own replace-group key. It is rebuilt
                        // only when its state object changes or the slot is empty, so the callback
                        // instance passed to the field stays the same across recompositions.
                        composer.startReplaceGroup(2037754921);
                        boolean nameChanged = composer.changed(nameState);
                        Object nameSetter = composer.rememberedValue();
                        if (nameChanged || nameSetter == empty) {
                            nameSetter = new StateSetter(nameState, 7);
                            composer.updateRememberedValue(nameSetter);
                        }
                        Callback onNameChange = (Callback) nameSetter;
                        composer.end(false);
                        // The name field gets fourth as its extra string. The description field
                        // below gets the macro's summary, or null when fifth is null.
                        AppUtils.MacroTextField(name, onNameChange, "自定义名称（可选）", (String) fourth, false,
                                false, false, 0, null, composer, 384, 496);
                        MutableState descriptionState = (MutableState) second;
                        String description = (String) descriptionState.getValue();
                        composer.startReplaceGroup(2037764597);
                        boolean descriptionChanged = composer.changed(descriptionState);
                        Object descriptionSetter = composer.rememberedValue();
                        if (descriptionChanged || descriptionSetter == empty) {
                            descriptionSetter = new StateSetter(descriptionState, 8);
                            composer.updateRememberedValue(descriptionSetter);
                        }
                        Callback onDescriptionChange = (Callback) descriptionSetter;
                        composer.end(false);
                        MacroList macro = (MacroList) fifth;
                        AppUtils.MacroTextField(description, onDescriptionChange, "描述（可选）",
                                macro != null ? macro.summary : null, false, true, false, 0, null, composer,
                                196992, 464);
                        // The label appears only while the boolean held in third is true.
                        if ((Boolean) ((MutableState) third).getValue()) {
                            AppUtils.SectionLabel("卡片未保存，请重试", composer, 6);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    // When bits 1-2 are 0 the caller gave no verdict on the receiver, so the scope
                    // is compared here: 4 if it changed, 2 if it is equal. The result then skips
                    // when masked by 0x13 it equals 18. Example: changed 0x10 with an equal scope
                    // becomes 0x12, masked to 18, and skips.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : sameBits) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The image size is 45% of the available width, passed to coerceIn with
                        // the bounds 160 and 112. Example: maxWidth 300 dp gives 135 dp.
                        float preferredSize = ConstraintsScope.maxWidth(scope) * 0.45F;
                        Dp3 imageSize = (Dp3) RangeUtils.coerceIn(160, new Dp3(preferredSize), new Dp3(112));
                        Modifier modifier = Modifier.Companion;
                        Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                        androidx.compose.ui.Alignment.Vertical rowAlignment = Alignments.rowAlignment;
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(12), rowAlignment,
                                composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory nodeFactory = NodeSetters.factory;
                        // This starts the row node, which holds a weighted text column and then
                        // the image box. Each node is created or reused and then set in the same
                        // order as elsewhere.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        Updater.set(rowPolicy, composer, setMeasurePolicy);
                        Function2 setLocals = NodeSetters.setLocals;
                        Updater.set(rowLocals, composer, setLocals);
                        Integer rowKeyHashValue = rowKeyHash;
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        Updater.setKeyHash(composer, rowKeyHashValue, setKeyHash);
                        Function1 keyHashCheck = NodeSetters.keyHashCheck;
                        Updater.apply(composer, keyHashCheck);
                        Function2 setModifier = NodeSetters.setModifier;
                        Updater.set(rowMaterialized, composer, setModifier);
                        if (!(1.0F > 0.0)) {
                            Checks.illegalArgument("invalid weight; must be greater than zero");
                        }
                        // With fill true and weight 1, the text column takes the row width left
                        // after the fixed-size image box.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(8),
                                Alignments.columnAlignment, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifiers.materialize(composer, weight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(columnPolicy, composer, setMeasurePolicy);
                        Updater.set(columnLocals, composer, setLocals);
                        NodeUpdates.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashCheck);
                        Updater.set(columnMaterialized, composer, setModifier);
                        LocalKey localKey = Locals.entry;
                        CoordinatedConnectionState connection = (CoordinatedConnectionState) second;
                        Intrinsics.checkNotNullParameter(connection, "<this>");
                        boolean connecting = connection instanceof ConnectingState;
                        PrinterStatus status = (PrinterStatus) third;
                        boolean connected = status.connected;
                        boolean ready = status.ready;
                        // Connecting wins over every other state, then ready, then connected.
                        // Example: not connecting, connected but not ready gives the text from
                        // PrinterStatusText.describe(status). Disconnected gives the last string.
                        String title = connecting ? "正在连接设备"
                                : ready ? "设备就绪" : connected ? PrinterStatusText.describe(status) : "设备离线";
                        ThemeColors colors = (ThemeColors) fourth;
                        Texts.text(title, null, colors.titleColor, TextSizes.sp(24), FontWeights.titleWeight, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        // The subtitle ignores the connecting state and is chosen by ready and
                        // then connected only.
                        String subtitle = ready ? "选择模型，开始下一次打印"
                                : connected ? "等待 Klipper 就绪"
                                : "检查电源与网络连接";
                        long subtitleSize = TextSizes.sp(13);
                        Texts.text(subtitle, null, colors.subtitleColor, subtitleSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3072, 0, 131058);
                        // end(true) closes the text column, so the image box that follows becomes
                        // the row's second child.
                        composer.end(true);
                        Modifier imageModifier = UiHelpers.clickable(
                                androidx.compose.foundation.layout.b.n(modifier, imageSize.value), false,
                                "更换设备主图", new SemanticsRole(0), (Function0) first, 9);
                        composer.startReplaceGroup(1456148333);
                        Object semanticsValue = composer.rememberedValue();
                        // No key is checked here, so the SemanticsBlock is created once per
                        // position and kept afterwards.
                        if (semanticsValue == empty) {
                            semanticsValue = new SemanticsBlock(4);
                            composer.updateRememberedValue(semanticsValue);
                        }
                        Callback semanticsBlock = (Callback) semanticsValue;
                        composer.end(false);
                        Modifier touchModifier = TestTags.testTag(
                                SemanticsModifiers.semantics(imageModifier, false, semanticsBlock), "home-hero-image-touch");
                        MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.boxAlignment, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifiers.materialize(composer, touchModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(boxPolicy, composer, setMeasurePolicy);
                        Updater.set(boxLocals, composer, setLocals);
                        NodeUpdates.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, keyHashCheck);
                        Updater.set(boxMaterialized, composer, setModifier);
                        Modifier fillElement = androidx.compose.foundation.layout.b.c;
                        Images.image((ImageSource) fifth, fillElement, composer, 48);
                        composer.end(true);
                        // The two ends close the image box and then the row, in reverse of how
                        // they were opened.
                        composer.end(true);
                    }
                    return unit;
                }
            case 2:
                {
                    NavRoute route = (NavRoute) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(route, "route");
                    // This uses the same receiver check as case 1, with the route as the receiver.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(route) ? 4 : sameBits) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        AuthStateViewModel viewModel = (AuthStateViewModel) first;
                        composer.startReplaceGroup(1211591028);
                        SheetOwner sheetOwner = (SheetOwner) fourth;
                        boolean sheetChanged = composer.changedInstance(sheetOwner);
                        Object backValue = composer.rememberedValue();
                        // The back action is rebuilt only when the sheet owner instance changes.
                        if (sheetChanged || backValue == empty) {
                            backValue = new NavigateBackAction(sheetOwner, 1);
                            composer.updateRememberedValue(backValue);
                        }
                        ReferenceAction backReference = (ReferenceAction) backValue;
                        composer.end(false);
                        Function0 onBack = (Function0) backReference;
                        composer.startReplaceGroup(1211593162);
                        // The single | makes every changedInstance call run on each composition. A
                        // short-circuit would skip some calls and shift the composer's slot reads.
                        boolean sessionChanged = composer.changedInstance(viewModel)
                                | composer.changedInstance((CloudSessionManager) second);
                        boolean syncChanged = composer.changedInstance(sheetOwner) | sessionChanged;
                        Object syncValue = composer.rememberedValue();
                        // The sync action is rebuilt when the view model, the session manager or
                        // the sheet owner instance changes. fifth and the null last argument are
                        // not checked.
                        if (syncChanged || syncValue == empty) {
                            syncValue = new AccountSyncAction(viewModel, (CloudSessionManager) second,
                                    (MutexGate) fifth, (SheetOwner) fourth, null);
                            composer.updateRememberedValue(syncValue);
                        }
                        Action2 onSync = (Action2) syncValue;
                        composer.end(false);
                        // The route screen gets the route's own arguments together with the two
                        // remembered actions and the view model's routeState.
                        MapUtils.routeScreen((CloudSessionManager) second, (RouteHost) third, route.arguments, onBack,
                                onSync, false, 0, null, viewModel.routeState, composer, 0, 224);
                    }
                    return unit;
                }
            case 3:
                {
                    Camera camera = (Camera) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(camera, "cameraRoute");
                    // This is the same receiver check as case 1, split into two steps. Afterwards
                    // changed bits 1-3 carry the camera's verdict, which the remember below reads.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(camera) ? 4 : sameBits;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The saved selection is keyed on the camera id, cameraKey and
                        // cameraTimestamp. When any of them changes, rememberSaveable drops the
                        // saved value and runs init again.
                        Object[] keys = new Object[3];
                        State uiState = (MutableState) first;
                        String cameraKey = ((ControlUiState) uiState.getValue()).cameraKey;
                        Long cameraTimestamp = ((ControlUiState) uiState.getValue()).cameraTimestamp;
                        keys[0] = camera.id;
                        keys[1] = cameraKey;
                        keys[2] = cameraTimestamp;
                        composer.startReplaceGroup(1211409579);
                        // The result is 1 only when bits 1-3 equal 4, meaning the camera argument
                        // changed. The init is then rebuilt for the new camera.
                        int cameraChanged = (changed & 0xe) == 4 ? 1 : 0;
                        Object initValue = composer.rememberedValue();
                        if (cameraChanged != 0 || initValue == empty) {
                            initValue = new CameraStateInit(18, camera);
                            composer.updateRememberedValue(initValue);
                        }
                        Function0 init = (Function0) initValue;
                        composer.end(false);
                        MutableState selectedState = (MutableState) FlowBuilder.rememberSaveable(keys, init, composer, 0);
                        Iterable webcams = ((ControlUiState) uiState.getValue()).webcams;
                        ArrayList list = new ArrayList<>();
                        // Webcams of type APP always stay. Every other webcam stays only when
                        // showPrinterWebcams is set in the preferences.
                        for (Object item : webcams) {
                            if (((PrinterWebcam) item).type != PrinterType.APP
                                    && !((ControlUiState) uiState.getValue()).config.preferences.showPrinterWebcams) {
                                continue;
                            }
                            list.add(item);
                        }
                        PrinterWebcam preferred = CommonUtilsKt.pickWebcam(
                                ((ControlUiState) uiState.getValue()).printer.webcamName, list);
                        // A null saved id falls back to the id of the webcam pickWebcam prefers
                        // for the printer's webcamName. If both are null, the id stays null.
                        String selectedId = (String) selectedState.getValue();
                        if (selectedId == null) {
                            if (preferred != null) {
                                selectedId = preferred.id;
                            } else {
                                selectedId = null;
                            }
                        }
                        PrinterWebcam webcam;
                        // With an id, the webcam is the first list entry whose id matches, or null
                        // if none does. Without an id, it is the list's first entry, or null for
                        // an empty list. Example: saved id "b" over a list holding only "a" gives
                        // null.
                        if (selectedId != null) {
                            Iterator iterator = list.iterator();
                            while (true) {
                                Object candidate;
                                if (iterator.hasNext()) {
                                    candidate = iterator.next();
                                    if (!Intrinsics.areEqual(((PrinterWebcam) candidate).id, selectedId)) {
                                        continue;
                                    }
                                } else {
                                    candidate = null;
                                }
                                webcam = (PrinterWebcam) candidate;
                                break;
                            }
                        } else {
                            webcam = (PrinterWebcam) ListUtils.firstOrNull(list);
                        }
                        String webcamName = ((ControlUiState) uiState.getValue()).printer.webcamName;
                        composer.startReplaceGroup(1211444288);
                        boolean selectedChanged = composer.changed(selectedState);
                        Object selectValue = composer.rememberedValue();
                        if (selectedChanged || selectValue == empty) {
                            selectValue = new StateSetter(selectedState, 23);
                            composer.updateRememberedValue(selectValue);
                        }
                        Callback onSelect = (Callback) selectValue;
                        composer.end(false);
                        composer.startReplaceGroup(1211447146);
                        PrinterController controller = (PrinterController) second;
                        // The controller is compared by instance and uiState by equality, joined
                        // with | so both calls always run.
                        boolean controllerChanged = composer.changedInstance(controller) | composer.changed(uiState);
                        Object dispatchValue = composer.rememberedValue();
                        if (controllerChanged || dispatchValue == empty) {
                            dispatchValue = new DispatchFunction6(7, controller, uiState);
                            composer.updateRememberedValue(dispatchValue);
                        }
                        Callback onDispatch = (Callback) dispatchValue;
                        composer.end(false);
                        composer.startReplaceGroup(1211457588);
                        SheetOwner sheetOwner = (SheetOwner) third;
                        boolean sheetChanged = composer.changedInstance(sheetOwner);
                        Object backValue = composer.rememberedValue();
                        if (sheetChanged || backValue == empty) {
                            backValue = new NavigateBackAction(sheetOwner, 3);
                            composer.updateRememberedValue(backValue);
                        }
                        ReferenceAction backReference = (ReferenceAction) backValue;
                        composer.end(false);
                        // The panel gets the filtered list, the chosen webcam and whether fifth
                        // equals this camera. The camera key and timestamp are also passed as an
                        // operation context.
                        ImageUtils.cameraPanel(webcam, list, webcamName, onSelect, onDispatch, (Function0) backReference,
                                (DrawBuilder) ((AuthStateViewModel) fourth).state.value,
                                new CameraOperationContext(((ControlUiState) uiState.getValue()).cameraKey,
                                        ((ControlUiState) uiState.getValue()).cameraTimestamp),
                                ((KeyMarker) fifth).equals(camera), composer, 0);
                    }
                    return unit;
                }
            case 4:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$SettingsWorkbenchGroup");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This remember has no key check. The ConfirmAction therefore keeps the
                        // MutableState from third that was current at this position's first
                        // composition.
                        composer.startReplaceGroup(422099797);
                        Object confirmValue = composer.rememberedValue();
                        if (confirmValue == empty) {
                            confirmValue = new ConfirmAction((MutableState) third, 29);
                            composer.updateRememberedValue(confirmValue);
                        }
                        Function0 onThemeClick = (Function0) confirmValue;
                        composer.end(false);
                        AgentSettingsPanels.themeModeSetting((ThemeMode) fourth, onThemeClick, composer, 48);
                        ComposeGes.separator(0, composer);
                        composer.startReplaceGroup(422110107);
                        MutableState orientationState = (MutableState) first;
                        boolean orientationChanged = composer.changed(orientationState);
                        MutableState orientationPendingState = (MutableState) second;
                        // The orientation handler is rebuilt when either of its two state objects
                        // changes. Both changed calls always run because of the single |.
                        boolean statesChanged = orientationChanged | composer.changed(orientationPendingState);
                        Object handlerValue = composer.rememberedValue();
                        if (statesChanged || handlerValue == empty) {
                            handlerValue = new SettingsHandler(orientationState, orientationPendingState, 27);
                            composer.updateRememberedValue(handlerValue);
                        }
                        Function0 onOrientationClick = (Function0) handlerValue;
                        composer.end(false);
                        UiHelpers.orientationSetting((ScreenOrientation) fifth, onOrientationClick, composer, 0);
                    }
                    return unit;
                }
            case 7:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$DropdownMenu");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Pair2 newest = new Pair2("id:desc", "最新创建");
                        Pair2 oldest = new Pair2("id:asc", "最早创建");
                        RelationResource spool = RelationResource.SPOOL;
                        // For the SPOOL resource the name sort key goes through filament.name.
                        // Every other resource sorts on name.
                        String nameSort = (RelationResource) second == spool ? "filament.name:asc" : "name:asc";
                        // The three options keep a fixed order. Each pair holds the sort key first
                        // and the label second.
                        for (Pair2 option : (List<Pair2>) Lists.listOf(
                                new Pair2[]{newest, oldest, new Pair2(nameSort, "名称升序")})) {
                            ThemeColors colors;
                            // The row content and the label content below both use the colours
                            // from fifth.
                            ComposableLambda rowContent = CommonUtilsKt.composableLambda(-1625765691,
                                    new OptionRowContent(13, option, colors = (ThemeColors) fifth), composer);
                            // The replace group keeps the same key on every pass, so each option's
                            // remembered action is found by its position in the loop. It is
                            // rebuilt when the callback or the option changes.
                            composer.startReplaceGroup(-1315783271);
                            Callback onSortSelected = (Callback) third;
                            boolean selectChanged = composer.changed(onSortSelected) | composer.changed(option);
                            Object selectValue = composer.rememberedValue();
                            if (selectChanged || selectValue == empty) {
                                // The select action takes the sort callback from third, the
                                // option, and the state from first.
                                selectValue = new SelectOptionAction(onSortSelected, option, (MutableState) first, 5);
                                composer.updateRememberedValue(selectValue);
                            }
                            Function0 onClick = (Function0) selectValue;
                            composer.end(false);
                            PanelUi.dropdownItem(rowContent, onClick, null,
                                    CommonUtilsKt.composableLambda(-261067640,
                                            new OptionLabelContent((String) fourth, option, colors, 3), composer),
                                    null, false, null, null, composer, 3078, 500);
                        }
                    }
                    return unit;
                }
        }
    }
}
