/*
 * Draws the body of one settings section, chosen by the SettingsSection ordinal passed on each
 * call: printer cards, a full-height settings panel, account content, or application cards. The
 * instance only carries values the caller captured, mostly MutableState holders and callbacks. It
 * hands them on to card content lambdas, SettingsPanels.renderSettingsPanel and
 * AccountPanels.renderLoginPanel. Callbacks built here are remembered in the composer's slots and
 * rebuilt only when the state objects they capture change. Between stacked cards, compact mode
 * inserts SettingsPreview and wide mode inserts a spacer of height gap.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.time.format.DateTimeFormatter;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;

/**
 * Four-argument callback: the column receiver, section, composer and change flags arrive as
 * Objects and are cast in invoke.
 */
public final class SettingsWorkbench implements SettingsContent {
    /**
     * Chooses between SettingsPreview and a gap spacer between cards, decides whether the printer
     * section adds the settings panel, and gates the login panel while loading.
     */
    public final boolean compactMode;
    /**
     * Height of the spacer placed between cards when not compact.
     */
    public final float gap;
    /**
     * Spacing handed to card contents and to both settings panel calls.
     */
    public final float itemGap;
    /**
     * Together with compactMode, this field and the five after it up to counter are the seven
     * values SyncRunnable captures; a change to any of them rebuilds that callback.
     */
    public final ClearTask navigator;
    public final MutableState collapsedState;
    /**
     * Read as a Boolean in the account section: in compact mode a false value sends control
     * straight to the account card. It is also a key for the login panel callbacks.
     */
    public final MutableState loadingState;
    public final MutableState visibleState;
    /**
     * Holds the LogSource handed to the login panel.
     */
    public final MutableState sourceState;
    /**
     * Its count is read on each pass through the account section and passed to the login panel.
     */
    public final DismissCallback counter;
    /**
     * A true loggedIn, a non-null account and a non-null loginManager are all required before the
     * login panel is drawn.
     */
    public final boolean loggedIn;
    public final CloudAccount account;
    public final LoginManager loginManager;
    public final CloudSessionManager session;
    public final BiCallback onLogin;
    public final AiDiagnosisManager aiDiagnosis;
    public final SettingsPrinterUiState printerState;
    public final MutableState statusState;
    public final MutableState cameraState;
    public final PrinterSnapshot printer;
    public final ClearCallback onPrinterAction;
    public final ClearCallback onMaintenanceAction;
    public final AgentInfo agentInfo;
    public final boolean cloudLinked;
    public final JobsResult jobs;
    public final boolean autoUpdate;
    public final Shape shape;
    public final ClearCallback onAccountAction;
    public final CloudClient cloudClient;
    public final CloudPrinterCatalogState cloudCatalog;
    public final SheetModel sheetState;
    public final List items;
    public final UpdateState update;
    public final boolean showUpdate;
    public final boolean showEmergency;
    public final boolean showCamera;
    public final boolean showAdvanced;
    public final String appVersion;
    public final String hostName;
    public final CoroutineScope scope;
    public final UpdateChecker updateChecker;
    public final AgentUpdateManager agentUpdateManager;
    public final AgentEndpoint agentEndpoint;
    public final Repository repository;
    public final ClearCallback onSaveAction;
    public final MutableState pinState;
    public final ClearCallback onSelectAction;
    public final MutableState dialogState;
    public final MutableState selectorState;
    public final MutableState promptState;
    public final BiCallback onEvent;
    public final MutableState confirmState;
    public final MutableState deleteState;
    /**
     * Passed to both settings panel calls, the account card and the notifications card.
     */
    public final MutableState themeState;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState linkedState;
    public final MutableState busyState;
    public final MutableState errorState;
    public final MutableState emailState;
    public final MutableState passwordState;
    public final MutableState tokenState;
    public final MutableState codeState;
    public final MutableState resendState;
    public final MutableState scanState;
    public final MutableState linkState;
    public final MutableState unlinkState;
    public final MutableState mergeState;
    public final MutableState toolbarState;
    public final MutableState progressState;
    public final BlockingRunner blockingRunner;
    public final boolean isReadOnly;
    public final ThemeMode themeMode;
    public final ScreenOrientation orientation;
    public final MutableState showCloudDialog;
    public final MutableState confirmDialogState;
    public final MutableState controlState;
    public final MutableState safetyState;
    public final boolean compactLayout;
    public final boolean showNotifications;
    public final String localeTag;
    public final MutableState notificationState;
    public final ClearTask onNotifyClick;
    public final Context context;
    public final Dispatcher dispatcher;
    public final AppUpdateCheckState updateCheckState;
    public final ScopeMarker scopeMarker;
    public final ModelSource modelSource;
    public final Dispatcher listener;
    public final CloudLoader cloudLoader;
    public final boolean showCloudBanner;
    public final AnalyticsSink analytics;
    public final ThemeColors colors;
    public final MutableState layoutState;

    /**
     * Stores every argument unchanged and with no checks; callers pass them by position, so adding
     * or reordering a parameter means updating each caller in step.
     */
    public SettingsWorkbench(boolean compactMode, float gap, float itemGap, ClearTask navigator, MutableState collapsedState,
            MutableState loadingState, MutableState visibleState, MutableState sourceState, DismissCallback counter,
            boolean loggedIn, CloudAccount account, LoginManager loginManager, CloudSessionManager session,
            BiCallback onLogin, AiDiagnosisManager aiDiagnosis, SettingsPrinterUiState printerState,
            MutableState statusState, MutableState cameraState, PrinterSnapshot printer, ClearCallback onPrinterAction,
            ClearCallback onMaintenanceAction, AgentInfo agentInfo, boolean cloudLinked, JobsResult jobs,
            boolean autoUpdate, Shape shape, ClearCallback onAccountAction, CloudClient cloudClient,
            CloudPrinterCatalogState cloudCatalog, SheetModel sheetState, List items, UpdateState update,
            boolean showUpdate, boolean showEmergency, boolean showCamera, boolean showAdvanced, String appVersion,
            String hostName, CoroutineScope scope, UpdateChecker updateChecker, AgentUpdateManager agentUpdateManager,
            AgentEndpoint agentEndpoint, Repository repository, ClearCallback onSaveAction, MutableState pinState,
            ClearCallback onSelectAction, MutableState dialogState, MutableState selectorState,
            MutableState promptState, BiCallback onEvent, MutableState confirmState, MutableState deleteState,
            MutableState themeState, MutableState titleState, MutableState subtitleState, MutableState linkedState,
            MutableState busyState, MutableState errorState, MutableState emailState, MutableState passwordState,
            MutableState tokenState, MutableState codeState, MutableState resendState, MutableState scanState,
            MutableState linkState, MutableState unlinkState, MutableState mergeState, MutableState toolbarState,
            MutableState progressState, BlockingRunner blockingRunner, boolean isReadOnly, ThemeMode themeMode,
            ScreenOrientation orientation, MutableState showCloudDialog, MutableState confirmDialogState,
            MutableState controlState, MutableState safetyState, boolean compactLayout, boolean showNotifications,
            String localeTag, MutableState notificationState, ClearTask onNotifyClick, Context context,
            Dispatcher dispatcher, AppUpdateCheckState updateCheckState, ScopeMarker scopeMarker,
            ModelSource modelSource, Dispatcher listener, CloudLoader cloudLoader, boolean showCloudBanner,
            AnalyticsSink analytics, ThemeColors colors, MutableState layoutState) {
        this.compactMode = compactMode;
        this.gap = gap;
        this.itemGap = itemGap;
        this.navigator = navigator;
        this.collapsedState = collapsedState;
        this.loadingState = loadingState;
        this.visibleState = visibleState;
        this.sourceState = sourceState;
        this.counter = counter;
        this.loggedIn = loggedIn;
        this.account = account;
        this.loginManager = loginManager;
        this.session = session;
        this.onLogin = onLogin;
        this.aiDiagnosis = aiDiagnosis;
        this.printerState = printerState;
        this.statusState = statusState;
        this.cameraState = cameraState;
        this.printer = printer;
        this.onPrinterAction = onPrinterAction;
        this.onMaintenanceAction = onMaintenanceAction;
        this.agentInfo = agentInfo;
        this.cloudLinked = cloudLinked;
        this.jobs = jobs;
        this.autoUpdate = autoUpdate;
        this.shape = shape;
        this.onAccountAction = onAccountAction;
        this.cloudClient = cloudClient;
        this.cloudCatalog = cloudCatalog;
        this.sheetState = sheetState;
        this.items = items;
        this.update = update;
        this.showUpdate = showUpdate;
        this.showEmergency = showEmergency;
        this.showCamera = showCamera;
        this.showAdvanced = showAdvanced;
        this.appVersion = appVersion;
        this.hostName = hostName;
        this.scope = scope;
        this.updateChecker = updateChecker;
        this.agentUpdateManager = agentUpdateManager;
        this.agentEndpoint = agentEndpoint;
        this.repository = repository;
        this.onSaveAction = onSaveAction;
        this.pinState = pinState;
        this.onSelectAction = onSelectAction;
        this.dialogState = dialogState;
        this.selectorState = selectorState;
        this.promptState = promptState;
        this.onEvent = onEvent;
        this.confirmState = confirmState;
        this.deleteState = deleteState;
        this.themeState = themeState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.linkedState = linkedState;
        this.busyState = busyState;
        this.errorState = errorState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.tokenState = tokenState;
        this.codeState = codeState;
        this.resendState = resendState;
        this.scanState = scanState;
        this.linkState = linkState;
        this.unlinkState = unlinkState;
        this.mergeState = mergeState;
        this.toolbarState = toolbarState;
        this.progressState = progressState;
        this.blockingRunner = blockingRunner;
        this.isReadOnly = isReadOnly;
        this.themeMode = themeMode;
        this.orientation = orientation;
        this.showCloudDialog = showCloudDialog;
        this.confirmDialogState = confirmDialogState;
        this.controlState = controlState;
        this.safetyState = safetyState;
        this.compactLayout = compactLayout;
        this.showNotifications = showNotifications;
        this.localeTag = localeTag;
        this.notificationState = notificationState;
        this.onNotifyClick = onNotifyClick;
        this.context = context;
        this.dispatcher = dispatcher;
        this.updateCheckState = updateCheckState;
        this.scopeMarker = scopeMarker;
        this.modelSource = modelSource;
        this.listener = listener;
        this.cloudLoader = cloudLoader;
        this.showCloudBanner = showCloudBanner;
        this.analytics = analytics;
        this.colors = colors;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object sectionArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        SettingsSection section = (SettingsSection) sectionArg;
        UiComposer composer = UiComposer.of(composerArg);
        // Change bits for the receiver and the section, unboxed from a Number.
        int changed = ((Number) changedArg).intValue();
        Checks.checkNotNullParameter(columnScope, "$this$SettingsWorkbenchContent");
        Checks.checkNotNullParameter(section, "section");
        int dirty;
        // Bits under 6 clear mean the caller gave no hint about the receiver, so composer.changed
        // decides: 4 if it differs from the stored one, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip recomposition when neither argument changed
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(section) ? 32 : 16) : dirty) & 0x93) == 146
                && composer.getSkipping()) {
            // Skipped only when (dirty & 0x93) equals 146: force bit 1 clear, and receiver flag 2,
            // section flag 16 and bit 128 all set. Example: changed = 128 with receiver and
            // section unchanged gives 128|2|16 = 146, so the body is skipped when skipping is
            // allowed. If the section differs, 32 replaces 16 and the body runs.
            composer.skipToGroupEnd();
        } else {
            // Ordinals 0 to 3 select the four branches; any other ordinal reaches default and
            // throws.
            int ordinal = section.ordinal();
            // Sentinel for a slot never written; each remember block below compares against it, so
            // its value is built on the first pass.
            Object empty = ComposerSlots.EMPTY;
            // These locals feed the composer.changed key checks; the callbacks themselves are
            // built from the fields, which hold the same references.
            MutableState themeState = this.themeState;
            Modifier modifierRoot = Modifier.Companion;
            MutableState collapsedState = this.collapsedState;
            ClearTask navigator = this.navigator;
            DismissCallback counter = this.counter;
            MutableState sourceState = this.sourceState;
            SettingsPrinterUiState printerState = this.printerState;
            float gap = this.gap;
            MutableState visibleState = this.visibleState;
            MutableState loadingState = this.loadingState;
            boolean compactMode = this.compactMode;
            switch (ordinal) {
                case 0: {
                    // Each branch opens its own keyed group and closes it before break, so
                    // switching sections replaces one group with another instead of sharing slots
                    // across branches.
                    composer.startGroup(1887706416);
                    ImageVector printerIcon = LazyUtils.getPrinterIcon();
                    Modifier printerTag = AgentChecks.testTag(modifierRoot, "settings-workbench-group-printer-current");
                    // The card content is a lambda over printerState, itemGap and statusState,
                    // wrapped by rememberRetainedHandle under its own integer key.
                    RetainedHandle printerContent = NodeViews.rememberRetainedHandle(1786930994,
                            new CurrentPrinterContent(printerState, this.itemGap, this.statusState), composer);
                    // Arguments are the title string, icon and test tag, then false, compactMode
                    // and null; the two trailing integers are flag values passed through.
                    SettingsSectionsKt.SettingsCard("\u5f53\u524d\u6253\u5370\u673a", printerIcon, printerTag, false,
                            this.compactMode, null, printerContent, composer, 12582918, 88);
                    // The two branches open groups with different keys and share the single
                    // endGroup below, so flipping compactMode swaps whole groups.
                    if (compactMode) {
                        composer.startGroup(-1324555561);
                        SettingsSectionsKt.SettingsPreview(0, composer);
                    } else {
                        composer.startGroup(-1324554376);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierRoot, gap));
                    }
                    composer.endGroup(false);
                    ImageVector cameraIcon = Appender.getCameraIcon();
                    Modifier cameraTag = AgentChecks.testTag(modifierRoot, "settings-camera-group");
                    // The final integer selects the content variant: 2 for the camera card here, 0
                    // and 1 in the application section for controls and safety, each with its own
                    // state holder.
                    RetainedHandle cameraContent = NodeViews.rememberRetainedHandle(461777321,
                            new SettingsWorkbenchContent(printerState, this.cameraState, 2), composer);
                    SettingsSectionsKt.SettingsCard("\u6444\u50cf\u5934", cameraIcon, cameraTag, false, this.compactMode,
                            null, cameraContent, composer, 12583302, 88);
                    if (compactMode) {
                        composer.startGroup(-1324521897);
                        SettingsSectionsKt.SettingsPreview(0, composer);
                    } else {
                        composer.startGroup(-1324520712);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierRoot, gap));
                    }
                    composer.endGroup(false);
                    ImageVector maintenanceIcon = NodeUpdater.settingsIcon();
                    Modifier maintenanceTag = AgentChecks.testTag(modifierRoot,
                            "settings-workbench-group-printer-maintenance");
                    // Maintenance content gets printer and both action callbacks; the trailing 8
                    // is the variant index given to IndexedSectionContent.
                    RetainedHandle maintenanceContent = NodeViews.rememberRetainedHandle(-891543830,
                            new IndexedSectionContent(printerState, this.printer, this.onPrinterAction,
                                    this.onMaintenanceAction, 8), composer);
                    SettingsSectionsKt.SettingsCard("\u7ef4\u62a4\u5de5\u5177", maintenanceIcon, maintenanceTag, false,
                            this.compactMode, null, maintenanceContent, composer, 12582918, 88);
                    // Wide layout only: a spacer and then the full settings panel below the
                    // maintenance card. In compact mode the section ends at the maintenance card.
                    if (!compactMode) {
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierRoot, gap));
                        Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifierRoot, 1.0F);
                        composer.startGroup(-1324410595);
                        // The non-short-circuit | makes every changed() call run on each pass, so
                        // each key check keeps its own slot in the same order. With ||, a true
                        // early term would skip later checks and shift the slots.
                        boolean invalid = composer.changed(compactMode) | composer.changed(navigator)
                                | composer.changed(collapsedState) | composer.changed(loadingState)
                                | composer.changed(visibleState) | composer.changed(sourceState)
                                | composer.changed(counter);
                        Object remembered = composer.rememberedValue();
                        // The SyncRunnable is rebuilt on the first pass or when any of the seven
                        // keys changed; otherwise the stored instance is reused, keeping the
                        // callback identity stable for the panel.
                        if (invalid || remembered == empty) {
                            // Variant 0 is built here in the printer section; the weighted panel
                            // in section 1 builds variant 1 from the same captures.
                            SyncRunnable syncRunnable = new SyncRunnable(this.compactMode, this.navigator,
                                    this.collapsedState, this.loadingState, this.visibleState, this.sourceState,
                                    this.counter, 0);
                            composer.updateRememberedValue(syncRunnable);
                            remembered = syncRunnable;
                        }
                        ClearCallback onSync = (ClearCallback) remembered;
                        composer.endGroup(false);
                        // This call passes fullWidth and true; section 1 passes a column weight
                        // and false, with a different trailing flag value.
                        SettingsPanels.renderSettingsPanel(this.agentInfo, this.cloudLinked, this.account, this.jobs,
                                this.autoUpdate, this.shape, this.onAccountAction, this.cloudClient, this.cloudCatalog,
                                this.printerState, this.sheetState, this.items, this.update, this.showUpdate,
                                this.showEmergency, this.showCamera, this.showAdvanced, this.appVersion, this.hostName,
                                this.scope, this.updateChecker, this.agentUpdateManager, this.agentEndpoint,
                                this.repository, this.onSaveAction, this.pinState, this.onSelectAction, this.dialogState,
                                this.selectorState, this.promptState, this.onEvent, this.confirmState, this.deleteState,
                                themeState, this.titleState, this.subtitleState, this.linkedState, this.busyState,
                                this.errorState, this.emailState, this.passwordState, this.tokenState, this.codeState,
                                this.resendState, this.scanState, this.linkState, this.unlinkState, this.mergeState,
                                this.toolbarState, this.progressState, this.blockingRunner, fullWidth, true,
                                this.itemGap, onSync, composer, 27702);
                    }
                    composer.endGroup(false);
                    break;
                }
                case 1: {
                    composer.startGroup(1893162106);
                    // Weight 1 with fill inside the column receiver lets this panel take the
                    // remaining height, unlike the full-width panel in section 0.
                    Modifier weight = columnScope.weight(
                            androidx.compose.foundation.layout.b.e(modifierRoot, 1.0F), 1.0F, true);
                    composer.startGroup(-1324390435);
                    boolean invalid = composer.changed(compactMode) | composer.changed(navigator)
                            | composer.changed(collapsedState) | composer.changed(loadingState)
                            | composer.changed(visibleState);
                    // Split into two expressions but still non-short-circuit, so all seven
                    // changed() calls run in the same order as in section 0.
                    boolean invalid1 = composer.changed(sourceState) | invalid | composer.changed(counter);
                    Object remembered = composer.rememberedValue();
                    if (invalid1 || remembered == empty) {
                        remembered = new SyncRunnable(this.compactMode, this.navigator, this.collapsedState,
                                this.loadingState, this.visibleState, this.sourceState, this.counter, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ClearCallback onSync = (ClearCallback) remembered;
                    composer.endGroup(false);
                    SettingsPanels.renderSettingsPanel(this.agentInfo, this.cloudLinked, this.account, this.jobs,
                            this.autoUpdate, this.shape, this.onAccountAction, this.cloudClient, this.cloudCatalog,
                            this.printerState, this.sheetState, this.items, this.update, this.showUpdate,
                            this.showEmergency, this.showCamera, this.showAdvanced, this.appVersion, this.hostName,
                            this.scope, this.updateChecker, this.agentUpdateManager, this.agentEndpoint,
                            this.repository, this.onSaveAction, this.pinState, this.onSelectAction, this.dialogState,
                            this.selectorState, this.promptState, this.onEvent, this.confirmState, this.deleteState,
                            themeState, this.titleState, this.subtitleState, this.linkedState, this.busyState,
                            this.errorState, this.emailState, this.passwordState, this.tokenState, this.codeState,
                            this.resendState, this.scanState, this.linkState, this.unlinkState, this.mergeState,
                            this.toolbarState, this.progressState, this.blockingRunner, weight, false, this.itemGap,
                            onSync, composer, 27696);
                    composer.endGroup(false);
                    break;
                }
                case 2: {
                    composer.startGroup(1893830094);
                    // Labeled blocks route control: break showServices jumps to the account card,
                    // and break done skips past it after the login panel. Example: compactMode
                    // true and loadingState false gives the account card. compactMode false,
                    // loggedIn true, and account and loginManager non-null gives the login panel.
                    // If any of those three checks fails, control falls through to the account
                    // card.
                    done: {
                        // The login panel is used when signed in; in compact mode only while loading
                        showServices: {
                            if (compactMode) {
                                DateTimeFormatter formatter = SettingsPanels.DATE_FORMATTER;
                                // The state value is cast to Boolean and unboxed; it is consulted
                                // only in compact mode.
                                if (!(Boolean) loadingState.getValue()) {
                                    break showServices;
                                }
                            }
                            if (this.loggedIn && this.account != null && this.loginManager != null) {
                                composer.startGroup(1893979855);
                                DateTimeFormatter formatter = SettingsPanels.DATE_FORMATTER;
                                // sourceState is read during composition, so a change to it
                                // recomposes this branch; the count is taken from counter at the
                                // same point.
                                LogSource source = (LogSource) sourceState.getValue();
                                int count = counter.getCount();
                                composer.startGroup(-1324361307);
                                boolean invalid = composer.changed(visibleState) | composer.changed(loadingState);
                                Object remembered = composer.rememberedValue();
                                if (invalid || remembered == empty) {
                                    // Variant 2 of MergeDialog serves as the dismiss callback, and
                                    // variant 3 below serves as confirm; both capture visibleState
                                    // and loadingState.
                                    remembered = new MergeDialog(visibleState, loadingState, 2);
                                    composer.updateRememberedValue(remembered);
                                }
                                composer.endGroup(false);
                                ClearCallback onDismiss = (ClearCallback) remembered;
                                composer.startGroup(-1324356562);
                                boolean invalid1 = composer.changed(visibleState) | composer.changed(loadingState);
                                BiCallback onLogin = this.onLogin;
                                // changedInstance compares the onLogin callback by identity, so a
                                // new callback object rebuilds the LoginEffect even if it behaves
                                // the same.
                                boolean invalid2 = invalid1 | composer.changedInstance(onLogin);
                                Object remembered1 = composer.rememberedValue();
                                if (invalid2 || remembered1 == empty) {
                                    remembered1 = new LoginEffect(onLogin, visibleState, loadingState, null);
                                    composer.updateRememberedValue(remembered1);
                                }
                                BiCallback loginEffect = (BiCallback) remembered1;
                                // The group opened above stays open until after this third
                                // remembered value, so the login effect and the confirm callback
                                // take consecutive slots inside it.
                                boolean invalid3 = HashMixerInt.hashChanged(composer, false, -1324359099, visibleState)
                                        | composer.changed(loadingState);
                                Object remembered2 = composer.rememberedValue();
                                if (invalid3 || remembered2 == empty) {
                                    remembered2 = new MergeDialog(visibleState, loadingState, 3);
                                    composer.updateRememberedValue(remembered2);
                                }
                                composer.endGroup(false);
                                ClearCallback onConfirm = (ClearCallback) remembered2;
                                // After the callbacks come true, the current count and
                                // aiDiagnosis; the last two integers are flag values passed
                                // through.
                                AccountPanels.renderLoginPanel(this.loginManager, this.session, source, onDismiss,
                                        loginEffect, true, count, onConfirm, this.aiDiagnosis, composer, 196608, 0);
                                composer.endGroup(false);
                                // Leaves both labeled blocks, so the account card is not drawn
                                // when the login panel was.
                                break done;
                            }
                        }
                        // Reached when the login panel was not drawn. The card content captures
                        // the seven sync values plus shape, account, session, loggedIn,
                        // isReadOnly, onAccountAction, deleteState and themeState.
                        composer.startGroup(1894931431);
                        ImageVector accountIcon = AccountPanels.getAccountIcon();
                        Modifier accountTag = AgentChecks.testTag(modifierRoot,
                                "settings-workbench-group-account-services");
                        SettingsSectionsKt.SettingsCard("\u8d26\u6237\u4e0e\u5b89\u5168", accountIcon, accountTag, false,
                                this.compactMode, null,
                                NodeViews.rememberRetainedHandle(-993361826,
                                        new CloudRetryCard(this.shape, this.account, this.session, this.loggedIn,
                                                this.compactMode, this.navigator, this.collapsedState,
                                                this.loadingState, this.visibleState, this.sourceState, this.counter,
                                                this.isReadOnly, this.onAccountAction, this.deleteState, themeState),
                                        composer),
                                composer, 12582918, 88);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    break;
                }
                case 3: {
                    composer.startGroup(1897145761);
                    // Application section: five cards in a fixed order, each followed by
                    // SettingsPreview or a gap spacer except the last.
                    ImageVector appearanceIcon = Checks.appearanceIcon();
                    Modifier appearanceTag = AgentChecks.testTag(modifierRoot,
                            "settings-workbench-group-application-appearance");
                    RetainedHandle appearanceContent = NodeViews.rememberRetainedHandle(1441734041,
                            new AppearanceContent(this.themeMode, this.orientation, this.collapsedState,
                                    this.showCloudDialog, this.confirmDialogState), composer);
                    SettingsSectionsKt.SettingsCard("\u5916\u89c2", appearanceIcon, appearanceTag, false,
                            this.compactMode, null, appearanceContent, composer, 12582918, 88);
                    if (compactMode) {
                        composer.startGroup(-1324244841);
                        SettingsSectionsKt.SettingsPreview(0, composer);
                    } else {
                        composer.startGroup(-1324243656);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierRoot, gap));
                    }
                    composer.endGroup(false);
                    ImageVector controlsIcon = NodeUpdater.settingsIcon();
                    Modifier controlsTag = AgentChecks.testTag(modifierRoot,
                            "settings-workbench-group-application-controls");
                    RetainedHandle controlsContent = NodeViews.rememberRetainedHandle(-720626096,
                            new SettingsWorkbenchContent(printerState, this.controlState, 0), composer);
                    SettingsSectionsKt.SettingsCard("\u63a7\u5236\u4ea4\u4e92", controlsIcon, controlsTag, false,
                            this.compactMode, null, controlsContent, composer, 12582918, 88);
                    if (compactMode) {
                        composer.startGroup(-1324218377);
                        SettingsSectionsKt.SettingsPreview(0, composer);
                    } else {
                        composer.startGroup(-1324217192);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierRoot, gap));
                    }
                    composer.endGroup(false);
                    ImageVector safetyIcon = IconSet.safetyIcon();
                    Modifier safetyTag = AgentChecks.testTag(modifierRoot, "settings-workbench-group-application-safety");
                    RetainedHandle safetyContent = NodeViews.rememberRetainedHandle(112838481,
                            new SettingsWorkbenchContent(printerState, this.safetyState, 1), composer);
                    SettingsSectionsKt.SettingsCard("\u64cd\u4f5c\u5b89\u5168", safetyIcon, safetyTag, false,
                            this.compactMode, null, safetyContent, composer, 12582918, 88);
                    if (compactMode) {
                        composer.startGroup(-1324191785);
                        SettingsSectionsKt.SettingsPreview(0, composer);
                    } else {
                        composer.startGroup(-1324190600);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierRoot, gap));
                    }
                    composer.endGroup(false);
                    ImageVector notificationsIcon = NodeUpdater.settingsIcon();
                    Modifier notificationsTag = AgentChecks.testTag(modifierRoot, "settings-workbench-group-application");
                    // The notifications content captures the widest set of values, including
                    // context, dispatcher, the seven sync values and the shared themeState.
                    SettingsSectionsKt.SettingsCard("\u901a\u77e5\u4e0e\u66f4\u65b0", notificationsIcon, notificationsTag,
                            false, this.compactMode, null,
                            NodeViews.rememberRetainedHandle(946303058,
                                    new NotificationsContent(this.compactLayout, this.loggedIn, this.account,
                                            this.showNotifications, this.localeTag, this.autoUpdate, this.isReadOnly,
                                            this.jobs, this.notificationState, this.onNotifyClick, this.context,
                                            this.dispatcher, this.compactMode, this.navigator, this.collapsedState,
                                            this.loadingState, this.visibleState, this.sourceState, this.counter,
                                            this.agentInfo, this.updateCheckState, this.scopeMarker, this.itemGap,
                                            this.modelSource, this.listener, themeState),
                                    composer),
                            composer, 12582918, 88);
                    if (compactMode) {
                        composer.startGroup(-1324070601);
                        SettingsSectionsKt.SettingsPreview(0, composer);
                    } else {
                        composer.startGroup(-1324069416);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierRoot, gap));
                    }
                    composer.endGroup(false);
                    ImageVector aiIcon = LZW.getArrowBackIcon();
                    Modifier aiTag = AgentChecks.testTag(modifierRoot, "settings-workbench-group-application-ai");
                    // The AI card content captures cloudLoader, showCloudBanner, analytics,
                    // aiDiagnosis, colors and layoutState.
                    RetainedHandle aiContent = NodeViews.rememberRetainedHandle(1779767635,
                            new SettingsSlotLambda(this.cloudLoader, this.showCloudBanner, this.analytics,
                                    this.aiDiagnosis, this.colors, this.layoutState), composer);
                    // Last card of the section, so no preview or spacer follows it.
                    SettingsSectionsKt.SettingsCard("AI \u8bca\u65ad", aiIcon, aiTag, false, this.compactMode, null,
                            aiContent, composer, 12582918, 88);
                    composer.endGroup(false);
                    break;
                }
                default:
                    // Thrown for an unexpected ordinal; the value returned by noWhenBranch is what
                    // gets thrown.
                    throw Utils.noWhenBranch(-1324568646, composer, false);
            }
        }
        // Every branch that does not throw ends here and returns Unit as the callback's Object
        // result.
        return Unit.INSTANCE;
    }
}
