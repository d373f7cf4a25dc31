/*
 * Builds the camera management side panel for one printer in a single composable call. It draws a
 * header, then a scrollable body whose section depends on the current panel mode, then a loading
 * row, an error line, an optional stream preview and a footer. The constructor captures the panel
 * state as MutableState objects. During composition the body reads those states and passes the
 * same objects into the click and edit handlers it builds, so a handler that writes a state
 * changes what the next recomposition draws. Handlers are cached in the composer's slot table and
 * rebuilt only when their key values change. invoke needs a live composer and a ColumnScope
 * receiver, and it pairs each group and node it opens with a matching end call around that
 * content.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.FunctionBase;

/**
 * Implements PentaFunction so the panel can be passed around as a five-argument callback. invoke
 * receives the column scope, two boxed size values, the composer and an int change mask, and
 * returns Unit.
 */
public final class CameraManagementPanel implements PentaFunction {
    /**
     * Holds a String or null. A non-null value is drawn near the end of the body, and the same
     * state object goes into most of the action objects built here.
     */
    public final MutableState $errorMessage;
    /**
     * Coroutine scope handed to the actions that start work. Its identity is one of the keys that
     * decide whether those cached actions are rebuilt.
     */
    public final CoroutineScope $cameraActions;
    /**
     * Handed to the same actions as $cameraActions and compared by identity when deciding whether
     * to rebuild them.
     */
    public final Repository $scrollState;
    /**
     * Compared with composer.changed, which tests equality rather than identity, when deciding
     * whether to rebuild the cached actions that take it.
     */
    public final CameraOperationContext $formActions;
    /**
     * Constructor flag, separate from the CompactLayoutLocal value read in invoke. Here it only
     * gates the use-address button and is forwarded to nested content.
     */
    public final boolean $compactLayout;
    /**
     * Read through PrintDeckHelpers.readForm for name, url, credentials, authConfig and
     * aspectRatio. The form handlers built below capture this state.
     */
    public final MutableState $formState;
    public final MutableState $connectionState;
    /**
     * Current text of the service address field in the search section. Its blankness also decides
     * whether the use-address button is enabled.
     */
    public final MutableState $onvifAddress;
    public final MutableState $discoveryState;
    public final Context $context;
    /**
     * Holds the List of OnvifDeviceInfo drawn as cards in the search section. An empty list while
     * not loading shows a hint instead.
     */
    public final MutableState $onvifDevices;
    /**
     * Read by readSelectedDevice for the credentials section's title, and captured by the stream,
     * device and address actions.
     */
    public final MutableState $onvifConfig;
    /**
     * Read through readVideoStreams as a List of MediaProfile, one card per entry, in the stream
     * section.
     */
    public final MutableState $videoStreams;
    public final MutableState $selectedStream;
    /**
     * Supplies printerName, cameraNotice and the cameras list. It is a plain object, not a
     * MutableState, so its values change only when a new panel instance is built.
     */
    public final CameraDialogState $panelState;
    /**
     * Holds a CameraPanelMode whose ordinal picks the body section. Reading it during composition
     * makes a mode change recompose this panel.
     */
    public final MutableState $modeState;
    public final MutableState $scanState;
    public final Counter2 $panelActions;
    public final MutableState $selectedState;
    /**
     * Read via readLoading. While it is true, fields and cards are disabled and the progress row
     * is drawn.
     */
    public final MutableState $loadingState;
    /**
     * Holds a PrinterWebcam or null. A non-null value puts a preview player and a close button at
     * the end of the body.
     */
    public final MutableState $selectedCamera;
    /**
     * Read as Credentials and handed to the preview player. The close action and every form
     * handler take it together with $selectedCamera.
     */
    public final MutableState $transformState;
    public final String $deckName;
    /**
     * Its equality is the only key for the two cached back actions built in the header branches.
     */
    public final ValueProvider $onAction;
    /**
     * Colour source: primaryText, secondaryText and errorText return the long colour values passed
     * to each text drawn here.
     */
    public final ThemeColors $textStyles;

    /**
     * Stores references only. The MutableState objects stay shared with whoever built the panel,
     * so a write through any holder is the same state seen here.
     */
    public CameraManagementPanel(String deckName, ValueProvider onAction, CameraDialogState panelState, MutableState modeState, MutableState scanState, Counter2 panelActions, MutableState selectedState, MutableState loadingState, MutableState selectedCamera, MutableState transformState, MutableState errorMessage, ThemeColors textStyles, CoroutineScope cameraActions, Repository scrollState, CameraOperationContext formActions, boolean compactLayout, MutableState formState, MutableState connectionState, MutableState onvifAddress, MutableState discoveryState, Context context, MutableState onvifDevices, MutableState onvifConfig, MutableState videoStreams, MutableState selectedStream) {
        this.$deckName = deckName;
        this.$onAction = onAction;
        this.$panelState = panelState;
        this.$modeState = modeState;
        this.$scanState = scanState;
        this.$panelActions = panelActions;
        this.$selectedState = selectedState;
        this.$loadingState = loadingState;
        this.$selectedCamera = selectedCamera;
        this.$transformState = transformState;
        this.$errorMessage = errorMessage;
        this.$textStyles = textStyles;
        this.$cameraActions = cameraActions;
        this.$scrollState = scrollState;
        this.$formActions = formActions;
        this.$compactLayout = compactLayout;
        this.$formState = formState;
        this.$connectionState = connectionState;
        this.$onvifAddress = onvifAddress;
        this.$discoveryState = discoveryState;
        this.$context = context;
        this.$onvifDevices = onvifDevices;
        this.$onvifConfig = onvifConfig;
        this.$videoStreams = videoStreams;
        this.$selectedStream = selectedStream;
    }

    @Override
    public final Object invoke(Object scopeArg, Object contentWidthArg, Object footerHeightArg, Object composerArg, Object changedArg) {
        try {
            ColumnScope scope = (ColumnScope) scopeArg;
            float contentWidth = ((zH) contentWidthArg).g;
            float footerHeight = ((zH) footerHeightArg).g;
            UiComposer composer = UiComposer.of(composerArg);
            // Change mask from the caller; its bits are merged with the composer's own change
            // checks below.
            int intValue = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$DeckSidePanel");
            int dirty;
            // When bits 2 and 4 of the mask are both clear, the caller gave no verdict on scope,
            // so the composer is asked directly. A changed scope adds 4 and an unchanged one adds
            // 2.
            if ((intValue & 6) == 0) {
                dirty = (composer.changed(scope) ? 4 : 2) | intValue;
            } else {
                dirty = intValue;
            }
            // footerHeight gets the same treatment with 256 for changed and 128 for unchanged, and
            // then 0x483 keeps bits 1, 2, 128 and 1024. Worked trace: mask 1024, scope unchanged
            // and footerHeight unchanged gives 1024|2|128 = 1154, so the group may be skipped. If
            // footerHeight changed, 256 replaces 128, giving 1282, which masks to 1026, so the
            // body runs again.
            int skipBits = ((intValue & 0x180) == 0 ? dirty | (composer.changed(footerHeight) ? 256 : 128) : dirty) & 0x483;
            Unit unit = Unit.INSTANCE;
            // nothing changed since the last composition: skip the whole group
            if (skipBits == 1154 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The composition-local flag picks the header form: a dialog-style header when
                // true, an inline row with a back button otherwise.
                boolean compact = (Boolean) composer.consume(ComposeComponents.CompactLayoutLocal);
                ThemeColors textStyles = this.$textStyles;
                androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.centerVertically;
                androidx.compose.ui.Alignment.Horizontal start = CoroutineNameKey.start;
                // rememberedValue returns this sentinel for a slot that has nothing stored yet.
                // Each cache check below therefore also builds its object on the first
                // composition.
                Object empty = Composers.EMPTY;
                String deckName = this.$deckName;
                MutableState modeState = this.$modeState;
                Modifier base = Modifier.Companion;
                CameraDialogState panelState = this.$panelState;
                if (compact) {
                    // Wrapping each header branch in its own keyed group means switching between
                    // compact and wide replaces the header's slots instead of reusing slots that
                    // hold different content.
                    composer.startReplaceGroup(540391654);
                    composer.startReplaceGroup(-813850574);
                    // Only onAction is checked. The MutableState references it captures are not
                    // compared, so the cached action keeps the ones it was built with until
                    // onAction changes.
                    boolean changed = composer.changed(this.$onAction);
                    Object backAction = composer.rememberedValue();
                    if (changed || backAction == empty) {
                        MutableState loadingState = this.$loadingState;
                        MutableState selectedCamera = this.$selectedCamera;
                        ValueProvider onAction = this.$onAction;
                        MutableState scanState = this.$scanState;
                        Counter2 panelActions = this.$panelActions;
                        MutableState selectedState = this.$selectedState;
                        MutableState transformState = this.$transformState;
                        MutableState errorMessage = this.$errorMessage;
                        // The final argument 1 separates this action from the one built with 2 in
                        // the wide header; both capture the same states.
                        PanelNavigationAction action = new PanelNavigationAction(onAction, modeState, scanState, panelActions, selectedState, loadingState, selectedCamera, transformState, errorMessage, 1);
                        composer.updateRememberedValue(action);
                        backAction = action;
                    }
                    FunctionBase function = (FunctionBase) backAction;
                    composer.endReplaceGroup();
                    // The dialog takes the deck name as its title, the cached back action and the
                    // printer name.
                    ComposeComponents.ConfirmDialog(deckName, (ValueProvider) function, null, panelState.printerName, false, null, composer, 0, 52);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(540525884);
                    // Modifier for the header row, built from base with the value 56.
                    Modifier headerModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.f(base), 56,
                            0.0F, 2);
                    RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                    // This step and the following ones form one layout node. The key hash and
                    // current locals are taken first. createNode runs only while inserting on
                    // first composition, and useNode reuses the existing node on recomposition.
                    // The setters then apply the measure policy, locals, key hash and modifier.
                    // Everything emitted before the matching endNode becomes a child of this node.
                    int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap headerLocalMap = composer.getCurrentLocalMap();
                    Modifier headerMaterialized = DecoderLike.materializeModifier(composer, headerModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory headerFactory = NodeSetters.nodeFactory();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(headerFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(headerPolicy, composer, NodeSetters.setMeasurePolicy());
                    NodeUpdater.set(headerLocalMap, composer, NodeSetters.setLocalMap());
                    NodeUpdater.setKeyHash(composer, headerKeyHash, NodeSetters.setCompositeKeyHash());
                    NodeUpdater.reconcile(composer, NodeSetters.reconcileNode());
                    NodeUpdater.set(headerMaterialized, composer, NodeSetters.setModifier());
                    // weight(1f) for the title column
                    if (!(1.0F > 0.0)) {
                        // With the constant 1.0 the check passes. It would throw only for a zero
                        // or negative weight.
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier titleWeight = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy titlePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composer, 0);
                    int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap titleLocalMap = composer.getCurrentLocalMap();
                    Modifier titleMaterialized = DecoderLike.materializeModifier(composer, titleWeight);
                    NodeFactory titleFactory = NodeSetters.nodeFactory();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(titleFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(titlePolicy, composer, NodeSetters.setMeasurePolicy());
                    NodeUpdater.set(titleLocalMap, composer, NodeSetters.setLocalMap());
                    NodeUpdater.setKeyHash(composer, titleKeyHash, NodeSetters.setCompositeKeyHash());
                    NodeUpdater.reconcile(composer, NodeSetters.reconcileNode());
                    NodeUpdater.set(titleMaterialized, composer, NodeSetters.setModifier());
                    // Deck name in primary colour at 18 sp with the heading font weight.
                    AppButton.Text(deckName, null, textStyles.primaryText(), TextSizes.sp(18), FontWeights.heading, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                            131026);
                    // Printer name in secondary colour, drawn under the deck name inside the
                    // weighted title column.
                    AppButton.Text(panelState.printerName, null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120826);
                    // Closes the title column; the header row stays open so the back button sits
                    // to its right.
                    composer.endNode();
                    composer.startReplaceGroup(-588098095);
                    ValueProvider onAction = this.$onAction;
                    boolean changed = composer.changed(onAction);
                    Object backAction = composer.rememberedValue();
                    if (changed || backAction == empty) {
                        MutableState loadingState = this.$loadingState;
                        MutableState selectedCamera = this.$selectedCamera;
                        MutableState scanState = this.$scanState;
                        Counter2 panelActions = this.$panelActions;
                        MutableState selectedState = this.$selectedState;
                        MutableState transformState = this.$transformState;
                        MutableState errorMessage = this.$errorMessage;
                        backAction = new PanelNavigationAction(onAction, modeState, scanState, panelActions, selectedState, loadingState, selectedCamera, transformState, errorMessage, 2);
                        composer.updateRememberedValue(backAction);
                    }
                    FunctionBase function = (FunctionBase) backAction;
                    composer.endReplaceGroup();
                    // Back button wired to the cached action. Its icon content is built by
                    // PrinterActionContent from the theme colours.
                    FlowBuilder.IconButton((ValueProvider) function, androidx.compose.foundation.layout.b.n(base, 48), false, null,
                            (kotlin.jvm.functions.Function2) CommonUtilsKt.rememberRetainedHandle(799970325, new PrinterActionContent(textStyles, 6), composer), composer, 196656, 28);
                    // Closes the header row opened above.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                // The body takes weight 1 in the parent column, with the fill flag read from the
                // shapeCache local. It scrolls vertically with a remembered scroll state and is
                // tagged "camera-management-body" so tests can find it.
                Modifier bodyModifier = AgentChecks.testTag(AgentChecks.verticalScroll(scope.weight(androidx.compose.foundation.layout.b.f(base), 1.0F, (Boolean) composer.consume(DeckComponents.shapeCache)),
                        AgentChecks.rememberScrollState(composer), false, 14), "camera-management-body");
                // The one value 12 is used as the gap between body children, as the card surface
                // argument and as the inner padding of each card.
                float spacing = 12;
                ColumnMeasurePolicy bodyPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(spacing), start, composer, 6);
                int bodyKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap bodyLocalMap = composer.getCurrentLocalMap();
                Modifier bodyMaterialized = DecoderLike.materializeModifier(composer, bodyModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory bodyFactory = NodeSetters.nodeFactory();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(bodyFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(bodyPolicy, composer, NodeSetters.setMeasurePolicy());
                NodeUpdater.set(bodyLocalMap, composer, NodeSetters.setLocalMap());
                NodeUpdater.setKeyHash(composer, bodyKeyHash, NodeSetters.setCompositeKeyHash());
                NodeUpdater.reconcile(composer, NodeSetters.reconcileNode());
                NodeUpdater.set(bodyMaterialized, composer, NodeSetters.setModifier());
                // A non-null cameraNotice is shown first, in error colour. The surrounding group
                // keeps later slots in place whether or not the notice is present.
                String notice = panelState.cameraNotice;
                composer.startReplaceGroup(-588081773);
                if (notice != null) {
                    AppButton.Text(notice, null, textStyles.errorText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                composer.endReplaceGroup();
                // Ordinal 0 draws the camera list, 1 the edit form, 2 the address search with its
                // device list, 3 the credentials for the selected device and 4 the stream choice.
                int ordinal = ((CameraPanelMode) modeState.getValue()).ordinal();
                CoroutineScope cameraActions = this.$cameraActions;
                Repository scrollState = this.$scrollState;
                CameraOperationContext formActions = this.$formActions;
                Counter2 panelActions = this.$panelActions;
                MutableState selectedState = this.$selectedState;
                MutableState loadingState = this.$loadingState;
                MutableState selectedCamera = this.$selectedCamera;
                MutableState transformState = this.$transformState;
                MutableState formState = this.$formState;
                MutableState scanState = this.$scanState;
                MutableState onvifAddress = this.$onvifAddress;
                MutableState errorMessage = this.$errorMessage;
                if (ordinal != 0) {
                    boolean compactLayout = this.$compactLayout;
                    MutableState onvifDevices = this.$onvifDevices;
                    if (ordinal != 1) {
                        MutableState onvifConfig = this.$onvifConfig;
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    // Any ordinal above 4 opens and closes an empty group and then
                                    // throws RetryException, which leaves invoke through the catch
                                    // at the end.
                                    composer.startReplaceGroup(-588072176);
                                    composer.endReplaceGroup();
                                    throw new RetryException();
                                }
                                composer.startReplaceGroup(-1044289542);
                                // A fixed hint text in secondary colour, drawn above the stream
                                // cards.
                                AppButton.Text("\u9009\u62e9\u89c6\u9891\u6d41\u540e\u53ef\u6d4b\u8bd5\u753b\u9762\uff0c\u518d\u4fdd\u5b58\u5230\u5f53\u524d\u6253\u5370\u673a\u3002",
                                        null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                        131066);
                                // One clickable card per stream. An empty list leaves only the
                                // hint in this section.
                                for (MediaProfile stream : (List<MediaProfile>) PrintDeckHelpers.readVideoStreams(this.$videoStreams)) {
                                    Modifier surface = DeckComponents.cardSurface(androidx.compose.foundation.layout.b.f(base), spacing, 0L, null, null, null,
                                            62);
                                    // Cards ignore clicks while an operation is loading.
                                    boolean enabled = !PrintDeckHelpers.readLoading(loadingState);
                                    composer.startReplaceGroup(-1061207932);
                                    // Uses the non-short-circuit | so every changed call runs;
                                    // each call reads and updates its own slot, and skipping one
                                    // would shift the slots that follow. The action is rebuilt
                                    // when the scope, scrollState or stream instance changes by
                                    // identity, or when formActions changes by equality.
                                    boolean changed = composer.changedInstance(cameraActions) | composer.changedInstance(scrollState) | composer.changed(formActions) | composer.changedInstance(stream);
                                    Object selectAction = composer.rememberedValue();
                                    if (changed || selectAction == empty) {
                                        MutableState selectedStream = this.$selectedStream;
                                        // Captures the chosen stream along with the form, config,
                                        // mode, selection and error states. The final argument 0
                                        // picks its variant.
                                        ActionTask2 action = new ActionTask2(stream, scrollState, formActions, onvifConfig, scanState, formState, selectedStream, modeState, cameraActions, panelActions, selectedState, loadingState, selectedCamera, transformState, errorMessage, 0);
                                        composer.updateRememberedValue(action);
                                        selectAction = action;
                                    }
                                    ValueProvider onClick = (ValueProvider) selectAction;
                                    composer.endReplaceGroup();
                                    // The click handler and enabled flag wrap the card surface,
                                    // and the content is then padded by 12 inside it.
                                    Modifier itemModifier = SizeModifiers.padding(Clickables.clickable(surface, enabled, null, null, onClick, 14), spacing);
                                    ColumnMeasurePolicy itemPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composer, 0);
                                    int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                                    CompositionLocalMap itemLocalMap = composer.getCurrentLocalMap();
                                    Modifier itemMaterialized = DecoderLike.materializeModifier(composer, itemModifier);
                                    ComposeUiNode.Companion.getClass();
                                    NodeFactory itemFactory = NodeSetters.nodeFactory();
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(itemFactory);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeUpdater.set(itemPolicy, composer, NodeSetters.setMeasurePolicy());
                                    NodeUpdater.set(itemLocalMap, composer, NodeSetters.setLocalMap());
                                    NodeUpdater.setKeyHash(composer, itemKeyHash, NodeSetters.setCompositeKeyHash());
                                    NodeUpdater.reconcile(composer, NodeSetters.reconcileNode());
                                    NodeUpdater.set(itemMaterialized, composer, NodeSetters.setModifier());
                                    AppButton.Text(stream.name, null, textStyles.primaryText(), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 0,
                                            3120, 120826);
                                    // The second line joins the stream's encoding, width and
                                    // height with separator characters.
                                    AppButton.Text(stream.encoding + " \u00b7 " + stream.width + " \u00d7 " + stream.height, null, textStyles.secondaryText(), 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                                    composer.endNode();
                                }
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1044686373);
                                // readSelectedDevice may return null. In that case the title
                                // becomes the empty string rather than null.
                                OnvifDeviceInfo device = PrintDeckHelpers.readSelectedDevice(onvifConfig);
                                String deviceName;
                                if (device != null) {
                                    deviceName = device.name;
                                } else {
                                    deviceName = null;
                                }
                                String title = deviceName == null ? "" : deviceName;
                                AppButton.Text(title, null, textStyles.primaryText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                        131066);
                                AppButton.Text("\u586b\u5199\u6444\u50cf\u5934\u7684 ONVIF \u8d26\u53f7\u4e0e\u5bc6\u7801\uff1b\u672a\u542f\u7528\u8ba4\u8bc1\u65f6\u53ef\u7559\u7a7a\u3002",
                                        null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                        131066);
                                Credentials credentials = PrintDeckHelpers.readForm(formState).credentials;
                                composer.startReplaceGroup(-587881448);
                                Object credentialsHandler = composer.rememberedValue();
                                // No keys are checked, so this handler is built once and kept for
                                // as long as the group exists.
                                if (credentialsHandler == empty) {
                                    // Variant 3 is used here; the edit form's credentials handler
                                    // uses variant 2 over the same three states.
                                    credentialsHandler = new FormUpdateHandler(formState, selectedCamera, transformState, 3);
                                    composer.updateRememberedValue(credentialsHandler);
                                }
                                Callback onCredentialsChange = (Callback) credentialsHandler;
                                composer.endReplaceGroup();
                                // Credential fields are disabled while loading; edits go through
                                // the cached handler.
                                PrintDeckHelpers.credentialFields(credentials, onCredentialsChange, !PrintDeckHelpers.readLoading(loadingState), composer, 48);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(-1046554309);
                            long secondary = textStyles.secondaryText();
                            State devices = onvifDevices;
                            AppButton.Text("\u5728\u540c\u4e00\u5c40\u57df\u7f51\u641c\u7d22\u5df2\u542f\u7528 ONVIF \u7684\u6444\u50cf\u5934\u3002",
                                    null, secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                            String address = (String) onvifAddress.getValue();
                            composer.startReplaceGroup(-587945917);
                            Object addressSetter = composer.rememberedValue();
                            if (addressSetter == empty) {
                                // StateSetter with onvifAddress passes typed text back into that
                                // state. It is built once and never rebuilt.
                                addressSetter = new StateSetter(onvifAddress, 26);
                                composer.updateRememberedValue(addressSetter);
                            }
                            Callback onAddressChange = (Callback) addressSetter;
                            composer.endReplaceGroup();
                            // Address field showing the current text, with the same 5 argument as
                            // the edit form's URL field.
                            PrintDeckHelpers.labeledTextField("ONVIF \u670d\u52a1\u5730\u5740", address, onAddressChange, 5, !PrintDeckHelpers.readLoading(loadingState), composer, 3462, 0);
                            composer.startReplaceGroup(-587941679);
                            // Same identity and equality keys as the stream cards, minus a
                            // per-item value, because this action is shared by the whole section.
                            boolean changed = composer.changedInstance(cameraActions) | composer.changedInstance(scrollState) | composer.changed(formActions);
                            Object useAddress = composer.rememberedValue();
                            if (changed || useAddress == empty) {
                                useAddress = new UseServiceAddressAction(onvifAddress, formState, onvifConfig, scanState, modeState, cameraActions, panelActions, selectedState, loadingState, selectedCamera, transformState, errorMessage, scrollState, formActions);
                                composer.updateRememberedValue(useAddress);
                            }
                            ValueProvider onUseAddress = (ValueProvider) useAddress;
                            composer.endReplaceGroup();
                            // Enabled only when the address is not blank, nothing is loading and
                            // the constructor's compactLayout flag is true.
                            ComposeComponents.ActionButton("\u4f7f\u7528\u670d\u52a1\u5730\u5740", onUseAddress, null,
                                    !StringUtils.isBlank((String) onvifAddress.getValue()) && !PrintDeckHelpers.readLoading(loadingState) && compactLayout, ButtonStyle.SECONDARY, false, composer, 24582,
                                    36);
                            composer.startReplaceGroup(-587922226);
                            // The no-devices hint appears only when the list is empty and no
                            // search is running, so it is hidden while loading.
                            if (!PrintDeckHelpers.readLoading(loadingState) && ((List) devices.getValue()).isEmpty()) {
                                AppButton.Text("\u672a\u53d1\u73b0\u8bbe\u5907\u65f6\uff0c\u53ef\u68c0\u67e5 ONVIF \u5f00\u5173\u6216\u624b\u52a8\u586b\u5199\u89c6\u9891\u5730\u5740\u3002",
                                        null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                        131066);
                            }
                            composer.endReplaceGroup();
                            // One clickable card per discovered device, in list order.
                            for (OnvifDeviceInfo device : (List<OnvifDeviceInfo>) devices.getValue()) {
                                String serviceUrl = device.endpoint;
                                // A malformed serviceUrl, or one with no authority part, is
                                // shown whole under the device name.
                                String authority;
                                try {
                                    authority = new URI(serviceUrl).getAuthority();
                                } catch (URISyntaxException e) {
                                    authority = null;
                                }
                                if (authority == null) {
                                    authority = serviceUrl;
                                }
                                Modifier surface = DeckComponents.cardSurface(androidx.compose.foundation.layout.b.f(base), spacing, 0L, null, null, null, 62);
                                boolean enabled = !PrintDeckHelpers.readLoading(loadingState);
                                composer.startReplaceGroup(-1061251709);
                                // Keyed on equality of the device alone. The other captured states
                                // are not compared when deciding whether to rebuild the action.
                                boolean deviceChanged = composer.changed(device);
                                Object selectDevice = composer.rememberedValue();
                                if (deviceChanged || selectDevice == empty) {
                                    // Captures the device with the config, address, form, mode,
                                    // selection and error states, so a click has all of them
                                    // available at once.
                                    ConnectionFlowAction action = new ConnectionFlowAction(device, onvifConfig, onvifAddress, scanState, formState, panelActions, selectedState, loadingState, selectedCamera, transformState, errorMessage, modeState);
                                    composer.updateRememberedValue(action);
                                    selectDevice = action;
                                }
                                ValueProvider onClick = (ValueProvider) selectDevice;
                                composer.endReplaceGroup();
                                Modifier itemModifier = SizeModifiers.padding(Clickables.clickable(surface, enabled, null, null, onClick, 14), spacing);
                                ColumnMeasurePolicy itemPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composer, 0);
                                int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap itemLocalMap = composer.getCurrentLocalMap();
                                Modifier itemMaterialized = DecoderLike.materializeModifier(composer, itemModifier);
                                ComposeUiNode.Companion.getClass();
                                NodeFactory itemFactory = NodeSetters.nodeFactory();
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(itemFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(itemPolicy, composer, NodeSetters.setMeasurePolicy());
                                NodeUpdater.set(itemLocalMap, composer, NodeSetters.setLocalMap());
                                NodeUpdater.setKeyHash(composer, itemKeyHash, NodeSetters.setCompositeKeyHash());
                                NodeUpdater.reconcile(composer, NodeSetters.reconcileNode());
                                NodeUpdater.set(itemMaterialized, composer, NodeSetters.setModifier());
                                // The device name comes first, then the authority, or the whole
                                // endpoint when no authority was found.
                                AppButton.Text(device.name, null, textStyles.primaryText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                        131066);
                                AppButton.Text(authority, null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0,
                                        3120, 120826);
                                composer.endNode();
                            }
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-1048813961);
                        // Reads the current name from the form. The handler variants used below
                        // are 0 for the name, 1 for the URL and 2 for the credentials, each built
                        // once.
                        String name = PrintDeckHelpers.readForm(formState).name;
                        composer.startReplaceGroup(-588022319);
                        Object nameHandler = composer.rememberedValue();
                        if (nameHandler == empty) {
                            nameHandler = new FormUpdateHandler(formState, selectedCamera, transformState, 0);
                            composer.updateRememberedValue(nameHandler);
                        }
                        Callback onNameChange = (Callback) nameHandler;
                        composer.endReplaceGroup();
                        PrintDeckHelpers.labeledTextField("\u540d\u79f0", name, onNameChange, 0, !PrintDeckHelpers.readLoading(loadingState), composer, 390, 8);
                        String streamUrl = PrintDeckHelpers.readForm(formState).url;
                        composer.startReplaceGroup(-588018594);
                        Object urlHandler = composer.rememberedValue();
                        if (urlHandler == empty) {
                            urlHandler = new FormUpdateHandler(formState, selectedCamera, transformState, 1);
                            composer.updateRememberedValue(urlHandler);
                        }
                        Callback onUrlChange = (Callback) urlHandler;
                        composer.endReplaceGroup();
                        // URL field, enabled only while nothing is loading, like the other inputs
                        // in this section.
                        PrintDeckHelpers.labeledTextField("\u89c6\u9891\u5730\u5740", streamUrl, onUrlChange, 5, !PrintDeckHelpers.readLoading(loadingState), composer, 3462, 0);
                        // A fixed hint in secondary colour at 12 sp, below the URL field.
                        AppButton.Text("\u652f\u6301 rtsp://\u3001http:// \u6216 https:// \u89c6\u9891\u5730\u5740\uff1b\u8d26\u53f7\u5bc6\u7801\u5728\u4e0b\u65b9\u586b\u5199\u3002",
                                null, textStyles.secondaryText(), TextSizes.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                        Credentials credentials = PrintDeckHelpers.readForm(formState).credentials;
                        composer.startReplaceGroup(-588009640);
                        Object credentialsHandler = composer.rememberedValue();
                        if (credentialsHandler == empty) {
                            credentialsHandler = new FormUpdateHandler(formState, selectedCamera, transformState, 2);
                            composer.updateRememberedValue(credentialsHandler);
                        }
                        Callback onCredentialsChange = (Callback) credentialsHandler;
                        composer.endReplaceGroup();
                        PrintDeckHelpers.credentialFields(credentials, onCredentialsChange, !PrintDeckHelpers.readLoading(loadingState), composer, 48);
                        composer.startReplaceGroup(-588006886);
                        // Validation runs only once the name or the URL is non-empty, so a fresh
                        // blank form shows no error line.
                        if (PrintDeckHelpers.readForm(formState).name.length() > 0 || PrintDeckHelpers.readForm(formState).url.length() > 0) {
                            // validate the form and show the failure message, if any
                            Object validation;
                            try {
                                // If validateCameraConfig throws, createFailure wraps the
                                // throwable and exceptionOrNull returns it. If it returns
                                // normally, validation holds Unit and no message is found. A
                                // throwable whose message is null also draws nothing.
                                CommonUtilsKt.validateCameraConfig(PrintDeckHelpers.readForm(formState));
                                validation = unit;
                            } catch (Throwable e) {
                                validation = ResultKt.createFailure(e);
                            }
                            Throwable failure = Result2.exceptionOrNull(validation);
                            String message;
                            if (failure != null) {
                                message = failure.getMessage();
                            } else {
                                message = null;
                            }
                            if (message != null) {
                                AppButton.Text(message, null, textStyles.errorText(), TextSizes.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 3072, 0, 131058);
                            }
                        }
                        composer.endReplaceGroup();
                        // One of two fixed status texts, chosen by whether the form's authConfig
                        // is non-null.
                        AppButton.Text(PrintDeckHelpers.readForm(formState).authConfig != null ? "\u5df2\u5173\u8054 ONVIF \u63a7\u5236"
                                : "\u672a\u5173\u8054 ONVIF \u63a7\u5236", null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 131066);
                        Context context = this.$context;
                        // Binding controls are delegated to OnvifBindingContent, which gets the
                        // action scope, context, layout flag and the shared states.
                        ComposeComponents.FillWidthContainer(null, CommonUtilsKt.rememberRetainedHandle(-486450395, new OnvifBindingContent(cameraActions, scrollState, formActions, context, compactLayout, scanState, formState, onvifAddress, panelActions, selectedState, loadingState, selectedCamera, transformState, errorMessage, modeState, onvifDevices), composer),
                                composer, 48, 1);
                        // A fixed label text in secondary colour, placed before the aspect-ratio
                        // row.
                        AppButton.Text("\u753b\u9762\u6bd4\u4f8b", null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 131066);
                        // The ratio chips sit in a row, top-aligned and spaced 8 apart, under the
                        // base modifier.
                        RowMeasurePolicy ratioPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8), CoroutineNameKey.top, composer, 6);
                        int ratioKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap ratioLocalMap = composer.getCurrentLocalMap();
                        Modifier ratioMaterialized = DecoderLike.materializeModifier(composer, base);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory ratioFactory = NodeSetters.nodeFactory();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ratioFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ratioPolicy, composer, NodeSetters.setMeasurePolicy());
                        NodeUpdater.set(ratioLocalMap, composer, NodeSetters.setLocalMap());
                        NodeUpdater.setKeyHash(composer, ratioKeyHash, NodeSetters.setCompositeKeyHash());
                        NodeUpdater.reconcile(composer, NodeSetters.reconcileNode());
                        NodeUpdater.set(ratioMaterialized, composer, NodeSetters.setModifier());
                        // 16:9
                        boolean wide = PrintDeckHelpers.readForm(formState).aspectRatio == 1.7777777777777777;
                        composer.startReplaceGroup(-1061302721);
                        Object wideAction = composer.rememberedValue();
                        if (wideAction == empty) {
                            // Variant 0 goes with the wide chip and variant 1 with the standard
                            // chip. Both are built once with the form and selection states.
                            wideAction = new AspectRatioAction(formState, selectedCamera, transformState, 0);
                            composer.updateRememberedValue(wideAction);
                        }
                        ValueProvider onWide = (ValueProvider) wideAction;
                        composer.endReplaceGroup();
                        PrintDeckHelpers.CloudCard(wide, onWide, ComposableLabels.wideAspectLabel, !PrintDeckHelpers.readLoading(loadingState), composer, 48);
                        // 4:3
                        boolean standard = PrintDeckHelpers.readForm(formState).aspectRatio == 1.3333333333333333;
                        composer.startReplaceGroup(-1061296642);
                        Object standardAction = composer.rememberedValue();
                        if (standardAction == empty) {
                            standardAction = new AspectRatioAction(formState, selectedCamera, transformState, 1);
                            composer.updateRememberedValue(standardAction);
                        }
                        ValueProvider onStandard = (ValueProvider) standardAction;
                        composer.endReplaceGroup();
                        PrintDeckHelpers.CloudCard(standard, onStandard, ComposableLabels.standardAspectLabel, !PrintDeckHelpers.readLoading(loadingState), composer, 48);
                        // Closes the ratio row; the group below ends the edit-form section.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-1050502159);
                    // A fixed intro text in secondary colour above the camera list.
                    AppButton.Text("\u753b\u9762\u6309\u5f53\u524d\u6253\u5370\u673a\u4fdd\u5b58\u3002\u7b2c\u4e09\u65b9\u6444\u50cf\u5934\u7531\u6b64\u8bbe\u5907\u76f4\u63a5\u8fde\u63a5\u3002",
                            null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    composer.startReplaceGroup(-588074379);
                    List cameras = panelState.cameras;
                    // An empty list shows a fixed text, and the loop below then draws no cards.
                    if (cameras.isEmpty()) {
                        AppButton.Text("\u5c1a\u672a\u6dfb\u52a0\u6444\u50cf\u5934", null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 6, 0, 131066);
                    }
                    composer.endReplaceGroup();
                    for (PrinterWebcam camera : (List<PrinterWebcam>) cameras) {
                        // Camera cards are not clickable themselves; each camera's controls live
                        // in the container added at the end of its card.
                        Modifier itemModifier = SizeModifiers.padding(DeckComponents.cardSurface(androidx.compose.foundation.layout.b.f(base), spacing, 0L, null, null, null, 62),
                                spacing);
                        ColumnMeasurePolicy itemPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composer, 0);
                        int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap itemLocalMap = composer.getCurrentLocalMap();
                        Modifier itemMaterialized = DecoderLike.materializeModifier(composer, itemModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory itemFactory = NodeSetters.nodeFactory();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(itemPolicy, composer, NodeSetters.setMeasurePolicy());
                        NodeUpdater.set(itemLocalMap, composer, NodeSetters.setLocalMap());
                        NodeUpdater.setKeyHash(composer, itemKeyHash, NodeSetters.setCompositeKeyHash());
                        NodeUpdater.reconcile(composer, NodeSetters.reconcileNode());
                        NodeUpdater.set(itemMaterialized, composer, NodeSetters.setModifier());
                        AppButton.Text(camera.name, null, textStyles.primaryText(), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 0, 3120,
                                120826);
                        // The origin label depends on whether origin is PrinterType.APP and is
                        // drawn at 12 sp.
                        AppButton.Text(camera.origin == PrinterType.APP ? "PrintDeck \u6dfb\u52a0" : "Moonraker \u00b7 \u53ea\u8bfb", null, textStyles.secondaryText(),
                                TextSizes.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        MutableState connectionState = this.$connectionState;
                        MutableState discoveryState = this.$discoveryState;
                        // PrinterCameraAction captures this camera, the panel state and every
                        // state the list actions can touch, including connection and discovery.
                        ComposeComponents.FillWidthContainer(null,
                                CommonUtilsKt.rememberRetainedHandle(971641616, new PrinterCameraAction(camera, panelState, cameraActions, scrollState, formActions, panelActions, selectedState, loadingState, selectedCamera, transformState, formState, connectionState, scanState, onvifAddress, modeState, errorMessage, discoveryState), composer),
                                composer, 48, 1);
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                }
                composer.startReplaceGroup(-587829092);
                // The progress row is drawn only while loading. The surrounding group keeps later
                // slots stable when it appears or disappears.
                if (PrintDeckHelpers.readLoading(loadingState)) {
                    RowMeasurePolicy progressPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54);
                    int progressKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap progressLocalMap = composer.getCurrentLocalMap();
                    Modifier progressMaterialized = DecoderLike.materializeModifier(composer, base);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory progressFactory = NodeSetters.nodeFactory();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(progressFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(progressPolicy, composer, NodeSetters.setMeasurePolicy());
                    NodeUpdater.set(progressLocalMap, composer, NodeSetters.setLocalMap());
                    NodeUpdater.setKeyHash(composer, progressKeyHash, NodeSetters.setCompositeKeyHash());
                    NodeUpdater.reconcile(composer, NodeSetters.reconcileNode());
                    NodeUpdater.set(progressMaterialized, composer, NodeSetters.setModifier());
                    ProgressIndicators.circular(2, 0, 390, 26, 0L, 0L, composer, androidx.compose.foundation.layout.b.n(base, 20));
                    // The status text depends on whether the mode is DISCOVER; any other mode gets
                    // the second text.
                    AppButton.Text((CameraPanelMode) modeState.getValue() == CameraPanelMode.DISCOVER ? "\u6b63\u5728\u641c\u7d22\u2026"
                            : "\u6b63\u5728\u5904\u7406\u2026", null, textStyles.secondaryText(), 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131066);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                // Reading the error state here makes a new or cleared message recompose the panel.
                String error = (String) errorMessage.getValue();
                composer.startReplaceGroup(-587817781);
                if (error != null) {
                    long errorColor = textStyles.errorText();
                    // Tagged "camera-management-error" so tests can find the message.
                    AppButton.Text(error, AgentChecks.testTag(base, "camera-management-error"), errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 48, 0, 131064);
                }
                composer.endReplaceGroup();
                // A non-null selected camera adds the preview player and its close button at the
                // end of the body.
                PrinterWebcam preview = (PrinterWebcam) selectedCamera.getValue();
                composer.startReplaceGroup(-587813706);
                if (preview != null) {
                    // The player receives the selected camera and the Credentials held in
                    // transformState.
                    PlayerScreenKt.StreamPlayer(preview,
                            androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.f(base), 200), 8,
                            null, false, null, false, (Credentials) transformState.getValue(), composer, 432, 120);
                    composer.startReplaceGroup(-1061147497);
                    Object closeAction = composer.rememberedValue();
                    if (closeAction == empty) {
                        // Built once. It captures selectedCamera and transformState with variant
                        // 5, and clicking it runs that action.
                        closeAction = new ClearSelectionAction(selectedCamera, transformState, 5);
                        composer.updateRememberedValue(closeAction);
                    }
                    ValueProvider onClose = (ValueProvider) closeAction;
                    composer.endReplaceGroup();
                    AgentChecks.TextButton(onClose, null, false, null, null, null, ComposableLabels.closePreviewLabel, composer, 805306374, 510);
                }
                composer.endReplaceGroup();
                // Closes the scrollable body column, so the spacer and footer below sit outside
                // the scrolled area.
                composer.endNode();
                // Reserves footerHeight below the body. Because footerHeight is part of the skip
                // check, a new height makes the panel recompose.
                Spacers.Spacer(composer, androidx.compose.foundation.layout.b.g(base, footerHeight));
                // The footer's ScanScreen receives the column scope and every captured state and
                // action scope.
                ComposeComponents.FillWidthContainer(null,
                        CommonUtilsKt.rememberRetainedHandle(-1327685161,
                        new ScanScreen(this.$onAction, this.$cameraActions, this.$scrollState, this.$formActions, this.$context, this.$compactLayout, this.$panelState, scope, modeState, this.$scanState, this.$panelActions, this.$selectedState, this.$loadingState, this.$selectedCamera, this.$transformState, this.$errorMessage, this.$formState, this.$connectionState, this.$onvifAddress, this.$onvifDevices, this.$onvifConfig, this.$selectedStream,
                        this.$videoStreams), composer), composer, 48, 1);
            }
            // Unit is returned after both the skipped path and the full composition.
            return unit;
        } catch (Throwable undeclared$) {
            // Any throwable, including RetryException from an unknown mode, leaves invoke through
            // this helper.
            throw rethrow$(undeclared$);
        }
    }

    // rethrows checked exceptions (such as URISyntaxException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable is thrown
        // unwrapped.
        throw (T) thrown;
    }
}
