/*
 * Body of a settings workbench group, composed inside a ColumnScope. It derives login, connection
 * and action-label state from the captured fields, then remembers four click handlers, each keyed
 * on the inputs it captures. Three of these handlers go to
 * AgentSettingsPanels.printNotificationRow, SettingsSectionsKt.SettingsPreview follows, and
 * AgentSettingsPanels.updateRow receives the fourth. All inputs arrive through the constructor and
 * are kept in final fields, and the MutableState objects are read during composition and passed on
 * to the handlers.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.reflect.KFunction;

import java.time.format.DateTimeFormatter;
import kotlin.Unit;

public final class SettingsWorkbenchGroupContent implements BodyContent {
    public final boolean compact;
    public final boolean hasPrinter;
    public final CloudAccount printer;
    public final boolean online;
    public final String printerUrl;
    public final boolean loading;
    public final boolean locked;
    public final JobsResult session;
    public final MutableState loggedInState;
    public final Callback authState;
    public final Context context;
    public final ManagedActivityResultLauncher theme;
    public final boolean readOnly;
    public final Callback toolbarState;
    public final MutableState progressState;
    public final MutableState statusState;
    public final MutableState temperatureState;
    public final MutableState filamentState;
    public final Counter2 navigator;
    public final AgentInfo modifier;
    public final AppUpdateCheckState callbacks;
    public final ScopeMarker spoolList;
    public final float density;
    public final ModelSource actions;
    public final ManagedActivityResultLauncher background;
    public final MutableState selectionState;

    /**
     * Only assigns fields and checks nothing; printer and session may be null, and the code below
     * tests them for null.
     */
    public SettingsWorkbenchGroupContent(boolean compact, boolean hasPrinter, CloudAccount printer, boolean online, String printerUrl, boolean loading, boolean locked, JobsResult session, MutableState loggedInState, Callback authState, Context context, ManagedActivityResultLauncher theme, boolean readOnly, Callback toolbarState, MutableState progressState, MutableState statusState, MutableState temperatureState, MutableState filamentState, Counter2 navigator, AgentInfo modifier, AppUpdateCheckState callbacks, ScopeMarker spoolList, float density, ModelSource actions, ManagedActivityResultLauncher background, MutableState selectionState) {
        this.compact = compact;
        this.hasPrinter = hasPrinter;
        this.printer = printer;
        this.online = online;
        this.printerUrl = printerUrl;
        this.loading = loading;
        this.locked = locked;
        this.session = session;
        this.loggedInState = loggedInState;
        this.authState = authState;
        this.context = context;
        this.theme = theme;
        this.readOnly = readOnly;
        this.toolbarState = toolbarState;
        this.progressState = progressState;
        this.statusState = statusState;
        this.temperatureState = temperatureState;
        this.filamentState = filamentState;
        this.navigator = navigator;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.spoolList = spoolList;
        this.density = density;
        this.actions = actions;
        this.background = background;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope settingsWorkbenchGroup = (ColumnScope) scope;
        UiComposer composer = UiComposer.of(composerArg);
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(settingsWorkbenchGroup, "$this$SettingsWorkbenchGroup");
        // Composes unless the changed flags masked with 17 equal 16 while the composer may skip;
        // in that case the group is skipped.
        if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
            DateTimeFormatter formatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
            boolean loggedIn = ((Boolean) this.loggedInState.getValue()).booleanValue();
            boolean hasPrinter = this.hasPrinter;
            CloudAccount cloudAccount = this.printer;
            // Connected needs all three conditions: hasPrinter, a non-null printer and online.
            boolean connected = hasPrinter && cloudAccount != null && this.online;
            // The label is chosen in priority order: none while loading or locked, the first label
            // when there is no printer, the second when a session exists but the printer is
            // offline, the third when logged in, and otherwise none. Example: not loading, printer
            // set, session set and online false give the second label even when logged in.
            String actionLabel = (this.loading || this.locked) ? null : cloudAccount == null ? "\u767b\u5f55" : this.session != null && !this.online ? "\u67e5\u770b\u6743\u76ca" : ((Boolean) this.loggedInState.getValue()).booleanValue() ? "\u7cfb\u7edf\u8bbe\u7f6e" : null;
            // Each remembered handler sits in its own replaceable group with a fixed key, so its
            // slot keeps the same position across recompositions. The start/end pairs and their
            // order must stay unchanged.
            composer.startReplaceableGroup(422223057);
            boolean loginChanged = composer.changed(this.loggedInState) | composer.changed(this.authState) | composer.changedInstance(this.context) | composer.changedInstance(this.theme);
            Object loginAction = composer.rememberedValue();
            // The handler is rebuilt when any captured input has changed, or when the slot still
            // holds DefaultLayoutSpec.DEFAULT as on first composition; otherwise the earlier
            // instance is reused.
            if (loginChanged || loginAction == DefaultLayoutSpec.DEFAULT) {
                loginAction = new LoggedInLambda(this.authState, this.context, this.theme, this.loggedInState);
                composer.updateRememberedValue(loginAction);
            }
            ClearTask callback = (ClearTask) ((KFunction) loginAction);
            composer.end(false);
            composer.startReplaceableGroup(422226246);
            MutableState temperature = this.temperatureState;
            MutableState filament = this.filamentState;
            CloudAccount account = this.printer;
            JobsResult result = this.session;
            boolean online = this.online;
            Context context = this.context;
            MutableState selection = this.selectionState;
            boolean pending = this.readOnly;
            Callback toolbar = this.toolbarState;
            MutableState progress = this.progressState;
            MutableState status = this.statusState;
            Counter2 counter = this.navigator;
            MutableState loggedInHolder = this.loggedInState;
            // The checks are joined with | rather than ||, so every changed or changedInstance
            // call runs and records its input on each pass; short-circuiting would skip some of
            // these recordings.
            boolean printChanged = composer.changedInstance(account) | composer.changedInstance(result) | composer.changed(online) | composer.changed(pending) | composer.changed(toolbar) | composer.changed(progress) | composer.changed(status) | composer.changed(temperature) | composer.changed(filament) | composer.changed(counter) | composer.changed(loggedInHolder) | composer.changedInstance(context);
            Object printAction = composer.rememberedValue();
            if (printChanged || printAction == DefaultLayoutSpec.DEFAULT) {
                printAction = new PermissionLaunchTask(account, result, online, context, selection, pending, toolbar, progress, status, temperature, filament, counter, loggedInHolder);
                composer.updateRememberedValue(printAction);
            }
            ClearCallback printNow = (ClearCallback) printAction;
            composer.end(false);
            composer.startReplaceableGroup(422247790);
            boolean contextChanged = composer.changedInstance(this.context);
            Object filamentAction = composer.rememberedValue();
            if (contextChanged || filamentAction == DefaultLayoutSpec.DEFAULT) {
                Context serviceContext = this.context;
                // This handler captures only context, so it is rebuilt only when the context
                // instance changes.
                filamentAction = new ServiceFactory(serviceContext, 3);
                composer.updateRememberedValue(filamentAction);
            }
            ClearCallback openFilament = ClearCallback.of(filamentAction);
            composer.end(false);
            String url = this.printerUrl;
            boolean compact = this.compact;
            // Passes the derived flags, the URL and the label, followed by the login, print and
            // filament handlers in that order. SettingsPreview and the update row are then
            // composed after this row.
            AgentSettingsPanels.printNotificationRow(compact, loggedIn, connected, url, actionLabel, callback, printNow, openFilament, composer, 0);
            SettingsSectionsKt.SettingsPreview(0, composer);
            composer.startReplaceableGroup(422269033);
            ScopeMarker scopeMarker = this.spoolList;
            // Rebuilt when the spoolList, actions, context or background launcher instance
            // changes.
            boolean spoolmanChanged = composer.changedInstance(scopeMarker) | composer.changedInstance(this.actions) | composer.changedInstance(this.context) | composer.changedInstance(this.background);
            Object spoolmanAction = composer.rememberedValue();
            if (spoolmanChanged || spoolmanAction == DefaultLayoutSpec.DEFAULT) {
                spoolmanAction = new StateTask(scopeMarker, this.actions, this.context, this.background, 20);
                composer.updateRememberedValue(spoolmanAction);
            }
            ClearCallback openSpoolman = ClearCallback.of(spoolmanAction);
            composer.end(false);
            // Receives modifier, callbacks, spoolList and density directly, plus the remembered
            // spoolman handler.
            AgentSettingsPanels.updateRow(this.modifier, this.callbacks, this.spoolList, this.density, openSpoolman, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
