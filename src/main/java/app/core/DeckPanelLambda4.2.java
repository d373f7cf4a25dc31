// The rest of class DeckPanelLambda4: kinds 0 (account side panel) and 2 (printer page), whose names are not joined
// yet. Each moves back into DeckPanelLambda4.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.builders.ListBuilder;
/**
 * Renders either a printer page or an account side panel inside a composition, chosen by kind; the
 * constructor shown fixes kind to 2, the printer page. For the printer page, invoke reads one
 * session-state snapshot and builds every callback the page needs through the composer's remember
 * slots. It then passes all values and callbacks to printerPage in one call. Any other kind draws
 * two sections, an active-devices list with an optional trailing action and a logout row. The
 * logout row's icon is kept in the shared static CommonUtilsKt.secondaryIcon, so it is built once
 * for all instances.
 */
public abstract class DeckPanelLambda4 {

    /**
     * Each argument is stored in its same-named field. Kind 2 routes invoke to the printer-page
     * branch, and the fields then serve as that branch's controller, view model, states, scopes
     * and flow.
     */
    public DeckPanelLambda4(PrintController target, AuthStateViewModel owner, boolean enabled, boolean active, MutableState config, CoroutineScope callback, MutableState handler, ConnectionFlow provider, CoroutineScope detail, MutableState extra, MutexGate action)
    {
        this.kind = 2;
        this.target = target;
        this.owner = owner;
        this.enabled = enabled;
        this.active = active;
        this.config = config;
        this.callback = callback;
        this.handler = handler;
        this.provider = provider;
        this.detail = detail;
        this.extra = extra;
        this.action = action;
    }

    /**
     * scope is the receiver for the chosen body, composer is wrapped by UiComposer.of, and bits
     * carries the caller's change flags. Every path returns unit.
     */
    public final Object invoke(Object scope, Object composer, Object bits)
    {
        switch (this.kind) {
        case 2: {
            final PageScope pageScope = (PageScope)scope;
            final UiComposer uiComposer = UiComposer.of(composer);
            final int intValue = ((Number)bits).intValue();
            ComposeSupport.checkNotNullParameter(pageScope, "it");
            // Same skip rule as the other bodies: 0x11 keeps bits 0 and 4, and only 0x10 together
            // with a skipping composer jumps to the group end.
            if ((intValue & 0x11) == 0x10 && uiComposer.getSkipping()) {
                uiComposer.skipToGroupEnd();
            }
            else {
                // Each value is read through getValue() on this state during composition, so this
                // body is recomposed whenever a new session state is set.
                final MutableState sessionState = (MutableState)action;
                final PrinterSnapshot snapshot = ((PrinterSessionUiState)sessionState.getValue()).snapshot;
                final ConnectionRoute route = ((PrinterSessionUiState)sessionState.getValue()).connectionRoute;
                final CoordinatedConnectionState connection = ((PrinterSessionUiState)sessionState.getValue()).connectionState;
                final ToolchangerSnapshot toolchanger = ((PrinterSessionUiState)sessionState.getValue()).toolchanger;
                final ConnectionSettings settings = ((PrinterSessionUiState)sessionState.getValue()).heaterConfiguration;
                final PrinterWebcam webcam = ((PrinterSessionUiState)sessionState.getValue()).webcam;
                final List entries = ((PrinterSessionUiState)sessionState.getValue()).printerProfiles;
                final String label = ((PrinterSessionUiState)sessionState.getValue()).activePrinterId;
                final String detailText = ((PrinterSessionUiState)sessionState.getValue()).activePrinterName;
                // The cloud printer catalog comes from a separate state, extra2, not from the
                // session state.
                final CloudPrinterCatalogState cloudPrinterCatalogState = (CloudPrinterCatalogState)((MutableState)extra2).getValue();
                final boolean busy = ((PrinterSessionUiState)sessionState.getValue()).busy;
                final boolean showsToolbar = ((PrinterSessionUiState)sessionState.getValue()).features.showsToolbar;
                final FaultDetailState faultDetail = ((PrinterSessionUiState)sessionState.getValue()).klipperRecoveryInFlight;
                final PrinterFeatures features = ((PrinterSessionUiState)sessionState.getValue()).features;
                // True if any one of the three heater flags is set; e.g. no bed heater but a
                // chamber heater still gives true.
                final boolean anyHeater = features.hasBedHeater || features.hasChamberHeater || features.hasExtraHeater;
                // Webcam support depends on both the configured webcam and the camera feature
                // flag, combined by supportsWebcam.
                final boolean webcamSupported = CommonUtilsKt.supportsWebcam(((PrinterSessionUiState)sessionState.getValue()).webcam, ((PrinterSessionUiState)sessionState.getValue()).features.camera);
                final boolean printControls = ((PrinterSessionUiState)sessionState.getValue()).features.supportsPrintControls;
                final boolean excludeSupported = ((PrinterSessionUiState)sessionState.getValue()).features.excludeObject;
                final Long timestamp = ((PrinterSessionUiState)sessionState.getValue()).lastStatusObservedAtMillis;
                final PrinterHeroImageOperationContext heroImageContext = ((PrinterSessionUiState)sessionState.getValue()).heroImageOperationContext;
                final PrinterKey printerKey = ((PrinterSessionUiState)sessionState.getValue()).printerHeroImage;
                // Every callback below follows the same remember pattern. A keyed replace group is
                // opened, the inputs are compared, and the stored slot is read. A new object is
                // built only if an input changed or the slot still holds the sentinel, which means
                // nothing has been stored yet. The group is then closed with endGroup. Keys must
                // stay distinct, and each start must be matched, so that slots line up across
                // recompositions.
                uiComposer.startReplaceGroup(1211283141);
                final PrintController controller = (PrintController)target;
                final boolean selectChanged = uiComposer.changedInstance(controller);
                Object selectRef = uiComposer.rememberedValue();
                if (selectChanged || selectRef == sentinel) {
                    // A method reference bound to the controller. It is rebuilt only when the
                    // controller instance changes, so callers receive the same callback object
                    // between recompositions.
                    selectRef = new UnaryMethodRef(1, controller, PrintController.class, "selectCloudPrinter", "selectCloudPrinter(Lcom/evdavia/CloudPrinterAgent;)V", 0, 10);
                    uiComposer.updateRememberedValue(selectRef);
                }
                final BoundReference selectReference = (BoundReference)selectRef;
                uiComposer.endGroup(false);
                uiComposer.startReplaceGroup(1211305029);
                final AuthStateViewModel authStateViewModel = (AuthStateViewModel)owner2;
                final boolean refreshChanged = uiComposer.changedInstance(authStateViewModel);
                Object refreshRef = uiComposer.rememberedValue();
                if (refreshChanged || refreshRef == sentinel) {
                    // Bound to the view model rather than the controller, so only a new view model
                    // instance replaces it.
                    refreshRef = new NoArgMethodRef(0, authStateViewModel, AuthStateViewModel.class, "refreshCloudPrinters", "refreshCloudPrinters()V", 0, 16);
                    uiComposer.updateRememberedValue(refreshRef);
                }
                final BoundReference refreshReference = (BoundReference)refreshRef;
                uiComposer.endGroup(false);
                uiComposer.startReplaceGroup(1211313991);
                final boolean temperatureChanged = uiComposer.changedInstance(controller);
                Object temperatureRef = uiComposer.rememberedValue();
                if (temperatureChanged || temperatureRef == sentinel) {
                    // The descriptor ends in a Continuation parameter, so the bound target is a
                    // suspending call that takes a component and an int.
                    temperatureRef = new TernaryMethodRef(3, controller, PrintController.class, "setTemperatureTarget", "setTemperatureTarget(Lcom/evdavia/TemperatureComponent;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
                    uiComposer.updateRememberedValue(temperatureRef);
                }
                final BoundReference temperatureReference = (BoundReference)temperatureRef;
                uiComposer.endGroup(false);
                uiComposer.startReplaceGroup(1211331104);
                final boolean excludeChanged = uiComposer.changedInstance(controller);
                Object excludeRef = uiComposer.rememberedValue();
                if (excludeChanged || excludeRef == sentinel) {
                    excludeRef = new BinaryMethodRef(2, controller, PrintController.class, "excludeObject", "excludeObject(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 9);
                    uiComposer.updateRememberedValue(excludeRef);
                }
                final BoundReference excludeReference = (BoundReference)excludeRef;
                uiComposer.endGroup(false);
                // This group holds two remembered actions. configState is compared by changed, and
                // the coroutine scope by instance identity.
                uiComposer.startReplaceGroup(1211234149);
                final MutableState configState = (MutableState)extra4;
                final boolean configChanged = uiComposer.changed(configState);
                final CoroutineScope actionScope = (CoroutineScope)owner;
                final boolean scopeStateChanged = configChanged | uiComposer.changedInstance(actionScope);
                Object scopeStateAction = uiComposer.rememberedValue();
                if (scopeStateChanged || scopeStateAction == sentinel) {
                    scopeStateAction = new ScopeStateAction(actionScope, configState, 0);
                    uiComposer.updateRememberedValue(scopeStateAction);
                }
                final ValueProvider onScopeState = (ValueProvider)scopeStateAction;
                // The session state's change result is combined with the config state's; | (not
                // ||) makes every changed call run and record its value, even when an earlier one
                // is already true.
                final boolean flowStateChanged = GroupSteps.nextChanged(uiComposer, false, 1211249883, sessionState) | uiComposer.changed(configState);
                final ConnectionFlow connectionFlow = (ConnectionFlow)extra;
                // The flow action captures flow, scope, session state and config, so a change in
                // any of the four rebuilds it.
                final boolean flowActionChanged = flowStateChanged | uiComposer.changedInstance(connectionFlow) | uiComposer.changedInstance(actionScope);
                Object flowStateAction = uiComposer.rememberedValue();
                if (flowActionChanged || flowStateAction == sentinel) {
                    flowStateAction = new FlowStateAction(connectionFlow, actionScope, sessionState, configState, 22);
                    uiComposer.updateRememberedValue(flowStateAction);
                }
                final ValueProvider onFlowState = (ValueProvider)flowStateAction;
                uiComposer.endGroup(false);
                uiComposer.startReplaceGroup(1211265263);
                final boolean active = this.active;
                // active is captured by value, so toggling it must rebuild ConnectAction;
                // changedFlag compares the primitive boolean.
                final boolean connectChanged = uiComposer.changedFlag(active) | uiComposer.changedInstance(connectionFlow) | uiComposer.changedInstance(actionScope);
                Object connectAction = uiComposer.rememberedValue();
                if (connectChanged || connectAction == sentinel) {
                    connectAction = new ConnectAction(active, connectionFlow, actionScope);
                    uiComposer.updateRememberedValue(connectAction);
                }
                final ValueProvider onConnect = (ValueProvider)connectAction;
                uiComposer.endGroup(false);
                uiComposer.startReplaceGroup(1211277136);
                // The next three objects all depend on the controller and view model, and any
                // change to either rebuilds them.
                final boolean authActionChanged = uiComposer.changedInstance(controller) | uiComposer.changedInstance(authStateViewModel);
                Object authAction = uiComposer.rememberedValue();
                if (authActionChanged || authAction == sentinel) {
                    // The trailing 1 picks one variant of ControllerAuthAction; the same class
                    // with 0 is built again further down under its own key.
                    authAction = new ControllerAuthAction(controller, authStateViewModel, 1);
                    uiComposer.updateRememberedValue(authAction);
                }
                final Callback onAuthAction = (Callback)authAction;
                uiComposer.endGroup(false);
                // The select reference is reused as a plain Callback without another group,
                // because it was already remembered above.
                final Callback onSelectPrinter = (Callback)selectReference;
                uiComposer.startReplaceGroup(1211285697);
                final boolean authBindingChanged = uiComposer.changedInstance(controller) | uiComposer.changedInstance(authStateViewModel);
                Object authBinding = uiComposer.rememberedValue();
                if (authBindingChanged || authBinding == sentinel) {
                    // The leading 17 is passed unchanged to ControllerAuthBinding, which is
                    // remembered under its own group key.
                    authBinding = new ControllerAuthBinding(17, controller, authStateViewModel);
                    uiComposer.updateRememberedValue(authBinding);
                }
                final BiCallback onAuthBinding = (BiCallback)authBinding;
                uiComposer.endGroup(false);
                uiComposer.startReplaceGroup(1211292204);
                final boolean authHandlerChanged = uiComposer.changedInstance(controller) | uiComposer.changedInstance(authStateViewModel);
                Object authHandler = uiComposer.rememberedValue();
                if (authHandlerChanged || authHandler == sentinel) {
                    authHandler = new ControllerAuthHandler(3, controller, authStateViewModel);
                    uiComposer.updateRememberedValue(authHandler);
                }
                // The handler is cast to BodyContent because printerPage expects that type in this
                // position.
                final BodyContent onAuthHandler = (BodyContent)authHandler;
                uiComposer.endGroup(false);
                uiComposer.startReplaceGroup(1211299024);
                final boolean secondAuthChanged = uiComposer.changedInstance(controller) | uiComposer.changedInstance(authStateViewModel);
                Object secondAuthAction = uiComposer.rememberedValue();
                if (secondAuthChanged || secondAuthAction == sentinel) {
                    secondAuthAction = new ControllerAuthAction(controller, authStateViewModel, 0);
                    uiComposer.updateRememberedValue(secondAuthAction);
                }
                final Callback onSecondAuthAction = (Callback)secondAuthAction;
                uiComposer.endGroup(false);
                // The refresh reference is reused as a ValueProvider for printerPage.
                final ValueProvider onRefreshPrinters = (ValueProvider)refreshReference;
                uiComposer.startReplaceGroup(1211307641);
                final boolean scopeActionChanged = uiComposer.changedInstance(actionScope);
                Object scopeAction = uiComposer.rememberedValue();
                if (scopeActionChanged || scopeAction == sentinel) {
                    // Depends only on the coroutine scope taken from owner.
                    scopeAction = new ScopeAction(actionScope, 0);
                    uiComposer.updateRememberedValue(scopeAction);
                }
                final ValueProvider onScopeAction = (ValueProvider)scopeAction;
                uiComposer.endGroup(false);
                // The suspending temperature reference is handed over as BodyContent.
                final BodyContent onTemperatureTarget = (BodyContent)temperatureReference;
                uiComposer.startReplaceGroup(1211316559);
                // The three LaunchAction variants 0, 1 and 2 all launch in the scope held in
                // detail and are keyed on that scope and the controller.
                final CoroutineScope launchScope = (CoroutineScope)detail;
                final boolean firstLaunchChanged = uiComposer.changedInstance(launchScope) | uiComposer.changedInstance(controller);
                Object firstLaunch = uiComposer.rememberedValue();
                if (firstLaunchChanged || firstLaunch == sentinel) {
                    firstLaunch = new LaunchAction(launchScope, controller, 0);
                    uiComposer.updateRememberedValue(firstLaunch);
                }
                final ValueProvider onFirstLaunch = (ValueProvider)firstLaunch;
                final boolean secondLaunchChanged = GroupSteps.nextChangedInstance(uiComposer, false, 1211321392, launchScope) | uiComposer.changedInstance(controller);
                Object secondLaunch = uiComposer.rememberedValue();
                if (secondLaunchChanged || secondLaunch == sentinel) {
                    secondLaunch = new LaunchAction(launchScope, controller, 1);
                    uiComposer.updateRememberedValue(secondLaunch);
                }
                final ValueProvider onSecondLaunch = (ValueProvider)secondLaunch;
                final boolean thirdLaunchChanged = GroupSteps.nextChangedInstance(uiComposer, false, 1211326256, launchScope) | uiComposer.changedInstance(controller);
                Object thirdLaunch = uiComposer.rememberedValue();
                if (thirdLaunchChanged || thirdLaunch == sentinel) {
                    thirdLaunch = new LaunchAction(launchScope, controller, 2);
                    uiComposer.updateRememberedValue(thirdLaunch);
                }
                final ValueProvider onThirdLaunch = (ValueProvider)thirdLaunch;
                uiComposer.endGroup(false);
                // The suspending exclude reference is handed over as a BiCallback taking the
                // object name.
                final BiCallback onExcludeObject = (BiCallback)excludeReference;
                uiComposer.startReplaceGroup(1211333862);
                final boolean suspendTaskChanged = uiComposer.changedInstance(controller);
                Object suspendTask = uiComposer.rememberedValue();
                if (suspendTaskChanged || suspendTask == sentinel) {
                    // Built only from the controller, with null and 4 passed through as given.
                    suspendTask = new ControllerSuspendTask(controller, null, 4);
                    uiComposer.updateRememberedValue(suspendTask);
                }
                final BodyContent onSuspendTask = (BodyContent)suspendTask;
                uiComposer.endGroup(false);
                uiComposer.startReplaceGroup(1211339739);
                final boolean taskChanged = uiComposer.changedInstance(controller);
                Object controllerTask = uiComposer.rememberedValue();
                if (taskChanged || controllerTask == sentinel) {
                    controllerTask = new ControllerTask(controller, null);
                    uiComposer.updateRememberedValue(controllerTask);
                }
                final BiCallback onControllerTask = (BiCallback)controllerTask;
                // Depends on the session state, launch scope and controller. extra3 is read only
                // when this object is rebuilt and is not part of the comparison.
                final boolean guardedChanged = GroupSteps.nextChanged(uiComposer, false, 1211346374, sessionState) | uiComposer.changedInstance(launchScope) | uiComposer.changedInstance(controller);
                Object guardedLaunch = uiComposer.rememberedValue();
                if (guardedChanged || guardedLaunch == sentinel) {
                    final MutexGate mutexGate = (MutexGate)extra3;
                    guardedLaunch = new GuardedLaunchAction(5, launchScope, controller, mutexGate, sessionState);
                    uiComposer.updateRememberedValue(guardedLaunch);
                }
                final BiCallback onGuardedLaunch = (BiCallback)guardedLaunch;
                uiComposer.endGroup(false);
                final boolean active2 = this.active;
                // The argument order must match printerPage's parameters exactly. The final 0
                // passes no change bits, so printerPage compares every argument itself.
                ComposeHelpers.printerPage(snapshot, route, connection, toolchanger, settings, webcam, entries, label, detailText, cloudPrinterCatalogState, this.enabled, active2, busy, showsToolbar, faultDetail, anyHeater, webcamSupported, printControls, timestamp, heroImageContext, printerKey, onScopeState, onFlowState, onConnect, onAuthAction, onSelectPrinter, onAuthBinding, onAuthHandler, onSecondAuthAction, onRefreshPrinters, onScopeAction, onTemperatureTarget, onFirstLaunch, onSecondLaunch, onThirdLaunch, excludeSupported, onExcludeObject, onSuspendTask, onControllerTask, onGuardedLaunch, uiComposer, 0);
            }
            return unit;
        }
        // Every kind other than 2 lands here and draws the account side panel.
        default: {
            final DeckSidePanelBodyScope bodyScope = (DeckSidePanelBodyScope)scope;
            final UiComposer uiComposer = UiComposer.of(composer);
            final int intValue = ((Number)bits).intValue();
            ComposeSupport.checkNotNullParameter(bodyScope, "$this$DeckSidePanelScrollableBody");
            if ((intValue & 0x11) == 0x10 && uiComposer.getSkipping()) {
                uiComposer.skipToGroupEnd();
            }
            else {
                // counts the accounts that are not the current one
                final List list = (List)target;
                // The count starts at 0 for a non-null empty list. Otherwise the accounts are
                // walked one by one; e.g. three accounts with one current give 2.
                int otherCount;
                if (list != null && list.isEmpty()) {
                    otherCount = 0;
                }
                else {
                    final Iterator iterator = list.iterator();
                    otherCount = 0;
                    while (iterator.hasNext()) {
                        // Counting past Integer.MAX_VALUE wraps to a negative value, which is sent
                        // to throwCountOverflow.
                        if (!((AccountDetails)iterator.next()).current && ++otherCount < 0) {
                            CollectionChecks.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                final ImageVector devicesIcon = FlowBuilder.devicesIcon();
                // The replace group keeps the slot table the same shape whether or not the
                // trailing content is remembered.
                uiComposer.startReplaceGroup(-801616478);
                ComposableContent2 trailing;
                // The trailing action appears only when at least one other account exists; with
                // just the current account, the section has no trailing content.
                if (otherCount > 0) {
                    final DeckWorkbenchTokens tokens = (DeckWorkbenchTokens)owner2;
                    final Palette palette = (Palette)extra4;
                    final ValueProvider onAccountAction = (ValueProvider)owner;
                    trailing = CommonUtilsKt.rememberRetainedHandle(1107283601, new AccountActionDialogContent(tokens, enabled, palette, onAccountAction), uiComposer);
                }
                else {
                    trailing = null;
                }
                uiComposer.endGroup(false);
                final ValueProvider ar2 = (ValueProvider)action;
                final Callback br11 = (Callback)extra3;
                final boolean active3 = this.active;
                final String s4 = (String)extra2;
                final List accounts = (List)target;
                final boolean enabled3 = this.enabled;
                // The section content is remembered under a fixed key and captures active, the
                // string from extra2, the account list, enabled and two callbacks.
                PanelSections.section("\u6d3b\u52a8\u8bbe\u5907", devicesIcon, null, null, trailing,
                        CommonUtilsKt.rememberRetainedHandle(1654997083, new ActiveDevicesContent(active3, s4, accounts, enabled3, ar2, br11), uiComposer), uiComposer, 196614, 12);
                // the logout icon is built once and cached
                ImageVector logoutIcon = CommonUtilsKt.secondaryIcon;
                // Only the first run, when the static is still null, builds the vector; every
                // later composition reuses the stored image.
                if (logoutIcon == null) {
                    // A 24 by 24 icon on a 24 by 24 viewport, with auto-mirroring on so it can
                    // flip for right-to-left layouts.
                    final VectorBuilder vectorBuilder = new VectorBuilder("AutoMirrored.Outlined.Logout", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    final int fillType = ZeroConstants.DEFAULT;
                    final long black = ColorValue.BLACK;
                    final SolidColor colorBrush = ColorValue.solid(black);
                    final IconPathBuilder pathBuilder = new IconPathBuilder(1);
                    // The first subpath is an arrow. The shaft runs from x 9 to 17.17 between y 11
                    // and 13: horizontalLineTo(9), then up 2 to y 13, then right 8.17 to x 17.17.
                    // The head joins 17,8 to 21,12 to 17,16.
                    pathBuilder.moveTo(17.0F, 8.0F);
                    pathBuilder.lineToRelative(-1.41F, 1.41F);
                    pathBuilder.lineTo(17.17F, 11.0F);
                    pathBuilder.horizontalLineTo(9.0F);
                    pathBuilder.verticalLineToRelative(2.0F);
                    pathBuilder.horizontalLineToRelative(8.17F);
                    pathBuilder.lineToRelative(-1.58F, 1.58F);
                    pathBuilder.lineTo(17.0F, 16.0F);
                    pathBuilder.lineToRelative(4.0F, -4.0F);
                    pathBuilder.lineTo(17.0F, 8.0F);
                    pathBuilder.close();
                    // The second subpath is an open bracket spanning x 3 to 12 and y 3 to 21, with
                    // rounded corners on its left side.
                    pathBuilder.moveTo(5.0F, 5.0F);
                    pathBuilder.horizontalLineToRelative(7.0F);
                    pathBuilder.verticalLineTo(3.0F);
                    pathBuilder.horizontalLineTo(5.0F);
                    // Control points 0.9 from the corner round the top-left edge, from 5,3 down to
                    // 3,5.
                    pathBuilder.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                    pathBuilder.verticalLineToRelative(14.0F);
                    pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    pathBuilder.horizontalLineToRelative(7.0F);
                    pathBuilder.verticalLineToRelative(-2.0F);
                    pathBuilder.horizontalLineTo(5.0F);
                    pathBuilder.verticalLineTo(5.0F);
                    pathBuilder.close();
                    // The path nodes are filled with a solid black brush and then frozen into an
                    // ImageVector.
                    VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, colorBrush);
                    logoutIcon = vectorBuilder.build();
                    CommonUtilsKt.secondaryIcon = logoutIcon;
                }
                // The logout row gets its two callbacks from extra and detail, plus the enabled
                // flag, through ActionRowContent variant 1.
                final ValueProvider onLogout = (ValueProvider)extra;
                final ValueProvider onCancel = (ValueProvider)detail;
                // Unlike the devices section, this section never has trailing content.
                PanelSections.section("\u9000\u51fa\u767b\u5f55", logoutIcon, null, null, null,
                        CommonUtilsKt.rememberRetainedHandle(-932133038, new ActionRowContent(1, onLogout, onCancel, enabled), uiComposer), uiComposer, 196614, 28);
            }
            return unit;
        }
        }
    }
}
