/*
 * Renders the account and security body inside a BoxWithConstraints scope and reports
 * recomposition skipping through the $dirty bits. It first derives layout sizes from the box
 * constraints, the immersive flag and the window class. It then emits a single column node holding
 * an optional header, then one of two branches. When uiState is non-null, it builds one
 * presentation per LoginChannel and remembers the callbacks that write the shared MutableState
 * holders. It then renders the workbench, plus an overlay dialog while a selection is visible;
 * otherwise it shows compact centered content. launchSetup is a separate entry point that starts
 * SetupCoroutine on a given scope.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.enums.EnumEntries;
import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class AccountScreen implements BodyContent {
    /**
     * When true, the column gets no inset padding and the section header and spacer are left out.
     */
    public final boolean fullScreen;
    public final ValueProvider actions;
    public final CloudAccount uiState;
    public final CloudSessionManager viewModel;
    public final boolean isCompactMode;
    public final ThemeColors contentState;
    public final JobsResult navController;
    public final DocumentInfo eventHandler;
    public final AccountCallbacks callbacks;
    public final AccountSection layoutConfig;
    /**
     * The MutableState holders from here down are shared by reference with the remembered actions
     * built in invoke, so a write made by one action is seen by the others and by the next
     * recomposition.
     */
    public final MutableState selectedItem;
    public final String email;
    public final String deviceName;
    public final Activity activity;
    public final MutableState overrides;
    public final MutableState pendingAction;
    public final AccountSocialAuthGate launcher;
    public final LoginManager typeResolver;
    public final MutableState selectedTab;
    public final MutableState isLoadingFlag;
    public final MutableState pinState;
    public final MutableState backupState;
    public final MutableState syncState;
    public final MutableState deleteState;
    public final MutableState isBusy;
    public final MutableState errorState;
    public final CoroutineScope accountManager;
    public final ComposeContentAction contentLambda;
    public final AiDiagnosisManager eventSink;
    public final MutableState confirmState;
    public final MutableState title;
    public final MutableState isRefreshing;
    public final MutableState subtitle;
    public final MutableState ratingState;
    public final MutableState itemList;
    public final MutableState selectedItems;
    public final MutableState onSave;
    public final MutableState onClick;
    /**
     * Passed unchanged to LazyUtils.renderWorkbench as its flags argument.
     */
    public final int flags;
    public final MutableState dialogTitle;
    public final MutableState dialogAction;
    public final MutableState dialogVisible;

    /**
     * Stores every argument as given; titleState is kept in the field named title.
     */
    public AccountScreen(boolean fullScreen, ValueProvider actions, CloudAccount uiState, CloudSessionManager viewModel, boolean isCompactMode, ThemeColors contentState, JobsResult navController, DocumentInfo eventHandler, AccountCallbacks callbacks, AccountSection layoutConfig, MutableState selectedItem, String email, String deviceName, Activity activity, MutableState overrides, MutableState pendingAction, AccountSocialAuthGate launcher, LoginManager typeResolver, MutableState selectedTab, MutableState isLoadingFlag, MutableState pinState, MutableState backupState, MutableState syncState, MutableState deleteState, MutableState isBusy, MutableState errorState, CoroutineScope accountManager, ComposeContentAction contentLambda, AiDiagnosisManager eventSink, MutableState confirmState, MutableState titleState, MutableState isRefreshing, MutableState subtitle, MutableState ratingState, MutableState itemList, MutableState selectedItems, MutableState onSave, MutableState onClick, int flags, MutableState dialogTitle, MutableState dialogAction, MutableState dialogVisible) {
        this.fullScreen = fullScreen;
        this.actions = actions;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.isCompactMode = isCompactMode;
        this.contentState = contentState;
        this.navController = navController;
        this.eventHandler = eventHandler;
        this.callbacks = callbacks;
        this.layoutConfig = layoutConfig;
        this.selectedItem = selectedItem;
        this.email = email;
        this.deviceName = deviceName;
        this.activity = activity;
        this.overrides = overrides;
        this.pendingAction = pendingAction;
        this.launcher = launcher;
        this.typeResolver = typeResolver;
        this.selectedTab = selectedTab;
        this.isLoadingFlag = isLoadingFlag;
        this.pinState = pinState;
        this.backupState = backupState;
        this.syncState = syncState;
        this.deleteState = deleteState;
        this.isBusy = isBusy;
        this.errorState = errorState;
        this.accountManager = accountManager;
        this.contentLambda = contentLambda;
        this.eventSink = eventSink;
        this.confirmState = confirmState;
        this.title = titleState;
        this.isRefreshing = isRefreshing;
        this.subtitle = subtitle;
        this.ratingState = ratingState;
        this.itemList = itemList;
        this.selectedItems = selectedItems;
        this.onSave = onSave;
        this.onClick = onClick;
        this.flags = flags;
        this.dialogTitle = dialogTitle;
        this.dialogAction = dialogAction;
        this.dialogVisible = dialogVisible;
    }

    /**
     * Starts SetupCoroutine on scope with the given holders, cloud, ai and result, and returns
     * without waiting for it to finish.
     */
    public static final void launchSetup(CoroutineScope scope, MutableState state, CloudSessionManager cloud, AiDiagnosisManager ai, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10, DocumentInfo result) {
        Coroutines.launch(scope, null, null, new SetupCoroutine(state, cloud, ai, state3, state4, state5, state6, state7, state8, state9, state10, result, null), 3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope $receiver = (BoxWithConstraintsScope) obj;
        UiComposer $composer = UiComposer.of(obj2);
        // The third argument carries the caller's change bits, which are combined with this
        // lambda's own check on the receiver.
        int $dirty = ((Number) obj3).intValue();
        Intrinsics.checkParameter($receiver, "$this$BoxWithConstraints");
        // Bit 6 clear means the caller didn't report on the receiver, so changed() adds 4 or 2.
        // Example: incoming 16 with an unchanged receiver gives 18, and 18 & 19 == 18 allows
        // skipping. A changed receiver gives 20, and 20 & 19 == 16, so the body runs.
        if (((($dirty & 6) == 0 ? $dirty | ($composer.changed($receiver) ? 4 : 2) : $dirty) & 19) == 18 && $composer.skipping()) {
            $composer.skipToGroupEnd();
        } else {
            // One LayoutDimens object supplies the insets, section spacing, header style and size,
            // and the compact maximum width used below.
            LayoutDimens layoutDimens = DeckComponents.layoutDimens(ConstraintsScope.maxWidth($receiver), ConstraintsScope.maxHeight($receiver), (Boolean) $composer.consume(ThemeLocal.localIsImmersive), (DeviceLayout) $composer.consume(WindowLayouts.localWindowClass));
            Modifier modifier = Modifier.Companion;
            Modifier centered = androidx.compose.foundation.layout.b.c;
            // The insets are applied as horizontal, top, horizontal, bottom, so both sides share
            // layoutDimens.horizontalInset.
            Modifier modifierD = centered.then(fullScreen ? modifier : DefaultsHolder.padding(modifier, layoutDimens.horizontalInset, layoutDimens.topInset, layoutDimens.horizontalInset, layoutDimens.bottomInset));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.top, MotionTokens.start, $composer, 0);
            int cHashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap compositionScope = $composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed = ModifierMaterializer.materialize($composer, modifierD);
            NodeFactory constructor = PrinterDefaults.constructor;
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused and only the setters below update it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // Measure policy, composition locals, key hash, apply hook and modifier are all set on
            // the node before any child content is emitted.
            NodeUpdater.set(columnPolicy, $composer, PrinterDefaults.setMeasurePolicy);
            NodeUpdater.set(compositionScope, $composer, PrinterDefaults.setLocals);
            NodeUpdater.setInt($composer, cHashCode, PrinterDefaults.setCompositeKeyHash);
            NodeUpdater.init($composer, PrinterDefaults.applyHook);
            NodeUpdater.set(modifierComposed, $composer, PrinterDefaults.setModifier);
            // Each startReplaceGroup is paired with an endReplaceGroup using a fixed key, so
            // recomposition can match these groups to the slots of the previous pass.
            $composer.startReplaceGroup(-991925023);
            float spacing = layoutDimens.sectionSpacing;
            // The header and the spacer of sectionSpacing height appear only outside full-screen
            // mode.
            if (!fullScreen) {
                Modifier fillMaxWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
                DeckComponents.sectionHeader("账户与安全", "个人资料、登录方式与设备", layoutDimens.headerStyle, actions, fillMaxWidth, layoutDimens.headerSize, false, null, $composer, 24630, 192);
                Spacers.spacer($composer, androidx.compose.foundation.layout.b.g(modifier, spacing));
            }
            $composer.endReplaceGroup(false);
            // A null account selects the compact branch, which uses only isCompactMode,
            // contentState, spacing and actions.
            if (uiState != null) {
                $composer.startReplaceGroup(-683277046);
                CloudSessionManager cloudSessionManager = viewModel;
                // A non-null account requires viewModel; without it, composition fails with
                // IllegalStateException.
                if (cloudSessionManager == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                EnumEntries entries = LoginChannel.entries;
                int expectedSize = CollectionUtils.collectionSize(entries, 10);
                ArrayList arrayList = new ArrayList(expectedSize);
                Iterator it = entries.iterator();
                // Each channel becomes an AccountProviderPresentation. The channel counts as
                // linked when its key is in linkedProviders, and usesQr holds when typeResolver
                // reports ChannelStatus.QR.
                while (it.hasNext()) {
                    LoginChannel next = (LoginChannel) it.next();
                    Set linkedChannels = uiState.linkedProviders;
                    boolean zContains = linkedChannels.contains(next.key);
                    int ordinal = next.ordinal();
                    boolean configured;
                    // Only ordinals 0 and 1 are handled, so any further LoginChannel entry makes
                    // this loop throw RetryException.
                    if (ordinal == 0) {
                        configured = !StringUtils.isBlank("");
                    } else if (ordinal == 1) {
                        configured = !StringUtils.isBlank("YOUR_APP_ID");
                    } else {
                        throw new RetryException(0);
                    }
                    boolean usesQr = typeResolver.statusOf(next) == ChannelStatus.QR;
                    // This flag is the same for every channel. For example, two linked providers
                    // give true for all entries, and one linked provider gives false for all.
                    boolean hasOtherChannels = linkedChannels.size() > 1;
                    // Exactly one entry is marked selected when selectedTab holds a channel; none
                    // is marked when it holds another value.
                    boolean isSelected = ((LoginChannel) selectedTab.getValue()) == next;
                    arrayList.add(new AccountProviderPresentation(next, zContains, configured, usesQr, hasOtherChannels, isSelected));
                }
                WorkbenchSelection selection = (WorkbenchSelection) selectedItem.getValue();
                // The selection dialog is hidden while loading, on error or with a pending save
                if (selection == null || (Boolean) isLoadingFlag.getValue() || ((AccountError) errorState.getValue()) != null || ((PendingOperation) onSave.getValue()) != null) {
                    selection = null;
                }
                // The same visibility test decides the field source. With no visible selection
                // only overrides are used; otherwise overrides are merged with the selection's
                // fieldValues.
                Map fieldValues = selection != null ? ComposeHelpers.mergeMaps(selection.fieldValues, (Map) overrides.getValue()) : (Map) overrides.getValue();
                AccountWorkbenchPresentation accountWorkbenchPresentation = new AccountWorkbenchPresentation(uiState, arrayList, (List) itemList.getValue(), ((Boolean) confirmState.getValue()).booleanValue(), (String) title.getValue(), (List) selectedItems.getValue(), ((Boolean) isRefreshing.getValue()).booleanValue(), (String) subtitle.getValue(), navController, eventHandler, fieldValues, ComposeHelpers.isTrue(isBusy), callbacks);
                Modifier modifierE = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
                if (!(1.0f > 0.0)) {
                    Errors.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill lets the workbench take the column height that remains after
                // the header and spacer.
                Modifier modifierP = Utils.weight(1.0f, modifierE, true);
                ComposableContent2 headerContent = CommonUtilsKt.rememberLambda(914516179, new AccountScreenContent(0, uiState, cloudSessionManager), $composer);
                $composer.startReplaceGroup(-1240399538);
                boolean selectionChanged = $composer.changed(selectedItem);
                Object lambdaRememberedValue = $composer.rememberedValue();
                Object empty = DefaultLayoutSpec.DEFAULT;
                // A remembered value equal to DefaultLayoutSpec.DEFAULT means nothing is stored
                // yet. The action is rebuilt in that case and whenever the selectedItem holder
                // changes, so it never writes to an old holder.
                if (selectionChanged || lambdaRememberedValue == empty) {
                    lambdaRememberedValue = new SelectItemAction(selectedItem, 0);
                    $composer.updateRememberedValue(lambdaRememberedValue);
                }
                Function1 onSelect = (Function1) lambdaRememberedValue;
                $composer.endReplaceGroup(false);
                $composer.startReplaceGroup(-1240397571);
                // The checks are joined with | rather than ||, so every changed() call runs on
                // every pass and the slot reads stay in a fixed order. The list mirrors what
                // AccountBindAction captures; an input missing from it would leave a stale action.
                boolean y = $composer.changedInstance(cloudSessionManager) | $composer.changed(email) | $composer.changed(deviceName) | $composer.changedInstance(activity) | $composer.changed(overrides) | $composer.changed(pendingAction) | $composer.changedInstance(launcher) | $composer.changedInstance(typeResolver) | $composer.changed(selectedTab) | $composer.changed(isLoadingFlag) | $composer.changed(pinState) | $composer.changed(backupState) | $composer.changed(syncState) | $composer.changed(deleteState) | $composer.changed(isBusy) | $composer.changed(errorState) | $composer.changedInstance(accountManager) | $composer.changedInstance(contentLambda) | $composer.changedInstance(eventSink) | $composer.changed(confirmState) | $composer.changed(title) | $composer.changed(isRefreshing) | $composer.changed(subtitle) | $composer.changed(ratingState) | $composer.changed(itemList) | $composer.changed(selectedItems) | $composer.changedFlag(false) | $composer.changedInstance(eventHandler);
                Object lambdaRememberedValue2 = $composer.rememberedValue();
                if (y || lambdaRememberedValue2 == empty) {
                    lambdaRememberedValue2 = new AccountBindAction(activity, email, deviceName, launcher, eventSink, eventHandler, cloudSessionManager, accountManager, contentLambda, overrides, pendingAction, selectedTab, isLoadingFlag, pinState, backupState, syncState, deleteState, isBusy, errorState, confirmState, title, isRefreshing, subtitle, ratingState, itemList, selectedItems, typeResolver);
                    $composer.updateRememberedValue(lambdaRememberedValue2);
                }
                $composer.endReplaceGroup(false);
                Function1 onAction = (Function1) lambdaRememberedValue2;
                $composer.startReplaceGroup(-1240396029);
                boolean onSaveChanged = $composer.changed(onSave);
                Object lambdaRememberedValue3 = $composer.rememberedValue();
                if (onSaveChanged || lambdaRememberedValue3 == empty) {
                    // Reuses the SelectItemAction type with tag 1 and the onSave holder, whereas
                    // the selection action above uses tag 0 and selectedItem.
                    lambdaRememberedValue3 = new SelectItemAction(onSave, 1);
                    $composer.updateRememberedValue(lambdaRememberedValue3);
                }
                Function1 onPendingChange = (Function1) lambdaRememberedValue3;
                boolean scopeChanged = ComposerHelpers.switchGroup($composer, false, -1240393015, accountManager);
                // This test covers the holders and instances that AccountActionHandler captures,
                // so the refresh callback is rebuilt when any of them changes.
                boolean refreshChanged = $composer.changed(isBusy) | scopeChanged | $composer.changedInstance(cloudSessionManager) | $composer.changedInstance(eventSink) | $composer.changed(confirmState) | $composer.changed(title) | $composer.changed(isRefreshing) | $composer.changed(subtitle) | $composer.changed(ratingState) | $composer.changed(overrides) | $composer.changed(itemList) | $composer.changed(selectedItems) | $composer.changedFlag(false) | $composer.changedInstance(eventHandler);
                Object lambdaRememberedValue4 = $composer.rememberedValue();
                if (refreshChanged || lambdaRememberedValue4 == empty) {
                    lambdaRememberedValue4 = new AccountActionHandler(accountManager, isBusy, cloudSessionManager, eventSink, confirmState, title, isRefreshing, subtitle, ratingState, overrides, itemList, selectedItems, eventHandler, 0);
                    $composer.updateRememberedValue(lambdaRememberedValue4);
                }
                $composer.endReplaceGroup(false);
                ValueProvider onRefresh = (ValueProvider) lambdaRememberedValue4;
                $composer.startReplaceGroup(-1240390901);
                // The error-click callback depends only on onClick and errorState, so it is
                // rebuilt only when one of those holders changes.
                boolean clickChanged = $composer.changed(onClick) | $composer.changed(errorState);
                Object lambdaRememberedValue5 = $composer.rememberedValue();
                if (clickChanged || lambdaRememberedValue5 == empty) {
                    lambdaRememberedValue5 = new ValueCallback(onClick, errorState, 0);
                    $composer.updateRememberedValue(lambdaRememberedValue5);
                }
                $composer.endReplaceGroup(false);
                ValueProvider onErrorClick = (ValueProvider) lambdaRememberedValue5;
                // All five callbacks, the weighted modifier, the spacing and flags reach the
                // workbench in a single call. The remembered instances keep it from seeing new
                // lambdas on every recomposition.
                LazyUtils.renderWorkbench(accountWorkbenchPresentation, layoutConfig, spacing, modifierP, headerContent, onSelect, onAction, onPendingChange, onRefresh, onErrorClick, flags, $composer, 24576);
                $composer.startReplaceGroup(-991584136);
                // The dialog is composed only for a selection that passed the visibility test, so
                // loading, an error or a pending save removes it.
                if (selection != null) {
                    $composer.startReplaceGroup(-1240384581);
                    boolean dismissChanged = $composer.changed(isBusy) | $composer.changed(selectedItem);
                    Object lambdaRememberedValue6 = $composer.rememberedValue();
                    if (dismissChanged || lambdaRememberedValue6 == empty) {
                        // The dismiss action captures isBusy and selectedItem, so it can read the
                        // busy flag and clear the selection.
                        lambdaRememberedValue6 = new DismissAction(isBusy, selectedItem, 1);
                        $composer.updateRememberedValue(lambdaRememberedValue6);
                    }
                    ValueProvider onDismiss = (ValueProvider) lambdaRememberedValue6;
                    $composer.endReplaceGroup(false);
                    // This flag is false while isBusy holds true, and it becomes the overlay's
                    // second argument.
                    boolean z3 = !((Boolean) isBusy.getValue()).booleanValue();
                    // The dialog content captures the selection, the account, the shared holders
                    // and the callbacks, so edits made in the dialog write to the same state the
                    // workbench reads.
                    DeckComponents.overlayDialog(onDismiss, z3, 0.0f, 0.0f, 0.0f, 0L, CommonUtilsKt.rememberLambda(-437637993, new AccountDialogContent(selection, uiState, ratingState, accountManager, isBusy, dialogTitle, overrides, cloudSessionManager, cloudSessionManager, eventSink, confirmState, title, isRefreshing, subtitle, itemList, selectedItems, eventHandler, selectedItem, onSave, navController, dialogAction, dialogVisible, callbacks), $composer), $composer, 1572864, 60);
                }
                $composer.endReplaceGroup(false);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(-684405601);
                // The compact content lambda is remembered under a fixed key and placed in a
                // centered box no wider than compactMaxWidth.
                ComposableContent2 compactContent = CommonUtilsKt.rememberLambda(1500213823, new CompactContent(isCompactMode, contentState, spacing, actions), $composer);
                ComposeHelpers.centeredBox(layoutDimens.compactMaxWidth, 24966, compactContent, $composer, centered);
                $composer.endReplaceGroup(false);
            }
            $composer.endReplaceGroup(true);
        }
        return Unit.INSTANCE;
    }
}
