package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

// kotlinx.coroutines' job functions (JobKt, SupervisorKt) under the names the files call: create = Job(),
// supervisor = SupervisorJob().
public final class Jobs {
    private Jobs() {
    }

    public static CompletableJob create() {
        return JobKt.Job((Job) null);
    }

    public static CompletableJob supervisor() {
        return SupervisorKt.SupervisorJob((Job) null);
    }

    public static boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
