/*
 * Handles a path chosen by the user, acting on whether the shared enabled flag is set. When the
 * flag is set, it builds a ConnectionFlowAction and publishes it to resultSink, where other code
 * can observe it, instead of running it. When the flag is clear, it starts the flow at once
 * through SizeModifiers.launch. Both paths get the same state holders in the same order, so either
 * flow sees the same state.
 */
package app.core;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class PathDispatcher implements Callback {
    public final MutableState enabledFlag;
    public final FocusManager eventSink;
    public final CoroutineScope host;
    public final MutableState pathStore;
    public final MutableState resultSink;
    public final Repository settings;
    public final MutableState pendingJobs;
    public final MutableState retryPolicy;
    public final MutableState logger;
    public final Counter2 configRef;
    public final MutableState clock;
    public final MutableState tracker;

    /**
     * The constructor takes resultSink last, but the field is declared third; all other arguments
     * follow field order.
     */
    public PathDispatcher(MutableState enabledFlag, FocusManager eventSink, CoroutineScope host, MutableState pathStore, Repository settings, MutableState pendingJobs, MutableState retryPolicy, MutableState logger, Counter2 configRef, MutableState clock, MutableState tracker, MutableState resultSink) {
        this.enabledFlag = enabledFlag;
        this.eventSink = eventSink;
        this.host = host;
        this.pathStore = pathStore;
        this.settings = settings;
        this.pendingJobs = pendingJobs;
        this.retryPolicy = retryPolicy;
        this.logger = logger;
        this.configRef = configRef;
        this.clock = clock;
        this.tracker = tracker;
        this.resultSink = resultSink;
    }

    @Override
    public final Object invoke(Object value) {
        String path = (String) value;
        // A null path fails here, before any state is read.
        ProfileInstallerUtils.checkNotNullParameter(path, "path");
        MutableState enabledFlag = this.enabledFlag;
        // The flag is read once per call, so a change during this call does not switch the branch
        // taken.
        boolean enabled = (Boolean) enabledFlag.getValue();
        FocusManager eventSink = this.eventSink;
        CoroutineScope host = this.host;
        MutableState pathStore = this.pathStore;
        Repository settings = this.settings;
        MutableState pendingJobs = this.pendingJobs;
        MutableState retryPolicy = this.retryPolicy;
        MutableState logger = this.logger;
        Counter2 configRef = this.configRef;
        MutableState clock = this.clock;
        MutableState tracker = this.tracker;
        if (enabled) {
            // The enabled flag itself goes into the action, so the action can read or change it
            // later.
            ConnectionFlowAction connectionFlowAction = new ConnectionFlowAction(path, host, eventSink, pathStore, pendingJobs, retryPolicy, logger, clock, enabledFlag, tracker, configRef, settings);
            this.resultSink.setValue(connectionFlowAction);
        } else {
            SizeModifiers.launch(path, host, eventSink, pathStore, pendingJobs, retryPolicy, logger, clock, enabledFlag, tracker, configRef, settings);
        }
        return Unit.INSTANCE;
    }
}
