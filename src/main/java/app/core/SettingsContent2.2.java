// The rest of class SettingsContent2: the settings screen body (its fields, constructor and invoke), which waits for its
// names to join; it moves back into SettingsContent2.java (beside handleAccountClick and resetSelection) once they compile.
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;

import androidx.compose.ui.Modifier;

import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the settings screen, drawn inside BoxWithConstraints. Every constructor argument is
 * captured once and passed on to the page content. A new screen input has to be added here, in the
 * constructor and in the SettingsPageContent call.
 */
public final class SettingsContent2 implements Function3 {

    /**
     * Holds the selected SettingsSection. invoke reads it for the split layout. It is also a key
     * of the split effect, the launch effect and the selection handler, so handing in a different
     * state object rebuilds all three.
     */
    public final MutableState sectionState;
    /**
     * The model source is compared by instance, not by equality, in the launch effect and
     * selection handler keys. A new instance with the same content still restarts the launched
     * effect.
     */
    public final ModelSource model;
    /**
     * dismissState is never read directly in invoke. It is a key and a captured input of the
     * launch effect and the selection handler.
     */
    public final MutableState dismissState;
    public final ThemeColors colors;
    /**
     * Supplies the regular header's status and status detail. It is also captured by the section
     * summaries and the page content, and is compared by instance in the summaries' keys.
     */
    public final SettingsPrinterUiState printerState;
    public final PrinterSnapshot snapshot;
    /**
     * busy reaches only the regular printer header and the page content. The split header is not
     * given it.
     */
    public final boolean busy;
    /**
     * shape is the second input of the section summaries, the slot SettingsScreenHost fills with
     * its cloud state, and it also goes to the page content.
     */
    public final Shape shape;
    public final CloudAccount account;
    public final boolean cloudEnabled;
    public final JobsResult jobsResult;
    public final CloudPrinterCatalogState catalogState;
    /**
     * The agent list is compared by instance in the summaries' keys, so changing the same list in
     * place does not rebuild the summaries handler.
     */
    public final List agents;
    /**
     * restoring is the summaries' last input, the slot where the section list passes whether the
     * auth state is RESTORING. It also goes to the page content.
     */
    public final boolean restoring;
    public final Function1 onBack;
    public final MutableState pageState;
    public final Counter2 counter;
    public final boolean compact;
    public final LoginManager loginManager;
    public final CloudSessionManager sessionManager;
    public final Function2 contentAction;
    public final AiDiagnosisManager diagnosisManager;
    public final MutableState linkingState;
    public final MutableState unlinkingState;
    public final Function0 onAgentClick;
    public final Function0 onAgentAction;
    public final AgentInfo agentInfo;
    public final boolean allowPrint;
    public final Function0 onSettingsAction;
    public final CloudClient cloudClient;
    public final NavigationController navigation;
    public final LayoutConfig layout;
    public final boolean cloudReady;
    public final boolean updateAvailable;
    public final boolean debugEnabled;
    public final boolean darkTheme;
    public final String titleText;
    public final String subtitleText;
    /**
     * The coroutine scope is not used in invoke itself. Like most fields from onBack onward, it is
     * handed straight to the page content.
     */
    public final CoroutineScope scope;
    public final ResourceLoader resources;
    public final AgentUpdateManager agentUpdateManager;
    public final AgentEndpoint agentEndpoint;
    public final Repository repository;
    public final Function0 openAction;
    public final MutableState openState;
    public final Function0 closeAction;
    public final MutableState detailState;
    public final MutableState draftState;
    public final MutableState focusState;
    public final Function2 saveAction;
    public final MutableState dialogState;
    public final MutableState sheetState;
    public final MutableState menuState;
    public final MutableState editorState;
    public final MutableState pickerState;
    public final MutableState previewState;
    public final MutableState confirmState;
    public final MutableState progressState;
    public final MutableState errorState;
    public final MutableState messageState;
    public final MutableState selectionState;
    public final MutableState filterState;
    public final MutableState searchState;
    public final MutableState sortState;
    public final MutableState scrollState;
    public final MutableState tabState;
    public final MutableState inputState;
    public final MutableState resultState;
    public final MutableState refreshState;
    public final BlockingRunner blockingRunner;
    public final ThemeMode themeMode;
    public final ScreenOrientation orientation;
    public final MutableState loadingState;
    public final MutableState syncState;
    public final MutableState linkState;
    public final MutableState logState;
    public final boolean showDiagnostics;
    public final boolean showExperimental;
    public final String appVersion;
    public final MutableState noticeState;
    public final Function1 onResult;
    public final Context context;
    public final StoreHandle settingsStore;
    public final AppUpdateCheckState updateCheckState;
    public final ScopeMarker scopeMarker;
    public final StoreHandle cacheStore;
    public final AppEnvironment environment;
    public final boolean readOnly;
    public final DirectoryPane directoryPane;
    public final MutableState overlayState;
    /**
     * expandedState is only handed to SettingsSplitEffect and used as one of its keys. Nothing
     * else in invoke reads or writes it.
     */
    public final MutableState expandedState;
    /**
     * securityFlag and agentFlag hold Booleans, and invoke unboxes them, so a null value throws.
     * Either one being true turns a short expanded window into split mode.
     */
    public final MutableState securityFlag;
    /**
     * agentFlag's value goes to the split layout as agentOpen. Both flags key the back handler and
     * the split header's toggle reference.
     */
    public final MutableState agentFlag;

    /**
     * The parameter order differs from the field order. expandedState, sectionState, securityFlag
     * and agentFlag come first here but last among the fields, so callers must follow this
     * signature. Every argument is stored as given, with no null checks.
     */
    public SettingsContent2(MutableState expandedState, MutableState sectionState, MutableState securityFlag, MutableState agentFlag, ModelSource model, MutableState dismissState, ThemeColors colors, SettingsPrinterUiState printerState, PrinterSnapshot snapshot, boolean busy, Shape shape, CloudAccount account, boolean cloudEnabled, JobsResult jobsResult, CloudPrinterCatalogState catalogState, List agents, boolean restoring, Function1 onBack, MutableState pageState, Counter2 counter, boolean compact, LoginManager loginManager, CloudSessionManager sessionManager, Function2 contentAction, AiDiagnosisManager diagnosisManager, MutableState linkingState, MutableState unlinkingState, Function0 onAgentClick, Function0 onAgentAction, AgentInfo agentInfo, boolean allowPrint, Function0 onSettingsAction, CloudClient cloudClient, NavigationController navigation, LayoutConfig layout, boolean cloudReady, boolean updateAvailable, boolean debugEnabled, boolean darkTheme, String titleText, String subtitleText, CoroutineScope scope, ResourceLoader resources, AgentUpdateManager agentUpdateManager, AgentEndpoint agentEndpoint, Repository repository, Function0 openAction, MutableState openState, Function0 closeAction, MutableState detailState, MutableState draftState, MutableState focusState, Function2 saveAction, MutableState dialogState, MutableState sheetState, MutableState menuState, MutableState editorState, MutableState pickerState, MutableState previewState, MutableState confirmState, MutableState progressState, MutableState errorState, MutableState messageState, MutableState selectionState, MutableState filterState, MutableState searchState, MutableState sortState, MutableState scrollState, MutableState tabState, MutableState inputState, MutableState resultState, MutableState refreshState, BlockingRunner blockingRunner, ThemeMode themeMode, ScreenOrientation orientation, MutableState loadingState, MutableState syncState, MutableState linkState, MutableState logState, boolean showDiagnostics, boolean showExperimental, String appVersion, MutableState noticeState, Function1 onResult, Context context, StoreHandle settingsStore, AppUpdateCheckState updateCheckState, ScopeMarker scopeMarker, StoreHandle cacheStore, AppEnvironment environment, boolean readOnly, DirectoryPane directoryPane, MutableState overlayState) {
        this.expandedState = expandedState;
        this.sectionState = sectionState;
        this.securityFlag = securityFlag;
        this.agentFlag = agentFlag;
        this.model = model;
        this.dismissState = dismissState;
        this.colors = colors;
        this.printerState = printerState;
        this.snapshot = snapshot;
        this.busy = busy;
        this.shape = shape;
        this.account = account;
        this.cloudEnabled = cloudEnabled;
        this.jobsResult = jobsResult;
        this.catalogState = catalogState;
        this.agents = agents;
        this.restoring = restoring;
        this.onBack = onBack;
        this.pageState = pageState;
        this.counter = counter;
        this.compact = compact;
        this.loginManager = loginManager;
        this.sessionManager = sessionManager;
        this.contentAction = contentAction;
        this.diagnosisManager = diagnosisManager;
        this.linkingState = linkingState;
        this.unlinkingState = unlinkingState;
        this.onAgentClick = onAgentClick;
        this.onAgentAction = onAgentAction;
        this.agentInfo = agentInfo;
        this.allowPrint = allowPrint;
        this.onSettingsAction = onSettingsAction;
        this.cloudClient = cloudClient;
        this.navigation = navigation;
        this.layout = layout;
        this.cloudReady = cloudReady;
        this.updateAvailable = updateAvailable;
        this.debugEnabled = debugEnabled;
        this.darkTheme = darkTheme;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scope = scope;
        this.resources = resources;
        this.agentUpdateManager = agentUpdateManager;
        this.agentEndpoint = agentEndpoint;
        this.repository = repository;
        this.openAction = openAction;
        this.openState = openState;
        this.closeAction = closeAction;
        this.detailState = detailState;
        this.draftState = draftState;
        this.focusState = focusState;
        this.saveAction = saveAction;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.menuState = menuState;
        this.editorState = editorState;
        this.pickerState = pickerState;
        this.previewState = previewState;
        this.confirmState = confirmState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.messageState = messageState;
        this.selectionState = selectionState;
        this.filterState = filterState;
        this.searchState = searchState;
        this.sortState = sortState;
        this.scrollState = scrollState;
        this.tabState = tabState;
        this.inputState = inputState;
        this.resultState = resultState;
        this.refreshState = refreshState;
        this.blockingRunner = blockingRunner;
        this.themeMode = themeMode;
        this.orientation = orientation;
        this.loadingState = loadingState;
        this.syncState = syncState;
        this.linkState = linkState;
        this.logState = logState;
        this.showDiagnostics = showDiagnostics;
        this.showExperimental = showExperimental;
        this.appVersion = appVersion;
        this.noticeState = noticeState;
        this.onResult = onResult;
        this.context = context;
        this.settingsStore = settingsStore;
        this.updateCheckState = updateCheckState;
        this.scopeMarker = scopeMarker;
        this.cacheStore = cacheStore;
        this.environment = environment;
        this.readOnly = readOnly;
        this.directoryPane = directoryPane;
        this.overlayState = overlayState;
    }


    /**
     * Runs as the BoxWithConstraints content, with the scope as the first argument and the
     * composer as the second.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the changed-bit mask passed in by the caller.
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        // The mask must be a Number. A null or any other type throws before anything is composed.
        int i = ((Number) obj3).intValue();
        // Throws with the receiver's name if the scope is null, before any group is started.
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // If the caller left the scope's bits unset (i & 6 == 0), composer.changed fills them: 4
        // means changed, 2 means the same. The body is skipped only when the masked bits equal 18
        // and the composer allows skipping. Any other combination recomposes.
        if ((((i & 6) == 0 ? i | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : i) & 0x13) == 18 && composer.getSkipping()) {
            // On this path no field or state is read, and the slots from the last composition stay
            // as they were.
            composer.skipToGroupEnd();
        } else {
            // Both values are the box's maximum constraints in dp. They feed the dimens, and
            // maxHeight is read again for the short-window check.
            float width = ConstraintsScope.maxWidth(boxWithConstraintsScope);
            float height = ConstraintsScope.maxHeight(boxWithConstraintsScope);
            // The cast unboxes the local's value, so the local must hold a non-null Boolean.
            boolean layoutFlag = (Boolean) composer.consume(ThemeLocal.localLayoutFlag);
            NullableValueHolder windowSizeLocal = WindowSizeUtils.localWindowSize;
            // Every padding, inset and spacing below comes from this one dimens value. It is built
            // from the box size, the layout flag and the window size local.
            LayoutDimens dimens = DeckComponents.computeDimens(width, height, layoutFlag, (WindowSizeInfo) composer.consume(windowSizeLocal));
            // The window size local is consumed a second time here. A window that is not expanded
            // never enters split mode, whatever its height, because bool and then split both
            // require this flag.
            boolean expandedWindow = ((WindowSizeInfo) composer.consume(windowSizeLocal)).isExpanded();
            // Used for the column's left and right padding and, doubled, as the margin taken off
            // the height in the short-window check.
            float horizontalPadding = dimens.horizontalPadding;
            // True for an expanded window whose height, minus twice the horizontal padding, is
            // under 720 dp. For example, 800 dp high with 48 dp padding leaves 704, so this is
            // true.
            boolean bool = expandedWindow && DpMath.compare(ConstraintsScope.maxHeight(boxWithConstraintsScope) - 2 * horizontalPadding, 720) < 0;
            // These locals alias the fields, so the same state objects go to every remember key
            // and constructor below.
            MutableState agentFlag = this.agentFlag;
            MutableState securityFlag = this.securityFlag;
            // Split mode also needs the agent or the security sub-page open. It decides which
            // header is shown and whether back presses are caught.
            boolean split = bool && ((Boolean) agentFlag.getValue() || (Boolean) securityFlag.getValue());
            // Group keys are fixed literals. Each startReplaceGroup must be closed by end(false)
            // on every path, or the groups go out of balance.
            composer.startReplaceGroup(1689912811);
            MutableState expandedState = this.expandedState;
            // Each remembered lambda here follows one rule: it is rebuilt when any listed input
            // changed, or when the slot still holds the EMPTY sentinel on first composition. An
            // input left out of the keys leaves a stale captured value.
            boolean changed = composer.changed(expandedState) | composer.changed(split) | composer.changed(bool);
            // z adds the section and security keys to those above. agentFlag itself is not a key
            // here, though split, which reads it, is.
            MutableState sectionState = this.sectionState;
            boolean z = changed | composer.changed(sectionState) | composer.changed(securityFlag);
            Object O = composer.rememberedValue();
            Object sentinel = Composer3.EMPTY;
            if (z || O == sentinel) {
                SettingsSplitEffect splitEffect = new SettingsSplitEffect(split, bool, expandedState, this.sectionState, this.securityFlag);
                composer.updateRememberedValue(splitEffect);
                O = splitEffect;
            }
            Function0 valueProvider = (Function0) O;
            // The remember group is closed before the effect is registered, so the effect call
            // sits outside that group.
            composer.end(false);
            // The remembered provider is passed on every composition. While the keys hold, the
            // same instance is handed to setCommitEffect.
            ProfileTranscoder.setCommitEffect(valueProvider, composer);
            composer.startReplaceGroup(1689921772);
            // Only the two flags key this provider. split is not a key, so the provider stays the
            // same while only the window size changes.
            boolean z2 = composer.changed(agentFlag) | composer.changed(securityFlag);
            Object objAs2 = composer.rememberedValue();
            if (z2 || objAs2 == sentinel) {
                objAs2 = new SharedLambda(agentFlag, securityFlag, 26);
                composer.updateRememberedValue(objAs2);
            }
            Function0 valueProvider2 = (Function0) objAs2;
            composer.end(false);
            // Back presses are intercepted only while split is true.
            Coroutines.backHandler(split, valueProvider2, composer, 0, 0);
            // Boxed once so the same Boolean goes to launchedEffect as a key next to the model.
            Boolean boxedBool = bool;
            composer.startReplaceGroup(1689929897);
            // bool, not split, keys this effect, so opening or closing a sub-page does not rebuild
            // it. The two flags are not among its inputs.
            boolean z3 = composer.changed(this.dismissState) | composer.changed(bool) | composer.changed(sectionState);
            ModelSource model = this.model;
            boolean z4 = z3 | composer.changedInstance(model);
            Object objAs3 = composer.rememberedValue();
            if (z4 || objAs3 == sentinel) {
                SettingsLaunchEffect launchEffect = new SettingsLaunchEffect(bool, this.model, this.dismissState, this.sectionState, null);
                composer.updateRememberedValue(launchEffect);
                objAs3 = launchEffect;
            }
            Function2 dismissAction = (Function2) objAs3;
            composer.end(false);
            // Keyed on the model and the short-window flag, so the effect restarts whenever either
            // of them changes.
            ProfileTranscoder.launchedEffect(model, boxedBool, dismissAction, composer);
            // Modifier.Companion is the empty chain. The full-width header modifiers, the spacer
            // and the weighted layout modifier all start from it, not from the padded column
            // modifier.
            Modifier identityModifier = Modifier.Companion;
            // The chain starts from the shared fill-max-size modifier, so the column covers the
            // whole box before the background and padding are added.
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            ThemeColors colors = this.colors;
            // A rectangle shape draws the background to the box edges with no rounded corners.
            ClipShape rectangle = RectangleShapes.rectangle;
            // The background is applied before the padding, so its colour also fills the padded
            // margins.
            Modifier modifierAl = SizeModifiers.padding(FlowBuilder.background(fillMaxSize, colors.background, rectangle), horizontalPadding, dimens.topPadding, horizontalPadding, dimens.bottomPadding);
            // Children stack from the top and align to the start edge, in the order header,
            // spacer, then split layout.
            ColumnMeasurePolicy colMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, MotionTokens.alignStart, composer, 0);
            // The composer's long compound key hash is folded into an int for setHash.
            int iC = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            // The padded background modifier is resolved against this composer before it is set on
            // the node.
            Modifier modifierCq$default = DecoderLike.materializeModifier(composer, modifierAl);
            // getClass on the holder does nothing beyond a null check, so a null holder throws
            // here.
            DefaultsHolder.defaults.getClass();
            CompositionLocalDefault layoutNode$Constructor = PrinterDefaults.nodeFactory;
            // The existing layout node is reused on recomposition, and a node is created only
            // while inserting. The setters below then push in the measure policy, locals, key hash
            // and modifier. end(true) at the bottom closes this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode$Constructor);
            } else {
                composer.useNode();
            }
            // The node setters run in a fixed order: measure policy, locals, key hash, init, and
            // the modifier last.
            WebSocketListener.set(colMeasurePolicy, composer, PrinterDefaults.setMeasurePolicy);
            WebSocketListener.set(compositionLocalMap, composer, PrinterDefaults.setCompositionLocalMap);
            WebSocketListener.setHash(composer, iC, PrinterDefaults.setCompositeKeyHash);
            WebSocketListener.init(composer, PrinterDefaults.onNodeInit);
            WebSocketListener.set(modifierCq$default, composer, PrinterDefaults.setModifier);
            // headerInset goes to whichever header is shown and to the page content, so both
            // header forms and the body get the same inset.
            float headerInset = dimens.headerInset;
            SettingsPrinterUiState printerState = this.printerState;
            PrinterSnapshot snapshot = this.snapshot;
            boolean busy = this.busy;
            // The two headers live in groups with different keys. Switching between split and
            // regular mode therefore replaces the header's slots instead of reusing them.
            if (split) {
                composer.startReplaceGroup(2044251078);
                // When both flags are set, the security title and subtitle win.
                String str2 = ((Boolean) securityFlag.getValue()).booleanValue() ? "账户与安全" : "Agent 与备份";
                // The subtitle uses the same flag test as the title, so the title and subtitle
                // always come from the same sub-page.
                String str3 = ((Boolean) securityFlag.getValue()).booleanValue() ? "个人资料、登录方式与设备" : "设备管理与配置备份";
                composer.startReplaceGroup(1035783751);
                // Keyed on both flags, because the reference built from them becomes the header's
                // action.
                boolean z5 = composer.changed(agentFlag) | composer.changed(securityFlag);
                Object objAs5 = composer.rememberedValue();
                if (z5 || objAs5 == sentinel) {
                    // The reference is cast to KFunction and then to Function0 for deckHeader, so
                    // the object must implement both, or the cast throws.
                    objAs5 = new StateFunctionReference(agentFlag, securityFlag, 1);
                    composer.updateRememberedValue(objAs5);
                }
                KFunction toggleReference = (KFunction) objAs5;
                composer.end(false);
                // The split header spans the column width and uses the dimens' bottom padding.
                // Neither busy nor the printer status is passed to it.
                DeckComponents.deckHeader(str2, str3, headerInset, (Function0) toggleReference, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(identityModifier, 1.0F), dimens.headerBottomPadding, false, null, composer, 24576, 192);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2044740816);
                // The status and status detail both come from printerState and go into the header
                // together with the snapshot.
                PrinterStatus status = printerState.status;
                // Outside split mode, the regular scaffold shows the printer status and busy state
                // in the header.
                DeckComponents.printerHeader("设置", "打印机、Cloud 与应用", snapshot, headerInset, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(identityModifier, 1.0F), status, printerState.statusDetail, busy, dimens.titleSpacing, dimens.headerBottomPadding, null, composer, 24630, 0, 1024);
                composer.end(false);
            }
            // One spacing value sets the gap under the header, the split layout's section spacing
            // and the page content's spacing. Changing it in dimens moves all three.
            float sectionSpacing = dimens.sectionSpacing;
            AnimatableKt.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(identityModifier, sectionSpacing));
            composer.startReplaceGroup(1035835008);
            // Reading the section here subscribes this scope, so switching sections recomposes it.
            SettingsSection section = (SettingsSection) sectionState.getValue();
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(identityModifier, 1.0F);
            // Weights must be positive. The literal 1 passes this check, so it never throws.
            if (!(1.0F > 0.0)) {
                InlineChecks.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets the split layout take all the height left after the header
            // and the spacer.
            Modifier modifierM = Utils.weight(1.0F, fillWidth, true);
            // These values go to the split layout as agentOpen and securityOpen. The layout
            // receives them even outside split mode.
            boolean agentOpen = (Boolean) agentFlag.getValue();
            boolean securityOpen = (Boolean) securityFlag.getValue();
            composer.startReplaceGroup(2043030074);
            // The locals alias the fields, so the same values feed both the keys below and the
            // SectionLabelMapper constructor.
            Shape shape = this.shape;
            CloudAccount account = this.account;
            boolean cloudEnabled = this.cloudEnabled;
            JobsResult jobsResult = this.jobsResult;
            CloudPrinterCatalogState catalogState = this.catalogState;
            List agents = this.agents;
            boolean restoring = this.restoring;
            // Primitives are compared with changed and objects with changedInstance. The handler
            // is rebuilt when any printer, account, job, catalog or agent input changes.
            boolean z6 = composer.changedInstance(printerState) | composer.changedInstance(shape) | composer.changedInstance(account) | composer.changed(cloudEnabled) | composer.changedInstance(jobsResult) | composer.changedInstance(catalogState) | composer.changedInstance(agents) | composer.changed(restoring);
            Object objAs6 = composer.rememberedValue();
            if (z6 || objAs6 == sentinel) {
                // The resulting Function1 maps a section to its summary string. SettingsScreenHost
                // builds the same mapper from live session flows.
                objAs6 = new SectionLabelMapper(printerState, shape, account, cloudEnabled, jobsResult, catalogState, agents, restoring);
                composer.updateRememberedValue(objAs6);
            }
            Function1 sectionHandler = (Function1) objAs6;
            composer.end(false);
            composer.startReplaceGroup(2043075480);
            MutableState dismissState = this.dismissState;
            // Keyed on bool, sectionState, dismissState, model and both flags, which match the
            // handler's six constructor inputs one for one.
            boolean z7 = composer.changed(bool) | composer.changed(sectionState) | composer.changed(dismissState) | composer.changedInstance(model) | composer.changed(agentFlag) | composer.changed(securityFlag);
            Object objAs7 = composer.rememberedValue();
            if (z7 || objAs7 == sentinel) {
                // The constructor's argument order differs from the key order: model comes second,
                // right after bool.
                objAs7 = new SectionSelectionHandler(bool, model, sectionState, dismissState, agentFlag, securityFlag);
                composer.updateRememberedValue(objAs7);
            }
            Function1 selectionHandler = (Function1) objAs7;
            composer.end(false);
            // The fixed key keeps the same lambda across recompositions. The argument order must
            // match SettingsWorkbench's constructor exactly, because many neighbouring arguments
            // share a type and a swap would still compile.
            ComposableLambda pageContent = CommonUtilsKt.rememberComposableLambda(1966280275,
                    new SettingsWorkbench(bool, sectionSpacing, headerInset, this.onBack, sectionState, securityFlag, agentFlag, this.pageState, this.counter, this.compact, account, this.loginManager, this.sessionManager, this.contentAction, this.diagnosisManager, printerState, this.linkingState, this.unlinkingState, snapshot, this.onAgentClick, this.onAgentAction, this.agentInfo, this.allowPrint, jobsResult, busy,
                            shape, this.onSettingsAction, this.cloudClient, catalogState, this.navigation, agents, this.layout, this.cloudReady, this.updateAvailable, this.debugEnabled, this.darkTheme, this.titleText, this.subtitleText, this.scope, this.resources, this.agentUpdateManager, this.agentEndpoint, this.repository, this.openAction, this.openState, this.closeAction, this.detailState, this.draftState, this.focusState,
                            this.saveAction, this.dialogState, this.sheetState, this.menuState, this.editorState, this.pickerState, this.previewState, this.confirmState, this.progressState, this.errorState, this.messageState, this.selectionState, this.filterState, this.searchState, this.sortState, this.scrollState, this.tabState, this.inputState,
                            this.resultState, this.refreshState, this.blockingRunner, restoring, this.themeMode, this.orientation, this.loadingState, this.syncState, this.linkState, this.logState, this.showDiagnostics, this.showExperimental, this.appVersion, this.noticeState, this.onResult, this.context, this.settingsStore, this.updateCheckState, this.scopeMarker, model, this.cacheStore, this.environment, this.readOnly, this.directoryPane,
                            colors, this.overlayState), composer);
            // The layout receives the section read above, the pane and section spacing, the
            // weighted modifier, both handlers, the short-window flag, both open flags and the
            // page content. bool is passed rather than split, so the layout knows about a short
            // window even when no sub-page is open.
            SettingsSplitLayout.layout(section, dimens.paneSpacing, sectionSpacing, modifierM, sectionHandler, selectionHandler, bool, agentOpen, securityOpen, pageContent, composer, 805306368);
            // Closes the group opened just before the section was read. The handler groups inside
            // it were already closed.
            composer.end(false);
            // Closes the layout node opened by startReusableNode.
            composer.end(true);
        }
        // Unit is returned whether the body was skipped or drawn.
        return Unit.INSTANCE;
    }
}
