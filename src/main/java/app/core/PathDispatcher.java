package app.core;

/**
 * Callback that takes a path string and either builds a connection flow action or launches
 * directly, depending on the enabled flag.
 */
public final class PathDispatcher implements Callback {
    public final LazyValue enabledFlag;
    public final DefaultsProvider eventSink;
    public final Host host;
    public final LazyValue pathStore;
    public final LazyValue resultSink;
    public final Repository settings;
    public final LazyValue pendingJobs;
    public final LazyValue retryPolicy;
    public final LazyValue logger;
    public final DismissCallback configRef;
    public final LazyValue clock;
    public final LazyValue tracker;

    public PathDispatcher(LazyValue enabledFlag, DefaultsProvider eventSink, Host host, LazyValue pathStore, Repository settings, LazyValue pendingJobs, LazyValue retryPolicy, LazyValue logger, DismissCallback configRef, LazyValue clock, LazyValue tracker, LazyValue resultSink) {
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
        // A null path fails here, before the flag is read, so neither branch runs.
        ProfileInstallerUtils.checkNotNullParameter(path, "path");
        LazyValue enabledFlag = this.enabledFlag;
        // The flag is read on every call, so a change between calls switches the branch taken.
        boolean enabled = (Boolean) enabledFlag.getValue();
        DefaultsProvider eventSink = this.eventSink;
        Host host = this.host;
        LazyValue pathStore = this.pathStore;
        Repository settings = this.settings;
        LazyValue pendingJobs = this.pendingJobs;
        LazyValue retryPolicy = this.retryPolicy;
        LazyValue logger = this.logger;
        DismissCallback configRef = this.configRef;
        LazyValue clock = this.clock;
        LazyValue tracker = this.tracker;
        // When enabled, the action is stored in resultSink rather than started here. Otherwise
        // SizeModifiers.launch runs at once with the same dependencies.
        if (enabled) {
            ConnectionFlowAction connectionFlowAction = new ConnectionFlowAction(path, host, eventSink, pathStore, pendingJobs, retryPolicy, logger, clock, enabledFlag, tracker, configRef, settings);
            this.resultSink.setValue(connectionFlowAction);
        } else {
            SizeModifiers.launch(path, host, eventSink, pathStore, pendingJobs, retryPolicy, logger, clock, enabledFlag, tracker, configRef, settings);
        }
        return Unit.INSTANCE;
    }
}
